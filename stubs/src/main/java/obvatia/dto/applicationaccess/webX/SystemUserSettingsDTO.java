// Stand-in for the ABSSolute user settings DTO (outside code of the maker; not available). A user's language and preferences by name.
package obvatia.dto.applicationaccess.webX;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import obvatia.bl.applicationaccess.webX.SystemUserPreference;

public class SystemUserSettingsDTO implements Serializable {

	private String languageCode;
	private Map<String, SystemUserPreference> systemUserPreferences = new HashMap<>();

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public Map<String, SystemUserPreference> getSystemUserPreferences() {
		return systemUserPreferences;
	}

	public void setSystemUserPreferences(Map<String, SystemUserPreference> systemUserPreferences) {
		this.systemUserPreferences = systemUserPreferences;
	}
}
