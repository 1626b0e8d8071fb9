/*
 * Extends SNMP4J's BaseAgent by overriding its setup hooks, which BaseAgent itself calls while
 * start() runs init() and finishInit(). The hooks set up one TCP or UDP listening transport from
 * the settings, the AbsMib objects for the application's type, a community and a USM user that
 * share one name, access to the whole 1.3 subtree, and one trap target. Each set...Info method
 * writes eight values into the AbsMib scalars and, when asked, sends that type's notification. The
 * notification carries the scalars just written. getState reads back from the same server registry
 * that registerManagedObjects fills, so it answers -1 until start() has run.
 */
package obvatia.snmp.agent;

import obvatia.util.AbsSnmpAgentType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.snmp4j.TransportMapping;
import org.snmp4j.agent.BaseAgent;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOScope;
import org.snmp4j.agent.ManagedObject;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.snmp.SnmpCommunityMIB;
import org.snmp4j.agent.mo.snmp.SnmpNotificationMIB;
import org.snmp4j.agent.mo.snmp.SnmpTargetMIB;
import org.snmp4j.agent.mo.snmp.StorageType;
import org.snmp4j.agent.mo.snmp.TransportDomains;
import org.snmp4j.agent.mo.snmp.VacmMIB;
import org.snmp4j.agent.security.MutableVACM;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The SNMP agent of one application: serves {@link AbsMib} for the application's type on the
 * settings' address, with the settings' community (SNMPv1/v2c, and for SNMPv3 a user of that name
 * without authentication), and sends the type's notification to the settings' target address.
 */
@SuppressWarnings("deprecation")
public class AbsSnmpAgent extends BaseAgent {

    /**
     * Log4j resolves the logger name from the calling class, so this logs under AbsSnmpAgent.
     */
    private static final Logger logger = LogManager.getLogger();
    /**
     * The security name that the community entry maps to for SNMPv1/v2c requests; addViews places
     * it in GROUP for those two models, and v2c trap params send under it.
     */
    private static final OctetString SECURITY_NAME = new OctetString("absSnmpAgent");
    private static final OctetString GROUP = new OctetString("absGroup");
    private static final OctetString VIEW = new OctetString("fullView");
    /**
     * Tag shared by the target address and the notify entry; it is what makes the notification
     * originator send traps to "absTarget".
     */
    private static final OctetString NOTIFY_TAG = new OctetString("notify");
    /**
     * Index of the target params row that the target address points to, so the address and the
     * version/security choice stay linked.
     */
    private static final OctetString PARAMS = new OctetString("absParams");

    private final AbsSnmpAgentType type;
    private final SnmpAgentSettings settings;
    private final AbsMib absMib;
    /**
     * One string used in three roles: the v1/v2c community, the SNMPv3 user name, and the v3 trap
     * security name.
     */
    private final OctetString community;

    public AbsSnmpAgent(AbsSnmpAgentType type, SnmpAgentSettings settings) {
        // Null boot-counter and config files mean nothing is read from or written to disk; a fresh
        // local engine ID is generated for each new agent.
        super(null, null, new CommandProcessor(new OctetString(MPv3.createLocalEngineID())));
        this.type = type;
        this.settings = settings;
        this.absMib = new AbsMib(type);
        this.community = new OctetString(settings.getTrapV1Community());
    }

    /** Binds the address and starts answering requests. */
    public void start() {
        // init() runs the transport, registration and MIB hooks below; an IOException, typically a
        // port already bound, becomes unchecked and names the address.
        try {
            init();
        } catch (IOException e) {
            throw new UncheckedIOException("SNMP agent not started on " + settings.getNmsAddressAndPort(), e);
        }
        // finishInit() must follow init(), and run() must come last, because run() starts the
        // transports that answer requests.
        finishInit();
        run();
        logger.info("SNMP agent for {} listening on {}", type, settings.getNmsAddressAndPort());
    }

