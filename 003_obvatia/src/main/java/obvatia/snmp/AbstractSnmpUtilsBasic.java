package obvatia.snmp;

import obvatia.util.SingletonException;

/**
 * The one SNMP utils object of the JVM: {@code AbsMib} reaches it through {@link #getInstance()} when
 * a manager has SET the State scalar of an application type.
 */
public abstract class AbstractSnmpUtilsBasic {

    private static AbstractSnmpUtilsBasic instance = null;

    protected AbstractSnmpUtilsBasic() throws SingletonException {
        synchronized (AbstractSnmpUtilsBasic.class) {
            if (instance != null) {
                throw new SingletonException("SNMP utils already running: " + instance.getClass().getName());
            }
            instance = this;
        }
    }

    public static AbstractSnmpUtilsBasic getInstance() {
        return instance;
    }

    /** Frees the place of the one instance, so that another one may be created. */
    protected void release() {
        synchronized (AbstractSnmpUtilsBasic.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** A manager has SET the State scalar of this object's application. */
    protected abstract void stateChangedByNms() throws Exception;

    public void serverStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void reportServerStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void webAppStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void genericWebServiceStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void absWs4MobileStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void uhfMonitorStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void webClientXStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void absRestServicesStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void absMobileRestServicesStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void absMobileFirebaseServicesStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void webClientRouteReturnsStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void webClientResidentialDeliveryStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void webClientReplaceSmartBarcodeStateChangedByNms() throws Exception {
        stateChangedByNms();
    }

    public void webClientCleanroomPackingInstructionsStateChangedByNms() throws Exception {
        stateChangedByNms();
    }
}
