// Stand-in for the ABSSolute server's user session (outside code of the maker; not available). The signed-in user, business unit and language.
package obvatia.proxy;

import java.io.Serializable;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;

public class UserSession implements Serializable {

	private SysUserProfile sysUserProfile;
	private BusinessUnit businessUnit;
	private Language currentLanguage;

	public SysUserProfile getSysUserProfile() {
		return sysUserProfile;
	}

	void setSysUserProfile(SysUserProfile sysUserProfile) {
		this.sysUserProfile = sysUserProfile;
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(BusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	public Language getCurrentLanguage() {
		return currentLanguage;
	}

	public void setCurrentLanguage(Language currentLanguage) {
		this.currentLanguage = currentLanguage;
	}
}
