package obvatia.util;

/**
 * What an application gives its SNMP agent: the values the timer feeds into the MIB,
 * and the actions a manager's SET of the State scalar asks for.
 */
public interface IAbsSnmpEnabledServlet {

    AbsSnmpAgentType getType();

    int getState();

    int getSelfTestStatus();

    String getWebServerName();

    /** A manager has set the State scalar to a value other than 0 (running). */
    void logOutFromAppServer();

    /** A manager has set the State scalar to 0 (running). */
    void logInToAppServer() throws Exception;
}