    public AbsSnmpAgentType getType() {
        return type;
    }

    /** The value of the State scalar of the application's MIB. */
    public int getState() {
        // Walks every managed object registered in the server and returns the value of the first
        // AbstractAbsMoScalar it meets, in the registry's iteration order.
        for (Iterator<Map.Entry<MOScope, ManagedObject<?>>> it = server.iterator(); it.hasNext();) {
            ManagedObject<?> mo = it.next().getValue();
            if (mo instanceof AbsMib.AbstractAbsMoScalar) {
                return ((AbsMib.AbstractAbsMoScalar) mo).getValue().getValue();
            }
        }
        // Reached when no such scalar is registered, as before start() has called
        // registerManagedObjects.
        return -1;
    }

    public void setAbsWs4MobileInfo(boolean sendTrap, int state, String name, int memoryInUse, int selfTestStatus,
            int maxHeapMemory, int maxPermGenMemory, int permGenMemory, int cpuUsage) {
        // The scalars are written before the notification is built, so the trap carries this
        // call's values rather than the previous tick's.
        absMib.setAbsWs4MobileState(state);
        absMib.setAbsWs4MobileName(name);
        absMib.setAbsWs4MobileMemoryInUse(memoryInUse);
        absMib.setAbsWs4MobileSelfTestStatus(selfTestStatus);
        absMib.setAbsWs4MobileMaxHeapMemory(maxHeapMemory);
        absMib.setAbsWs4MobileMaxPermGenMemory(maxPermGenMemory);
        absMib.setAbsWs4MobilePermGenMemory(permGenMemory);
        absMib.setAbsWs4MobileCpuUsage(cpuUsage);
        if (sendTrap) {
            // The empty OctetString is the default context. The bindings follow the argument
            // order: State, Name, MemoryInUse, SelfTestStatus, MaxHeapMemory, MaxPermGenMemory,
            // PermGenMemory, CpuUsage.
            absMib.absWs4MobileNotificationType(notificationOriginator, new OctetString(), bindings(
                    absMib.getAbsWs4MobileState(), absMib.getAbsWs4MobileName(), absMib.getAbsWs4MobileMemoryInUse(),
                    absMib.getAbsWs4MobileSelfTestStatus(), absMib.getAbsWs4MobileMaxHeapMemory(),
                    absMib.getAbsWs4MobileMaxPermGenMemory(), absMib.getAbsWs4MobilePermGenMemory(),
                    absMib.getAbsWs4MobileCpuUsage()));
        }
    }

    /**
     * Same write-then-notify order as setAbsWs4MobileInfo. Here the values and the send decision
     * come from the DTO instead of separate arguments.
     */
    public void setWebClientXInfo(SNMPValuesDTO values) {
        absMib.setWebClientXState(values.getState());
        absMib.setWebClientXName(values.getName());
        absMib.setWebClientXMemoryInUse(values.getMemoryInUse());
        absMib.setWebClientXSelfTestStatus(values.getSelfTestStatus());
        absMib.setWebClientXMaxHeapMemory(values.getMaxHeapMemory());
        absMib.setWebClientXMaxPermGenMemory(values.getMaxPermGenMemory());
        absMib.setWebClientXPermGenMemory(values.getPermGenMemory());
        absMib.setWebClientXCpuUsage(values.getCpuUsage());
        if (values.isSendTrap()) {
            absMib.webClientXNotificationType(notificationOriginator, new OctetString(), bindings(
                    absMib.getWebClientXState(), absMib.getWebClientXName(), absMib.getWebClientXMemoryInUse(),
                    absMib.getWebClientXSelfTestStatus(), absMib.getWebClientXMaxHeapMemory(),
                    absMib.getWebClientXMaxPermGenMemory(), absMib.getWebClientXPermGenMemory(),
                    absMib.getWebClientXCpuUsage()));
        }
    }

