// Stand-in for the ABSSolute contact (outside code of the maker; not available). A customer contact note with its follow-up.
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

public class Contact extends PersistentObject {

	private byte[] attachment;
	private String departmentLink;
	private SysUserProfile followUpByUser;
	private java.sql.Date followUpDate;
	private int priority;
	private int status;
	private boolean followUpByRoute;

	@Override
	public void fillDefaultValues() {
	}

	public byte[] getAttachment() {
		return attachment;
	}

	public String getDepartmentLink() {
		return departmentLink;
	}

	public SysUserProfile getFollowUpByUser() {
		return followUpByUser;
	}

	public java.sql.Date getFollowUpDate() {
		return followUpDate;
	}

	public int getPriority() {
		return priority;
	}

	public int getStatus() {
		return status;
	}

	public boolean isFollowUpByRoute() {
		return followUpByRoute;
	}
}
