// Stand-in for the ABSSolute system user (outside code of the maker; not available). A user with name, password and user group.
package obvatia.bl.applicationaccess;

import java.util.List;

import obvatia.bl.PersistentObject;

public class SysUserProfile extends PersistentObject {

	private String userName;
	private String password;
	private String domainUser;
	private String fullName;
	private UserGroup userGroup;
	private List<Long> businessUnitIDs;
	private String languageCode;

	@Override
	public void fillDefaultValues() {
	}

	public String getDomainUser() {
		return domainUser;
	}

	public String getFullName() {
		return fullName;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
}