    /**
     * Same pattern for the cleanroom packing instructions type. Scalars are written first, and the
     * notification is sent only when the DTO's sendTrap flag is set.
     */
    public void setWebClientCleanroomPackingInstructionsInfo(SNMPValuesDTO values) {
        absMib.setWebClientCleanroomPackingInstructionsState(values.getState());
        absMib.setWebClientCleanroomPackingInstructionsName(values.getName());
        absMib.setWebClientCleanroomPackingInstructionsMemoryInUse(values.getMemoryInUse());
        absMib.setWebClientCleanroomPackingInstructionsSelfTestStatus(values.getSelfTestStatus());
        absMib.setWebClientCleanroomPackingInstructionsMaxHeapMemory(values.getMaxHeapMemory());
        absMib.setWebClientCleanroomPackingInstructionsMaxPermGenMemory(values.getMaxPermGenMemory());
        absMib.setWebClientCleanroomPackingInstructionsPermGenMemory(values.getPermGenMemory());
        absMib.setWebClientCleanroomPackingInstructionsCpuUsage(values.getCpuUsage());
        if (values.isSendTrap()) {
            absMib.webClientCleanroomPackingInstructionsNotificationType(notificationOriginator, new OctetString(),
                    bindings(absMib.getWebClientCleanroomPackingInstructionsState(),
                            absMib.getWebClientCleanroomPackingInstructionsName(),
                            absMib.getWebClientCleanroomPackingInstructionsMemoryInUse(),
                            absMib.getWebClientCleanroomPackingInstructionsSelfTestStatus(),
                            absMib.getWebClientCleanroomPackingInstructionsMaxHeapMemory(),
                            absMib.getWebClientCleanroomPackingInstructionsMaxPermGenMemory(),
                            absMib.getWebClientCleanroomPackingInstructionsPermGenMemory(),
                            absMib.getWebClientCleanroomPackingInstructionsCpuUsage()));
        }
    }

    /**
     * One binding per scalar, in argument order, pairing the scalar's OID with its current value;
     * with no arguments it returns an empty array.
     */
    private static VariableBinding[] bindings(MOScalar<?>... scalars) {
        VariableBinding[] vbs = new VariableBinding[scalars.length];
        for (int i = 0; i < scalars.length; i++) {
            vbs[i] = new VariableBinding(scalars[i].getOid(), scalars[i].getValue());
        }
        return vbs;
    }

    /** Engine boots are not kept in a file: they guard the time window of authenticated SNMPv3 users, which this agent has none of. */
    @Override
    protected int updateEngineBoots() {
        return 1;
    }

    @Override
    protected int getEngineBoots() {
        // Kept equal to updateEngineBoots so the reported boot count stays 1 from one start to the
        // next.
        return 1;
    }

    @Override
    protected void initTransportMappings() throws IOException {
        // Parsed by SNMP4J's TcpAddress or UdpAddress, so the settings string must be in the form
        // those classes accept.
        String address = settings.getNmsAddressAndPort();
        // Exactly one transport. TCP only when the setting equals TRANSPORT_TCP; any other value
        // listens on UDP.
        transportMappings = new TransportMapping<?>[] {
                (settings.getTransportProtocol() == SnmpAgentSettings.TRANSPORT_TCP)
                        ? new DefaultTcpTransportMapping(new TcpAddress(address))
                        : new DefaultUdpTransportMapping(new UdpAddress(address)) };
    }

