/*
 * Holds a set of string-valued settings in one shared instance, created when the class loads and
 * reached through getInstance. Each value stays null until its setter is called. Numeric or flag
 * values such as the port, debug mode and rows per page are kept as raw strings, so any reader
 * must parse them itself.
 */
package obvatia.x.model;

import java.io.Serializable;

public class ServletInitParams implements Serializable {

	/**
	 * Created eagerly when the class loads; the private constructor stops any other instance from
	 * being made here.
	 */
	private static final  ServletInitParams instance = new ServletInitParams();
	
	private String nsServer;
	private String nsPort;
	private String initialContextFactory;
	private String noRevision;
	private String debugMode;
	private String captchaPrivateKey;
	private String rowsPerPageForGrids;
	

	private ServletInitParams() {
	}

	public static ServletInitParams getInstance() {
		return instance;
	}

	public String getNsServer() {
		return nsServer;
	}

	public void setNsServer(String nsServer) {
		this.nsServer = nsServer;
	}

	public String getNsPort() {
		return nsPort;
	}

	public void setNsPort(String nsPort) {
		this.nsPort = nsPort;
	}

	public String getInitialContextFactory() {
		return initialContextFactory;
	}

	public void setInitialContextFactory(String initialContextFactory) {
		this.initialContextFactory = initialContextFactory;
	}

	public String getNoRevision() {
		return noRevision;
	}

	public void setNoRevision(String noRevision) {
		this.noRevision = noRevision;
	}

	public String getDebugMode() {
		return  debugMode;
	}

	public void setDebugMode(String debugMode) {
		this.debugMode = debugMode;
	}
	
	public String getRowsPerPageForGrids() {
		return rowsPerPageForGrids;
	}

	public void setRowsPerPageForGrids(String rowsPerPageForGrids) {
		this.rowsPerPageForGrids = rowsPerPageForGrids;
	}

	public String getCaptchaPrivateKey() {
		return captchaPrivateKey;
	}

	public void setCaptchaPrivateKey(String captchaPrivateKey) {
		this.captchaPrivateKey = captchaPrivateKey;
	}
}
