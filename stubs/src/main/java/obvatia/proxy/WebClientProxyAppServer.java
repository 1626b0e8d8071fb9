// Stand-in for the ABSSolute client proxy to the application server (outside code of the maker; not available). An in-process server working on the stand-in store.
package obvatia.proxy;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;

import obvatia.bl.ABSModules;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.session.SessionLockedException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ServerConfiguration;

/**
 * One proxy per client: the servlet's own (no user) and one per HTTP session, which carries the signed-in user's session.
 */
public class WebClientProxyAppServer {

	private final UserSession userSession = new UserSession();
	private final AppServerMgr appServerMgr = new AppServerMgr();
	private final ApplicationAccessMgr applicationAccessMgr = new ApplicationAccessMgr(this);
	private final SessionlessApplicationAccessMgr sessionlessApplicationAccessMgr = new SessionlessApplicationAccessMgr();
	private final BillingMgr billingMgr = new BillingMgr(this);
	private final ContactMgr contactMgr = new ContactMgr();
	private final ContractMgr contractMgr = new ContractMgr();
	private final DeliveryMgr deliveryMgr = new DeliveryMgr();
	private final GarmentMgr garmentMgr = new GarmentMgr(this);
	private final HelperMgr helperMgr = new HelperMgr();
	private final SoilCountMgr soilCountMgr = new SoilCountMgr();
	private final CleanroomMgr cleanroomMgr = new CleanroomMgr();
	private final ServerVersionCheckMgr serverVersionCheckMgr = new ServerVersionCheckMgr();
	private AppServerStoppedListener appServerStoppedListener;
	private boolean loggedIn;

	/** Connects to the first server of the client's configurations; fails when it has none. */
	public WebClientProxyAppServer(ProxyClient client, boolean sessionless) throws AppServerNotFoundException {
		if (client.getAvailableServerConfigurations() == null || client.getAvailableServerConfigurations().isEmpty()) {
			throw new AppServerNotFoundException("No ABSSolute server configured");
		}
		StandInStore.get();
	}

	/** Writes the health-check log: each configured server and whether it answers. */
	public static void logApplicationServers(String fileName, ArrayList<ServerConfiguration> servers, boolean rmi, Object context, boolean append) {
		try (PrintWriter out = new PrintWriter(new FileWriter(fileName, append))) {
			out.println(new Date() + " ABSSolute servers (" + (rmi ? "RMI" : "initial context") + "):");
			if (servers != null) {
				for (ServerConfiguration s : servers) {
					out.println("\t" + s + " : " + (StandInStore.get().getServerVersion() != null ? "OK" : "NOT AVAILABLE"));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + fileName, e);
		}
	}

	/** Signs the user in: the password must match the user's in the store. */
	public SysUserProfile login(String userName, String password) throws ServerArchipelException {
		SysUserProfile user = StandInStore.get().find(SysUserProfile.class,
				u -> userName != null && userName.equalsIgnoreCase((String) StandInStore.property(u, "userName"))
						&& password != null && password.equals(StandInStore.property(u, "password")))
				.stream().findFirst().orElseThrow(() -> new ServerArchipelException("Invalid user name or password"));
		userSession.setSysUserProfile(user);
		loggedIn = true;
		return user;
	}

	public void logout() {
		userSession.setSysUserProfile(null);
		loggedIn = false;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setAppServerStoppedListener(AppServerStoppedListener listener) {
		this.appServerStoppedListener = listener;
	}

	public int getServerSelfTestStatus() {
		return StandInStore.get().getServerVersion() != null ? 0 : -1;
	}

	public boolean hasModule(ABSModules module) {
		return StandInStore.get().isLicensed(module.name());
	}

	public boolean getBooleanSettingValue(String name) {
		String v = StandInStore.get().setting(name);
		return "Y".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v) || "1".equals(v);
	}

	public int getIntegerSettingValue(String name) {
		String v = StandInStore.get().setting(name);
		return v == null || v.isEmpty() ? 0 : Integer.parseInt(v.trim());
	}

	public Float getFloatSettingValue(String name) {
		String v = StandInStore.get().setting(name);
		return v == null || v.isEmpty() ? 0f : Float.parseFloat(v.trim());
	}

	public String getSysUserName(long sysUserId) {
		SysUserProfile user = StandInStore.get().byId(SysUserProfile.class, sysUserId);
		return user == null ? "" : (String) StandInStore.property(user, "userName");
	}

	public SysUserProfile getSysUserProfile() {
		return userSession.getSysUserProfile();
	}

	public UserSession getUserSession() {
		return userSession;
	}

	public void setCurrentBusinessUnit(BusinessUnit businessUnit) throws ServerArchipelException {
		userSession.setBusinessUnit(businessUnit);
	}

	public void setCurrentLanguage(Language language) throws SessionLockedException {
		userSession.setCurrentLanguage(language);
	}

	public AppServerMgr getAppServerMgr() {
		return appServerMgr;
	}

	public ApplicationAccessMgr getApplicationAccessMgr() {
		return applicationAccessMgr;
	}

	public SessionlessApplicationAccessMgr getSessionlessApplicationAccessMgr() {
		return sessionlessApplicationAccessMgr;
	}

	public BillingMgr getBillingMgr() {
		return billingMgr;
	}

	public ContactMgr getContactMgr() {
		return contactMgr;
	}

	public ContractMgr getContractMgr() {
		return contractMgr;
	}

	public DeliveryMgr getDeliveryMgr() {
		return deliveryMgr;
	}

	public GarmentMgr getGarmentMgr() {
		return garmentMgr;
	}

	public HelperMgr getHelperMgr() {
		return helperMgr;
	}

	public SoilCountMgr getSoilCountMgr() {
		return soilCountMgr;
	}

	public CleanroomMgr getCleanroomMgr() {
		return cleanroomMgr;
	}

	public ServerVersionCheckMgr getServerVersionCheckMgr() {
		return serverVersionCheckMgr;
	}
}