    @Override
    protected void registerManagedObjects() {
        try {
            // A null context registers the objects in the default context, which matches the empty
            // context name used for the community and the notifications.
            absMib.registerMOs(server, null);
        } catch (DuplicateRegistrationException e) {
            // A duplicate OID aborts init() with an unchecked exception, so start() fails instead
            // of serving a partial MIB.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void unregisterManagedObjects() {
        absMib.unregisterMOs(server, null);
    }

    @Override
    protected void addUsmUser(USM usm) {
        // With no authentication or privacy protocol, this user can only work at noAuthNoPriv.
        usm.addUser(new UsmUser(community, null, null, null, null));
    }

    @Override
    protected void addCommunities(SnmpCommunityMIB communityMIB) {
        // "absCommunity" is only the row index. Requests carrying the community string are mapped
        // to SECURITY_NAME in this engine's default context, with an empty transport tag.
        communityMIB.addSnmpCommunityEntry(new OctetString("absCommunity"), community, SECURITY_NAME,
                getAgent().getContextEngineID(), new OctetString(), new OctetString(), StorageType.volatile_);
    }

    @Override
    protected void addViews(VacmMIB vacm) {
        vacm.addGroup(SecurityModel.SECURITY_MODEL_SNMPv1, SECURITY_NAME, GROUP, StorageType.volatile_);
        vacm.addGroup(SecurityModel.SECURITY_MODEL_SNMPv2c, SECURITY_NAME, GROUP, StorageType.volatile_);
        // For SNMPv3 the group member is the community string itself, matching the USM user added
        // in addUsmUser.
        vacm.addGroup(SecurityModel.SECURITY_MODEL_USM, community, GROUP, StorageType.volatile_);
        // Read, write and notify all use the same view, for any security model at noAuthNoPriv,
        // with an exact match on the empty context.
        vacm.addAccess(GROUP, new OctetString(), SecurityModel.SECURITY_MODEL_ANY, SecurityLevel.NOAUTH_NOPRIV,
                MutableVACM.VACM_MATCH_EXACT, VIEW, VIEW, VIEW, StorageType.volatile_);
        // An empty mask includes every OID under 1.3, which covers the enterprise arc used by
        // AbsMib.
        vacm.addViewTreeFamily(VIEW, new OID("1.3"), new OctetString(), VacmMIB.vacmViewIncluded, StorageType.volatile_);
    }

    @Override
    protected void addNotificationTargets(SnmpTargetMIB targetMIB, SnmpNotificationMIB notificationMIB) {
        // Only V2C selects v2c traps; any other version setting, including v1, sends SNMPv3 traps
        // with USM.
        boolean v2c = settings.getSnmpVersion() == SnmpAgentSettings.SNMP_VERSION_V2C;
        targetMIB.addDefaultTDomains();
        boolean tcp = settings.getTransportProtocol() == SnmpAgentSettings.TRANSPORT_TCP;
        // The target address row stores the raw bytes of the parsed address. The timeout is
        // divided by 10 because the target MIB counts hundredths of a second, so 1500 ms becomes
        // 150.
        targetMIB.addTargetAddress(new OctetString("absTarget"),
                tcp ? TransportDomains.transportDomainTcpIpv4 : TransportDomains.transportDomainUdpIpv4,
                new OctetString((tcp ? new TcpAddress(settings.getTargetAddress())
                        : new UdpAddress(settings.getTargetAddress())).getValue()),
                (int) (settings.getTrapV3TimeOutInMillis() / 10), settings.getTrapV3NumberOfRetries(), NOTIFY_TAG,
                PARAMS, StorageType.volatile_);
        // v2c traps go out under SECURITY_NAME, while v3 traps use the community string as the USM
        // user, always at noAuthNoPriv.
        targetMIB.addTargetParams(PARAMS, v2c ? MessageProcessingModel.MPv2c : MessageProcessingModel.MPv3,
                v2c ? SecurityModel.SECURITY_MODEL_SNMPv2c : SecurityModel.SECURITY_MODEL_USM,
                v2c ? SECURITY_NAME : community, SecurityLevel.NOAUTH_NOPRIV, StorageType.volatile_);
        // The type trap means plain traps rather than informs, sent to every target address
        // carrying NOTIFY_TAG.
        notificationMIB.addNotifyEntry(new OctetString("absNotify"), NOTIFY_TAG,
                SnmpNotificationMIB.SnmpNotifyTypeEnum.trap, StorageType.volatile_);
    }
}
