/*
 * Feeds WebClientX's runtime values to the SNMP agent. The constructor registers the servlet and
 * the web app path with AbstractSnmpUtilsWeb under the WEBCLIENTX type, and can throw
 * SingletonException. The setAppInfo override copies all nine values, trap flag included, into one
 * SNMPValuesDTO and passes it to the agent's setWebClientXInfo.
 */
package obvatia.webapp.snmp;

import obvatia.snmp.AbstractSnmpUtilsWeb;
import obvatia.snmp.agent.SNMPValuesDTO;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.SingletonException;

public class SnmpUtilsWebClientX extends AbstractSnmpUtilsWeb {

    public SnmpUtilsWebClientX(IAbsSnmpEnabledServlet webClientXServlet, String webAppPath) throws SingletonException {
        super(webClientXServlet, AbsSnmpAgentType.WEBCLIENTX, webAppPath);
    }

    @Override
    protected void setAppInfo(boolean sendTrap, int state, String name, int memoryInUse, int selfTestStatus, int maxHeapMemory, int maxPermGenMemory, int permGenMemory, int cpuUsage) {
        SNMPValuesDTO snmpValuesDTO = new SNMPValuesDTO();

        snmpValuesDTO.setSendTrap(sendTrap);
        snmpValuesDTO.setState(state);
        snmpValuesDTO.setName(name);
        snmpValuesDTO.setMemoryInUse(memoryInUse);
        snmpValuesDTO.setSelfTestStatus(selfTestStatus);
        snmpValuesDTO.setMaxHeapMemory(maxHeapMemory);
        snmpValuesDTO.setMaxPermGenMemory(maxPermGenMemory);
        snmpValuesDTO.setPermGenMemory(permGenMemory);
        snmpValuesDTO.setCpuUsage(cpuUsage);

        snmpAgent.setWebClientXInfo(snmpValuesDTO);
    }
}
