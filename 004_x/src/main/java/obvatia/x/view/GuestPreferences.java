/*
 * Holds one user's layout preferences and server-side settings map for the session.
 * loadSettingsForUser fetches the settings DTO and keeps its preference map. It derives the font
 * size and menu mode through setPreferences and passes the language code to LanguageController.
 * The save methods change entries in that same map, stamp them with the current user ID and send
 * the whole map back, so loadSettingsForUser must run first because settingsMap starts null. The
 * getters turn menuType and fontSizeType into CSS class strings for the view.
 */
package obvatia.x.view;

import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.webX.SystemUserPreference;
import obvatia.bl.plant.BusinessUnit;
import obvatia.dto.applicationaccess.webX.SystemUserSettingsDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.controller.LanguageController;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.Map;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@SessionScoped
public class GuestPreferences implements Serializable {

	@Inject
	LanguageController languageController;

	/**
	 * Compared case-insensitively in getMenuLayout, so "static" matches STATIC and yields
	 * "menu-layout-static".
	 */
	private String menuType = "static";
	private String fontSizeType = "Compact";
	private Map<String, SystemUserPreference> settingsMap;

	private boolean sidebarVisibleInOverlayMode;

	/**
	 * Load current configuration of the Logged User
	 */
	public void loadSettingsForUser() {
		try {
			// Load settings from the server
			SystemUserSettingsDTO susDTO = Utils.getProxy().getApplicationAccessMgr().getSettingsPreferencesForUser();
			settingsMap = susDTO.getSystemUserPreferences();
			// setPreferences forces menuType to "Overlay", so after a load the "static" default no
			// longer applies.
			setPreferences(settingsMap);
			languageController.setLanguage(susDTO.getLanguageCode());
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException("Error loading mapPreferences", e);
		}
	}

	public void saveBusinessUnit() {

		long currentSysUserID = Utils.getProxy().getUserSession().getSysUserProfile().getID();

		// Nothing is saved unless the session holds a business unit under this attribute.
		BusinessUnit currentBU = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
		if (currentBU != null) {

			// The map must already contain CURRENT_BU, since get would return null for a missing
			// key before setValue is called.
			settingsMap.get("CURRENT_BU").setValue(String.valueOf(currentBU.getID()));
			settingsMap.get("CURRENT_BU").setUpdatedBySystemUserID(currentSysUserID);

			SystemUserSettingsDTO susDTO = new SystemUserSettingsDTO();
			susDTO.setSystemUserPreferences(settingsMap);

			try {
				Utils.getProxy().getApplicationAccessMgr().saveSettingsPreferencesForUser(susDTO);
				// Runs only after the save call returns, so a failed save leaves the proxy's
				// business unit unchanged.
				Utils.getProxy().setCurrentBusinessUnit(currentBU);
			} catch (ServerArchipelException e) {
				ExceptionHandler.handleException("Error saving settings", e);
			}
		}
	}

