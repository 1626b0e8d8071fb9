// Stand-in for the ABSSolute user group (outside code of the maker; not available). The group a user belongs to.
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

public class UserGroup extends PersistentObject {

	private String groupName;

	@Override
	public void fillDefaultValues() {
	}

	public String getGroupName() {
		return groupName;
	}
}
