/*
 * Builds SNMP scalar managed objects that report an application's name, state, memory, CPU and
 * related figures, and picks which group of scalars exists from the application type given at
 * construction. The constructor creates one group through createMO. registerMOs and unregisterMOs
 * add that same group to an MOServer or remove it, and the public setters write values into its
 * scalars. Each group has one read-write state scalar of an inner class: after a change is
 * applied, it calls the matching method on the AbstractSnmpUtilsBasic singleton and logs any
 * exception. The notification methods check that a binding array lines up, position by position,
 * with a fixed list of OIDs, then hand it to a NotificationOriginator.
 */
package obvatia.snmp.agent;

import obvatia.snmp.AbstractSnmpUtilsBasic;
import obvatia.util.AbsSnmpAgentType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.MOGroup;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.NotificationOriginator;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOFactory;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.MOValueValidationEvent;
import org.snmp4j.agent.mo.MOValueValidationListener;
import org.snmp4j.agent.request.SubRequest;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Serves as the snmp4j MOGroup for the agent, so the library side calls registerMOs and
 * unregisterMOs with a server and a context. Every scalar field below starts null, and the private
 * create methods fill the group chosen by agentApplicationType and no other. Any member that
 * touches a different group's fields therefore meets null.
 */
public class AbsMib implements MOGroup {

  /**
   * This module and type name are handed to createScalar for every Name scalar and for the server
   * version scalar, so those OctetString objects are created with the DisplayString text
   * convention.
   */
  private static final String TC_MODULE_SNMPV2_TC = "SNMPv2-TC";
  private static final String TC_DISPLAYSTRING = "DisplayString";

  /**
   * An instance logger, read by the inner state classes when the callback after a value change
   * throws. Those classes are non-static, so they reach this field through their enclosing AbsMib.
   */
  private Logger logger = LogManager.getLogger();
  /**
   * The shared default factory, used by the AbsMib(AbsSnmpAgentType) constructor.
   * AbsMib(MOFactory) passes its own argument to createMO instead and does not read this field.
   */
  private MOFactory moFactory = DefaultMOFactory.getInstance();

  /**
   * Scalars for the SERVER type, filled by createMoServer. With twelve objects this is the largest
   * group, and it alone carries a connected-user count and a version string.
   */
  private MOScalar<Integer32> srvState;
  private MOScalar<OctetString> srvName;
  private MOScalar<Integer32> srvMemoryInUse;
  private MOScalar<Integer32> srvNoOfUsersConnected;
  private MOScalar<Integer32> srvSelfTestStatus;
  private MOScalar<Integer32> srvMaxHeapMemory;
  private MOScalar<Integer32> srvMaxPermGenMemory;
  private MOScalar<Integer32> srvPermGenMemory;
  private MOScalar<Integer32> srvCpuUsage;
  private MOScalar<Integer32> srvMaxConnPoolSize;
  private MOScalar<Integer32> srvConnPoolSize;
  private MOScalar<OctetString> srvVersion;

  /**
   * Scalars for the REPORTSERVER type, filled by createMoReportServer: ten objects, which are the
   * server set without the user count and the version.
   */
  private MOScalar<Integer32> rptSrvState;
  private MOScalar<OctetString> rptSrvName;
  private MOScalar<Integer32> rptSrvMemoryInUse;
  private MOScalar<Integer32> rptSrvSelfTestStatus;
  private MOScalar<Integer32> rptSrvMaxHeapMemory;
  private MOScalar<Integer32> rptSrvMaxPermGenMemory;
  private MOScalar<Integer32> rptSrvPermGenMemory;
  private MOScalar<Integer32> rptSrvCpuUsage;
  private MOScalar<Integer32> rptSrvMaxConnPoolSize;
  private MOScalar<Integer32> rptSrvConnPoolSize;

  /**
   * Scalars for the WEBAPP type, filled by createMoWebPortal: eight objects, covering state, name,
   * memory in use, self-test status, maximum heap, maximum and current perm-gen memory, and CPU
   * usage.
   */
  private MOScalar<Integer32> webAppState;
  private MOScalar<OctetString> webAppName;
  private MOScalar<Integer32> webAppMemoryInUse;
  private MOScalar<Integer32> webAppSelfTestStatus;
  private MOScalar<Integer32> webAppMaxHeapMemory;
  private MOScalar<Integer32> webAppMaxPermGenMemory;
  private MOScalar<Integer32> webAppPermGenMemory;
  private MOScalar<Integer32> webAppCpuUsage;

  /**
   * Scalars for GENERIC_WEB_SERVICE, filled by createMoGenericWebServices with the same
   * eight-object layout as the WEBAPP group.
   */
  private MOScalar<Integer32> genericWebServiceState;
  private MOScalar<OctetString> genericWebServiceName;
  private MOScalar<Integer32> genericWebServiceMemoryInUse;
  private MOScalar<Integer32> genericWebServiceSelfTestStatus;
  private MOScalar<Integer32> genericWebServiceMaxHeapMemory;
  private MOScalar<Integer32> genericWebServiceMaxPermGenMemory;
  private MOScalar<Integer32> genericWebServicePermGenMemory;
  private MOScalar<Integer32> genericWebServiceCpuUsage;

  /**
   * Scalars for ABSWS4MOBILE, filled by createMoWS4MobileApps. It is one of the eight-object
   * groups, with a read-write state scalar and seven read-only objects.
   */
  private MOScalar<Integer32> absWs4MobileState;
  private MOScalar<OctetString> absWs4MobileName;
  private MOScalar<Integer32> absWs4MobileMemoryInUse;
  private MOScalar<Integer32> absWs4MobileSelfTestStatus;
  private MOScalar<Integer32> absWs4MobileMaxHeapMemory;
  private MOScalar<Integer32> absWs4MobileMaxPermGenMemory;
  private MOScalar<Integer32> absWs4MobilePermGenMemory;
  private MOScalar<Integer32> absWs4MobileCpuUsage;

  /**
   * Scalars for UHFMONITOR, filled by createMoUhfMonitor, with the eight-object layout.
   */
  private MOScalar<Integer32> uhfMonitorState;
  private MOScalar<OctetString> uhfMonitorName;
  private MOScalar<Integer32> uhfMonitorMemoryInUse;
  private MOScalar<Integer32> uhfMonitorSelfTestStatus;
  private MOScalar<Integer32> uhfMonitorMaxHeapMemory;
  private MOScalar<Integer32> uhfMonitorMaxPermGenMemory;
  private MOScalar<Integer32> uhfMonitorPermGenMemory;
  private MOScalar<Integer32> uhfMonitorCpuUsage;

  /**
   * Scalars for WEBCLIENTX, filled by createMoWebX, with the eight-object layout.
   */
  private MOScalar<Integer32> webClientXState;
  private MOScalar<OctetString> webClientXName;
  private MOScalar<Integer32> webClientXMemoryInUse;
  private MOScalar<Integer32> webClientXSelfTestStatus;
  private MOScalar<Integer32> webClientXMaxHeapMemory;
  private MOScalar<Integer32> webClientXMaxPermGenMemory;
  private MOScalar<Integer32> webClientXPermGenMemory;
  private MOScalar<Integer32> webClientXCpuUsage;

  /**
   * Scalars for ABSRESTSERVICES, filled by createMoRestServices, with the eight-object layout.
   */
  private MOScalar<Integer32> absRestServicesState;
  private MOScalar<OctetString> absRestServicesName;
  private MOScalar<Integer32> absRestServicesMemoryInUse;
  private MOScalar<Integer32> absRestServicesSelfTestStatus;
  private MOScalar<Integer32> absRestServicesMaxHeapMemory;
  private MOScalar<Integer32> absRestServicesMaxPermGenMemory;
  private MOScalar<Integer32> absRestServicesPermGenMemory;
  private MOScalar<Integer32> absRestServicesCpuUsage;

  /**
   * Scalars for ABSMOBILERESTSERVICES, filled by createMoMobileRestServices, with the eight-object
   * layout.
   */
  private MOScalar<Integer32> absMobileRestServicesState;
  private MOScalar<OctetString> absMobileRestServicesName;
  private MOScalar<Integer32> absMobileRestServicesMemoryInUse;
  private MOScalar<Integer32> absMobileRestServicesSelfTestStatus;
  private MOScalar<Integer32> absMobileRestServicesMaxHeapMemory;
  private MOScalar<Integer32> absMobileRestServicesMaxPermGenMemory;
  private MOScalar<Integer32> absMobileRestServicesPermGenMemory;
  private MOScalar<Integer32> absMobileRestServicesCpuUsage;

  /**
   * Scalars for ABSMOBILEFIREBASESERVICES, filled by createMoFirebaseServices, with the
   * eight-object layout.
   */
  private MOScalar<Integer32> absMobileFirebaseServicesState;
  private MOScalar<OctetString> absMobileFirebaseServicesName;
  private MOScalar<Integer32> absMobileFirebaseServicesMemoryInUse;
  private MOScalar<Integer32> absMobileFirebaseServicesSelfTestStatus;
  private MOScalar<Integer32> absMobileFirebaseServicesMaxHeapMemory;
  private MOScalar<Integer32> absMobileFirebaseServicesMaxPermGenMemory;
  private MOScalar<Integer32> absMobileFirebaseServicesPermGenMemory;
  private MOScalar<Integer32> absMobileFirebaseServicesCpuUsage;

  /**
   * Scalars for WEBCLIENTROUTERETURNS, filled by createMoRouteReturns. toString has no case for
   * this type, so it returns an empty string for it.
   */
  private MOScalar<Integer32> webClientRouteReturnsState;
  private MOScalar<OctetString> webClientRouteReturnsName;
  private MOScalar<Integer32> webClientRouteReturnsMemoryInUse;
  private MOScalar<Integer32> webClientRouteReturnsSelfTestStatus;
  private MOScalar<Integer32> webClientRouteReturnsMaxHeapMemory;
  private MOScalar<Integer32> webClientRouteReturnsMaxPermGenMemory;
  private MOScalar<Integer32> webClientRouteReturnsPermGenMemory;
  private MOScalar<Integer32> webClientRouteReturnsCpuUsage;

  /**
   * Scalars for WEBCLIENTRESIDENTIALDELIVERY, filled by createMoResidentialDelivery. This type
   * also has no toString case.
   */
  private MOScalar<Integer32> webClientResidentialDeliveryState;
  private MOScalar<OctetString> webClientResidentialDeliveryName;
  private MOScalar<Integer32> webClientResidentialDeliveryMemoryInUse;
  private MOScalar<Integer32> webClientResidentialDeliverySelfTestStatus;
  private MOScalar<Integer32> webClientResidentialDeliveryMaxHeapMemory;
  private MOScalar<Integer32> webClientResidentialDeliveryMaxPermGenMemory;
  private MOScalar<Integer32> webClientResidentialDeliveryPermGenMemory;
  private MOScalar<Integer32> webClientResidentialDeliveryCpuUsage;

  /**
   * Scalars for WEBCLIENTREPLACESMARTBARCODE, filled by createMoReplaceSmartBarCode. This type
   * also has no toString case.
   */
  private MOScalar<Integer32> webClientReplaceSmartBarcodeState;
  private MOScalar<OctetString> webClientReplaceSmartBarcodeName;
  private MOScalar<Integer32> webClientReplaceSmartBarcodeMemoryInUse;
  private MOScalar<Integer32> webClientReplaceSmartBarcodeSelfTestStatus;
  private MOScalar<Integer32> webClientReplaceSmartBarcodeMaxHeapMemory;
  private MOScalar<Integer32> webClientReplaceSmartBarcodeMaxPermGenMemory;
  private MOScalar<Integer32> webClientReplaceSmartBarcodePermGenMemory;
  private MOScalar<Integer32> webClientReplaceSmartBarcodeCpuUsage;

  /**
   * Scalars for WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS, filled by
   * createMoCleanroomPackingInstructions. This type also has no toString case.
   */
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsState;
  private MOScalar<OctetString> webClientCleanroomPackingInstructionsName;
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsMemoryInUse;
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsSelfTestStatus;
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsMaxHeapMemory;
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsMaxPermGenMemory;
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsPermGenMemory;
  private MOScalar<Integer32> webClientCleanroomPackingInstructionsCpuUsage;



  /**
   * Selects the one group that createMO, registerMOs, unregisterMOs and the setters work on. It is
   * private and assigned only in the AbsMib(AbsSnmpAgentType) constructor, so it stays fixed after
   * construction. When it is null, as after the other two constructors, all three of those methods
   * return at once and this class contributes no objects of its own.
   */
  private AbsSnmpAgentType agentApplicationType;

  /**
   * Creates nothing and leaves agentApplicationType null. Registration then does nothing unless a
   * sub-class overrides it, the getters return null, and the setters throw NullPointerException.
   */
  protected AbsMib() {
  }

  /**
   * Constructor for a sub-class that adds MO’s with a specified {@link MOFactory}.
   *
   * @param moFactory
   *          the {@code MOFactory} to use for creating new managed object instances.
   */
  public AbsMib(MOFactory moFactory) {
    // agentApplicationType is still null at this point, so createMO returns at once unless a
    // sub-class overrides it. That override is the only place the factory argument can take
    // effect.
    createMO(moFactory);
  }

  public AbsMib(AbsSnmpAgentType applicationType) {
    // Must run before createMO, because createMO reads this field. If the two lines were swapped,
    // the field would still be null and no scalar would be created.
    this.agentApplicationType = applicationType;
    // Passes the field-initialized default factory. Field initializers run before the constructor
    // body, so moFactory is already set here.
    createMO(moFactory);
  }

  /**
   * Dispatches to one create method per application type, and each case fills a separate set of
   * fields. The switch has no default branch, so a type without a case creates nothing and every
   * scalar stays null.
   */
  protected void createMO(MOFactory moFactory) {
    // a MIB built for a sub-class (no application type) has only the MO's the sub-class adds
    if (agentApplicationType == null) {
      return;
    }
    // The case list here must match the ones in registerMOs and unregisterMOs. Otherwise objects
    // are created but never registered, or registration dereferences null fields.
    switch (agentApplicationType) {
      case REPORTSERVER:
        createMoReportServer(moFactory);
        break;
      case SERVER:
        createMoServer(moFactory);
        break;
      case WEBAPP:
        createMoWebPortal(moFactory);
        break;
      case GENERIC_WEB_SERVICE:
        createMoGenericWebServices(moFactory);
        break;
      case ABSWS4MOBILE:
        createMoWS4MobileApps(moFactory);
        break;
      case UHFMONITOR:
        createMoUhfMonitor(moFactory);
        break;
      case ABSRESTSERVICES:
        createMoRestServices(moFactory);
        break;
      case ABSMOBILERESTSERVICES:
        createMoMobileRestServices(moFactory);
        break;
      case ABSMOBILEFIREBASESERVICES:
        createMoFirebaseServices(moFactory);
        break;
      case WEBCLIENTROUTERETURNS:
        createMoRouteReturns(moFactory);
        break;
      case WEBCLIENTRESIDENTIALDELIVERY:
        createMoResidentialDelivery(moFactory);
        break;
      case WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS:
        createMoCleanroomPackingInstructions(moFactory);
        break;
      case WEBCLIENTREPLACESMARTBARCODE:
        createMoReplaceSmartBarCode(moFactory);
        break;
      case WEBCLIENTX:
        createMoWebX(moFactory);
        break;
    }
  }

