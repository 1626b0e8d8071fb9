// Stand-in for the ABSSolute server's application server manager (outside code of the maker; not available). Answers licence questions from the stand-in store.
package obvatia.proxy;

public class AppServerMgr {

	/** The SNMP agent is a licensed module: not licensed unless a test grants "SNMP". */
	public boolean isSnmpAgentEnabled() {
		return StandInStore.get().isLicensed("SNMP");
	}
}
