package obvatia.util;

import obvatia.snmp.AbstractSnmpUtilsBasic;
import obvatia.snmp.AbstractSnmpUtilsWeb;
import obvatia.snmp.agent.SnmpAgentSettings;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Starts an application's SNMP agent through its feeder ({@code obvatia.webapp.snmp.SnmpUtils...})
 * and feeds the agent's MIB from a timer; stops the agent again.
 */
public final class ABSSnmpUtils {

    /** Timer period when the settings give none (SNMPAGENTTIMERPERIOD missing or below 1). */
    public static final long DEFAULT_TIMER_PERIOD = 60000L;

    private static final Logger logger = LogManager.getLogger();

    private ABSSnmpUtils() {
    }

    /**
     * Creates the feeder of the type, which reads the settings and starts the agent, and schedules
     * the timer that feeds the MIB.
     *
     * @param args the feeder's constructor arguments: the {@link IAbsSnmpEnabledServlet} and the web app's real path
     * @return the timer, or null when the agent could not be started
     */
    public static Timer createAndScheduleSNMPTimer(AbsSnmpAgentType type, Object[] args) {
        AbstractSnmpUtilsWeb snmpUtils;
        try {
            Class<?> feeder = Class.forName("obvatia.webapp.snmp." + feederClassName(type), true,
                    Thread.currentThread().getContextClassLoader());
            snmpUtils = (AbstractSnmpUtilsWeb) feeder.getConstructor(IAbsSnmpEnabledServlet.class, String.class)
                    .newInstance(args[0], args[1]);
        } catch (Exception e) {
            logger.error("SNMP: agent for {} not started", type, e);
            return null;
        }
        long period = SnmpAgentSettings.getInstance().getTimerPeriod();
        Timer timer = new Timer("SNMP timer " + type, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                snmpUtils.updateAppInfo();
            }
        }, 0L, (period > 0) ? period : DEFAULT_TIMER_PERIOD);
        return timer;
    }

    /** Stops the agent of the type, if it is the one running. */
    public static void stopSNMPAgent(AbsSnmpAgentType type) {
        AbstractSnmpUtilsBasic snmpUtils = AbstractSnmpUtilsBasic.getInstance();
        if ((snmpUtils instanceof AbstractSnmpUtilsWeb) && (((AbstractSnmpUtilsWeb) snmpUtils).getType() == type)) {
            ((AbstractSnmpUtilsWeb) snmpUtils).stop();
        }
    }

    private static String feederClassName(AbsSnmpAgentType type) {
        switch (type) {
            case ABSWS4MOBILE:
                return "SnmpUtilsABSWS4Mobile";
            case WEBCLIENTX:
                return "SnmpUtilsWebClientX";
            case WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS:
                return "SnmpUtilsWebClientCleanroomPackingInstructions";
            default:
                throw new IllegalArgumentException("No SNMP feeder for " + type);
        }
    }
}
