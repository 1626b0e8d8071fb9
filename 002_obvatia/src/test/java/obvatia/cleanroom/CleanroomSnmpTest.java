/*
 * Grants the SNMP licence in StandInStore, starts the web app and polls the agent with an SNMPv2c
 * GET for the cleanroom application's name. Polling stops once the name is non-empty or after 20
 * tries, 250 ms apart. The expected name joins MainServlet with the webapp's real path. After
 * try-with-resources closes the app and the manager, no SNMP utils instance may remain, and the
 * store is reset either way.
 */
package obvatia.cleanroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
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

/** With the SNMP licence, the cleanroom app's state is served over SNMP until the app stops. */
class CleanroomSnmpTest {

	@Test
	void licensedAgentServesTheCleanroomAppAndStopsWithIt() throws Exception {
		StandInStore.reset();
		StandInStore.get().grantLicenceForTest("SNMP");
		String name = null;
		try (EmbeddedWebApp app = EmbeddedWebApp.start();
				Snmp manager = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")))) {
			manager.listen();
			CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress("127.0.0.1/16171"), new OctetString("public"));
			target.setVersion(SnmpConstants.version2c);
			target.setTimeout(2000);
			PDU get = new PDU();
			get.add(new VariableBinding(MibOidConstants.oidWebClientCleanroomPackingInstructionsName));
			// Polling allows for the timer's first feed coming after start. A timed-out GET gives
			// a null response and another try, so the loop ends after at most about 20 × (2 s +
			// 250 ms).
			for (int i = 0; i < 20 && (name == null || name.isEmpty()); i++) {
				PDU response = manager.get(get, target).getResponse();
				name = response == null ? null : response.get(0).getVariable().toString();
				Thread.sleep(250);
			}
			assertEquals("MainServlet at " + app.getContext().getServletContext().getRealPath(""), name);
		} finally {
			StandInStore.reset();
		}
		assertNull(AbstractSnmpUtilsBasic.getInstance(), "agent stopped on destroy");
	}
}
