/*
 * Checks that SnmpAgentProperties, pointed at a temporary web app directory, fills the
 * SnmpAgentSettings singleton with defaults when WEB-INF holds no settings file, and with the
 * parsed values when it does. Both tests go through fill, which sets the web path before it fills
 * the bean, so the settings are read from the directory of the test that runs. The settings object
 * is a shared singleton. Each test therefore refills it and reads it back, rather than expecting a
 * fresh instance.
 */
package obvatia.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import obvatia.snmp.agent.SnmpAgentProperties;
import obvatia.snmp.agent.SnmpAgentSettings;
import obvatia.util.AbsSnmpAgentType;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings file of a web app (WEB-INF/AbsSnmpAgentSettings.properties): its defaults and its parsing. */
class SnmpAgentSettingsTest {

    @Test
    void defaultsWithoutFile(@TempDir Path webApp) throws Exception {
        SnmpAgentSettings s = fill(webApp);
        // Without a file, every value comes from the defaults: a timer period of 0, SNMPv3, and
        // the loopback address with port 161 for the agent and port 162 for traps.
        assertEquals(0L, s.getTimerPeriod());
        assertEquals(SnmpAgentSettings.SNMP_VERSION_V3, s.getSnmpVersion());
        assertEquals("127.0.0.1/161", s.getNmsAddressAndPort());
        assertEquals(1, s.getTransportProtocol());
        assertEquals("127.0.0.1/162", s.getTargetAddress());
        assertEquals("public", s.getTrapV1Community());
        assertEquals(1, s.getTrapV3NumberOfRetries());
        assertEquals(1000L, s.getTrapV3TimeOutInMillis());
    }

    @Test
    void parsesFile(@TempDir Path webApp) throws Exception {
        Files.createDirectories(webApp.resolve("WEB-INF"));
        // The version and protocol are written in lower case here (v2c, tcp), and they still map
        // to the SNMP_VERSION_V2C and TRANSPORT_TCP constants.
        Files.writeString(webApp.resolve("WEB-INF").resolve(SnmpAgentProperties.SNMPAGENT_PROPERTIES_FILENAME),
                "SNMPAGENTTIMERPERIOD=5000\nSNMPVERSION=v2c\nNMSADDRESS=127.0.0.1/1161\nTRANSPORTPROTOCOL=tcp\n"
                        + "V1COMMUNITY=abs\nTRAPV3NUMBEROFRETRIES=5\nTRAPV3TIMEOUTINMILLIS=200\n"
                        + "TARGETADDRESS=127.0.0.1/1162\n");
        SnmpAgentSettings s = fill(webApp);
        assertEquals(5000L, s.getTimerPeriod());
        assertEquals(SnmpAgentSettings.SNMP_VERSION_V2C, s.getSnmpVersion());
        assertEquals("127.0.0.1/1161", s.getNmsAddressAndPort());
        assertEquals(SnmpAgentSettings.TRANSPORT_TCP, s.getTransportProtocol());
        assertEquals("127.0.0.1/1162", s.getTargetAddress());
        assertEquals("abs", s.getTrapV1Community());
        assertEquals(5, s.getTrapV3NumberOfRetries());
        // The expected 1000 is the same value that defaultsWithoutFile gets when no timeout is set
        // at all.
        assertEquals(1000L, s.getTrapV3TimeOutInMillis(), "below the minimum");
    }

    /**
     * The path must be set before fillSnmpAgentSettingsBean, because filling reads
     * WEB-INF/AbsSnmpAgentSettings.properties under that path; the type passed is WEBCLIENTX.
     */
    private static SnmpAgentSettings fill(Path webApp) throws Exception {
        SnmpAgentProperties.getInstance().setWebPath(webApp.toString());
        SnmpAgentProperties.getInstance().fillSnmpAgentSettingsBean(AbsSnmpAgentType.WEBCLIENTX);
        return SnmpAgentSettings.getInstance();
    }
}