	public void saveWorkstationAndBusinessUnit(long wsID, long buID) {

		long currentSysUserID = Utils.getProxy().getUserSession().getSysUserProfile().getID();

		// Both keys must already exist in the map, and IDs are stored as decimal strings, so wsID
		// 12 becomes "12".
		settingsMap.get("CURRENT_WORKSTATION").setValue(String.valueOf(wsID));
		settingsMap.get("CURRENT_WORKSTATION").setUpdatedBySystemUserID(currentSysUserID);

		settingsMap.get("CURRENT_BU").setValue(String.valueOf(buID));
		settingsMap.get("CURRENT_BU").setUpdatedBySystemUserID(currentSysUserID);

		SystemUserSettingsDTO susDTO = new SystemUserSettingsDTO();
		susDTO.setSystemUserPreferences(settingsMap);

		try {
			Utils.getProxy().getApplicationAccessMgr().saveSettingsPreferencesForUser(susDTO);
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e);
		}
	}

	public void resetCurrentWorkspot() {

		SystemUserPreference suPrefCurrentWorkSpot = settingsMap.get("CURRENT_WORKSPOT");

		if (suPrefCurrentWorkSpot != null) {
			if (suPrefCurrentWorkSpot.getID() > 0) { // means this preference was already saved on DB

				// Look if a workspot was saved before : if not do nothing
				try {
					// Removes only the database row, and the entry stays in settingsMap with its
					// old ID and value.
					Utils.getProxy().getHelperMgr().genericDelete(suPrefCurrentWorkSpot.getID(), SystemUserPreference.class);

				} catch (ServerArchipelException e) {
					ExceptionHandler.handleException(e);
				}
			}
		}
	}

	/**
	 * Save the workspot chosen by the user : Assume that the preference
	 * "CURRENT_WORKSPOT" line is already present
	 */
	public void saveCurrentWorkspot() {

		long currentSysUserID = Utils.getProxy().getUserSession().getSysUserProfile().getID();

		Menu currentWorkspot = (Menu) Utils.getHttpSessionAttr("current_workspot");
		if (currentWorkspot != null) {

			// The menu ID is stored as text, in the same way as the business unit ID.
			settingsMap.get("CURRENT_WORKSPOT").setValue(String.valueOf(currentWorkspot.getID()));
			settingsMap.get("CURRENT_WORKSPOT").setUpdatedBySystemUserID(currentSysUserID);

			SystemUserSettingsDTO susDTO = new SystemUserSettingsDTO();
			susDTO.setSystemUserPreferences(settingsMap);

			try {
				Utils.getProxy().getApplicationAccessMgr().saveSettingsPreferencesForUser(susDTO);
			} catch (ServerArchipelException e) {
				ExceptionHandler.handleException(e);
			}
		}
	}
	
	
	public void setSidebarVisibleInOverlayMode(boolean sidebarVisibleInOverlayMode) {
		this.sidebarVisibleInOverlayMode = sidebarVisibleInOverlayMode;
	}

	public void changeSidebarVisibilityInOverlayMode() {
		// Flips the current state, so calling it twice restores the original visibility.
		this.sidebarVisibleInOverlayMode = !this.sidebarVisibleInOverlayMode;
	}

	public boolean isSidebarVisibleInOverlayMode() {
		return this.sidebarVisibleInOverlayMode;
	}
	
	public String getMenuType() {
		return menuType;
	}

	/**
	 * For example, "Horizontal" returns both the static and horizontal classes, and any
	 * unrecognised value, including null, falls back to the static layout.
	 */
	public String getMenuLayout() {
		if ("STATIC".equalsIgnoreCase(menuType)) {
			return "menu-layout-static";
		} else if ("OVERLAY".equalsIgnoreCase(menuType)) {
			return "menu-layout-overlay";
		} else if ("HORIZONTAL".equalsIgnoreCase(menuType)) {
			return "menu-layout-static menu-layout-horizontal";
		}

		return "menu-layout-static";
	}

	public boolean isOverlayMenuMode() {
		return "OVERLAY".equalsIgnoreCase(menuType);
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getFontSizeLayout() {
		// The comparison is case-sensitive, so "material" in lower case still yields
		// "layout-compact".
		if ("Material".equals(fontSizeType))
			return "layout-material";
		else return "layout-compact";
	}

	public String getFontSizeType() {
		return fontSizeType;
	}

	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;

	}

	/**
	 * Assign loaded Preferences to the GuestPreferences
	 */
	public void setPreferences(Map<String, SystemUserPreference> mapPreferences) {

		// The map must contain FONT_SIZE, and its stored value is copied as is into fontSizeType.
		this.setFontSizeType(mapPreferences.get("FONT_SIZE").getValue());
		this.setMenuType("Overlay"); //default setting

	}

	/**
	 * Returns the field itself, so changes a caller makes to the map are included in the next
	 * save.
	 */
	public Map<String, SystemUserPreference> getSettingsMap() {
		return settingsMap;

	}

}
