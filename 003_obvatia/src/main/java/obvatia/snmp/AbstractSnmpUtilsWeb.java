package obvatia.snmp;

import obvatia.snmp.agent.AbsSnmpAgent;
import obvatia.snmp.agent.SnmpAgentProperties;
import obvatia.snmp.agent.SnmpAgentSettings;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.SingletonException;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;

/**
 * Base of a web application's SNMP feeder: reads the settings from the web app's
 * {@code WEB-INF/AbsSnmpAgentSettings.properties}, starts the agent, feeds it the application's
 * values on each timer tick (with the notification when the state has changed) and hands a
 * manager's SET of the state to the application.
 */
public abstract class AbstractSnmpUtilsWeb extends AbstractSnmpUtilsBasic {

    private static final int MB = 1024 * 1024;

    protected final AbsSnmpAgent snmpAgent;
    private final IAbsSnmpEnabledServlet servlet;
    private Integer lastState = null;
    private volatile boolean stopped = false;

    protected AbstractSnmpUtilsWeb(IAbsSnmpEnabledServlet servlet, AbsSnmpAgentType type, String webAppPath)
            throws SingletonException {
        super();
        this.servlet = servlet;
        boolean started = false;
        try {
            SnmpAgentProperties.getInstance().setWebPath(webAppPath);
            SnmpAgentProperties.getInstance().fillSnmpAgentSettingsBean(type);
            snmpAgent = new AbsSnmpAgent(type, SnmpAgentSettings.getInstance());
            snmpAgent.start();
            started = true;
        } finally {
            if (!started) {
                release();
            }
        }
    }

    /** Feeds one set of values: the servlet's state, name and self-test status, this JVM's memory and CPU. */
    protected abstract void setAppInfo(boolean sendTrap, int state, String name, int memoryInUse, int selfTestStatus,
            int maxHeapMemory, int maxPermGenMemory, int permGenMemory, int cpuUsage);

    public AbsSnmpAgentType getType() {
        return snmpAgent.getType();
    }

    /** One timer tick; the notification goes with it when the state differs from the last tick's. */
    public synchronized void updateAppInfo() {
        if (stopped) {
            return;
        }
        int state = servlet.getState();
        boolean sendTrap = (lastState != null) && (lastState != state);
        lastState = state;
        Runtime runtime = Runtime.getRuntime();
        // Java 8+ has no PermGen: the non-heap memory (metaspace, code cache) stands in for it
        MemoryUsage nonHeap = ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage();
        double cpuLoad = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
                .getProcessCpuLoad();
        setAppInfo(sendTrap, state, servlet.getWebServerName(),
                (int) ((runtime.totalMemory() - runtime.freeMemory()) / MB), servlet.getSelfTestStatus(),
                (int) (runtime.maxMemory() / MB), (int) (Math.max(0L, nonHeap.getMax()) / MB),
                (int) (nonHeap.getUsed() / MB), (int) Math.round(Math.max(0d, cpuLoad) * 100));
    }

    /** A manager's SET of the State scalar: 0 (running) logs the application in, any other value logs it out. */
    @Override
    protected void stateChangedByNms() throws Exception {
        if (snmpAgent.getState() == 0) {
            servlet.logInToAppServer();
        } else {
            servlet.logOutFromAppServer();
        }
    }

    /** Stops the agent (frees its port) and the feeding. */
    public synchronized void stop() {
        stopped = true;
        snmpAgent.stop();
        release();
    }
}
