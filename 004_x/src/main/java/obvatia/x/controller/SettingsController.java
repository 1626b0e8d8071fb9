/*
 * Backs the settings page, where the user edits menu type and font size. On construction it calls
 * loadSettingsForUser on GuestPreferences and copies those two values into the form. Saving first
 * writes the form values into the FONT_SIZE and MENU_TYPE entries of the preferences' settings
 * map. It then sends that map, with the language code, to the application access manager. Only
 * after that call returns does it apply the values to the live preferences and the current
 * language.
 */
package obvatia.x.controller;

import obvatia.bl.session.SessionLockedException;
import obvatia.dto.applicationaccess.webX.SystemUserSettingsDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.SettingsForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilNavigation;
import obvatia.x.util.Utils;
import obvatia.x.view.GuestPreferences;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class SettingsController extends AbstractBasicController {

	@Inject
	GuestPreferences guestPreferences;

	@Inject
	SettingsForm form;

	@Inject
	LanguageController languageController;

	/**
	 * This method initializes the page with the relevant settings values and the
	 * respective font size value
	 */
	@PostConstruct
	public void postConstruct() {
		guestPreferences.loadSettingsForUser();
		form.setMenuType(this.guestPreferences.getMenuType());
		form.setFontSizeType(guestPreferences.getFontSizeType());
	}

	/**
	 * Only redirects to the settings page; nothing is saved or loaded here.
	 */
	public void refreshPageWithoutDBLoading() {
		UtilNavigation.navigateToPageRedirect(WebXPage.SETTINGS);
	}

	/**
	 * Attempts to persist the user preferences in the DB. Updates the relevant
	 * properties in the guest preferences
	 */
	public String saveSettingsAction() {
		// Must run before the save because createSettingsDTO sends this same map; if the save
		// throws, the map keeps the edits while the live font size and menu type stay unchanged.
		updateGuestPreferencesSettingsMap();
		try {
			Utils.getProxy().getApplicationAccessMgr().saveSettingsPreferencesForUser(createSettingsDTO());
			// Reached only when the save did not throw, so the live preferences and language
			// change only after the save call succeeds.
			updateGuestPreferencesValuesAndLanguage();
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException("Error saving settings", e);
		}
		// The redirect happens whether or not the save succeeded; a failure is reported only
		// through ExceptionHandler.
		return WebXPage.SETTINGS.getNameRedirect();
	}

	public String discardSettingsAction() {
		// Form edits are dropped by reloading the stored settings and redirecting to a new view of
		// the page.
		guestPreferences.loadSettingsForUser();
		return WebXPage.SETTINGS.getNameRedirect();
	}

	private SystemUserSettingsDTO createSettingsDTO() {
		SystemUserSettingsDTO susDTO = new SystemUserSettingsDTO();
		susDTO.setSystemUserPreferences(guestPreferences.getSettingsMap());
		susDTO.setLanguageCode(languageController.getLanguage());
		return susDTO;
	}

	/**
	 * This method updates the map of guest preferences with the current changes
	 */
	private void updateGuestPreferencesSettingsMap() {
		// Both entries are stamped with the current session user's ID; FONT_SIZE and MENU_TYPE
		// must already be in the map, since a missing key makes get return null and the setValue
		// call fails.
		long currentSysUserID = Utils.getProxy().getUserSession().getSysUserProfile().getID();
		guestPreferences.getSettingsMap().get("FONT_SIZE").setValue(form.getFontSizeType());
		guestPreferences.getSettingsMap().get("FONT_SIZE").setUpdatedBySystemUserID(currentSysUserID);
		guestPreferences.getSettingsMap().get("MENU_TYPE").setValue(form.getMenuType());
		guestPreferences.getSettingsMap().get("MENU_TYPE").setUpdatedBySystemUserID(currentSysUserID);
	}

	/**
	 * This method updates the guest preferences values
	 * 
	 * @throws SessionLockedException
	 */
	private void updateGuestPreferencesValuesAndLanguage() throws SessionLockedException {
		this.guestPreferences.setFontSizeType(form.getFontSizeType());
		this.guestPreferences.setMenuType(form.getMenuType());
		Utils.getProxy().setCurrentLanguage(languageController.getABSLanguage());
		// In overlay menu mode the sidebar visibility flag is reset to false once the new menu
		// type is applied.
		if (this.guestPreferences.isOverlayMenuMode()) {
			this.guestPreferences.setSidebarVisibleInOverlayMode(false);
		}
	}

	public SettingsForm getForm() {
		return form;
	}

	public void setForm(SettingsForm form) {
		this.form = form;
	}

}
