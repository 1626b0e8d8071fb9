// Stand-in for the ABSSolute server's application access manager (outside code of the maker; not available). Users, menus, languages and preferences from the stand-in store.
package obvatia.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.ReportParam;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.webX.SystemUserPreference;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Workstation;
import obvatia.dto.DTOCode;
import obvatia.dto.applicationaccess.webX.SystemUserSettingsDTO;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.exceptions.ServerArchipelException;

public class ApplicationAccessMgr extends GenericMgr {

	private final WebClientProxyAppServer proxy;

	ApplicationAccessMgr(WebClientProxyAppServer proxy) {
		this.proxy = proxy;
	}

	public Language getLanguageForCode(String code) throws ServerArchipelException {
		return StandInStore.get().find(Language.class, l -> code != null && code.equals(StandInStore.property(l, "code")))
				.stream().findFirst().orElse(null);
	}

	/** The workspots of the plant for the user group; -999 (administrators) gives all of them. */
	@SuppressWarnings("unchecked")
	public List<Menu> getMenuTreePerUserGroup(long userGroupId, long plantId) throws ServerArchipelException {
		return StandInStore.get().find(Menu.class, m -> ((Number) StandInStore.property(m, "plantID")).longValue() == plantId
				&& (userGroupId == -999L || ((List<Long>) StandInStore.property(m, "userGroupIDs")).contains(userGroupId)));
	}

	/** The signed-in user's preferences by name (the defaults, of user 0, where the user has none yet) and language. */
	public SystemUserSettingsDTO getSettingsPreferencesForUser() throws ServerArchipelException {
		long userId = proxy.getSysUserProfile().getID();
		SystemUserSettingsDTO dto = new SystemUserSettingsDTO();
		for (SystemUserPreference p : StandInStore.get().all(SystemUserPreference.class)) {
			long owner = ((Number) StandInStore.property(p, "systemUserID")).longValue();
			String name = (String) StandInStore.property(p, "name");
			if (owner == userId || (owner == 0 && !dto.getSystemUserPreferences().containsKey(name))) {
				if (owner == 0) {
					p.setID(0);
					p.setSystemUserID(userId);
				}
				dto.getSystemUserPreferences().put(name, p);
			}
		}
		dto.setLanguageCode((String) StandInStore.property(StandInStore.get().byId(SysUserProfile.class, userId), "languageCode"));
		return dto;
	}

	/** Saves the signed-in user's preferences and, when given, language. */
	public void saveSettingsPreferencesForUser(SystemUserSettingsDTO settings) throws ServerArchipelException {
		long userId = proxy.getSysUserProfile().getID();
		for (SystemUserPreference p : settings.getSystemUserPreferences().values()) {
			p.setSystemUserID(userId);
			StandInStore.get().save(p);
		}
		if (settings.getLanguageCode() != null) {
			SysUserProfile user = StandInStore.get().byId(SysUserProfile.class, userId);
			user.setLanguageCode(settings.getLanguageCode());
			StandInStore.get().save(user);
		}
	}

	/** The business units the user may work in. */
	@SuppressWarnings("unchecked")
	public List<DTOBusinessUnit> getBusinessUnitsForSysUser(long sysUserId) throws ServerArchipelException {
		SysUserProfile user = StandInStore.get().byId(SysUserProfile.class, sysUserId);
		List<Long> ids = user == null ? null : (List<Long>) StandInStore.property(user, "businessUnitIDs");
		List<DTOBusinessUnit> result = new ArrayList<>();
		for (BusinessUnit bu : StandInStore.get().find(BusinessUnit.class, b -> ids != null && ids.contains(b.getID()))) {
			DTOBusinessUnit dto = new DTOBusinessUnit();
			dto.setID(bu.getID());
			dto.setCode((String) StandInStore.property(bu, "code"));
			dto.setDescription((String) StandInStore.property(bu, "description"));
			result.add(dto);
		}
		return result;
	}

	/** The workstations of the business unit. */
	public List<DTOCode> getWorkstationsForBusinessUnit(long businessUnitId) throws ServerArchipelException {
		List<DTOCode> result = new ArrayList<>();
		for (Workstation ws : StandInStore.get().find(Workstation.class,
				w -> ((Number) StandInStore.property(w, "businessUnitID")).longValue() == businessUnitId)) {
			result.add(new DTOCode(ws.getID(), (String) StandInStore.property(ws, "code")));
		}
		return result;
	}

	/** Adds a workstation (in the server's time zone) to the business unit. */
	public DTOCode createWorkstation(String code, long businessUnitId) throws ServerArchipelException {
		if (code == null || code.trim().isEmpty()) {
			throw new ServerArchipelException("A workstation needs a code");
		}
		Workstation ws = StandInStore.get().save(new Workstation(code.trim(), businessUnitId, TimeZone.getDefault().getID()));
		return new DTOCode(ws.getID(), code.trim());
	}

	/** Stores the parameter rows of one report run; the run's ID is the ID of its first row (-1 for no rows). */
	public long createReportParams(List<ReportParam> params) throws ServerArchipelException {
		params.forEach(StandInStore.get()::save);
		return params.isEmpty() ? -1 : params.get(0).getID();
	}
}
