// Stand-in for the ABSSolute user preference (outside code of the maker; not available). One named setting value of one user.
package obvatia.bl.applicationaccess.webX;

import obvatia.bl.PersistentObject;

public class SystemUserPreference extends PersistentObject {

	private String name;
	private long systemUserID;
	private String value;
	private long updatedBySystemUserID;

	@Override
	public void fillDefaultValues() {
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setSystemUserID(long systemUserID) {
		this.systemUserID = systemUserID;
	}

	public void setUpdatedBySystemUserID(long updatedBySystemUserID) {
		this.updatedBySystemUserID = updatedBySystemUserID;
	}
}
