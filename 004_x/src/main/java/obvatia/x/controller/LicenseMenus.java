/*
 * Loads, per HTTP session, the workspot menu tree that applies to the signed-in user's group and
 * to the plant of the session's current business unit. It also holds the access level picked for
 * the dialog being opened. MenuController reads the loaded list to build its menus and sets the
 * access level just before it redirects. The list stays empty until
 * retrieveAllWorkSpotsAndMenuItemsForUserGroup has run.
 */
package obvatia.x.controller;

import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.plant.BusinessUnit;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.menu.AccessLevel;
import obvatia.x.menu.ILicenseMenus;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.util.Utils;
import obvatia.x.util.WebClientLogger;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named
@SessionScoped
public class LicenseMenus implements ILicenseMenus {

	private final transient WebClientLogger logger = new WebClientLogger(this.getClass());
	
	/**
	 * Starts as an empty list so readers never get null before the first load. Each successful
	 * load replaces the list object instead of filling it.
	 */
	private List<Menu> allWorkSpotsForSysUserGroup = new ArrayList<>();
	private AccessLevel accessLevel;
	
	public void retrieveAllWorkSpotsAndMenuItemsForUserGroup() {
		// 1st we clean the previously loaded menu tree
		allWorkSpotsForSysUserGroup.clear();

		BusinessUnit currentBU = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
		SysUserProfile sysUserProfile = Utils.getProxy().getSysUserProfile();
		try {
			// The group named ABSADM is passed as -999 instead of its own ID. If the call throws,
			// the list keeps the cleared state from the first step, so callers see no workspots.
			allWorkSpotsForSysUserGroup = Utils.getProxy().getApplicationAccessMgr()
					.getMenuTreePerUserGroup(sysUserProfile.getUserGroup().getGroupName().equals("ABSADM") ? -999L : sysUserProfile.getUserGroup().getID(), currentBU.getPlant().getID());
		} catch (ServerArchipelException e) {
			logger.error(e);
		}
	}
	
	/**
	 * @return the allWorkSpotsForSysUserGroup
	 */
	public List<Menu> getAllWorkSpotsForSysUserGroup() {
		return allWorkSpotsForSysUserGroup;
	}
	
	@Override
	public AccessLevel getAccessLevel(IWebDialog dialog) {
		// The dialog coded like FULL_ACCESS_DIALOG always gets FULL. Every other dialog gets the
		// level last given to setAccessLevel, which is null before any call.
		if (WebXDialog.FULL_ACCESS_DIALOG.getCode().equals(dialog.getCode())) {
			return AccessLevel.FULL;
		}
		return accessLevel;
	}

	/**
	 * @param accessLevel the accessLevel to set
	 */
	public void setAccessLevel(AccessLevel accessLevel) {
		this.accessLevel = accessLevel;
	}
		
}
