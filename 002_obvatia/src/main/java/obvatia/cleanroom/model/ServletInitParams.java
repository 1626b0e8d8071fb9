/*
 * Holds the settings for reaching the ABSSolute server, plus a debug flag and the grid page size,
 * in one shared instance. Code reaches that instance through getInstance and reads or changes it
 * through the getters and setters. The private constructor prevents any other instance from being
 * made. Each field stays null until its setter is called, so the code that fills these values must
 * run before anything reads them. All values are kept as strings, including the port, the debug
 * flag and the rows per page, so any code that needs a number or a boolean has to convert them
 * itself.
 */
package obvatia.cleanroom.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ServletInitParams implements Serializable{
	
	/**
	 * Created when the class is initialized, so getInstance never returns null.
	 */
	private final static ServletInitParams instance = new ServletInitParams();
	/**
	 * ABSSolute Service name
	 */
	private String nsServer;
	/**
	 * Naming Service port used by the ABSSolute server
	 */
	private String nsPort;
	/**
	 * Username
	 */
	private String userName;
	/**
	 * Password
	 */
	private String password;
	/**
	 * Station number
	 */
	private String stationNumber;
	/**
	 * Context factory class
	 */
	private String initialContextFactory;
	/**
	 * No revision session
	 */
	private String noRevision;
	/**
	 * Debug mode enabled
	 */
	private String debugMode;
	/**
	 * Rows per page for all the grids
	 */
	private String rowsPerPageForGrids;

	private ServletInitParams(){
		super();
	}
	
	/**
	 * Returns the same object on every call, so a value set through one reference is read back
	 * through any other.
	 */
	public static ServletInitParams getInstance(){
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
	
	public String getStationNumber() {
		return stationNumber;
	}
	public void setStationNumber(String stationNumber) {
		this.stationNumber = stationNumber;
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
		return debugMode;
	}

	public void setDebugMode(String debugMode) {
		this.debugMode = debugMode;
	}

	public String getRowsPerPageForGrids() {
		return rowsPerPageForGrids;
	}

	/**
	 * Stored exactly as given, with no parsing or range check, so a null or non-numeric value is
	 * only caught by code that converts it.
	 */
	public void setRowsPerPageForGrids(String rowsPerPageForGrids) {
		this.rowsPerPageForGrids = rowsPerPageForGrids;
	}
	
	
}