  /**
   * Builds the twelve SERVER scalars. The state object is constructed directly as SrvState, so
   * changes to its value reach that class's callback; the rest come from the factory. Nothing
   * created here is visible to managers until registerServer puts it on an MOServer.
   */
  private void createMoServer(MOFactory moFactory) {
    // The one read-write object in the group. SrvState supplies a fresh Integer32 as its starting
    // value, which is zero.
    srvState = new SrvState(MibOidConstants.oidSrvState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    // Attaches a listener that is handed proposed values for this scalar. It reads the new value
    // and sets nothing on the event.
    srvState.addMOValueValidationListener(new SrvStateValidator());
    // Read-only for managers and created as a DisplayString. Local code fills it through
    // setServerName.
    srvName = moFactory.createScalar(MibOidConstants.oidSrvName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    // This and the following Integer32 scalars are read-only for managers and start at zero. Their
    // values come from the matching setServer setters or from a caller holding the scalar returned
    // by a getter.
    srvMemoryInUse = moFactory.createScalar(MibOidConstants.oidSrvMemoryInUse,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    // The connected-user count exists in this group alone. The report-server group has no
    // counterpart.
    srvNoOfUsersConnected = moFactory.createScalar(MibOidConstants.oidSrvNoOfUsersConnected,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    srvSelfTestStatus = moFactory.createScalar(MibOidConstants.oidSrvSelfTestStatus,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    srvMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidSrvMaxHeapMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    srvMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidSrvMaxPermGenMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    srvPermGenMemory = moFactory.createScalar(MibOidConstants.oidSrvPermGenMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    srvCpuUsage = moFactory.createScalar(MibOidConstants.oidSrvCpuUsage,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    // Maximum and current connection-pool sizes are kept as separate scalars. Nothing here checks
    // that the current size stays within the maximum.
    srvMaxConnPoolSize = moFactory.createScalar(MibOidConstants.oidSrvMaxConnPoolSize,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    srvConnPoolSize = moFactory.createScalar(MibOidConstants.oidSrvConnPoolSize,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    // The second DisplayString scalar in the group, holding the text written by setServerVersion.
    srvVersion = moFactory.createScalar(MibOidConstants.oidSrvVersion,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new OctetString(),TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
  }

  /**
   * Builds the eight WEBCLIENTX scalars with the pattern shared by the eight-object groups: a
   * read-write WebClientXState with its listener, a read-only DisplayString name, and six
   * read-only Integer32 metrics.
   */
  private void createMoWebX(MOFactory moFactory) {
    // The state object is the inner WebClientXState class rather than a factory scalar, so its
    // changeValue override calls webClientXStateChangedByNms.
    webClientXState = new WebClientXState(MibOidConstants.oidWebClientXState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    webClientXState.addMOValueValidationListener(new WebClientXStateValidator());
    webClientXName = moFactory.createScalar(MibOidConstants.oidWebClientXName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    webClientXMemoryInUse = moFactory.createScalar(MibOidConstants.oidWebClientXMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientXSelfTestStatus = moFactory.createScalar(MibOidConstants.oidWebClientXSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientXMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidWebClientXMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientXMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientXMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientXPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientXPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientXCpuUsage = moFactory.createScalar(MibOidConstants.oidWebClientXCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight WEBCLIENTROUTERETURNS scalars in the same order as registerRouteReturns will
   * later put them on the server.
   */
  private void createMoRouteReturns(MOFactory moFactory) {
    // Read-write state backed by WebClientRouteReturnsState. Its change callback goes to
    // webClientRouteReturnsStateChangedByNms.
    webClientRouteReturnsState = new WebClientRouteReturnsState(MibOidConstants.oidWebClientRouteReturnsState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    webClientRouteReturnsState.addMOValueValidationListener(new WebClientRouteReturnsStateValidator());
    webClientRouteReturnsName = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
            new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    webClientRouteReturnsMemoryInUse = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientRouteReturnsSelfTestStatus = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientRouteReturnsMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientRouteReturnsMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientRouteReturnsPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientRouteReturnsCpuUsage = moFactory.createScalar(MibOidConstants.oidWebClientRouteReturnsCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight WEBCLIENTRESIDENTIALDELIVERY scalars. Only the state object allows writes
   * from managers; the other seven are read-only.
   */
  private void createMoResidentialDelivery(MOFactory moFactory) {
    // Uses the inner WebClientResidentialDeliveryState class so that applied changes are reported
    // to AbstractSnmpUtilsBasic.
    webClientResidentialDeliveryState = new WebClientResidentialDeliveryState(MibOidConstants.oidWebClientResidentialDeliveryState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    webClientResidentialDeliveryState.addMOValueValidationListener(new WebClientResidentialDeliveryStateValidator());
    webClientResidentialDeliveryName = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliveryName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
            new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    webClientResidentialDeliveryMemoryInUse = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliveryMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientResidentialDeliverySelfTestStatus = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliverySelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientResidentialDeliveryMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliveryMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientResidentialDeliveryMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliveryMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientResidentialDeliveryPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliveryPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientResidentialDeliveryCpuUsage = moFactory.createScalar(MibOidConstants.oidWebClientResidentialDeliveryCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight WEBCLIENTREPLACESMARTBARCODE scalars: a writable state, a DisplayString name,
   * and six read-only Integer32 metrics starting at zero.
   */
  private void createMoReplaceSmartBarCode(MOFactory moFactory){
    // The state scalar here is WebClientReplaceSmartBarcodeState, and its listener comes from the
    // matching validator class below.
    webClientReplaceSmartBarcodeState = new WebClientReplaceSmartBarcodeState(MibOidConstants.oidWebClientReplaceSmartBarcodeState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    webClientReplaceSmartBarcodeState.addMOValueValidationListener(new WebClientReplaceSmartBarcodeStateValidator());
    webClientReplaceSmartBarcodeName = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodeName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
            new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    webClientReplaceSmartBarcodeMemoryInUse = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodeMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientReplaceSmartBarcodeSelfTestStatus = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodeSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientReplaceSmartBarcodeMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodeMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientReplaceSmartBarcodeMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodeMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientReplaceSmartBarcodePermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodePermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientReplaceSmartBarcodeCpuUsage = moFactory.createScalar(MibOidConstants.oidWebClientReplaceSmartBarcodeCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS scalars with the shared eight-object
   * layout.
   */
  private void createMoCleanroomPackingInstructions(MOFactory moFactory){
    // The writable state for this group is WebClientCleanroomPackingInstructionsState, whose
    // callback is webClientCleanroomPackingInstructionsStateChangedByNms.
    webClientCleanroomPackingInstructionsState = new WebClientCleanroomPackingInstructionsState(MibOidConstants.oidWebClientCleanroomPackingInstructionsState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    webClientCleanroomPackingInstructionsState.addMOValueValidationListener(new WebClientCleanroomPackingInstructionsStateValidator());
    webClientCleanroomPackingInstructionsName = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
            new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    webClientCleanroomPackingInstructionsMemoryInUse = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientCleanroomPackingInstructionsSelfTestStatus = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientCleanroomPackingInstructionsMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientCleanroomPackingInstructionsMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientCleanroomPackingInstructionsPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webClientCleanroomPackingInstructionsCpuUsage = moFactory.createScalar(MibOidConstants.oidWebClientCleanroomPackingInstructionsCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the ten REPORTSERVER scalars. The layout is the server group's minus the user count and
   * the version, and it keeps both connection-pool figures.
   */
  private void createMoReportServer(MOFactory moFactory) {
    // RptSrvState is the writable state. After a change is applied, it calls
    // reportServerStateChangedByNms.
    rptSrvState = new RptSrvState(MibOidConstants.oidRptSrvState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    rptSrvState.addMOValueValidationListener(new RptSrvStateValidator());
    // The report server's name, created as a read-only DisplayString and written locally by
    // setRptServerName.
    rptSrvName = moFactory.createScalar(MibOidConstants.oidRptSrvName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(),TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    rptSrvMemoryInUse = moFactory.createScalar(MibOidConstants.oidRptSrvMemoryInUse,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    rptSrvSelfTestStatus = moFactory.createScalar(MibOidConstants.oidRptSrvSelfTestStatus,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    rptSrvMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidRptSrvMaxHeapMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    rptSrvMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidRptSrvMaxPermGenMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    rptSrvPermGenMemory = moFactory.createScalar(MibOidConstants.oidRptSrvPermGenMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    rptSrvCpuUsage = moFactory.createScalar(MibOidConstants.oidRptSrvCpuUsage,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    // Pool scalars follow the CPU figure here just as in the server group, and the report
    // notification list keeps the same order.
    rptSrvMaxConnPoolSize = moFactory.createScalar(MibOidConstants.oidRptSrvMaxConnPoolSize,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    rptSrvConnPoolSize = moFactory.createScalar(MibOidConstants.oidRptSrvConnPoolSize,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight WEBAPP scalars, which are later registered by registerWebPortal and described
   * by the WEBAPP branch of toString.
   */
  private void createMoWebPortal(MOFactory moFactory) {
    // WebAppState forwards applied changes to webAppStateChangedByNms.
    webAppState = new WebAppState(MibOidConstants.oidWebAppState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    webAppState.addMOValueValidationListener(new WebAppStateValidator());
    webAppName = moFactory.createScalar(MibOidConstants.oidWebAppName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(),TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    webAppMemoryInUse = moFactory.createScalar(MibOidConstants.oidWebAppMemoryInUse,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webAppSelfTestStatus = moFactory.createScalar(MibOidConstants.oidWebAppSelfTestStatus,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webAppMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidWebAppMaxHeapMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webAppMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebAppMaxPermGenMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webAppPermGenMemory = moFactory.createScalar(MibOidConstants.oidWebAppPermGenMemory,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    webAppCpuUsage = moFactory.createScalar(MibOidConstants.oidWebAppCpuUsage,
        moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight GENERIC_WEB_SERVICE scalars with the shared eight-object layout.
   */
  private void createMoGenericWebServices(MOFactory moFactory) {
    // GenericWebServiceState is the group's writable state. Its listener is
    // GenericWebServiceStateValidator.
    genericWebServiceState = new GenericWebServiceState(MibOidConstants.oidGenericWebServiceState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    genericWebServiceState.addMOValueValidationListener(new GenericWebServiceStateValidator());
    genericWebServiceName = moFactory.createScalar(MibOidConstants.oidGenericWebServiceName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    genericWebServiceMemoryInUse = moFactory.createScalar(MibOidConstants.oidGenericWebServiceMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    genericWebServiceSelfTestStatus = moFactory.createScalar(MibOidConstants.oidGenericWebServiceSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    genericWebServiceMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidGenericWebServiceMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    genericWebServiceMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidGenericWebServiceMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    genericWebServicePermGenMemory = moFactory.createScalar(MibOidConstants.oidGenericWebServicePermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    genericWebServiceCpuUsage = moFactory.createScalar(MibOidConstants.oidGenericWebServiceCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight UHFMONITOR scalars. The name is a DisplayString and the six metrics are
   * Integer32 values starting at zero.
   */
  private void createMoUhfMonitor(MOFactory moFactory) {
    // UhfMonitorState calls uhfMonitorStateChangedByNms after each applied change.
    uhfMonitorState = new UhfMonitorState(MibOidConstants.oidUhfMonitorState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    uhfMonitorState.addMOValueValidationListener(new UhfMonitorStateValidator());
    uhfMonitorName = moFactory.createScalar(MibOidConstants.oidUhfMonitorName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    uhfMonitorMemoryInUse = moFactory.createScalar(MibOidConstants.oidUhfMonitorMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    uhfMonitorSelfTestStatus = moFactory.createScalar(MibOidConstants.oidUhfMonitorSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    uhfMonitorMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidUhfMonitorMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    uhfMonitorMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidUhfMonitorMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    uhfMonitorPermGenMemory = moFactory.createScalar(MibOidConstants.oidUhfMonitorPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    uhfMonitorCpuUsage = moFactory.createScalar(MibOidConstants.oidUhfMonitorCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight ABSWS4MOBILE scalars, which registerWS4MobileApps later adds to the server in
   * this order.
   */
  private void createMoWS4MobileApps(MOFactory moFactory) {
    // AbsWs4MobileState is the writable state, reporting changes through
    // absWs4MobileStateChangedByNms.
    absWs4MobileState = new AbsWs4MobileState(MibOidConstants.oidAbsWs4MobileState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    absWs4MobileState.addMOValueValidationListener(new AbsWs4MobileStateValidator());
    absWs4MobileName = moFactory.createScalar(MibOidConstants.oidAbsWs4MobileName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    absWs4MobileMemoryInUse = moFactory.createScalar(MibOidConstants.oidAbsWs4MobileMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absWs4MobileSelfTestStatus = moFactory.createScalar(MibOidConstants.oidAbsWs4MobileSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absWs4MobileMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidAbsWs4MobileMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absWs4MobileMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsWs4MobileMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absWs4MobilePermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsWs4MobilePermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absWs4MobileCpuUsage = moFactory.createScalar(MibOidConstants.oidAbsWs4MobileCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight ABSRESTSERVICES scalars with the shared eight-object layout.
   */
  private void createMoRestServices(MOFactory moFactory) {
    // AbsRestServicesState carries the group's writable state and its change callback.
    absRestServicesState = new AbsRestServicesState(MibOidConstants.oidAbsRestServicesState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    absRestServicesState.addMOValueValidationListener(new AbsRestServicesStateValidator());
    absRestServicesName = moFactory.createScalar(MibOidConstants.oidAbsRestServicesName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
        new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    absRestServicesMemoryInUse = moFactory.createScalar(MibOidConstants.oidAbsRestServicesMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absRestServicesSelfTestStatus = moFactory.createScalar(MibOidConstants.oidAbsRestServicesSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absRestServicesMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidAbsRestServicesMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absRestServicesMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsRestServicesMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absRestServicesPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsRestServicesPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absRestServicesCpuUsage = moFactory.createScalar(MibOidConstants.oidAbsRestServicesCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight ABSMOBILEFIREBASESERVICES scalars. Only the state object accepts writes from
   * managers.
   */
  private void createMoFirebaseServices(MOFactory moFactory){
    // AbsMobileFirebaseServicesState forwards applied changes to
    // absMobileFirebaseServicesStateChangedByNms.
    absMobileFirebaseServicesState = new AbsMobileFirebaseServicesState(MibOidConstants.oidAbsMobileFirebaseServicesState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    absMobileFirebaseServicesState.addMOValueValidationListener(new AbsMobileFirebaseServicesStateValidator());
    absMobileFirebaseServicesName = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
            new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    absMobileFirebaseServicesMemoryInUse = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileFirebaseServicesSelfTestStatus = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileFirebaseServicesMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileFirebaseServicesMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileFirebaseServicesPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileFirebaseServicesCpuUsage = moFactory.createScalar(MibOidConstants.oidAbsMobileFirebaseServicesCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Builds the eight ABSMOBILERESTSERVICES scalars with the shared eight-object layout.
   */
  private void createMoMobileRestServices(MOFactory moFactory){
    // AbsMobileRestServicesState is the group's writable state, paired with
    // AbsMobileRestServicesStateValidator.
    absMobileRestServicesState = new AbsMobileRestServicesState(MibOidConstants.oidAbsMobileRestServicesState, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
    absMobileRestServicesState.addMOValueValidationListener(new AbsMobileRestServicesStateValidator());
    absMobileRestServicesName = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesName, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
            new OctetString(), TC_MODULE_SNMPV2_TC, TC_DISPLAYSTRING);
    absMobileRestServicesMemoryInUse = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesMemoryInUse, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileRestServicesSelfTestStatus = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesSelfTestStatus, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileRestServicesMaxHeapMemory = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesMaxHeapMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileRestServicesMaxPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesMaxPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileRestServicesPermGenMemory = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesPermGenMemory, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
    absMobileRestServicesCpuUsage = moFactory.createScalar(MibOidConstants.oidAbsMobileRestServicesCpuUsage, moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY), new Integer32());
  }

  /**
   * Returns the scalar object itself, so a caller can both read and set it. The result is null
   * unless this MIB was built for SERVER.
   */
  public MOScalar<Integer32> getSrvState() {
    return srvState;
  }

  /**
   * Same rule as the other server getters: null for any type other than SERVER.
   */
  public MOScalar<OctetString> getSrvName() {
    return srvName;
  }

  public MOScalar<Integer32> getSrvMemoryInUse() {
    return srvMemoryInUse;
  }

  public MOScalar<Integer32> getSrvNoOfUsersConnected() {
    return srvNoOfUsersConnected;
  }

  public MOScalar<Integer32> getSrvSelfTestStatus() {
    return srvSelfTestStatus;
  }

  public MOScalar<Integer32> getSrvMaxHeapMemory() {
    return srvMaxHeapMemory;
  }

  public MOScalar<Integer32> getSrvMaxPermGenMemory() {
    return srvMaxPermGenMemory;
  }

  public MOScalar<Integer32> getSrvPermGenMemory() {
    return srvPermGenMemory;
  }

  public MOScalar<Integer32> getSrvCpuUsage() {
    return srvCpuUsage;
  }

  public MOScalar<Integer32> getSrvMaxConnPoolSize() {
    return srvMaxConnPoolSize;
  }

  public MOScalar<Integer32> getSrvConnPoolSize() {
    return srvConnPoolSize;
  }

  /**
   * Returns the version DisplayString scalar, or null when the type is not SERVER.
   */
  public MOScalar<OctetString> getSrvVersion() {
    return srvVersion;
  }

  /**
   * Report-server getters return null unless the type is REPORTSERVER.
   */
  public MOScalar<Integer32> getRptSrvState() {
    return rptSrvState;
  }

  public MOScalar<OctetString> getRptSrvName() {
    return rptSrvName;
  }

  public MOScalar<Integer32> getRptSrvMemoryInUse() {
    return rptSrvMemoryInUse;
  }

  public MOScalar<Integer32> getRptSrvSelfTestStatus() {
    return rptSrvSelfTestStatus;
  }

  public MOScalar<Integer32> getRptSrvMaxHeapMemory() {
    return rptSrvMaxHeapMemory;
  }

  public MOScalar<Integer32> getRptSrvMaxPermGenMemory() {
    return rptSrvMaxPermGenMemory;
  }

  public MOScalar<Integer32> getRptSrvPermGenMemory() {
    return rptSrvPermGenMemory;
  }

  public MOScalar<Integer32> getRptSrvCpuUsage() {
    return rptSrvCpuUsage;
  }

  public MOScalar<Integer32> getRptSrvMaxConnPoolSize() {
    return rptSrvMaxConnPoolSize;
  }

  public MOScalar<Integer32> getRptSrvConnPoolSize() {
    return rptSrvConnPoolSize;
  }

  /**
   * WEBAPP getters return null for every other type.
   */
  public MOScalar<Integer32> getWebAppState() {
    return webAppState;
  }

  public MOScalar<OctetString> getWebAppName() {
    return webAppName;
  }

  public MOScalar<Integer32> getWebAppMemoryInUse() {
    return webAppMemoryInUse;
  }

  public MOScalar<Integer32> getWebAppSelfTestStatus() {
    return webAppSelfTestStatus;
  }

  public MOScalar<Integer32> getWebAppMaxHeapMemory() {
    return webAppMaxHeapMemory;
  }

  public MOScalar<Integer32> getWebAppMaxPermGenMemory() {
    return webAppMaxPermGenMemory;
  }

  public MOScalar<Integer32> getWebAppPermGenMemory() {
    return webAppPermGenMemory;
  }

  public MOScalar<Integer32> getWebAppCpuUsage() {
    return webAppCpuUsage;
  }

  /**
   * GENERIC_WEB_SERVICE getters return null for every other type.
   */
  public MOScalar<Integer32> getGenericWebServiceState() {
    return genericWebServiceState;
  }

  public MOScalar<OctetString> getGenericWebServiceName() {
    return genericWebServiceName;
  }

  public MOScalar<Integer32> getGenericWebServiceMemoryInUse() {
    return genericWebServiceMemoryInUse;
  }

  public MOScalar<Integer32> getGenericWebServiceSelfTestStatus() {
    return genericWebServiceSelfTestStatus;
  }

  public MOScalar<Integer32> getGenericWebServiceMaxHeapMemory() {
    return genericWebServiceMaxHeapMemory;
  }

  public MOScalar<Integer32> getGenericWebServiceMaxPermGenMemory() {
    return genericWebServiceMaxPermGenMemory;
  }

  public MOScalar<Integer32> getGenericWebServicePermGenMemory() {
    return genericWebServicePermGenMemory;
  }

  public MOScalar<Integer32> getGenericWebServiceCpuUsage() {
    return genericWebServiceCpuUsage;
  }

  /**
   * ABSWS4MOBILE getters return null for every other type.
   */
  public MOScalar<Integer32> getAbsWs4MobileState() {
    return absWs4MobileState;
  }

  public MOScalar<OctetString> getAbsWs4MobileName() {
    return absWs4MobileName;
  }

  public MOScalar<Integer32> getAbsWs4MobileMemoryInUse() {
    return absWs4MobileMemoryInUse;
  }

  public MOScalar<Integer32> getAbsWs4MobileSelfTestStatus() {
    return absWs4MobileSelfTestStatus;
  }

  public MOScalar<Integer32> getAbsWs4MobileMaxHeapMemory() {
    return absWs4MobileMaxHeapMemory;
  }

  public MOScalar<Integer32> getAbsWs4MobileMaxPermGenMemory() {
    return absWs4MobileMaxPermGenMemory;
  }

  public MOScalar<Integer32> getAbsWs4MobilePermGenMemory() {
    return absWs4MobilePermGenMemory;
  }

  public MOScalar<Integer32> getAbsWs4MobileCpuUsage() {
    return absWs4MobileCpuUsage;
  }

  /**
   * UHFMONITOR getters return null for every other type.
   */
  public MOScalar<Integer32> getUhfMonitorState() {
    return uhfMonitorState;
  }

  public MOScalar<OctetString> getUhfMonitorName() {
    return uhfMonitorName;
  }

  public MOScalar<Integer32> getUhfMonitorMemoryInUse() {
    return uhfMonitorMemoryInUse;
  }

  public MOScalar<Integer32> getUhfMonitorSelfTestStatus() {
    return uhfMonitorSelfTestStatus;
  }

  public MOScalar<Integer32> getUhfMonitorMaxHeapMemory() {
    return uhfMonitorMaxHeapMemory;
  }

  public MOScalar<Integer32> getUhfMonitorMaxPermGenMemory() {
    return uhfMonitorMaxPermGenMemory;
  }

  public MOScalar<Integer32> getUhfMonitorPermGenMemory() {
    return uhfMonitorPermGenMemory;
  }

  public MOScalar<Integer32> getUhfMonitorCpuUsage() {
    return uhfMonitorCpuUsage;
  }

  /**
   * WEBCLIENTX getters return null for every other type.
   */
  public MOScalar<Integer32> getWebClientXState() {
    return webClientXState;
  }

  public MOScalar<OctetString> getWebClientXName() {
    return webClientXName;
  }

  public MOScalar<Integer32> getWebClientXMemoryInUse() {
    return webClientXMemoryInUse;
  }

  public MOScalar<Integer32> getWebClientXSelfTestStatus() {
    return webClientXSelfTestStatus;
  }

  public MOScalar<Integer32> getWebClientXMaxHeapMemory() {
    return webClientXMaxHeapMemory;
  }

  public MOScalar<Integer32> getWebClientXMaxPermGenMemory() {
    return webClientXMaxPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientXPermGenMemory() {
    return webClientXPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientXCpuUsage() {
    return webClientXCpuUsage;
  }

  /**
   * ABSRESTSERVICES getters return null for every other type.
   */
  public MOScalar<Integer32> getAbsRestServicesState() {
    return absRestServicesState;
  }

  public MOScalar<OctetString> getAbsRestServicesName() {
    return absRestServicesName;
  }

  public MOScalar<Integer32> getAbsRestServicesMemoryInUse() {
    return absRestServicesMemoryInUse;
  }

  public MOScalar<Integer32> getAbsRestServicesSelfTestStatus() {
    return absRestServicesSelfTestStatus;
  }

  public MOScalar<Integer32> getAbsRestServicesMaxHeapMemory() {
    return absRestServicesMaxHeapMemory;
  }

  public MOScalar<Integer32> getAbsRestServicesMaxPermGenMemory() {
    return absRestServicesMaxPermGenMemory;
  }

  public MOScalar<Integer32> getAbsRestServicesPermGenMemory() {
    return absRestServicesPermGenMemory;
  }

  public MOScalar<Integer32> getAbsRestServicesCpuUsage() {
    return absRestServicesCpuUsage;
  }

  /**
   * ABSMOBILERESTSERVICES getters return null for every other type.
   */
  public MOScalar<Integer32> getAbsMobileRestServicesState() {
    return absMobileRestServicesState;
  }

  public MOScalar<OctetString> getAbsMobileRestServicesName() {
    return absMobileRestServicesName;
  }

  public MOScalar<Integer32> getAbsMobileRestServicesMemoryInUse() {
    return absMobileRestServicesMemoryInUse;
  }

  public MOScalar<Integer32> getAbsMobileRestServicesSelfTestStatus() {
    return absMobileRestServicesSelfTestStatus;
  }

  public MOScalar<Integer32> getAbsMobileRestServicesMaxHeapMemory() {
    return absMobileRestServicesMaxHeapMemory;
  }

  public MOScalar<Integer32> getAbsMobileRestServicesMaxPermGenMemory() {
    return absMobileRestServicesMaxPermGenMemory;
  }

  public MOScalar<Integer32> getAbsMobileRestServicesPermGenMemory() {
    return absMobileRestServicesPermGenMemory;
  }

  public MOScalar<Integer32> getAbsMobileRestServicesCpuUsage() {
    return absMobileRestServicesCpuUsage;
  }

  /**
   * ABSMOBILEFIREBASESERVICES getters return null for every other type.
   */
  public MOScalar<Integer32> getAbsMobileFirebaseServicesState() {
    return absMobileFirebaseServicesState;
  }

  public MOScalar<OctetString> getAbsMobileFirebaseServicesName() {
    return absMobileFirebaseServicesName;
  }

  public MOScalar<Integer32> getAbsMobileFirebaseServicesMemoryInUse() {
    return absMobileFirebaseServicesMemoryInUse;
  }

  public MOScalar<Integer32> getAbsMobileFirebaseServicesSelfTestStatus() {
    return absMobileFirebaseServicesSelfTestStatus;
  }

  public MOScalar<Integer32> getAbsMobileFirebaseServicesMaxHeapMemory() {
    return absMobileFirebaseServicesMaxHeapMemory;
  }

  public MOScalar<Integer32> getAbsMobileFirebaseServicesMaxPermGenMemory() {
    return absMobileFirebaseServicesMaxPermGenMemory;
  }

  public MOScalar<Integer32> getAbsMobileFirebaseServicesPermGenMemory() {
    return absMobileFirebaseServicesPermGenMemory;
  }

  public MOScalar<Integer32> getAbsMobileFirebaseServicesCpuUsage() {
    return absMobileFirebaseServicesCpuUsage;
  }

  /**
   * WEBCLIENTROUTERETURNS getters return null for every other type.
   */
  public MOScalar<Integer32> getWebClientRouteReturnsState() {
    return webClientRouteReturnsState;
  }

  public MOScalar<OctetString> getWebClientRouteReturnsName() {
    return webClientRouteReturnsName;
  }

  public MOScalar<Integer32> getWebClientRouteReturnsMemoryInUse() {
    return webClientRouteReturnsMemoryInUse;
  }

  public MOScalar<Integer32> getWebClientRouteReturnsSelfTestStatus() {
    return webClientRouteReturnsSelfTestStatus;
  }

  public MOScalar<Integer32> getWebClientRouteReturnsMaxHeapMemory() {
    return webClientRouteReturnsMaxHeapMemory;
  }

  public MOScalar<Integer32> getWebClientRouteReturnsMaxPermGenMemory() {
    return webClientRouteReturnsMaxPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientRouteReturnsPermGenMemory() {
    return webClientRouteReturnsPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientRouteReturnsCpuUsage() {
    return webClientRouteReturnsCpuUsage;
  }

  /**
   * WEBCLIENTRESIDENTIALDELIVERY getters return null for every other type.
   */
  public MOScalar<Integer32> getWebClientResidentialDeliveryState() {
    return webClientResidentialDeliveryState;
  }

  public MOScalar<OctetString> getWebClientResidentialDeliveryName() {
    return webClientResidentialDeliveryName;
  }

  public MOScalar<Integer32> getWebClientResidentialDeliveryMemoryInUse() {
    return webClientResidentialDeliveryMemoryInUse;
  }

  public MOScalar<Integer32> getWebClientResidentialDeliverySelfTestStatus() {
    return webClientResidentialDeliverySelfTestStatus;
  }

  public MOScalar<Integer32> getWebClientResidentialDeliveryMaxHeapMemory() {
    return webClientResidentialDeliveryMaxHeapMemory;
  }

  public MOScalar<Integer32> getWebClientResidentialDeliveryMaxPermGenMemory() {
    return webClientResidentialDeliveryMaxPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientResidentialDeliveryPermGenMemory() {
    return webClientResidentialDeliveryPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientResidentialDeliveryCpuUsage() {
    return webClientResidentialDeliveryCpuUsage;
  }

  /**
   * WEBCLIENTREPLACESMARTBARCODE getters return null for every other type.
   */
  public MOScalar<Integer32> getWebClientReplaceSmartBarcodeState() {
    return webClientReplaceSmartBarcodeState;
  }

  public MOScalar<OctetString> getWebClientReplaceSmartBarcodeName() {
    return webClientReplaceSmartBarcodeName;
  }

  public MOScalar<Integer32> getWebClientReplaceSmartBarcodeMemoryInUse() {
    return webClientReplaceSmartBarcodeMemoryInUse;
  }

  public MOScalar<Integer32> getWebClientReplaceSmartBarcodeSelfTestStatus() {
    return webClientReplaceSmartBarcodeSelfTestStatus;
  }

  public MOScalar<Integer32> getWebClientReplaceSmartBarcodeMaxHeapMemory() {
    return webClientReplaceSmartBarcodeMaxHeapMemory;
  }

  public MOScalar<Integer32> getWebClientReplaceSmartBarcodeMaxPermGenMemory() {
    return webClientReplaceSmartBarcodeMaxPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientReplaceSmartBarcodePermGenMemory() {
    return webClientReplaceSmartBarcodePermGenMemory;
  }

  public MOScalar<Integer32> getWebClientReplaceSmartBarcodeCpuUsage() {
    return webClientReplaceSmartBarcodeCpuUsage;
  }

  /**
   * WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS getters return null for every other type.
   */
  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsState() {
    return webClientCleanroomPackingInstructionsState;
  }

  public MOScalar<OctetString> getWebClientCleanroomPackingInstructionsName() {
    return webClientCleanroomPackingInstructionsName;
  }

  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsMemoryInUse() {
    return webClientCleanroomPackingInstructionsMemoryInUse;
  }

  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsSelfTestStatus() {
    return webClientCleanroomPackingInstructionsSelfTestStatus;
  }

  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsMaxHeapMemory() {
    return webClientCleanroomPackingInstructionsMaxHeapMemory;
  }

  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsMaxPermGenMemory() {
    return webClientCleanroomPackingInstructionsMaxPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsPermGenMemory() {
    return webClientCleanroomPackingInstructionsPermGenMemory;
  }

  public MOScalar<Integer32> getWebClientCleanroomPackingInstructionsCpuUsage() {
    return webClientCleanroomPackingInstructionsCpuUsage;
  }

  /**
   * Registers, in the given context, the group built at construction; the constructor has already
   * created it for a non-null type. A DuplicateRegistrationException from any single register call
   * propagates at once. Objects registered before that call are not removed here.
   */
  @Override
  public void registerMOs(MOServer server, OctetString context) throws DuplicateRegistrationException {
    // A null type means no group was created, so the method returns without touching the server.
    if (agentApplicationType == null) {
      return;
    }
    // Uses the same case list as createMO. A new type needs a case here, in createMO and in
    // unregisterMOs; otherwise its scalars exist but never reach the server.
    switch (agentApplicationType) {
      case REPORTSERVER:
        registerReportServer(server, context);
        break;
      case SERVER:
        registerServer(server, context);
        break;
      case WEBAPP:
        registerWebPortal(server, context);
        break;
      case GENERIC_WEB_SERVICE:
        registerGenericWebServices(server, context);
        break;
      case ABSWS4MOBILE:
        registerWS4MobileApps(server, context);
        break;
      case UHFMONITOR:
        registerUhfMonitor(server, context);
        break;
      case ABSRESTSERVICES:
        registerRestServices(server, context);
        break;
      case ABSMOBILERESTSERVICES:
        registerMobileRestServices(server, context);
        break;
      case ABSMOBILEFIREBASESERVICES:
        registerFirebaseServices(server, context);
        break;
      case WEBCLIENTROUTERETURNS:
        registerRouteReturns(server, context);
        break;
      case WEBCLIENTRESIDENTIALDELIVERY:
        registerResidentialDelivery(server, context);
        break;
      case WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS:
        registerCleanroomPacking(server, context);
        break;
      case WEBCLIENTREPLACESMARTBARCODE:
        registerReplaceSmartBarcode(server, context);
        break;
      case WEBCLIENTX:
        registerWebX(server, context);
        break;
    }
  }

  /**
   * Puts the eight ABSMOBILERESTSERVICES scalars on the server in the caller's context, state
   * first. If one call throws, the scalars before it stay registered and the rest are skipped.
   */
  private void registerMobileRestServices(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(absMobileRestServicesState, context);
    server.register(absMobileRestServicesName, context);
    server.register(absMobileRestServicesMemoryInUse, context);
    server.register(absMobileRestServicesSelfTestStatus, context);
    server.register(absMobileRestServicesMaxHeapMemory, context);
    server.register(absMobileRestServicesMaxPermGenMemory, context);
    server.register(absMobileRestServicesPermGenMemory, context);
    server.register(absMobileRestServicesCpuUsage, context);
  }

  /**
   * Registers the WEBCLIENTX scalars. registerMOs reaches this method only for that type, so the
   * fields are already set by createMoWebX.
   */
  private void registerWebX(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(webClientXState, context);
    server.register(webClientXName, context);
    server.register(webClientXMemoryInUse, context);
    server.register(webClientXSelfTestStatus, context);
    server.register(webClientXMaxHeapMemory, context);
    server.register(webClientXMaxPermGenMemory, context);
    server.register(webClientXPermGenMemory, context);
    server.register(webClientXCpuUsage, context);
  }

  /**
   * Passes the same context to every call, so all eight firebase-services scalars land in one SNMP
   * context.
   */
  private void registerFirebaseServices(MOServer server, OctetString context) throws DuplicateRegistrationException{
    server.register(absMobileFirebaseServicesState, context);
    server.register(absMobileFirebaseServicesName, context);
    server.register(absMobileFirebaseServicesMemoryInUse, context);
    server.register(absMobileFirebaseServicesSelfTestStatus, context);
    server.register(absMobileFirebaseServicesMaxHeapMemory, context);
    server.register(absMobileFirebaseServicesMaxPermGenMemory, context);
    server.register(absMobileFirebaseServicesPermGenMemory, context);
    server.register(absMobileFirebaseServicesCpuUsage, context);
  }

  /**
   * Registers the eight ABSRESTSERVICES scalars in their creation order.
   */
  private void registerRestServices(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(absRestServicesState, context);
    server.register(absRestServicesName, context);
    server.register(absRestServicesMemoryInUse, context);
    server.register(absRestServicesSelfTestStatus, context);
    server.register(absRestServicesMaxHeapMemory, context);
    server.register(absRestServicesMaxPermGenMemory, context);
    server.register(absRestServicesPermGenMemory, context);
    server.register(absRestServicesCpuUsage, context);
  }

  /**
   * Registers the eight UHFMONITOR scalars. A DuplicateRegistrationException stops the sequence at
   * the failing object.
   */
  private void registerUhfMonitor(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(uhfMonitorState, context);
    server.register(uhfMonitorName, context);
    server.register(uhfMonitorMemoryInUse, context);
    server.register(uhfMonitorSelfTestStatus, context);
    server.register(uhfMonitorMaxHeapMemory, context);
    server.register(uhfMonitorMaxPermGenMemory, context);
    server.register(uhfMonitorPermGenMemory, context);
    server.register(uhfMonitorCpuUsage, context);
  }

  /**
   * Registers the eight ABSWS4MOBILE scalars in the given context.
   */
  private void registerWS4MobileApps(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(absWs4MobileState, context);
    server.register(absWs4MobileName, context);
    server.register(absWs4MobileMemoryInUse, context);
    server.register(absWs4MobileSelfTestStatus, context);
    server.register(absWs4MobileMaxHeapMemory, context);
    server.register(absWs4MobileMaxPermGenMemory, context);
    server.register(absWs4MobilePermGenMemory, context);
    server.register(absWs4MobileCpuUsage, context);
  }

  /**
   * Registers the eight GENERIC_WEB_SERVICE scalars in the given context.
   */
  private void registerGenericWebServices(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(genericWebServiceState, context);
    server.register(genericWebServiceName, context);
    server.register(genericWebServiceMemoryInUse, context);
    server.register(genericWebServiceSelfTestStatus, context);
    server.register(genericWebServiceMaxHeapMemory, context);
    server.register(genericWebServiceMaxPermGenMemory, context);
    server.register(genericWebServicePermGenMemory, context);
    server.register(genericWebServiceCpuUsage, context);
  }

  /**
   * Registers the eight WEBAPP scalars created by createMoWebPortal.
   */
  private void registerWebPortal(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(webAppState, context);
    server.register(webAppName, context);
    server.register(webAppMemoryInUse, context);
    server.register(webAppSelfTestStatus, context);
    server.register(webAppMaxHeapMemory, context);
    server.register(webAppMaxPermGenMemory, context);
    server.register(webAppPermGenMemory, context);
    server.register(webAppCpuUsage, context);
  }

  /**
   * Registers all ten REPORTSERVER scalars, ending with the two connection-pool objects.
   */
  private void registerReportServer(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(rptSrvState, context);
    server.register(rptSrvName, context);
    server.register(rptSrvMemoryInUse, context);
    server.register(rptSrvSelfTestStatus, context);
    server.register(rptSrvMaxHeapMemory, context);
    server.register(rptSrvMaxPermGenMemory, context);
    server.register(rptSrvPermGenMemory, context);
    server.register(rptSrvCpuUsage, context);
    server.register(rptSrvMaxConnPoolSize, context);
    server.register(rptSrvConnPoolSize, context);
  }

  /**
   * Registers all twelve SERVER scalars, including the user count and the version string that no
   * other group has.
   */
  private void registerServer(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(srvState, context);
    server.register(srvName, context);
    server.register(srvMemoryInUse, context);
    server.register(srvNoOfUsersConnected, context);
    server.register(srvSelfTestStatus, context);
    server.register(srvMaxHeapMemory, context);
    server.register(srvMaxPermGenMemory, context);
    server.register(srvPermGenMemory, context);
    server.register(srvCpuUsage, context);
    server.register(srvMaxConnPoolSize, context);
    server.register(srvConnPoolSize, context);
    server.register(srvVersion, context);
  }

  /**
   * Registers the eight WEBCLIENTROUTERETURNS scalars in the given context.
   */
  private void registerRouteReturns(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(webClientRouteReturnsState, context);
    server.register(webClientRouteReturnsName, context);
    server.register(webClientRouteReturnsMemoryInUse, context);
    server.register(webClientRouteReturnsSelfTestStatus, context);
    server.register(webClientRouteReturnsMaxHeapMemory, context);
    server.register(webClientRouteReturnsMaxPermGenMemory, context);
    server.register(webClientRouteReturnsPermGenMemory, context);
    server.register(webClientRouteReturnsCpuUsage, context);
  }

  /**
   * Registers the eight WEBCLIENTRESIDENTIALDELIVERY scalars in the given context.
   */
  private void registerResidentialDelivery(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(webClientResidentialDeliveryState, context);
    server.register(webClientResidentialDeliveryName, context);
    server.register(webClientResidentialDeliveryMemoryInUse, context);
    server.register(webClientResidentialDeliverySelfTestStatus, context);
    server.register(webClientResidentialDeliveryMaxHeapMemory, context);
    server.register(webClientResidentialDeliveryMaxPermGenMemory, context);
    server.register(webClientResidentialDeliveryPermGenMemory, context);
    server.register(webClientResidentialDeliveryCpuUsage, context);
  }

  /**
   * Registers the eight WEBCLIENTREPLACESMARTBARCODE scalars in the given context.
   */
  private void registerReplaceSmartBarcode(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(webClientReplaceSmartBarcodeState, context);
    server.register(webClientReplaceSmartBarcodeName, context);
    server.register(webClientReplaceSmartBarcodeMemoryInUse, context);
    server.register(webClientReplaceSmartBarcodeSelfTestStatus, context);
    server.register(webClientReplaceSmartBarcodeMaxHeapMemory, context);
    server.register(webClientReplaceSmartBarcodeMaxPermGenMemory, context);
    server.register(webClientReplaceSmartBarcodePermGenMemory, context);
    server.register(webClientReplaceSmartBarcodeCpuUsage, context);
  }

  /**
   * Registers the eight WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS scalars. This is the method
   * registerMOs picks for that type.
   */
  private void registerCleanroomPacking(MOServer server, OctetString context) throws DuplicateRegistrationException {
    server.register(webClientCleanroomPackingInstructionsState, context);
    server.register(webClientCleanroomPackingInstructionsName, context);
    server.register(webClientCleanroomPackingInstructionsMemoryInUse, context);
    server.register(webClientCleanroomPackingInstructionsSelfTestStatus, context);
    server.register(webClientCleanroomPackingInstructionsMaxHeapMemory, context);
    server.register(webClientCleanroomPackingInstructionsMaxPermGenMemory, context);
    server.register(webClientCleanroomPackingInstructionsPermGenMemory, context);
    server.register(webClientCleanroomPackingInstructionsCpuUsage, context);
  }

  /**
   * Removes the group chosen at construction from the server in the given context. It declares no
   * checked exception, so no DuplicateRegistrationException-style failure can stop the sequence.
   * The context should be the one passed to registerMOs, or the objects are looked up in a
   * different context.
   */
  @Override
  public void unregisterMOs(MOServer server, OctetString context) {
    // With no type there was no group to register, so there is nothing to remove.
    if (agentApplicationType == null) {
      return;
    }
    // Mirrors the case list of registerMOs, so a context is cleared of the same objects that were
    // placed in it.
    switch (agentApplicationType) {
      case REPORTSERVER:
        unregisterReportServer(server, context);
        break;
      case SERVER:
        unregisterServer(server, context);
        break;
      case WEBAPP:
        unregisterWebPortal(server, context);
        break;
      case GENERIC_WEB_SERVICE:
        unregisterGenericWebServices(server, context);
        break;
      case ABSWS4MOBILE:
        unregisterWS4MobileApps(server, context);
        break;
      case UHFMONITOR:
        unregisterUhfMonitor(server, context);
        break;
      case ABSRESTSERVICES:
        unregisterRestServices(server, context);
        break;
      case ABSMOBILERESTSERVICES:
        unregisterMobileRestServices(server, context);
        break;
      case ABSMOBILEFIREBASESERVICES:
        unregisterFirebaseServices(server, context);
        break;
      case WEBCLIENTROUTERETURNS:
        unregisterRouteReturns(server, context);
        break;
      case WEBCLIENTRESIDENTIALDELIVERY:
        unregisterResidentialDelivery(server, context);
        break;
      case WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS:
        unregisterCleanroomPacking(server, context);
        break;
      case WEBCLIENTREPLACESMARTBARCODE:
        unregisterReplaceSmartBarcode(server, context);
        break;
      case WEBCLIENTX:
        unregisterWebX(server, context);
        break;
    }
  }

  /**
   * Unregisters the eight ABSMOBILERESTSERVICES scalars in their registration order.
   */
  private void unregisterMobileRestServices(MOServer server, OctetString context) {
    server.unregister(absMobileRestServicesState, context);
    server.unregister(absMobileRestServicesName, context);
    server.unregister(absMobileRestServicesMemoryInUse, context);
    server.unregister(absMobileRestServicesSelfTestStatus, context);
    server.unregister(absMobileRestServicesMaxHeapMemory, context);
    server.unregister(absMobileRestServicesMaxPermGenMemory, context);
    server.unregister(absMobileRestServicesPermGenMemory, context);
    server.unregister(absMobileRestServicesCpuUsage, context);
  }

  /**
   * Unregisters the eight firebase-services scalars from the given context.
   */
  private void unregisterFirebaseServices(MOServer server, OctetString context) {
    server.unregister(absMobileFirebaseServicesState, context);
    server.unregister(absMobileFirebaseServicesName, context);
    server.unregister(absMobileFirebaseServicesMemoryInUse, context);
    server.unregister(absMobileFirebaseServicesSelfTestStatus, context);
    server.unregister(absMobileFirebaseServicesMaxHeapMemory, context);
    server.unregister(absMobileFirebaseServicesMaxPermGenMemory, context);
    server.unregister(absMobileFirebaseServicesPermGenMemory, context);
    server.unregister(absMobileFirebaseServicesCpuUsage, context);
  }

  /**
   * Unregisters the eight ABSRESTSERVICES scalars.
   */
  private void unregisterRestServices(MOServer server, OctetString context) {
    server.unregister(absRestServicesState, context);
    server.unregister(absRestServicesName, context);
    server.unregister(absRestServicesMemoryInUse, context);
    server.unregister(absRestServicesSelfTestStatus, context);
    server.unregister(absRestServicesMaxHeapMemory, context);
    server.unregister(absRestServicesMaxPermGenMemory, context);
    server.unregister(absRestServicesPermGenMemory, context);
    server.unregister(absRestServicesCpuUsage, context);
  }

  /**
   * Unregisters the eight UHFMONITOR scalars.
   */
  private void unregisterUhfMonitor(MOServer server, OctetString context) {
    server.unregister(uhfMonitorState, context);
    server.unregister(uhfMonitorName, context);
    server.unregister(uhfMonitorMemoryInUse, context);
    server.unregister(uhfMonitorSelfTestStatus, context);
    server.unregister(uhfMonitorMaxHeapMemory, context);
    server.unregister(uhfMonitorMaxPermGenMemory, context);
    server.unregister(uhfMonitorPermGenMemory, context);
    server.unregister(uhfMonitorCpuUsage, context);
  }

  /**
   * Unregisters the eight ABSWS4MOBILE scalars.
   */
  private void unregisterWS4MobileApps(MOServer server, OctetString context) {
    server.unregister(absWs4MobileState, context);
    server.unregister(absWs4MobileName, context);
    server.unregister(absWs4MobileMemoryInUse, context);
    server.unregister(absWs4MobileSelfTestStatus, context);
    server.unregister(absWs4MobileMaxHeapMemory, context);
    server.unregister(absWs4MobileMaxPermGenMemory, context);
    server.unregister(absWs4MobilePermGenMemory, context);
    server.unregister(absWs4MobileCpuUsage, context);
  }

  /**
   * Unregisters the eight GENERIC_WEB_SERVICE scalars.
   */
  private void unregisterGenericWebServices(MOServer server, OctetString context) {
    server.unregister(genericWebServiceState, context);
    server.unregister(genericWebServiceName, context);
    server.unregister(genericWebServiceMemoryInUse, context);
    server.unregister(genericWebServiceSelfTestStatus, context);
    server.unregister(genericWebServiceMaxHeapMemory, context);
    server.unregister(genericWebServiceMaxPermGenMemory, context);
    server.unregister(genericWebServicePermGenMemory, context);
    server.unregister(genericWebServiceCpuUsage, context);
  }

  /**
   * Unregisters the eight WEBAPP scalars.
   */
  private void unregisterWebPortal(MOServer server, OctetString context) {
    server.unregister(webAppState, context);
    server.unregister(webAppName, context);
    server.unregister(webAppMemoryInUse, context);
    server.unregister(webAppSelfTestStatus, context);
    server.unregister(webAppMaxHeapMemory, context);
    server.unregister(webAppMaxPermGenMemory, context);
    server.unregister(webAppPermGenMemory, context);
    server.unregister(webAppCpuUsage, context);
  }

  /**
   * Unregisters all ten REPORTSERVER scalars, pool objects last.
   */
  private void unregisterReportServer(MOServer server, OctetString context) {
    server.unregister(rptSrvState, context);
    server.unregister(rptSrvName, context);
    server.unregister(rptSrvMemoryInUse, context);
    server.unregister(rptSrvSelfTestStatus, context);
    server.unregister(rptSrvMaxHeapMemory, context);
    server.unregister(rptSrvMaxPermGenMemory, context);
    server.unregister(rptSrvPermGenMemory, context);
    server.unregister(rptSrvCpuUsage, context);
    server.unregister(rptSrvMaxConnPoolSize, context);
    server.unregister(rptSrvConnPoolSize, context);
  }

  /**
   * Unregisters all twelve SERVER scalars, version last.
   */
  private void unregisterServer(MOServer server, OctetString context) {
    server.unregister(srvState, context);
    server.unregister(srvName, context);
    server.unregister(srvMemoryInUse, context);
    server.unregister(srvNoOfUsersConnected, context);
    server.unregister(srvSelfTestStatus, context);
    server.unregister(srvMaxHeapMemory, context);
    server.unregister(srvMaxPermGenMemory, context);
    server.unregister(srvPermGenMemory, context);
    server.unregister(srvCpuUsage, context);
    server.unregister(srvMaxConnPoolSize, context);
    server.unregister(srvConnPoolSize, context);
    server.unregister(srvVersion, context);
  }

  /**
   * Unregisters the eight WEBCLIENTX scalars.
   */
  private void unregisterWebX(MOServer server, OctetString context) {
    server.unregister(webClientXState, context);
    server.unregister(webClientXName, context);
    server.unregister(webClientXMemoryInUse, context);
    server.unregister(webClientXSelfTestStatus, context);
    server.unregister(webClientXMaxHeapMemory, context);
    server.unregister(webClientXMaxPermGenMemory, context);
    server.unregister(webClientXPermGenMemory, context);
    server.unregister(webClientXCpuUsage, context);
  }

  /**
   * Unregisters the eight WEBCLIENTROUTERETURNS scalars.
   */
  private void unregisterRouteReturns(MOServer server, OctetString context) {
    server.unregister(webClientRouteReturnsState, context);
    server.unregister(webClientRouteReturnsName, context);
    server.unregister(webClientRouteReturnsMemoryInUse, context);
    server.unregister(webClientRouteReturnsSelfTestStatus, context);
    server.unregister(webClientRouteReturnsMaxHeapMemory, context);
    server.unregister(webClientRouteReturnsMaxPermGenMemory, context);
    server.unregister(webClientRouteReturnsPermGenMemory, context);
    server.unregister(webClientRouteReturnsCpuUsage, context);
  }

  /**
   * Unregisters the eight WEBCLIENTRESIDENTIALDELIVERY scalars.
   */
  private void unregisterResidentialDelivery(MOServer server, OctetString context) {
    server.unregister(webClientResidentialDeliveryState, context);
    server.unregister(webClientResidentialDeliveryName, context);
    server.unregister(webClientResidentialDeliveryMemoryInUse, context);
    server.unregister(webClientResidentialDeliverySelfTestStatus, context);
    server.unregister(webClientResidentialDeliveryMaxHeapMemory, context);
    server.unregister(webClientResidentialDeliveryMaxPermGenMemory, context);
    server.unregister(webClientResidentialDeliveryPermGenMemory, context);
    server.unregister(webClientResidentialDeliveryCpuUsage, context);
  }

  /**
   * Unregisters the eight WEBCLIENTREPLACESMARTBARCODE scalars.
   */
  private void unregisterReplaceSmartBarcode(MOServer server, OctetString context) {
    server.unregister(webClientReplaceSmartBarcodeState, context);
    server.unregister(webClientReplaceSmartBarcodeName, context);
    server.unregister(webClientReplaceSmartBarcodeMemoryInUse, context);
    server.unregister(webClientReplaceSmartBarcodeSelfTestStatus, context);
    server.unregister(webClientReplaceSmartBarcodeMaxHeapMemory, context);
    server.unregister(webClientReplaceSmartBarcodeMaxPermGenMemory, context);
    server.unregister(webClientReplaceSmartBarcodePermGenMemory, context);
    server.unregister(webClientReplaceSmartBarcodeCpuUsage, context);
  }

  /**
   * Unregisters the eight WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS scalars.
   */
  private void unregisterCleanroomPacking(MOServer server, OctetString context) {
    server.unregister(webClientCleanroomPackingInstructionsState, context);
    server.unregister(webClientCleanroomPackingInstructionsName, context);
    server.unregister(webClientCleanroomPackingInstructionsMemoryInUse, context);
    server.unregister(webClientCleanroomPackingInstructionsSelfTestStatus, context);
    server.unregister(webClientCleanroomPackingInstructionsMaxHeapMemory, context);
    server.unregister(webClientCleanroomPackingInstructionsMaxPermGenMemory, context);
    server.unregister(webClientCleanroomPackingInstructionsPermGenMemory, context);
    server.unregister(webClientCleanroomPackingInstructionsCpuUsage, context);
  }

  /**
   * Checks whether objects are bound to the specified trap OIDs.
   *
   * @param vbs
   *    a variable binding array containing the objects to bind to the OIDs.
   * @param oids
   *    the OIDs to check for.
   */
  private static void validateNotificationBindingsOverTrapOids(VariableBinding[] vbs,
                                                               OID[] oids) {
    // Fails fast when there are fewer bindings than expected OIDs. For example, 7 bindings against
    // the 8 OIDs of a web-app notification raise "Too few notification objects: 7 < 8". Bindings
    // past the end of the OID list are accepted and not checked. A null array throws
    // NullPointerException here.
    if (vbs.length < oids.length) {
      throw new IllegalArgumentException("Too few notification objects: " +
          vbs.length + " < " + oids.length);
    }

    // Compares by position: binding i must match OID i. Reordering either array fails the check
    // even when the same OIDs are all present.
    for (int i=0; i<oids.length; i++) {
      OID oid = oids[i];
      // This is a prefix test, so a binding whose OID extends the expected one with an instance
      // suffix such as .0 still passes. A binding from another branch throws
      // IllegalArgumentException naming its index and both OIDs.
      if (!vbs[i].getOid().startsWith(oid)) {
        throw new IllegalArgumentException("Variable " + i +
            " has wrong OID: " +
            vbs[i].getOid() + " does not start with " + oid);
      }
    }
  }

  /**
   * Sends the server notification once the first twelve bindings line up with the OIDs below. The
   * binding array is passed to notify unchanged.
   */
  public void srvNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    // Twelve expected prefixes in required order. Unlike the other groups, this list starts with
    // memory in use, then name, user count, state and self-test status, followed by heap,
    // perm-gen, CPU and the two pool OIDs, with the version last.
    OID[] oids = {
        MibOidConstants.oidTrapVarSrvMemoryInUse, MibOidConstants.oidTrapVarSrvName, MibOidConstants.oidTrapVarSrvNoOfUsersConnected,
        MibOidConstants.oidTrapVarSrvState, MibOidConstants.oidTrapVarSrvSelfTestStatus, MibOidConstants.oidSrvMaxHeapMemory,
        MibOidConstants.oidSrvMaxPermGenMemory, MibOidConstants.oidSrvPermGenMemory, MibOidConstants.oidSrvCpuUsage,
        MibOidConstants.oidSrvMaxConnPoolSize, MibOidConstants.oidSrvConnPoolSize, MibOidConstants.oidTrapSrvVersion
    };

    // Throws IllegalArgumentException before anything is sent, so a mismatched array produces no
    // notification.
    validateNotificationBindingsOverTrapOids(vbs, oids);
    // The notification type OID is passed separately from the bindings, which keep the order
    // checked above.
    notificationOriginator.notify(context, MibOidConstants.oidSrvNotificationType, vbs);
  }

  /**
   * Report-server variant with ten expected prefixes, starting with state and name and ending with
   * the maximum and current pool sizes. It is checked and sent the same way as
   * srvNotificationType.
   */
  public void rptSrvNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarRptSrvState, MibOidConstants.oidTrapVarRptSrvName, MibOidConstants.oidTrapVarRptSrvMemoryInUse,
        MibOidConstants.oidTrapVarRptSrvSelfTestStatus, MibOidConstants.oidTrapVarRptSrvMaxHeapMemory,
        MibOidConstants.oidTrapVarRptSrvMaxPermGenMemory, MibOidConstants.oidTrapVarRptSrvPermGenMemory, MibOidConstants.oidTrapVarRptSrvCpuUsage,
        MibOidConstants.oidTrapVarRptSrvMaxConnPoolSize, MibOidConstants.oidTrapVarRptSrvConnPoolSize
    };

    // A failed check here leaves the originator untouched.
    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidRptSrvNotificationType, vbs);
  }

  /**
   * Web-app variant with eight prefixes in the order state, name, memory, self-test, maximum heap,
   * maximum perm-gen, perm-gen and CPU. The caller's bindings must follow that order.
   */
  public void webAppNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarWebAppState, MibOidConstants.oidTrapVarWebAppName, MibOidConstants.oidTrapVarWebAppMemoryInUse,
        MibOidConstants.oidTrapVarWebAppSelfTestStatus, MibOidConstants.oidTrapVarWebAppMaxHeapMemory,
        MibOidConstants.oidTrapVarWebAppMaxPermGenMemory, MibOidConstants.oidTrapVarWebAppPermGenMemory, MibOidConstants.oidTrapVarWebAppCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidWebAppNotificationType, vbs);
  }

  /**
   * Generic web-service variant, using the same eight-position order as webAppNotificationType
   * with this group's trap-variable OIDs.
   */
  public void genericWebServiceNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarGenericWebServiceState, MibOidConstants.oidTrapVarGenericWebServiceName, MibOidConstants.oidTrapVarGenericWebServiceMemoryInUse,
        MibOidConstants.oidTrapVarGenericWebServiceSelfTestStatus, MibOidConstants.oidTrapVarGenericWebServiceMaxHeapMemory,
        MibOidConstants.oidTrapVarGenericWebServiceMaxPermGenMemory, MibOidConstants.oidTrapVarGenericWebServicePermGenMemory, MibOidConstants.oidTrapVarGenericWebServiceCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidGenericWebServiceNotificationType, vbs);
  }

  /**
   * ABSWS4MOBILE variant with eight positions; state must be binding zero and CPU usage binding
   * seven.
   */
  public void absWs4MobileNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarAbsWs4MobileState, MibOidConstants.oidTrapVarAbsWs4MobileName, MibOidConstants.oidTrapVarAbsWs4MobileMemoryInUse,
        MibOidConstants.oidTrapVarAbsWs4MobileSelfTestStatus, MibOidConstants.oidTrapVarAbsWs4MobileMaxHeapMemory,
        MibOidConstants.oidTrapVarAbsWs4MobileMaxPermGenMemory, MibOidConstants.oidTrapVarAbsWs4MobilePermGenMemory, MibOidConstants.oidTrapVarAbsWs4MobileCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidAbsWs4MobileNotificationType, vbs);
  }

  /**
   * UHFMONITOR variant with eight positions. It raises IllegalArgumentException for fewer than
   * eight bindings.
   */
  public void uhfMonitorNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarUhfMonitorState, MibOidConstants.oidTrapVarUhfMonitorName, MibOidConstants.oidTrapVarUhfMonitorMemoryInUse,
        MibOidConstants.oidTrapVarUhfMonitorSelfTestStatus, MibOidConstants.oidTrapVarUhfMonitorMaxHeapMemory,
        MibOidConstants.oidTrapVarUhfMonitorMaxPermGenMemory, MibOidConstants.oidTrapVarUhfMonitorPermGenMemory, MibOidConstants.oidTrapVarUhfMonitorCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidUhfMonitorNotificationType, vbs);
  }

  /**
   * WEBCLIENTX variant with the shared eight-position order.
   */
  public void webClientXNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarWebClientXState, MibOidConstants.oidTrapVarWebClientXName, MibOidConstants.oidTrapVarWebClientXMemoryInUse,
        MibOidConstants.oidTrapVarWebClientXSelfTestStatus, MibOidConstants.oidTrapVarWebClientXMaxHeapMemory,
        MibOidConstants.oidTrapVarWebClientXMaxPermGenMemory, MibOidConstants.oidTrapVarWebClientXPermGenMemory, MibOidConstants.oidTrapVarWebClientXCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidWebClientXNotificationType, vbs);
  }

  /**
   * ABSRESTSERVICES variant with the shared eight-position order.
   */
  public void absRestServicesNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs) {
    OID[] oids = {
        MibOidConstants.oidTrapVarAbsRestServicesState, MibOidConstants.oidTrapVarAbsRestServicesName, MibOidConstants.oidTrapVarAbsRestServicesMemoryInUse,
        MibOidConstants.oidTrapVarAbsRestServicesSelfTestStatus, MibOidConstants.oidTrapVarAbsRestServicesMaxHeapMemory,
        MibOidConstants.oidTrapVarAbsRestServicesMaxPermGenMemory, MibOidConstants.oidTrapVarAbsRestServicesPermGenMemory, MibOidConstants.oidTrapVarAbsRestServicesCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs, oids);
    notificationOriginator.notify(context, MibOidConstants.oidAbsRestServicesNotificationType, vbs);
  }

  /**
   * ABSMOBILERESTSERVICES variant with the shared eight-position order. It sends under that
   * group's notification type OID.
   */
  public void absMobileRestServicesNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs){
    OID[] oids = {
            MibOidConstants.oidTrapVarAbsMobileRestServicesState, MibOidConstants.oidTrapVarAbsMobileRestServicesName, MibOidConstants.oidTrapVarAbsMobileRestServicesMemoryInUse,
            MibOidConstants.oidTrapVarAbsMobileRestServicesSelfTestStatus, MibOidConstants.oidTrapVarAbsMobileRestServicesMaxHeapMemory,
            MibOidConstants.oidTrapVarAbsMobileRestServicesMaxPermGenMemory, MibOidConstants.oidTrapVarAbsMobileRestServicesPermGenMemory, MibOidConstants.oidTrapVarAbsMobileRestServicesCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs,oids);
    notificationOriginator.notify(context, MibOidConstants.oidAbsMobileRestServicesNotificationType,vbs);
  }

  /**
   * Firebase-services variant with the shared eight-position order.
   */
  public void absMobileFirebaseServicesNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs){
    OID[] oids = {
            MibOidConstants.oidTrapVarAbsMobileFirebaseServicesState, MibOidConstants.oidTrapVarAbsMobileFirebaseServicesName, MibOidConstants.oidTrapVarAbsMobileFirebaseServicesMemoryInUse,
            MibOidConstants.oidTrapVarAbsMobileFirebaseServicesSelfTestStatus, MibOidConstants.oidTrapVarAbsMobileFirebaseServicesMaxHeapMemory,
            MibOidConstants.oidTrapVarAbsMobileFirebaseServicesMaxPermGenMemory, MibOidConstants.oidTrapVarAbsMobileFirebaseServicesPermGenMemory, MibOidConstants.oidTrapVarAbsMobileFirebaseServicesCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs,oids);
    notificationOriginator.notify(context, MibOidConstants.oidAbsMobileFirebaseServicesNotificationType,vbs);
  }

  /**
   * WEBCLIENTROUTERETURNS variant with the shared eight-position order.
   */
  public void webClientRouteReturnsNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs){
    OID[] oids =  {
            MibOidConstants.oidTrapVarWebClientRouteReturnsState, MibOidConstants.oidTrapVarWebClientRouteReturnsName, MibOidConstants.oidTrapVarWebClientRouteReturnsMemoryInUse,
            MibOidConstants.oidTrapVarWebClientRouteReturnsSelfTestStatus, MibOidConstants.oidTrapVarWebClientRouteReturnsMaxHeapMemory,
            MibOidConstants.oidTrapVarWebClientRouteReturnsMaxPermGenMemory, MibOidConstants.oidTrapVarWebClientRouteReturnsPermGenMemory, MibOidConstants.oidTrapVarWebClientRouteReturnsCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs,oids);
    notificationOriginator.notify(context, MibOidConstants.oidWebClientRouteReturnsNotificationType,vbs);
  }

  /**
   * WEBCLIENTRESIDENTIALDELIVERY variant with the shared eight-position order.
   */
  public void webClientResidentialDeliveryNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs){
    OID[] oids = {
            MibOidConstants.oidTrapVarWebClientResidentialDeliveryState, MibOidConstants.oidTrapVarWebClientResidentialDeliveryName, MibOidConstants.oidTrapVarWebClientResidentialDeliveryMemoryInUse,
            MibOidConstants.oidTrapVarWebClientResidentialDeliverySelfTestStatus, MibOidConstants.oidTrapVarWebClientResidentialDeliveryMaxHeapMemory,
            MibOidConstants.oidTrapVarWebClientResidentialDeliveryMaxPermGenMemory, MibOidConstants.oidTrapVarWebClientResidentialDeliveryPermGenMemory, MibOidConstants.oidTrapVarWebClientResidentialDeliveryCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs,oids);
    notificationOriginator.notify(context, MibOidConstants.oidWebClientResidentialDeliveryNotificationType,vbs);
  }

  /**
   * WEBCLIENTREPLACESMARTBARCODE variant with the shared eight-position order.
   */
  public void webClientReplaceSmartBarcodeNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs){
    OID[] oids = {
            MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeState, MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeName, MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeMemoryInUse,
            MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeSelfTestStatus, MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeMaxHeapMemory,
            MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeMaxPermGenMemory, MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodePermGenMemory, MibOidConstants.oidTrapVarWebClientReplaceSmartBarcodeCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs,oids);
    notificationOriginator.notify(context, MibOidConstants.oidWebClientReplaceSmartBarcodeNotificationType,vbs);
  }

  /**
   * WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS variant with the shared eight-position order.
   */
  public void webClientCleanroomPackingInstructionsNotificationType(NotificationOriginator notificationOriginator, OctetString context, VariableBinding[] vbs){
    OID[] oids = {
            MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsState, MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsName, MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsMemoryInUse,
            MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsSelfTestStatus, MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsMaxHeapMemory,
            MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsMaxPermGenMemory, MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsPermGenMemory, MibOidConstants.oidTrapVarWebClientCleanroomPackingInstructionsCpuUsage
    };

    validateNotificationBindingsOverTrapOids(vbs,oids);
    notificationOriginator.notify(context, MibOidConstants.oidWebClientCleanroomPackingInstructionsNotificationType,vbs);
  }

  /**
   * Common base for the read-write state scalars: an Integer32 MOScalar whose overrides delegate
   * to MOScalar. Sub-classes hook their own work into changeValue. Being static, it needs no
   * AbsMib instance, unlike its sub-classes.
   */
  public abstract static class AbstractAbsMoScalar extends MOScalar<Integer32> {
    /**
     * Takes the initial value explicitly. The state sub-classes pass a new Integer32, so each
     * state starts at zero.
     */
    protected AbstractAbsMoScalar(OID oid, MOAccess access, Integer32 obj) {
        super(oid, access, obj);
    }

    @Override
    public int isValueOK(SubRequest request) {
        // Runs the library's own value check and hands its status back. A non-success code from
        // MOScalar reaches the request unchanged.
        int statusFromSuper = super.isValueOK(request);
        if (statusFromSuper != SnmpConstants.SNMP_ERROR_SUCCESS) {
            return statusFromSuper;
        }

        return statusFromSuper;
    }

    @Override
    public Integer32 getValue() {
        return super.getValue();
    }

    @Override
    public int setValue(Integer32 newValue) {
        return super.setValue(newValue);
    }

    /**
     * Sub-classes call this first, so the library applies the value before their callback runs.
     */
    @Override
    protected int changeValue(Integer32 value) {
        return super.changeValue(value);
    }
  }

  /**
   * State scalar for SERVER. It is an inner, non-static class, so its catch block can use the
   * enclosing AbsMib's logger.
   */
  public class SrvState extends AbstractAbsMoScalar {

    SrvState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      // Applies the value through the base class first and keeps that status. The callback runs
      // after the change and cannot alter the result returned.
      int ret = super.changeValue(value);
      try {
        // Tells the shared AbstractSnmpUtilsBasic instance that the server state changed. An
        // exception from getInstance or from the call is caught below.
        AbstractSnmpUtilsBasic.getInstance().serverStateChangedByNms();
      } catch (Exception e) {
        // Logs the exception and swallows it, so a failing callback does not turn an applied
        // change into an error.
        logger.error(e.getMessage(), e);
      }
      // Returns the base class's status, not anything from the callback.
      return ret;
    }
  }

  /**
   * Report-server state scalar. It works in the same order as SrvState: base change, then
   * reportServerStateChangedByNms, with failures logged but not returned.
   */
  public class RptSrvState extends AbstractAbsMoScalar {

    RptSrvState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      // The value is applied before the callback, so the callback can already read the new state.
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().reportServerStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * WEBAPP state scalar. After the base change it calls webAppStateChangedByNms and logs any
   * exception.
   */
  public class WebAppState extends AbstractAbsMoScalar {

    WebAppState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().webAppStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * GENERIC_WEB_SERVICE state scalar. After the base change it calls
   * genericWebServiceStateChangedByNms and logs failures.
   */
  public class GenericWebServiceState extends AbstractAbsMoScalar {

    GenericWebServiceState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().genericWebServiceStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * ABSWS4MOBILE state scalar. It reports applied changes through absWs4MobileStateChangedByNms.
   */
  public class AbsWs4MobileState extends AbstractAbsMoScalar {

    AbsWs4MobileState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().absWs4MobileStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * UHFMONITOR state scalar. It reports applied changes through uhfMonitorStateChangedByNms.
   */
  public class UhfMonitorState extends AbstractAbsMoScalar {

    UhfMonitorState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().uhfMonitorStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * WEBCLIENTX state scalar. It reports applied changes through webClientXStateChangedByNms.
   */
  public class WebClientXState extends AbstractAbsMoScalar {

    WebClientXState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().webClientXStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * ABSRESTSERVICES state scalar. It reports applied changes through
   * absRestServicesStateChangedByNms.
   */
  public class AbsRestServicesState extends AbstractAbsMoScalar {

    AbsRestServicesState(OID oid, MOAccess access) {
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value) {
      int ret = super.changeValue(value);
      try {
        AbstractSnmpUtilsBasic.getInstance().absRestServicesStateChangedByNms();
      } catch (Exception e) {
        logger.error(e.getMessage(), e);
      }
      return ret;
    }
  }

  /**
   * ABSMOBILERESTSERVICES state scalar. It reports applied changes through
   * absMobileRestServicesStateChangedByNms.
   */
  public class AbsMobileRestServicesState extends AbstractAbsMoScalar {

    AbsMobileRestServicesState(OID oid, MOAccess access){
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value){
      int ret = super.changeValue(value);
      try{
        AbstractSnmpUtilsBasic.getInstance().absMobileRestServicesStateChangedByNms();
      }catch (Exception e){
        logger.error(e.getMessage(),e);
      }
      return ret;
    }
  }

  /**
   * Firebase-services state scalar. It reports applied changes through
   * absMobileFirebaseServicesStateChangedByNms.
   */
  public class AbsMobileFirebaseServicesState extends AbstractAbsMoScalar{

    AbsMobileFirebaseServicesState(OID oid, MOAccess access){
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value){
      int ret = super.changeValue(value);
      try{
        AbstractSnmpUtilsBasic.getInstance().absMobileFirebaseServicesStateChangedByNms();
      }catch (Exception e){
        logger.error(e.getMessage(),e);
      }
      return ret;
    }
  }

  /**
   * WEBCLIENTROUTERETURNS state scalar. It reports applied changes through
   * webClientRouteReturnsStateChangedByNms.
   */
  public class WebClientRouteReturnsState extends AbstractAbsMoScalar{

    WebClientRouteReturnsState(OID oid, MOAccess access){
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value){
      int ret = super.changeValue(value);
      try{
        AbstractSnmpUtilsBasic.getInstance().webClientRouteReturnsStateChangedByNms();
      }catch (Exception e){
        logger.error(e.getMessage(),e);
      }
      return ret;
    }
  }

  /**
   * WEBCLIENTRESIDENTIALDELIVERY state scalar. It reports applied changes through
   * webClientResidentialDeliveryStateChangedByNms.
   */
  public class WebClientResidentialDeliveryState extends AbstractAbsMoScalar{

    WebClientResidentialDeliveryState(OID oid, MOAccess access){
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value){
      int ret = super.changeValue(value);
      try{
        AbstractSnmpUtilsBasic.getInstance().webClientResidentialDeliveryStateChangedByNms();
      }catch (Exception e){
        logger.error(e.getMessage(),e);
      }
      return ret;
    }
  }

  /**
   * WEBCLIENTREPLACESMARTBARCODE state scalar. It reports applied changes through
   * webClientReplaceSmartBarcodeStateChangedByNms.
   */
  public class WebClientReplaceSmartBarcodeState extends AbstractAbsMoScalar{

    WebClientReplaceSmartBarcodeState(OID oid, MOAccess access){
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value){
      int ret = super.changeValue(value);
      try{
        AbstractSnmpUtilsBasic.getInstance().webClientReplaceSmartBarcodeStateChangedByNms();
      }catch (Exception e){
        logger.error(e.getMessage(),e);
      }
      return ret;
    }
  }

  /**
   * WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS state scalar. It reports applied changes through
   * webClientCleanroomPackingInstructionsStateChangedByNms.
   */
  public class WebClientCleanroomPackingInstructionsState extends AbstractAbsMoScalar{

    WebClientCleanroomPackingInstructionsState(OID oid, MOAccess access){
      super(oid, access, new Integer32());
    }

    @Override
    protected int changeValue(Integer32 value){
      int ret = super.changeValue(value);
      try{
        AbstractSnmpUtilsBasic.getInstance().webClientCleanroomPackingInstructionsStateChangedByNms();
      }catch (Exception e){
        logger.error(e.getMessage(),e);
      }
      return ret;
    }
  }


  /**
   * Listener attached to the SERVER state scalar. It reads the proposed value and sets nothing on
   * the event, so it adds no limit of its own. Being static, it needs no AbsMib instance.
   */
  static class SrvStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the report-server state scalar, with the same body as SrvStateValidator.
   */
  static class RptSrvStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the WEBAPP state scalar, with the same body as SrvStateValidator.
   */
  static class WebAppStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the GENERIC_WEB_SERVICE state scalar, with the same body as SrvStateValidator.
   */
  static class GenericWebServiceStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the ABSWS4MOBILE state scalar, with the same body as SrvStateValidator.
   */
  static class AbsWs4MobileStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the WEBCLIENTX state scalar, with the same body as SrvStateValidator.
   */
  static class WebClientXStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the UHFMONITOR state scalar, with the same body as SrvStateValidator.
   */
  static class UhfMonitorStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the ABSRESTSERVICES state scalar, with the same body as SrvStateValidator.
   */
  static class AbsRestServicesStateValidator implements MOValueValidationListener {
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the ABSMOBILERESTSERVICES state scalar, with the same body as SrvStateValidator.
   */
  static class AbsMobileRestServicesStateValidator implements MOValueValidationListener{
    @Override
    public void validate(MOValueValidationEvent validationEvent) {
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the firebase-services state scalar, with the same body as SrvStateValidator.
   */
  static class AbsMobileFirebaseServicesStateValidator implements MOValueValidationListener{
    @Override
    public void validate(MOValueValidationEvent validationEvent){
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the WEBCLIENTROUTERETURNS state scalar, with the same body as SrvStateValidator.
   */
  static class WebClientRouteReturnsStateValidator implements MOValueValidationListener{
    @Override
    public void validate(MOValueValidationEvent validationEvent){
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the WEBCLIENTRESIDENTIALDELIVERY state scalar, with the same body as
   * SrvStateValidator.
   */
  static class WebClientResidentialDeliveryStateValidator implements MOValueValidationListener{
    @Override
    public void validate(MOValueValidationEvent validationEvent){
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the WEBCLIENTREPLACESMARTBARCODE state scalar, with the same body as
   * SrvStateValidator.
   */
  static class WebClientReplaceSmartBarcodeStateValidator implements MOValueValidationListener{
    @Override
    public void validate(MOValueValidationEvent validationEvent){
      validationEvent.getNewValue();
    }
  }

  /**
   * Listener for the WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS state scalar, with the same body as
   * SrvStateValidator.
   */
  static class WebClientCleanroomPackingInstructionsStateValidator implements MOValueValidationListener{
    @Override
    public void validate(MOValueValidationEvent validationEvent){
      validationEvent.getNewValue();
    }
  }

  /**
   * Writes straight to the SERVER name scalar rather than through an SNMP SET. Requires a
   * SERVER-type MIB, since srvName is null otherwise and the call throws NullPointerException.
   */
  public void setServerName(String serverName) {
    srvName.setValue(new OctetString(serverName));
  }

  /**
   * Wraps the int in Integer32 and writes it through SrvState's setValue override, which delegates
   * to MOScalar.
   */
  public void setServerState(int state) {
    this.srvState.setValue(new Integer32(state));
  }

  /**
   * Takes an int, so a figure the caller holds as a long must be narrowed first. The value is
   * stored with no range check.
   */
  public void setServerMemoryInUse(int memoryInUse) {
    this.srvMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  /**
   * The connected-user count is stored as given; nothing here rejects a negative value.
   */
  public void setServerNoOfUsersConnected(int noOfUsersConnected) {
    this.srvNoOfUsersConnected.setValue(new Integer32(noOfUsersConnected));
  }

  public void setServerSelfTestStatus(int serverSelfTestStatus) {
    this.srvSelfTestStatus.setValue(new Integer32(serverSelfTestStatus));
  }

  public void setServerMaxHeapMemory(int maxHeapMemory) {
    this.srvMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setServerMaxPermGenMemory(int maxPermGenMemory) {
    this.srvMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setServerPermGenMemory(int permGenMemory) {
    this.srvPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  /**
   * CPU usage is stored as given; this method does no scaling or bounding.
   */
  public void setServerCpuUsage(int cpuUsage) {
    this.srvCpuUsage.setValue(new Integer32(cpuUsage));
  }

  public void setServerMaxConnPoolSize(int maxConnPoolSize) {
    this.srvMaxConnPoolSize.setValue(new Integer32(maxConnPoolSize));
  }

  public void setServerConnPoolSize(int connPoolSize) {
    this.srvConnPoolSize.setValue(new Integer32(connPoolSize));
  }

  /**
   * Stores the version text in the DisplayString scalar. Like the other server setters, it needs a
   * SERVER-type MIB.
   */
  public void setServerVersion(String version) {
    this.srvVersion.setValue(new OctetString(version));
  }

  /**
   * Report-server setters need a REPORTSERVER-type MIB; with any other type their fields are null
   * and they throw NullPointerException.
   */
  public void setRptServerName(String rptSrvName) {
    this.rptSrvName.setValue(new OctetString(rptSrvName));
  }

  /**
   * Writes through RptSrvState's setValue, which delegates to MOScalar.
   */
  public void setRptServerState(int state) {
    this.rptSrvState.setValue(new Integer32(state));
  }

  public void setRptServerMemoryInUse(int memoryInUse) {
    this.rptSrvMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setRptSrvSelfTestStatus(int rptSrvSelfTestStatus) {
    this.rptSrvSelfTestStatus.setValue(new Integer32(rptSrvSelfTestStatus));
  }

  public void setRptSrvMaxHeapMemory(int maxHeapMemory) {
    this.rptSrvMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setRptSrvMaxPermGenMemory(int maxPermGenMemory) {
    this.rptSrvMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setRptSrvPermGenMemory(int permGenMemory) {
    this.rptSrvPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setRptSrvCpuUsage(int cpuUsage) {
    this.rptSrvCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * Stores the maximum pool size independently of setRptSrvConnPoolSize; the two are not compared.
   */
  public void setRptSrvMaxConnPoolSize(int maxConnPoolSize) {
    this.rptSrvMaxConnPoolSize.setValue(new Integer32(maxConnPoolSize));
  }

  public void setRptSrvConnPoolSize(int connPoolSize) {
    this.rptSrvConnPoolSize.setValue(new Integer32(connPoolSize));
  }

  /**
   * WEBAPP setters need a WEBAPP-type MIB and wrap the given name in an OctetString.
   */
  public void setWebAppName(String name) { this.webAppName.setValue(new OctetString(name)); }

  /**
   * Writes the web-app state through WebAppState's setValue override.
   */
  public void setWebAppState(int state) {
    this.webAppState.setValue(new Integer32(state));
  }

  public void setWebAppMemoryInUse(int memoryInUse) {
    this.webAppMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setWebAppSelfTestStatus(int selfTestStatus) {
    this.webAppSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setWebAppMaxHeapMemory(int maxHeapMemory) {
    this.webAppMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setWebAppMaxPermGenMemory(int maxPermGenMemory) {
    this.webAppMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setWebAppPermGenMemory(int permGenMemory) {
    this.webAppPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setWebAppCpuUsage(int cpuUsage) {
    this.webAppCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * GENERIC_WEB_SERVICE setters need a MIB of that type, or the field is null.
   */
  public void setGenericWebServiceName(String name) { this.genericWebServiceName.setValue(new OctetString(name)); }

  public void setGenericWebServiceState(int state) {
    this.genericWebServiceState.setValue(new Integer32(state));
  }

  public void setGenericWebServiceMemoryInUse(int memoryInUse) {
    this.genericWebServiceMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setGenericWebServiceSelfTestStatus(int selfTestStatus) {
    this.genericWebServiceSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setGenericWebServiceMaxHeapMemory(int maxHeapMemory) {
    this.genericWebServiceMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setGenericWebServiceMaxPermGenMemory(int maxPermGenMemory) {
    this.genericWebServiceMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setGenericWebServicePermGenMemory(int permGenMemory) {
    this.genericWebServicePermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setGenericWebServiceCpuUsage(int cpuUsage) {
    this.genericWebServiceCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * ABSWS4MOBILE setters need a MIB of that type, or the field is null.
   */
  public void setAbsWs4MobileName(String name) { this.absWs4MobileName.setValue(new OctetString(name)); }

  public void setAbsWs4MobileState(int state) {
    this.absWs4MobileState.setValue(new Integer32(state));
  }

  public void setAbsWs4MobileMemoryInUse(int memoryInUse) {
    this.absWs4MobileMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setAbsWs4MobileSelfTestStatus(int selfTestStatus) {
    this.absWs4MobileSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setAbsWs4MobileMaxHeapMemory(int maxHeapMemory) {
    this.absWs4MobileMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setAbsWs4MobileMaxPermGenMemory(int maxPermGenMemory) {
    this.absWs4MobileMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setAbsWs4MobilePermGenMemory(int permGenMemory) {
    this.absWs4MobilePermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setAbsWs4MobileCpuUsage(int cpuUsage) {
    this.absWs4MobileCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * WEBCLIENTX setters need a MIB of that type, or the field is null.
   */
  public void setWebClientXName(String name) { this.webClientXName.setValue(new OctetString(name)); }

  public void setWebClientXState(int state) {
    this.webClientXState.setValue(new Integer32(state));
  }

  public void setWebClientXMemoryInUse(int memoryInUse) {
    this.webClientXMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setWebClientXSelfTestStatus(int selfTestStatus) {
    this.webClientXSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setWebClientXMaxHeapMemory(int maxHeapMemory) {
    this.webClientXMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setWebClientXMaxPermGenMemory(int maxPermGenMemory) {
    this.webClientXMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setWebClientXPermGenMemory(int permGenMemory) {
    this.webClientXPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setWebClientXCpuUsage(int cpuUsage) {
    this.webClientXCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * UHFMONITOR setters need a MIB of that type, or the field is null.
   */
  public void setUhfMonitorName(String name) { this.uhfMonitorName.setValue(new OctetString(name)); }

  public void setUhfMonitorState(int state) {
    this.uhfMonitorState.setValue(new Integer32(state));
  }

  public void setUhfMonitorMemoryInUse(int memoryInUse) {
    this.uhfMonitorMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setUhfMonitorSelfTestStatus(int selfTestStatus) {
    this.uhfMonitorSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setUhfMonitorMaxHeapMemory(int maxHeapMemory) {
    this.uhfMonitorMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setUhfMonitorMaxPermGenMemory(int maxPermGenMemory) {
    this.uhfMonitorMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setUhfMonitorPermGenMemory(int permGenMemory) {
    this.uhfMonitorPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setUhfMonitorCpuUsage(int cpuUsage) {
    this.uhfMonitorCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * ABSRESTSERVICES setters need a MIB of that type, or the field is null.
   */
  public void setAbsRestServicesName(String name) { this.absRestServicesName.setValue(new OctetString(name)); }

  public void setAbsRestServicesState(int state) {
    this.absRestServicesState.setValue(new Integer32(state));
  }

  public void setAbsRestServicesMemoryInUse(int memoryInUse) {
    this.absRestServicesMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setAbsRestServicesSelfTestStatus(int selfTestStatus) {
    this.absRestServicesSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setAbsRestServicesMaxHeapMemory(int maxHeapMemory) {
    this.absRestServicesMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setAbsRestServicesMaxPermGenMemory(int maxPermGenMemory) {
    this.absRestServicesMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setAbsRestServicesPermGenMemory(int permGenMemory) {
    this.absRestServicesPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setAbsRestServicesCpuUsage(int cpuUsage) {
    this.absRestServicesCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * ABSMOBILERESTSERVICES setters need a MIB of that type, or the field is null.
   */
  public void setAbsMobileRestServicesName(String name) { this.absMobileRestServicesName.setValue(new OctetString(name)); }

  public void setAbsMobileRestServicesState(int state) {
    this.absMobileRestServicesState.setValue(new Integer32(state));
  }

  public void setAbsMobileRestServicesMemoryInUse(int memoryInUse) {
    this.absMobileRestServicesMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setAbsMobileRestServicesSelfTestStatus(int selfTestStatus) {
    this.absMobileRestServicesSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setAbsMobileRestServicesMaxHeapMemory(int maxHeapMemory) {
    this.absMobileRestServicesMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setAbsMobileRestServicesMaxPermGenMemory(int maxPermGenMemory) {
    this.absMobileRestServicesMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setAbsMobileRestServicesPermGenMemory(int permGenMemory) {
    this.absMobileRestServicesPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setAbsMobileRestServicesCpuUsage(int cpuUsage) {
    this.absMobileRestServicesCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * Firebase-services setters need an ABSMOBILEFIREBASESERVICES MIB, or the field is null.
   */
  public void setAbsMobileFirebaseServicesName(String name) { this.absMobileFirebaseServicesName.setValue(new OctetString(name)); }

  public void setAbsMobileFirebaseServicesState(int state) {
    this.absMobileFirebaseServicesState.setValue(new Integer32(state));
  }

  public void setAbsMobileFirebaseServicesMemoryInUse(int memoryInUse) {
    this.absMobileFirebaseServicesMemoryInUse.setValue(new Integer32(memoryInUse));
  }

  public void setAbsMobileFirebaseServicesSelfTestStatus(int selfTestStatus) {
    this.absMobileFirebaseServicesSelfTestStatus.setValue(new Integer32(selfTestStatus));
  }

  public void setAbsMobileFirebaseServicesMaxHeapMemory(int maxHeapMemory) {
    this.absMobileFirebaseServicesMaxHeapMemory.setValue(new Integer32(maxHeapMemory));
  }

  public void setAbsMobileFirebaseServicesMaxPermGenMemory(int maxPermGenMemory) {
    this.absMobileFirebaseServicesMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory));
  }

  public void setAbsMobileFirebaseServicesPermGenMemory(int permGenMemory) {
    this.absMobileFirebaseServicesPermGenMemory.setValue(new Integer32(permGenMemory));
  }

  public void setAbsMobileFirebaseServicesCpuUsage(int cpuUsage) {
    this.absMobileFirebaseServicesCpuUsage.setValue(new Integer32(cpuUsage));
  }

  /**
   * WEBCLIENTREPLACESMARTBARCODE setters need a MIB of that type, or the field is null.
   */
  public void setWebClientReplaceSmartBarcodeName(String name){ this.webClientReplaceSmartBarcodeName.setValue(new OctetString(name)); }

  public void setWebClientReplaceSmartBarcodeState(int state){ this.webClientReplaceSmartBarcodeState.setValue(new Integer32(state)); }

  public void setWebClientReplaceSmartBarcodeMemoryInUse(int memoryInUse){ this.webClientReplaceSmartBarcodeMemoryInUse.setValue(new Integer32(memoryInUse)); }

  public void setWebClientReplaceSmartBarcodeSelfTestStatus(int selfTestStatus){ this.webClientReplaceSmartBarcodeSelfTestStatus.setValue(new Integer32(selfTestStatus)); }

  public void setWebClientReplaceSmartBarcodeMaxHeapMemory(int maxHeapMemory){ this.webClientReplaceSmartBarcodeMaxHeapMemory.setValue(new Integer32(maxHeapMemory)); }

  public void setWebClientReplaceSmartBarcodeMaxPermGenMemory(int maxPermGenMemory){ this.webClientReplaceSmartBarcodeMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory)); }

  public void setWebClientReplaceSmartBarcodePermGenMemory(int permGenMemory){ this.webClientReplaceSmartBarcodePermGenMemory.setValue(new Integer32(permGenMemory)); }

  public void setWebClientReplaceSmartBarcodeCpuUsage(int cpuUsage){ this.webClientReplaceSmartBarcodeCpuUsage.setValue(new Integer32(cpuUsage)); }

  /**
   * WEBCLIENTROUTERETURNS setters need a MIB of that type, or the field is null.
   */
  public void setWebClientRouteReturnsName(String name){ this.webClientRouteReturnsName.setValue(new OctetString(name)); }

  public void setWebClientRouteReturnsState(int state){ this.webClientRouteReturnsState.setValue(new Integer32(state)); }

  public void setWebClientRouteReturnsMemoryInUse(int memoryInUse){ this.webClientRouteReturnsMemoryInUse.setValue(new Integer32(memoryInUse)); }

  public void setWebClientRouteReturnsSelfTestStatus(int selfTestStatus){ this.webClientRouteReturnsSelfTestStatus.setValue(new Integer32(selfTestStatus)); }

  public void setWebClientRouteReturnsMaxHeapMemory(int maxHeapMemory){ this.webClientRouteReturnsMaxHeapMemory.setValue(new Integer32(maxHeapMemory)); }

  public void setWebClientRouteReturnsMaxPermGenMemory(int maxPermGenMemory){ this.webClientRouteReturnsMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory)); }

  public void setWebClientRouteReturnsPermGenMemory(int permGenMemory){ this.webClientRouteReturnsPermGenMemory.setValue(new Integer32(permGenMemory)); }

  public void setWebClientRouteReturnsCpuUsage(int cpuUsage){ this.webClientRouteReturnsCpuUsage.setValue(new Integer32(cpuUsage)); }

  /**
   * WEBCLIENTRESIDENTIALDELIVERY setters need a MIB of that type, or the field is null.
   */
  public void setWebClientResidentialDeliveryName(String name){ this.webClientResidentialDeliveryName.setValue(new OctetString(name)); }

  public void setWebClientResidentialDeliveryState(int state){ this.webClientResidentialDeliveryState.setValue(new Integer32(state)); }

  public void setWebClientResidentialDeliveryMemoryInUse(int memoryInUse){ this.webClientResidentialDeliveryMemoryInUse.setValue(new Integer32(memoryInUse)); }

  public void setWebClientResidentialDeliverySelfTestStatus(int selfTestStatus){ this.webClientResidentialDeliverySelfTestStatus.setValue(new Integer32(selfTestStatus)); }

  public void setWebClientResidentialDeliveryMaxHeapMemory(int maxHeapMemory){ this.webClientResidentialDeliveryMaxHeapMemory.setValue(new Integer32(maxHeapMemory)); }

  public void setWebClientResidentialDeliveryMaxPermGenMemory(int maxPermGenMemory){ this.webClientResidentialDeliveryMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory)); }

  public void setWebClientResidentialDeliveryPermGenMemory(int permGenMemory){ this.webClientResidentialDeliveryPermGenMemory.setValue(new Integer32(permGenMemory)); }

  public void setWebClientResidentialDeliveryCpuUsage(int cpuUsage){ this.webClientResidentialDeliveryCpuUsage.setValue(new Integer32(cpuUsage)); }

  /**
   * WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS setters need a MIB of that type, or the field is null.
   */
  public void setWebClientCleanroomPackingInstructionsName(String name){ this.webClientCleanroomPackingInstructionsName.setValue(new OctetString(name)); }

  public void setWebClientCleanroomPackingInstructionsState(int state){ this.webClientCleanroomPackingInstructionsState.setValue(new Integer32(state)); }

  public void setWebClientCleanroomPackingInstructionsMemoryInUse(int memoryInUse){ this.webClientCleanroomPackingInstructionsMemoryInUse.setValue(new Integer32(memoryInUse)); }

  public void setWebClientCleanroomPackingInstructionsSelfTestStatus(int selfTestStatus){ this.webClientCleanroomPackingInstructionsSelfTestStatus.setValue(new Integer32(selfTestStatus)); }

  public void setWebClientCleanroomPackingInstructionsMaxHeapMemory(int maxHeapMemory){ this.webClientCleanroomPackingInstructionsMaxHeapMemory.setValue(new Integer32(maxHeapMemory)); }

  public void setWebClientCleanroomPackingInstructionsMaxPermGenMemory(int maxPermGenMemory){ this.webClientCleanroomPackingInstructionsMaxPermGenMemory.setValue(new Integer32(maxPermGenMemory)); }

  public void setWebClientCleanroomPackingInstructionsPermGenMemory(int permGenMemory){ this.webClientCleanroomPackingInstructionsPermGenMemory.setValue(new Integer32(permGenMemory)); }

  public void setWebClientCleanroomPackingInstructionsCpuUsage(int cpuUsage){ this.webClientCleanroomPackingInstructionsCpuUsage.setValue(new Integer32(cpuUsage)); }

  /**
   * Builds a one-line dump of a group by joining each scalar's current value into a string. The
   * type should match the one this MIB was built for, because other groups' fields are null and
   * reading them throws NullPointerException. A null type makes the switch itself throw
   * NullPointerException.
   */
  protected String toString(AbsSnmpAgentType type) {
    // Covers ten types. WEBCLIENTROUTERETURNS, WEBCLIENTRESIDENTIALDELIVERY,
    // WEBCLIENTREPLACESMARTBARCODE and WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS have no case and
    // reach the final return.
    switch (type) {
      case REPORTSERVER:
        // Example: with state 1 and 512 as memory in use, the text continues after the name as ",
        // rptSrvState: 1, rptSrvMemoryInUse: 512" and then lists the other seven values.
        return "AbsMib-RptSrv: rptSrvName: " + rptSrvName.getValue() +
            ", rptSrvState: " + rptSrvState.getValue() +
            ", rptSrvMemoryInUse: " + rptSrvMemoryInUse.getValue()+
            ", rptSrvSelfTestStatus: " + rptSrvSelfTestStatus.getValue() +
            ", rptSrvMaxHeapMemory: " + rptSrvMaxHeapMemory.getValue() +
            ", rptSrvMaxPermGenMemory: " + rptSrvMaxPermGenMemory.getValue() +
            ", rptSrvPermGenMemory: " + rptSrvPermGenMemory.getValue() +
            ", rptSrvCpuUsage: " + rptSrvCpuUsage.getValue() +
            ", rptSrvMaxConnPoolSize: " + rptSrvMaxConnPoolSize.getValue() +
            ", rptSrvConnPoolSize: " + rptSrvConnPoolSize.getValue();
      case SERVER:
        // Lists all twelve server values in creation order, ending with the version string.
        return "AbsMib-Srv: srvName: " + srvName.getValue() +
            ", srvState: " + srvState.getValue() +
            ", srvMemoryInUse: " + srvMemoryInUse.getValue() +
            ", srvNoOfUsersConnected: " + srvNoOfUsersConnected.getValue() +
            ", srvSelfTestStatus: " + srvSelfTestStatus.getValue() +
            ", srvMaxHeapMemory: " + srvMaxHeapMemory.getValue() +
            ", srvMaxPermGenMemory: " + srvMaxPermGenMemory.getValue() +
            ", srvPermGenMemory: " + srvPermGenMemory.getValue() +
            ", srvCpuUsage: " + srvCpuUsage.getValue() +
            ", srvMaxConnPoolSize: " + srvMaxConnPoolSize.getValue() +
            ", srvConnPoolSize: " + srvConnPoolSize.getValue() +
            ", srvVersion: " + srvVersion.getValue();
      case WEBAPP:
        // Lists the eight WEBAPP values in creation order, name before state.
        return "AbsMib-WebApp: webAppName: " + webAppName.getValue() +
            ", webAppState: " + webAppState.getValue() +
            ", webAppMemoryInUse: " + webAppMemoryInUse.getValue() +
            ", webAppSelfTestStatus: " + webAppSelfTestStatus.getValue() +
            ", webAppMaxHeapMemory: " + webAppMaxHeapMemory.getValue() +
            ", webAppMaxPermGenMemory: " + webAppMaxPermGenMemory.getValue() +
            ", webAppPermGenMemory: " + webAppPermGenMemory.getValue() +
            ", webAppCpuUsage: " + webAppCpuUsage.getValue();
      case GENERIC_WEB_SERVICE:
        return "AbsMib-GenWs: genericWebServiceName: " + genericWebServiceName.getValue() +
            ", genericWebServiceState: " + genericWebServiceState.getValue() +
            ", genericWebServiceMemoryInUse: " + genericWebServiceMemoryInUse.getValue() +
            ", genericWebServiceSelfTestStatus: " + genericWebServiceSelfTestStatus.getValue() +
            ", genericWebServiceMaxHeapMemory: " + genericWebServiceMaxHeapMemory.getValue() +
            ", genericWebServiceMaxPermGenMemory: " + genericWebServiceMaxPermGenMemory.getValue() +
            ", genericWebServicePermGenMemory: " + genericWebServicePermGenMemory.getValue() +
            ", genericWebServiceCpuUsage: " + genericWebServiceCpuUsage.getValue();
      case UHFMONITOR:
        // Lists the eight UHFMONITOR values; the order differs from the notification list only in
        // putting the name first.
        return "AbsMib-UhfMonitor: uhfMonitorName: " + uhfMonitorName.getValue() +
            ", uhfMonitorState: " + uhfMonitorState.getValue() +
            ", uhfMonitorMemoryInUse: " + uhfMonitorMemoryInUse.getValue() +
            ", uhfMonitorSelfTestStatus: " + uhfMonitorSelfTestStatus.getValue() +
            ", uhfMonitorMaxHeapMemory: " + uhfMonitorMaxHeapMemory.getValue() +
            ", uhfMonitorMaxPermGenMemory: " + uhfMonitorMaxPermGenMemory.getValue() +
            ", uhfMonitorPermGenMemory: " + uhfMonitorPermGenMemory.getValue() +
            ", uhfMonitorCpuUsage: " + uhfMonitorCpuUsage.getValue();
      case ABSWS4MOBILE:
        return "AbsMib-mobileWs: absWs4MobileName: " + absWs4MobileName.getValue() +
            ", absWs4MobileState: " + absWs4MobileState.getValue() +
            ", absWs4MobileMemoryInUse: " + absWs4MobileMemoryInUse.getValue() +
            ", absWs4MobileSelfTestStatus: " + absWs4MobileSelfTestStatus.getValue() +
            ", absWs4MobileMaxHeapMemory: " + absWs4MobileMaxHeapMemory.getValue() +
            ", absWs4MobileMaxPermGenMemory: " + absWs4MobileMaxPermGenMemory.getValue() +
            ", absWs4MobilePermGenMemory: " + absWs4MobilePermGenMemory.getValue() +
            ", absWs4MobileCpuUsage: " + absWs4MobileCpuUsage.getValue();
      case ABSRESTSERVICES:
        return "AbsMib-RestServices: absRestServicesName: " + absRestServicesName.getValue() +
            ", absRestServicesState: " + absRestServicesState.getValue() +
            ", absRestServicesMemoryInUse: " + absRestServicesMemoryInUse.getValue() +
            ", absRestServicesSelfTestStatus: " + absRestServicesSelfTestStatus.getValue() +
            ", absRestServicesMaxHeapMemory: " + absRestServicesMaxHeapMemory.getValue() +
            ", absRestServicesMaxPermGenMemory: " + absRestServicesMaxPermGenMemory.getValue() +
            ", absRestServicesPermGenMemory: " + absRestServicesPermGenMemory.getValue() +
            ", absRestServicesCpuUsage: " + absRestServicesCpuUsage.getValue();
      case ABSMOBILERESTSERVICES:
        return "AbsMib-MobileRestServices: absMobileRestServicesName: " + absMobileRestServicesName.getValue() +
            ", absMobileRestServicesState: " + absMobileRestServicesState.getValue() +
            ", absMobileRestServicesMemoryInUse: " + absMobileRestServicesMemoryInUse.getValue() +
            ", absMobileRestServicesSelfTestStatus: " + absMobileRestServicesSelfTestStatus.getValue() +
            ", absMobileRestServicesMaxHeapMemory: " + absMobileRestServicesMaxHeapMemory.getValue() +
            ", absMobileRestServicesMaxPermGenMemory: " + absMobileRestServicesMaxPermGenMemory.getValue() +
            ", absMobileRestServicesPermGenMemory: " + absMobileRestServicesPermGenMemory.getValue() +
            ", absMobileRestServicesCpuUsage: " + absMobileRestServicesCpuUsage.getValue();
      case ABSMOBILEFIREBASESERVICES:
        return "AbsMib-MobileFirebaseServices: absMobileFirebaseServicesName: " + absMobileFirebaseServicesName.getValue() +
            ", absMobileFirebaseServicesState: " + absMobileFirebaseServicesState.getValue() +
            ", absMobileFirebaseServicesMemoryInUse: " + absMobileFirebaseServicesMemoryInUse.getValue() +
            ", absMobileFirebaseServicesSelfTestStatus: " + absMobileFirebaseServicesSelfTestStatus.getValue() +
            ", absMobileFirebaseServicesMaxHeapMemory: " + absMobileFirebaseServicesMaxHeapMemory.getValue() +
            ", absMobileFirebaseServicesMaxPermGenMemory: " + absMobileFirebaseServicesMaxPermGenMemory.getValue() +
            ", absMobileFirebaseServicesPermGenMemory: " + absMobileFirebaseServicesPermGenMemory.getValue() +
            ", absMobileFirebaseServicesCpuUsage: " + absMobileFirebaseServicesCpuUsage.getValue();
      case WEBCLIENTX:
        // Lists the eight WEBCLIENTX values under labels built from the field names.
        return "AbsMib-webClientX: webClientXName: " + webClientXName.getValue() +
            ", webClientXState: " + webClientXState.getValue() +
            ", webClientXMemoryInUse: " + webClientXMemoryInUse.getValue() +
            ", webClientXSelfTestStatus: " + webClientXSelfTestStatus.getValue() +
            ", webClientXMaxHeapMemory: " + webClientXMaxHeapMemory.getValue() +
            ", webClientXMaxPermGenMemory: " + webClientXMaxPermGenMemory.getValue() +
            ", webClientXPermGenMemory: " + webClientXPermGenMemory.getValue() +
            ", webClientXeCpuUsage: " + webClientXCpuUsage.getValue();
    }

    // Reached for a type with no case above, so those types get an empty string rather than an
    // exception.
    return "";
  }
}
