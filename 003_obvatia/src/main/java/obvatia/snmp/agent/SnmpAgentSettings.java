/*
 * Holds the SNMP agent's configuration as a plain bean whose constructor registers the new object
 * as the shared instance. getInstance therefore returns whichever object was constructed last, or
 * null before any has been built. The fields are written through setters after construction, so a
 * caller that reads getInstance in between sees them still at 0 or null. toString turns the
 * version and transport codes into names for logging.
 */
package obvatia.snmp.agent;

/**
 * The agent's settings, filled from {@code AbsSnmpAgentSettings.properties} by
 * {@link SnmpAgentProperties#fillSnmpAgentSettingsBean}; the last one created is the one in use.
 */
public class SnmpAgentSettings {

    /** {@link #getSnmpVersion()}: SNMPv3. */
    public static final int SNMP_VERSION_V3 = 1;
    /** {@link #getSnmpVersion()}: SNMPv2c. */
    public static final int SNMP_VERSION_V2C = 2;
    /** {@link #getTransportProtocol()}: TCP (otherwise UDP). */
    public static final int TRANSPORT_TCP = 2;

    /**
     * This field is written only by the constructor and is never cleared.
     */
    private static SnmpAgentSettings instance = null;

    /**
     * A zero or negative period is stored as given; ABSSnmpUtils falls back to
     * DEFAULT_TIMER_PERIOD for any value below 1.
     */
    private long timerPeriod;
    /**
     * Holds SNMP_VERSION_V3 (1) or SNMP_VERSION_V2C (2). toString prints "V3" for any value other
     * than 2, including the default 0.
     */
    private int snmpVersion;
    private String nmsAddressAndPort;
    /**
     * Only TRANSPORT_TCP (2) is tested. Any other value, such as the unset 0, is reported as UDP.
     */
    private int transportProtocol;
    private String targetAddress;
    private String trapV1Community;
    private int trapV3NumberOfRetries;
    private long trapV3TimeOutInMillis;

    /**
     * Replaces any earlier shared instance. For example, constructing A and then B makes
     * getInstance return B, even while B's setters have not yet run.
     */
    public SnmpAgentSettings() {
        instance = this;
    }

    public static SnmpAgentSettings getInstance() {
        return instance;
    }

    public long getTimerPeriod() {
        return timerPeriod;
    }

    public void setTimerPeriod(long timerPeriod) {
        this.timerPeriod = timerPeriod;
    }

    public int getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(int snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    /** The address the agent listens on, "host/port". */
    public String getNmsAddressAndPort() {
        return nmsAddressAndPort;
    }

    public void setNmsAddressAndPort(String nmsAddressAndPort) {
        this.nmsAddressAndPort = nmsAddressAndPort;
    }

    public int getTransportProtocol() {
        return transportProtocol;
    }

    public void setTransportProtocol(int transportProtocol) {
        this.transportProtocol = transportProtocol;
    }

    /** Where notifications go, "host/port". */
    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    /** The community of requests and traps (SNMPv3: the user name, without authentication). */
    public String getTrapV1Community() {
        return trapV1Community;
    }

    public void setTrapV1Community(String trapV1Community) {
        this.trapV1Community = trapV1Community;
    }

    public int getTrapV3NumberOfRetries() {
        return trapV3NumberOfRetries;
    }

    public void setTrapV3NumberOfRetries(int trapV3NumberOfRetries) {
        this.trapV3NumberOfRetries = trapV3NumberOfRetries;
    }

    public long getTrapV3TimeOutInMillis() {
        return trapV3TimeOutInMillis;
    }

    public void setTrapV3TimeOutInMillis(long trapV3TimeOutInMillis) {
        this.trapV3TimeOutInMillis = trapV3TimeOutInMillis;
    }

    @Override
    public String toString() {
        // For example, snmpVersion 2 with transportProtocol 2 prints "V2C" and "TCP", while 1 and
        // 1 print "V3" and "UDP".
        return "SNMP agent settings: timerPeriod=" + timerPeriod + ", snmpVersion="
                + (snmpVersion == SNMP_VERSION_V2C ? "V2C" : "V3") + ", nmsAddressAndPort=" + nmsAddressAndPort
                + ", transportProtocol=" + (transportProtocol == TRANSPORT_TCP ? "TCP" : "UDP") + ", targetAddress="
                + targetAddress + ", trapV1Community=" + trapV1Community + ", trapV3NumberOfRetries="
                + trapV3NumberOfRetries + ", trapV3TimeOutInMillis=" + trapV3TimeOutInMillis;
    }
}
