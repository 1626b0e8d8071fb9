/*
 * Runs once at container startup and connects the web client to an application server. init first
 * copies the init parameters into the shared ServletInitParams singleton, then builds the server
 * list for AppClient from them. Next it prepares the error log, the SNMP timer and a health-check
 * log, and then connects through WebClientProxyAppServer. A successful connection publishes
 * version and status attributes in the servlet context. Any failure releases the timers and makes
 * the servlet unavailable. Between those steps the servlet reports its state, self-test status and
 * name to the SNMP agent.
 */
package obvatia.x.servlet;

import obvatia.api.ManifestApiDummy;
import obvatia.api.ManifestWebClientApiDummy;
import obvatia.bl.Version;
import obvatia.bl.VersionEnum;
import obvatia.exceptions.InvalidVersionException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.rmi.log.ClientSocketLogger;
import obvatia.util.ABSSnmpUtils;
import obvatia.util.ABSSystemUtils;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.EncryptionUtils;
import obvatia.util.ExceptionHandler;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.ServerConfiguration;
import obvatia.x.model.ServletInitParams;
import obvatia.x.util.AppClient;
import obvatia.x.util.Utils;
import obvatia.x.util.WebClientLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.faces.context.FacesContext;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.annotation.WebInitParam;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;

@WebServlet(
		name = "MainServlet",
		loadOnStartup = 1,
		urlPatterns = {"/webclientx"},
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

	private static final String TAG_APP_NAME = "WebClientX";

	// Set in startTimers and nulled by stopTimers, so calling stopTimers again does nothing.
	private transient Timer snmpAgentTimer;

	// Set to 3 when a connection attempt begins and to 0 only after connectToAppServer completes;
	// getState reads it.
	private int state;
	private String webServerName;

	public MainServlet() {
		super();
	}

	/**
	 * Servlet initialization:
	 * reads the configuration data passed from the web.xml file,
	 * sets up logging and the SNMP timer, then creates the proxy to the ABSSolute server.
	 */
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		String path = this.getServletContext().getRealPath("") ;
		File logFolder = new File(path + File.separator + "logs");
		// Logs go to "logs" under the web application root. If that folder is missing and cannot
		// be created, for example because a plain file has that name, the root folder is used
		// instead.
		if (!logFolder.exists() || !logFolder.isDirectory()) {
			if (!logFolder.mkdir()) {
				logFolder = new File(path);
			}
		}

		ServletInitParams servletInitParams = ServletInitParams.getInstance();
		// This must run before the next line, which reads nsServer and nsPort back from the
		// singleton that readParams fills.
		readParams();

		ArrayList<ServerConfiguration> serverConfigurations = ABSSystemUtils.parseAvailableServers(servletInitParams.getNsServer(), servletInitParams.getNsPort());
		logger.info("Web Server Container: " + getServletContext().getServerInfo());
		// A null or empty server list is only logged, and startup continues; the connection
		// attempt below then fails.
		if (serverConfigurations == null || serverConfigurations.isEmpty()) {
			logger.info("Invalid server configurations found!");
			logger.info("\tnsServer : " + servletInitParams.getNsServer());
			logger.info("\tnsPort   : " + servletInitParams.getNsPort());
		}
		AppClient.getInstance().setAvailableServerConfigurations(serverConfigurations);
		ExceptionHandler.setLogFileName(logFolder.getPath() + File.separator ,"ABSSoluteWebClientX", false);
		ExceptionHandler.setWorkingMode(1);
		webServerName = getServletName() + " at " + path;
		// The timer starts before the connection is tried, and connectToAppServer stops it when
		// the proxy cannot be built or SNMP is disabled.
		startTimers(path);

		String fileName = logFolder.getPath() + File.separator + "ABSHealthCheckWebClientX.log";

		log("WebClientX HealtchCheck log file: " + fileName);
		// The third argument is true only when no initialContextFactory init parameter was given.
		WebClientProxyAppServer.logApplicationServers(fileName, serverConfigurations, servletInitParams.getInitialContextFactory() == null, null, false);

		try {
			connectToAppServer();
			// The flag is set to true before the encryption step, so an exception from encryption
			// still sets it back to false and fails deployment.
			getServletContext().setAttribute("communication_with_ABS_server_is_ok", true);
			log("==========>>>>>>>>>> SUCCESSFULLY DEPLOYED WEB APPLICATION " + TAG_APP_NAME + "! <<<<<<<<<<==========");			
			
			// Encrypt all the unencrypted properties in file that are present in the Map properties
			EncryptionUtils.encryptPropertiesInXMLFile(getServletContext()
					.getRealPath(""),getMapOfPropertiesToBeEncrypted()); 	
		} catch (Exception e) {
			log(TAG_APP_NAME + " Cannot connect to ABSSolute Server", e);
			getServletContext().setAttribute("communication_with_ABS_server_is_ok", false);
			// This stops the timers and the socket logger before the container marks the servlet
			// unavailable.
			this.destroy();
			throw new UnavailableException("Cannot connect to ABSSolute Server");
		}
	}

	private void readParams() throws UnavailableException {
		String nsServer = getInitParameter("nsServer");
		String nsPort = getInitParameter("nsPort");
		String initialContextFactory = getInitParameter("initialContextFactory");

		String rowsPerPageForGrids = getServletConfig().getInitParameter("RowsPerPageForGrids");
		// The value may contain only digits, commas, spaces and slashes, so "10,25,50" is kept but
		// "10;25" is replaced by "5,10,15".
		if (!rowsPerPageForGrids.matches("[0-9, /,]+")) {
			rowsPerPageForGrids = "5,10,15";
		}

		// Save params in the common model application resources object
		ServletInitParams servletInitParams = ServletInitParams.getInstance(); 
		servletInitParams.setNsServer(nsServer);
		servletInitParams.setNsPort(nsPort);
		servletInitParams.setInitialContextFactory(initialContextFactory);
		servletInitParams.setNoRevision(getInitParameter("noRevision")); 
		servletInitParams.setDebugMode(getInitParameter("debugMode"));
		servletInitParams.setRowsPerPageForGrids(rowsPerPageForGrids);
		
		
		// This value is a context parameter, not a servlet init parameter. A decryption failure is
		// rethrown as UnavailableException with the original suppressed, and because readParams is
		// called outside the try in init, that aborts startup.
		String captchaPrivateKey = getServletContext().getInitParameter("captchaPrivateKey");
		try {
			captchaPrivateKey=EncryptionUtils.getDecryptedPropertyValue("captchaPrivateKey", captchaPrivateKey, "<PROPERTY_KEY_PLACEHOLDER>", "<PICO_KEY_PLACEHOLDER>");
		} catch (ServerArchipelException e) {
			UnavailableException ue = new UnavailableException(e.getMessage());
			ue.addSuppressed(e);
			throw ue;
		}
		servletInitParams.setCaptchaPrivateKey(captchaPrivateKey);

	}

	@Override
	public void destroy() {
		super.destroy();
		// init also calls this on failure, when the timer may already be stopped.
		stopTimers();
		ClientSocketLogger.getInstance().stopLogging();
		
	}

	private void connectToAppServer() throws Exception {
		state = 3;
		ServletInitParams servletInitParams = ServletInitParams.getInstance();
		logger.info("Finding available ABSSolute Server");
		logger.info("\tnsServer: " + servletInitParams.getNsServer());
		logger.info("\tnsPort  : " + servletInitParams.getNsPort());

		WebClientProxyAppServer proxy;
		try {
			proxy = new WebClientProxyAppServer(AppClient.getInstance(), true);
			// When the application server stops, user sessions are logged out and cached objects
			// are discarded.
			proxy.setAppServerStoppedListener(() -> Utils.logOutInvalidateSessionAndDestroyCachedObjects());
		} catch (Exception e) {
			// The timer is cancelled here because the exception goes on to init, which calls
			// destroy.
			stopTimers();
			throw e;
		}
		// Stored so that checkSNMPEnabled and getSelfTestStatus can reach the proxy without a user
		// session.
		Utils.setWebClientProxyNoSession(proxy);

		checkSNMPEnabled();
		try {
			new ManifestApiDummy();
			new ManifestWebClientApiDummy();
			// Boolean.parseBoolean treats anything other than "true" (in any case), including
			// null, as false. The same applies to noRevision below.
			boolean debugMode = Boolean.parseBoolean(servletInitParams.getDebugMode());
			// In debug mode the version is neither filled from the server nor checked, but the
			// context attributes are still set from whatever Version already holds.
			if(!debugMode) {
				Version.getInstance().fillVersionForWebModule(proxy.getServerVersionCheckMgr(), ExceptionHandler.getErrorLog(),
						getServletContext().getRealPath(""), VersionEnum.WEBCLIENTX);
			}

			// imposto la versione del sistema come attributo del servlet context
			getServletContext().setAttribute("version",Version.getInstance().getAbsWebVersion());
			getServletContext().setAttribute("versionFull", Version.getInstance().getAbsWebVersionFull());

			if(!debugMode) {
				boolean noRevision = Boolean.parseBoolean(servletInitParams.getNoRevision());
				Version.getInstance().checkVersion(9, noRevision);
			}
		} catch (InvalidVersionException ex){
			String invVersionMsg = ex.getOriginalMessage();
			log("InvalidVersion: " + invVersionMsg);
			// Newlines become <br/> so the message can be shown as HTML.
			invVersionMsg = invVersionMsg.replace("\n", "<br/>");
			getServletContext().setAttribute("invalidVersionFound", invVersionMsg);
			// The rethrown exception reaches init's catch, which makes the servlet unavailable.
			throw ex;
		}

		log("ABSSolute Proxy Server Connection Successful established");
		state = 0;
	}

	private void checkSNMPEnabled() {
		// Without an SNMP agent on the server, the local SNMP timer is stopped, even though the
		// connection goes on.
		if (!Utils.getWebClientProxyNoSession().getAppServerMgr().isSnmpAgentEnabled()) {
			log("SNMP: SNMP module not available! SNMP Agent stopped!");
			stopTimers();
		}
	}

	private void startTimers(String path) {
		// The servlet itself and the web root path are handed to the scheduled SNMP task.
		snmpAgentTimer = ABSSnmpUtils.createAndScheduleSNMPTimer(AbsSnmpAgentType.WEBCLIENTX, new Object[] { this, path });
	}

	private void stopTimers() {
		if (snmpAgentTimer != null) {
			// The agent is stopped before the timer is cancelled.
			ABSSnmpUtils.stopSNMPAgent(AbsSnmpAgentType.WEBCLIENTX);
			snmpAgentTimer.cancel();
			snmpAgentTimer = null;
		}
	}

	@Override
	public AbsSnmpAgentType getType() {
		return AbsSnmpAgentType.WEBCLIENTX;
	}

	@Override
	public int getSelfTestStatus() {
		WebClientProxyAppServer webClientProxy = Utils.getWebClientProxyNoSession();
		int status;
		if (webClientProxy != null) {
			status = webClientProxy.getServerSelfTestStatus();
			// A status of -1 from the server is reported as 2, the same value used when no proxy
			// exists yet, for example during a failed startup.
			if (status == -1)
				status = 2;
		} else {
			status = 2;
		}
		return status;
	}
	
	@Override
	public int getState() {
		return state;
	}

	@Override
	public String getWebServerName() {
		return webServerName;
	}

	// The connection is made only in init, so the SNMP login and logout hooks are left empty.
	@Override
	public void logOutFromAppServer() {
		// nothing to do
	}

	@Override
	public void logInToAppServer() throws Exception {
		// nothing to do
	}

	/**
	 *  Iterate through the properties in the XML file that are to be encrypted,
	 *  and then take the values of those properties from the context
	 */
	private Map<String,String> getMapOfPropertiesToBeEncrypted(){
		// Only one property is listed; a name added here is read from the context parameters and
		// becomes eligible for encryption.
		List<String> propertiesToChange = List.of(new String[]{
			"captchaPrivateKey"
		});

		Map<String,String> map = new HashMap<String,String>();

		propertiesToChange.forEach(propName->{
			String propValue = getServletContext().getInitParameter(propName);
			// Only values that EncryptionUtils says still need encrypting are put in the map, so
			// an empty map leaves the XML file unchanged.
			if(EncryptionUtils.shouldEncryptProperty(propValue))
				map.put(propName, propValue);
		});

		return map;
	}
}
