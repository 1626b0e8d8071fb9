/*
 * A session-scoped JSF bean that drives a three-step sign-in. login authenticates through a new
 * server proxy and stores the proxy and the user in the HTTP session. selectBusinessUnit then
 * loads the chosen unit, its menus, logo and workstations, and selectWorkstation stores the chosen
 * workstation, creating a new one when the sentinel entry is picked. Each step returns the
 * redirect to the next page, or null to keep the user on the current page after an error. The
 * steps must run in this order because each reads the session attributes or fields the previous
 * step filled, and stored preferences preselect the unit and the workstation.
 */
package obvatia.x.controller;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Workstation;
import obvatia.dto.DTOCode;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.AppServerNotFoundException;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.x.menu.WebXPage;
import obvatia.x.util.AppClient;
import obvatia.x.util.Constants;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.IResourceFileBasic;
import obvatia.x.util.Utils;
import obvatia.x.view.GuestPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sign in (user and password, then business unit and workstation) and sign out
 */
@Named
@SessionScoped
public class LoginController implements Serializable {

	@Inject
	private GuestPreferences guestPreferences;

	@Inject
	private LicenseMenus licenseMenus;

	@Inject
	private LogoPlantsController logoPlantsController;

	private String userName;
	private String password;

	/**
	 * login replaces this list with the user's units, and businessUnit is preselected from it.
	 */
	private List<DTOBusinessUnit> businessUnitList = new ArrayList<>();
	private DTOBusinessUnit businessUnit;
	/**
	 * This list stays empty until selectBusinessUnit has run for a unit.
	 */
	private List<DTOCode> workstationList = new ArrayList<>();
	private DTOCode workstation;
	/**
	 * Used only when the chosen workstation has ID -100, as the code of the workstation to create.
	 */
	private String newWorkstationCode;

	/**
	 * Signs the user in to the ABSSolute server and offers the user's business units
	 */
	public String login() {
		try {
			// A fresh proxy is built on every attempt. It reaches the session only after login
			// succeeds, so a failed attempt leaves any earlier session proxy in place.
			WebClientProxyAppServer proxy = new WebClientProxyAppServer(AppClient.getInstance(), false);
			SysUserProfile user = proxy.login(userName, password);
			Utils.setHttpSessionAttr(Utils.KEY_SESSION_PROXY, proxy);
			Utils.setHttpSessionAttr(Constants.KEY_SYSTEMUSER, user);
			// This has to come before the preselection below, because isPreference reads
			// guestPreferences' settings map.
			guestPreferences.loadSettingsForUser();
			businessUnitList = proxy.getApplicationAccessMgr().getBusinessUnitsForSysUser(user.getID());
			// Matching compares the ID as text. For example, a unit with ID 42 matches a
			// CURRENT_BU value of "42", and when nothing matches businessUnit becomes null.
			businessUnit = businessUnitList.stream().filter(b -> isPreference("CURRENT_BU", b.getID())).findFirst().orElse(null);
		} catch (ServerArchipelException e) {
			// A server error during sign-in shows the generic login.failed message and returns
			// null, so the user stays on the login page.
			Utils.addErrorMessage(IResourceFileBasic.GENERAL, "login.failed", null);
			return null;
		} catch (AppServerNotFoundException e) {
			ExceptionHandler.handleException(e);
			return null;
		}
		return WebXPage.SELECT_BUSINESSUNIT.getNameRedirect();
	}

	/**
	 * Works in the chosen business unit: its menus, plant logo and workstations
	 */
	public String selectBusinessUnit() {
		try {
			// Loads the full entity by the chosen DTO's ID, which requires businessUnit to be
			// non-null at this point.
			BusinessUnit bu = (BusinessUnit) Utils.getProxy().getHelperMgr().genericLoad(businessUnit.getID(), BusinessUnit.class);
			Utils.setHttpSessionAttr(Constants.KEY_CURRENT_BUSINESSUNIT, bu);
			guestPreferences.saveBusinessUnit();
			licenseMenus.retrieveAllWorkSpotsAndMenuItemsForUserGroup();
			logoPlantsController.refreshLogo(bu);
			workstationList = Utils.getProxy().getApplicationAccessMgr().getWorkstationsForBusinessUnit(bu.getID());
			// Uses the same matching as login, here against CURRENT_WORKSTATION; when nothing
			// matches, workstation is left null.
			workstation = workstationList.stream().filter(w -> isPreference("CURRENT_WORKSTATION", w.getID())).findFirst().orElse(null);
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e);
			return null;
		}
		return WebXPage.SELECT_WORKSTATION.getNameRedirect();
	}

	/**
	 * Works at the chosen (or a new) workstation and goes to the route check-in
	 */
	public String selectWorkstation() {
		try {
			// The ID -100 marks the "new workstation" choice. The workstation is created in the
			// current unit under newWorkstationCode, and the returned DTO replaces the selection
			// before anything is loaded.
			if (workstation.getID() == -100L) {
				workstation = Utils.getProxy().getApplicationAccessMgr().createWorkstation(newWorkstationCode, businessUnit.getID());
			}
			// The entity is loaded only for its time zone; the session keeps the DTO under
			// KEY_WORKSTATION.
			Workstation ws = (Workstation) Utils.getProxy().getHelperMgr().genericLoad(workstation.getID(), Workstation.class);
			Utils.setHttpSessionAttr(Constants.KEY_WS_TIMEZONE, ws.getTimeZone());
			Utils.setHttpSessionAttr(Constants.KEY_WORKSTATION, workstation);
			// Runs after any creation above, so a newly created workstation's real ID is saved
			// rather than -100.
			guestPreferences.saveWorkstationAndBusinessUnit(workstation.getID(), businessUnit.getID());
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e);
			return null;
		}
		return WebXPage.ROUTE_CHECK_IN.getNameRedirect();
	}

	/**
	 * Ends the HTTP session; the session listener logs out from the ABSSolute server
	 */
	public String logout() {
		// Because the bean is session-scoped, its fields, including userName and password, go away
		// with the invalidated session.
		Utils.logOutInvalidateSessionAndDestroyCachedObjects();
		return WebXPage.LOGIN.getNameRedirect();
	}

	/**
	 * The named setting must be in the map, because its value is read without a check.
	 */
	private boolean isPreference(String name, long id) {
		return String.valueOf(id).equals(guestPreferences.getSettingsMap().get(name).getValue());
	}

	public List<DTOBusinessUnit> getBusinessUnitList() {
		return businessUnitList;
	}

	public List<DTOCode> getWorkstationList() {
		return workstationList;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public DTOBusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(DTOBusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	public DTOCode getWorkstation() {
		return workstation;
	}

	public void setWorkstation(DTOCode workstation) {
		this.workstation = workstation;
	}

	public String getNewWorkstationCode() {
		return newWorkstationCode;
	}

	public void setNewWorkstationCode(String newWorkstationCode) {
		this.newWorkstationCode = newWorkstationCode;
	}

}
