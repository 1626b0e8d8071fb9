/*
 * Runs a real SNMP agent end to end on the loopback interface. A test manager, built with snmp4j,
 * listens for traps. A settings file points the agent at a free port for requests and at the
 * manager's port for traps, and ABSSnmpUtils starts the agent for a stub servlet (App). The
 * manager then GETs the values the timer feeds, SETs the State scalar to drive the App's
 * logout/login callbacks, and checks the trap this produces. The finally block stops the agent and
 * cancels the timer, which leaves the agent singleton cleared for later tests. A second test
 * checks that an AbsMib built only from a factory registers no managed objects.
 */
package obvatia.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.snmp.agent.AbsMib;
import obvatia.snmp.agent.MibOidConstants;
import obvatia.util.ABSSnmpUtils;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.IAbsSnmpEnabledServlet;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * An application (this test, for ABSWS4Mobile, which is not in this project) starts its agent as
 * MainServlet does; a manager GETs the fed values, SETs the State scalar, and receives the trap.
 */
class SnmpAgentTest {

    /** The application: the SNMP callbacks of a servlet. */
    static class App implements IAbsSnmpEnabledServlet {
        /**
         * Volatile, because the agent's thread writes it when it handles a SET, while the feeding
         * timer and the test read it from other threads.
         */
        volatile int state = 0;
        /**
         * Each latch lets the test wait, with a timeout, until the agent has called the matching
         * callback after a SET.
         */
        final CountDownLatch loggedOut = new CountDownLatch(1);
        final CountDownLatch loggedIn = new CountDownLatch(1);

        public AbsSnmpAgentType getType() { return AbsSnmpAgentType.ABSWS4MOBILE; }
        public int getState() { return state; }
        public int getSelfTestStatus() { return 1; }
        public String getWebServerName() { return "ws4mobile@test"; }
        /**
         * A SET of 1 leads here; the state then becomes 1, and the test expects that value in the
         * trap's varbinds.
         */
        public void logOutFromAppServer() { state = 1; loggedOut.countDown(); }
        public void logInToAppServer() { state = 0; loggedIn.countDown(); }
    }

