/*
 * Shared string keys for storing and looking up session or application values, names of view
 * cases, a debug level and a default limit on failed logins. Each value is the lookup string
 * itself, so changing a value breaks any lookup of data that was stored under the old string. Key
 * values mix camelCase, snake_case and upper case, so they must be copied exactly.
 */
package obvatia.x.util;

public class Constants {

	public static final String KEY_PROXYAPPSERVER = "KEY_PROXYAPPSERVER";
	public static final String KEY_INVALIDVERSION = "invalidVersionFound";
	public static final String KEY_VERSION = "version";
	public static final String KEY_VERSION_FULL = "versionFull";
	public static final String KEY_COMMUNICATION_OK = "communication_with_ABS_server_is_ok";
	public static final String KEY_CURRENT_BUSINESSUNIT = "currentBusinessUnit";
	public static final String KEY_CURRENT_WORKSTATION_ID = "workstation_id";
	public static final String KEY_CURRENT_LANGUAGE = "currentLanguage";

	public static final String KEY_CURRENT_WORKSPOT = "current_workspot";
	public static final String KEY_SYSTEMUSER = "systemuser";
	public static final String KEY_WORKSTATION = "workstation";
	public static final String KEY_WORKSTATION_DESC = "workstation_desc";
	public static final String KEY_WS_TIMEZONE = "ws_timezone";

	public static final String KEY_WORKSPOT_CHANGED = "workspotChanged";
	public static final String KEY_BU_CHANGED = "buChanged";
	public static final String VIEWS_WHICH_NEEDS_MENU_RELOAD = "viewMenuReload";

	public static final String KEY_LIST_FORM_PRINT_CONFIG = "listFormPrintConfig";

	/**
	 * An int level, not a boolean switch.
	 */
	public static final int DEBUG = 1;

	public static final String CASE_LOGGEDOFF = "loggedoff";
	public static final String CASE_DASHBOARD = "dashboard";
	public static final String CASE_BUSINESSUNIT_SELECTION = "selectBusinessUnit";
	public static final String CASE_WORKSTATION_SELECTION = "selectWorkstation";

	/**
	 * Ten failed logins per user, used as the default limit.
	 */
	public static final int DEFAULT_MAX_FAILED_LOGINS_PER_USER = 10;
}
