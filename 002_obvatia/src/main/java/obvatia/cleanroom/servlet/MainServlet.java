/*
 * Starts the cleanroom packing instructions web app at deployment, since loadOnStartup is 1. init
 * copies the init parameters into the shared ServletInitParams singleton and gives AppClient the
 * server list parsed from nsServer and nsPort. It then schedules the SNMP agent timer and creates
 * the servlet's own proxy, with true as the second constructor argument, publishing it as a
 * servlet-context attribute. If the proxy cannot be created, the timer is stopped and
 * UnavailableException marks the servlet unusable. The IAbsSnmpEnabledServlet methods expose the
 * state, self-test status and server name, and destroy stops the timer.
 */
package obvatia.cleanroom.servlet;

import obvatia.cleanroom.model.ServletInitParams;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.util.ABSSnmpUtils;
import obvatia.util.ABSSystemUtils;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.x.util.AppClient;
import obvatia.x.util.Constants;
import obvatia.x.util.WebClientLogger;

import java.util.Timer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.annotation.WebInitParam;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;

/**
 * Start of the cleanroom packing instructions web app: reads its init params, creates the proxy to the ABSSolute
 * server (servlet-context attribute KEY_PROXYAPPSERVER) and, with the SNMP licence, the SNMP agent.
 */
@WebServlet(
		name = "MainServlet",
		loadOnStartup = 1,
		urlPatterns = {"/cleanroompackinginstructions"},
		initParams = {
				@WebInitParam(name="nsServer", value="localhost:1099"),
				@WebInitParam(name="nsPort", value=""),
				@WebInitParam(name="RowsPerPageForGrids", value="10,25,50"),
				@WebInitParam(name="noRevision",value="false"),
				@WebInitParam(name="debugMode",value="false")
		}
)
public class MainServlet extends HttpServlet implements IAbsSnmpEnabledServlet {

	private WebClientLogger logger = new WebClientLogger(this.getClass());

	private transient Timer snmpAgentTimer;

	// Starts at 3 and becomes 0 only on the last step of a successful init, so a failed init
	// leaves 3.
	private int state = 3;
	private String webServerName;
	private transient WebClientProxyAppServer proxy;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		String path = getServletContext().getRealPath("");
		ServletInitParams servletInitParams = ServletInitParams.getInstance();
		servletInitParams.setNsServer(getInitParameter("nsServer"));
		servletInitParams.setNsPort(getInitParameter("nsPort"));
		// initialContextFactory is not among the annotation's init params, so this passes null
		// unless the deployment adds it.
		servletInitParams.setInitialContextFactory(getInitParameter("initialContextFactory"));
		servletInitParams.setNoRevision(getInitParameter("noRevision"));
		servletInitParams.setDebugMode(getInitParameter("debugMode"));
		String rowsPerPageForGrids = getInitParameter("RowsPerPageForGrids");
		// Keeps the configured list only if every character is a digit, space, slash or comma. For
		// example, "10,25,50" passes, while "ten", an empty value or a missing parameter falls
		// back to "5,10,15".
		servletInitParams.setRowsPerPageForGrids(rowsPerPageForGrids != null && rowsPerPageForGrids.matches("[0-9, /,]+") ? rowsPerPageForGrids : "5,10,15");
		AppClient.getInstance().setAvailableServerConfigurations(
				ABSSystemUtils.parseAvailableServers(servletInitParams.getNsServer(), servletInitParams.getNsPort()));
		webServerName = getServletName() + " at " + path;
		// The timer is scheduled before the proxy exists, so each failure path below must call
		// stopTimers to cancel it.
		snmpAgentTimer = ABSSnmpUtils.createAndScheduleSNMPTimer(AbsSnmpAgentType.WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS, new Object[] { this, path });
		try {
			proxy = new WebClientProxyAppServer(AppClient.getInstance(), true);
		} catch (Exception e) {
			log("Cleanroom packing instructions: cannot connect to ABSSolute Server", e);
			stopTimers();
			throw new UnavailableException("Cannot connect to ABSSolute Server");
		}
		getServletContext().setAttribute(Constants.KEY_PROXYAPPSERVER, proxy);
		// If the server has no SNMP module, only the agent timer is cancelled and init carries on,
		// so the app runs without SNMP.
		if (!proxy.getAppServerMgr().isSnmpAgentEnabled()) {
			log("SNMP: SNMP module not available! SNMP Agent stopped!");
			stopTimers();
		}
		state = 0;
		logger.info("Cleanroom packing instructions started, ABSSolute server " + servletInitParams.getNsServer());
	}

	@Override
	public void destroy() {
		super.destroy();
		stopTimers();
	}

	// Setting the field to null after cancelling makes a second call, such as from destroy after
	// an earlier stop, do nothing.
	private void stopTimers() {
		if (snmpAgentTimer != null) {
			ABSSnmpUtils.stopSNMPAgent(AbsSnmpAgentType.WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS);
			snmpAgentTimer.cancel();
			snmpAgentTimer = null;
		}
	}

	@Override
	public AbsSnmpAgentType getType() {
		return AbsSnmpAgentType.WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS;
	}

	@Override
	public int getSelfTestStatus() {
		// A missing proxy and a proxy reporting -1 both map to 2. For example, null gives -1 and
		// then 2, while a reported 0 stays 0.
		int status = proxy != null ? proxy.getServerSelfTestStatus() : -1;
		return status == -1 ? 2 : status;
	}

	@Override
	public int getState() {
		return state;
	}

	@Override
	public String getWebServerName() {
		return webServerName;
	}

	@Override
	public void logOutFromAppServer() {
		// nothing to do: the app does not sign in
	}

	@Override
	public void logInToAppServer() throws Exception {
		// nothing to do: the app does not sign in
	}
}