    @Test
    void agentServesFeedsSetsAndTraps(@TempDir Path webApp) throws Exception {
        // Binding to port 0 lets the system choose a free port. The port actually bound is then
        // written into TARGETADDRESS so that the agent's traps reach this manager.
        DefaultUdpTransportMapping managerTransport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        Snmp manager = new Snmp(managerTransport);
        BlockingQueue<PDU> traps = new LinkedBlockingQueue<>();
        // Every unsolicited PDU the manager receives, meaning traps, goes into the queue; nextTrap
        // later picks out the one it wants.
        manager.addCommandResponder(new CommandResponder() {
            @Override
            public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
                traps.add(event.getPDU());
            }
        });
        manager.listen();
        int agentPort;
        // The socket is opened only to learn a free local port; it closes before the agent binds
        // that port through NMSADDRESS.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            agentPort = socket.getLocalPort();
        }
        Files.createDirectories(webApp.resolve("WEB-INF"));
        // NMSADDRESS is where the agent listens, so the GETs and SETs below go to agentPort. The
        // community abs must match the manager's target. SNMPAGENTTIMERPERIOD=100 makes the timer
        // feed values every 100 ms, so the first GET does not wait long.
        Files.writeString(webApp.resolve("WEB-INF/AbsSnmpAgentSettings.properties"), "SNMPVERSION=V2C\n"
                + "NMSADDRESS=127.0.0.1/" + agentPort + "\nTARGETADDRESS=127.0.0.1/"
                + managerTransport.getListenAddress().getPort() + "\nV1COMMUNITY=abs\nSNMPAGENTTIMERPERIOD=100\n");
        App app = new App();
        // The array carries the servlet callbacks and the web app path that the agent reads its
        // settings from.
        Timer timer = ABSSnmpUtils.createAndScheduleSNMPTimer(AbsSnmpAgentType.ABSWS4MOBILE,
                new Object[] { app, webApp.toString() });
        try {
            assertNotNull(timer);
            assertNull(ABSSnmpUtils.createAndScheduleSNMPTimer(AbsSnmpAgentType.ABSWS4MOBILE,
                    new Object[] { app, webApp.toString() }), "one agent per JVM");

            PDU get = new PDU();
            get.add(new VariableBinding(MibOidConstants.oidAbsWs4MobileName));
            get.add(new VariableBinding(MibOidConstants.oidAbsWs4MobileState));
            get.add(new VariableBinding(MibOidConstants.oidAbsWs4MobileSelfTestStatus));
            get.add(new VariableBinding(MibOidConstants.oidAbsWs4MobileMaxHeapMemory));
            // send retries until the name is filled in, because the agent answers before the timer
            // has run for the first time.
            PDU response = send(manager, get, agentPort, "abs");
            assertEquals("ws4mobile@test", response.get(0).getVariable().toString());
            assertEquals(0, response.get(1).getVariable().toInt());
            assertEquals(1, response.get(2).getVariable().toInt());
            // The maximum heap is a live JVM figure, so only a positive value is required.
            assertTrue(response.get(3).getVariable().toInt() > 0);
            // With zero retries and a 1 s timeout, a request the agent drops gives a null response
            // after one second.
            assertNull(manager.send(get, target(agentPort, "wrong")).getResponse(), "wrong community dropped");

            assertEquals(PDU.noError, set(manager, agentPort, 1).getErrorStatus());
            assertTrue(app.loggedOut.await(5, TimeUnit.SECONDS));
            PDU trap = nextTrap(traps, MibOidConstants.oidAbsWs4MobileNotificationType);
            // In an SNMPv2 trap, varbinds 0 and 1 are sysUpTime and snmpTrapOID, so the
            // application values start at index 2.
            assertEquals(new VariableBinding(MibOidConstants.oidAbsWs4MobileState, new Integer32(1)), trap.get(2));
            assertEquals(new VariableBinding(MibOidConstants.oidAbsWs4MobileName, new OctetString("ws4mobile@test")),
                    trap.get(3));

            assertEquals(PDU.noError, set(manager, agentPort, 0).getErrorStatus());
            assertTrue(app.loggedIn.await(5, TimeUnit.SECONDS));
        } finally {
            // The agent is stopped before the timer is cancelled. After this, the agent singleton
            // must be null, which the check after the try block asserts.
            ABSSnmpUtils.stopSNMPAgent(AbsSnmpAgentType.ABSWS4MOBILE);
            if (timer != null) {
                timer.cancel();
            }
            manager.close();
        }
        assertNull(AbstractSnmpUtilsBasic.getInstance());
    }

    @Test
    void mibBuiltWithOnlyAFactoryHasNoMOsOfAnApplicationType() throws Exception {
        // With only a factory and no application type, registerMOs has nothing to register, so the
        // server's registry stays empty.
        AbsMib mib = new AbsMib(DefaultMOFactory.getInstance());
        DefaultMOServer server = new DefaultMOServer();
        mib.registerMOs(server, null);
        assertTrue(server.getRegistry().isEmpty());
        mib.unregisterMOs(server, null);
    }

    /**
     * Builds an SNMPv2c target with a 1 s timeout and no retries, so each lost request costs
     * exactly one second.
     */
    private static CommunityTarget<UdpAddress> target(int port, String community) {
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress("127.0.0.1/" + port),
                new OctetString(community));
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(1000);
        target.setRetries(0);
        return target;
    }

    /** GET until the timer has fed the values. */
    private static PDU send(Snmp manager, PDU get, int port, String community) throws Exception {
        // Up to 50 attempts, 100 ms apart plus each request's timeout. An empty first value (the
        // name) means the timer has not fed the agent yet, so the GET is repeated.
        for (int i = 0; i < 50; i++) {
            ResponseEvent<UdpAddress> event = manager.send(get, target(port, community));
            if (event.getResponse() != null && event.getResponse().get(0).getVariable().toString().length() > 0) {
                return event.getResponse();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no values from the agent");
    }

    private static PDU set(Snmp manager, int port, int state) throws Exception {
        PDU set = new PDU();
        set.setType(PDU.SET);
        set.add(new VariableBinding(MibOidConstants.oidAbsWs4MobileState, new Integer32(state)));
        return manager.send(set, target(port, "abs")).getResponse();
    }

    /** The first trap of that notification. */
    private static PDU nextTrap(BlockingQueue<PDU> traps, OID notification) throws InterruptedException {
        // Waits up to 5 s for each trap and skips traps of other notifications. A poll that times
        // out returns null and ends the loop with a failure.
        for (PDU pdu; (pdu = traps.poll(5, TimeUnit.SECONDS)) != null;) {
            if (notification.equals(pdu.getVariable(SnmpConstants.snmpTrapOID))) {
                return pdu;
            }
        }
        throw new AssertionError("no trap " + notification);
    }
}
