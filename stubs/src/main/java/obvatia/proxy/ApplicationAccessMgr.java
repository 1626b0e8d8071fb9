// Stand-in for the ABSSolute server's application access manager (outside code of the maker; not available). Users, menus, languages and preferences from the stand-in store.
package obvatia.proxy;

import java.util.List;

import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.ReportParam;
import obvatia.bl.customer.Language;
import obvatia.dto.applicationaccess.webX.SystemUserSettingsDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public class ApplicationAccessMgr {

	private final WebClientProxyAppServer proxy;

	ApplicationAccessMgr(WebClientProxyAppServer proxy) {
		this.proxy = proxy;
	}

	public <T> List<T> genericGetAll(SelectionCriteria sc, Class<T> type) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		return store.find(type, o -> store.matches(o, sc));
	}

	public Language getLanguageForCode(String code) throws ServerArchipelException {
		return StandInStore.get().find(Language.class, l -> code != null && code.equals(StandInStore.property(l, "code")))
				.stream().findFirst().orElse(null);
	}

	public List<Menu> getMenuTreePerUserGroup(long userGroupId, long plantId) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getMenuTreePerUserGroup");
	}

	public SystemUserSettingsDTO getSettingsPreferencesForUser() throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getSettingsPreferencesForUser");
	}

	public void saveSettingsPreferencesForUser(SystemUserSettingsDTO settings) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: saveSettingsPreferencesForUser");
	}

	public long createReportParams(List<ReportParam> params) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: createReportParams");
	}
}
