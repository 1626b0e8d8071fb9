/*
 * Starts the web app in an embedded servlet container and checks what its start leaves behind: the
 * connection and version attributes, the no-session proxy, the health-check log and the SNMP
 * agent. One test points StandInStore at an edited data file and another grants it a licence, so
 * each test ends by undoing both.
 */
package obvatia.x.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import obvatia.proxy.StandInStore;
import obvatia.snmp.AbstractSnmpUtilsBasic;
import obvatia.snmp.agent.MibOidConstants;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.util.Utils;

/** WebClientX's start in a servlet container, against the server stand-in. */
class MainServletTest {

	@AfterEach
	void freshServer() {
		// Cleared before the reset, so the next store no longer follows the edited file's path.
		System.clearProperty(StandInStore.DATA_FILE_PROPERTY);
		StandInStore.reset();
	}

	@Test
	void startConnectsChecksVersionAndPublishesIt() throws Exception {
		try (EmbeddedWebApp app = EmbeddedWebApp.start()) {
			ServletContext context = app.getContext().getServletContext();
			assertEquals(true, context.getAttribute("communication_with_ABS_server_is_ok"));
			assertEquals("9.3.1", context.getAttribute("version"));
			assertNotNull(context.getAttribute("versionFull"));
			assertNull(context.getAttribute("invalidVersionFound"));
			assertNotNull(Utils.getWebClientProxyNoSession());
			// The log lies under logs in the web app's real path and must name localhost:1099; on
			// failure its whole text is the message.
			String healthCheck = Files.readString(Path.of(context.getRealPath(""), "logs", "ABSHealthCheckWebClientX.log"));
			assertTrue(healthCheck.contains("localhost:1099"), healthCheck);
			// the SNMP module is not licensed: the agent started with the timers is stopped again
			assertNull(AbstractSnmpUtilsBasic.getInstance());
		}
	}

	@Test
	void versionMismatchMakesTheServletUnavailable(@TempDir Path dir) throws Exception {
		String data;
		try (InputStream in = StandInStore.class.getResourceAsStream("standin-data.json")) {
			data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Path otherServer = dir.resolve("server.json");
		// The regex replaces the first serverVersion value, whatever it is: for example "9.3.1"
		// becomes "9.4.0", whose minor part differs from the 9.3.1 the first test expects.
		Files.writeString(otherServer, data.replaceFirst("\"serverVersion\": \"[^\"]*\"", "\"serverVersion\": \"9.4.0\""));
		System.setProperty(StandInStore.DATA_FILE_PROPERTY, otherServer.toString());
		// Reset after the property is set, so the store is read from the edited copy.
		StandInStore.reset();
		try (EmbeddedWebApp app = EmbeddedWebApp.start(false)) {
			ServletContext context = app.getContext().getServletContext();
			assertTrue(String.valueOf(context.getAttribute("invalidVersionFound")).contains("9.4.0"), String.valueOf(context.getAttribute("invalidVersionFound")));
			assertEquals(false, context.getAttribute("communication_with_ABS_server_is_ok"));
		}
	}

	@Test
	void licensedSnmpAgentServesWebClientXState() throws Exception {
		// Granted before the start so that, unlike in the first test, the agent is expected to
		// keep running.
		StandInStore.get().grantLicenceForTest("SNMP");
		try (EmbeddedWebApp app = EmbeddedWebApp.start();
				Snmp manager = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")))) {
			manager.listen();
			// The agent is queried on local UDP port 16161 with community public over SNMPv2c,
			// while the manager listens on any free port.
			CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress("127.0.0.1/16161"), new OctetString("public"));
			target.setVersion(SnmpConstants.version2c);
			target.setTimeout(2000);
			PDU get = new PDU();
			get.add(new VariableBinding(MibOidConstants.oidWebClientXName));
			String name = null;
			// Polls up to 20 times, 250 ms apart, as the agent may not answer or hold the name
			// yet; a timeout gives a null response and another try, about 45 s at worst.
			for (int i = 0; i < 20 && (name == null || name.isEmpty()); i++) {
				PDU response = manager.get(get, target).getResponse();
				name = response == null ? null : response.get(0).getVariable().toString();
				Thread.sleep(250);
			}
			assertEquals("MainServlet at " + app.getContext().getServletContext().getRealPath(""), name);
		}
	}
}
