/*
 * Builds fixed SNMP object identifiers for fourteen application types, each one an ARC child
 * numbered by type. Three private static helpers assemble each OID from the arc, a type number and
 * an attribute number when the class is initialised. Each type gets instance OIDs for polling,
 * object OIDs for notification variables, and one notification OID. Types 1 and 2 have more
 * attributes than types 3 to 14, and their trap variables differ: the server has six, while the
 * report server has one per scalar. Because ARC is a compile-time constant, every field can be
 * built from it regardless of declaration order.
 */
package obvatia.snmp.agent;

import org.snmp4j.smi.OID;

/**
 * The OIDs of {@link AbsMib}, all under one arc: {@code ARC.<type>.1.<attribute>} is a scalar's object
 * (the trap variables), {@code ARC.<type>.1.<attribute>.0} its instance (the scalars) and
 * {@code ARC.<type>.0.1} the type's notification. Types are numbered in the order of
 * {@code AbsSnmpAgentType}, attributes as State 1, Name 2, MemoryInUse 3, SelfTestStatus 4,
 * MaxHeapMemory 5, MaxPermGenMemory 6, PermGenMemory 7, CpuUsage 8, NoOfUsersConnected 9,
 * MaxConnPoolSize 10, ConnPoolSize 11, Version 12.
 */
public final class MibOidConstants {

    /** The enterprise arc (IANA's number for documentation use; the maker's own number is not known). */
    public static final String ARC = "1.3.6.1.4.1.32473";

    // SERVER (1)
    public static final OID oidSrvState = scalar(1, 1);
    /**
     * Example of the instance form: scalar(1, 2) yields 1.3.6.1.4.1.32473.1.1.2.0, that is ARC,
     * type 1, object branch 1, attribute 2, instance 0.
     */
    public static final OID oidSrvName = scalar(1, 2);
    public static final OID oidSrvMemoryInUse = scalar(1, 3);
    public static final OID oidSrvSelfTestStatus = scalar(1, 4);
    public static final OID oidSrvMaxHeapMemory = scalar(1, 5);
    public static final OID oidSrvMaxPermGenMemory = scalar(1, 6);
    public static final OID oidSrvPermGenMemory = scalar(1, 7);
    public static final OID oidSrvCpuUsage = scalar(1, 8);
    /**
     * Attributes 9 and 12 appear only under type 1; attributes 10 and 11 appear only under types 1
     * and 2.
     */
    public static final OID oidSrvNoOfUsersConnected = scalar(1, 9);
    /**
     * OIDs compare sub-identifier by sub-identifier as numbers, so ...1.1.10.0 sorts after
     * ...1.1.9.0 and before ...1.1.11.0, and a walk returns attributes in their numbered order.
     */
    public static final OID oidSrvMaxConnPoolSize = scalar(1, 10);
    public static final OID oidSrvConnPoolSize = scalar(1, 11);
    public static final OID oidSrvVersion = scalar(1, 12);
    /**
     * The object form drops the trailing .0: object(1, 1) yields 1.3.6.1.4.1.32473.1.1.1, the
     * parent of oidSrvState's instance.
     */
    public static final OID oidTrapVarSrvState = object(1, 1);
    public static final OID oidTrapVarSrvName = object(1, 2);
    public static final OID oidTrapVarSrvMemoryInUse = object(1, 3);
    public static final OID oidTrapVarSrvSelfTestStatus = object(1, 4);
    /**
     * The server's trap variables cover only attributes 1, 2, 3, 4, 9 and 12, so its memory, CPU
     * and pool scalars have no object-form constant here.
     */
    public static final OID oidTrapVarSrvNoOfUsersConnected = object(1, 9);
    /**
     * Built the same way as the TrapVar fields despite its shorter name: object(1, 12) gives
     * 1.3.6.1.4.1.32473.1.1.12.
     */
    public static final OID oidTrapSrvVersion = object(1, 12);
    /**
     * notification(1) yields 1.3.6.1.4.1.32473.1.0.1. It sits under branch 0 of the type, apart
     * from the object branch 1, so it can never equal a scalar or object OID of the same type.
     */
    public static final OID oidSrvNotificationType = notification(1);
    // REPORTSERVER (2)
    public static final OID oidRptSrvState = scalar(2, 1);
    /**
     * Same layout as the server under type 2: scalar(2, 2) gives 1.3.6.1.4.1.32473.2.1.2.0.
     */
    public static final OID oidRptSrvName = scalar(2, 2);
    public static final OID oidRptSrvMemoryInUse = scalar(2, 3);
    public static final OID oidRptSrvSelfTestStatus = scalar(2, 4);
    public static final OID oidRptSrvMaxHeapMemory = scalar(2, 5);
    public static final OID oidRptSrvMaxPermGenMemory = scalar(2, 6);
    public static final OID oidRptSrvPermGenMemory = scalar(2, 7);
    public static final OID oidRptSrvCpuUsage = scalar(2, 8);
    /**
     * The report server has no attribute 9, yet keeps the number 10 for MaxConnPoolSize, so the
     * pool attributes share their numbers with the server's: ...2.1.10.0 here, ...1.1.10.0 there.
     */
    public static final OID oidRptSrvMaxConnPoolSize = scalar(2, 10);
    public static final OID oidRptSrvConnPoolSize = scalar(2, 11);
    /**
     * Unlike the server, the report server has one trap variable for each of its ten scalars,
     * attributes 1 to 8, 10 and 11.
     */
    public static final OID oidTrapVarRptSrvState = object(2, 1);
    public static final OID oidTrapVarRptSrvName = object(2, 2);
    public static final OID oidTrapVarRptSrvMemoryInUse = object(2, 3);
    public static final OID oidTrapVarRptSrvSelfTestStatus = object(2, 4);
    public static final OID oidTrapVarRptSrvMaxHeapMemory = object(2, 5);
    public static final OID oidTrapVarRptSrvMaxPermGenMemory = object(2, 6);
    public static final OID oidTrapVarRptSrvPermGenMemory = object(2, 7);
    public static final OID oidTrapVarRptSrvCpuUsage = object(2, 8);
    /**
     * object(2, 10) yields 1.3.6.1.4.1.32473.2.1.10, the object form of oidRptSrvMaxConnPoolSize.
     */
    public static final OID oidTrapVarRptSrvMaxConnPoolSize = object(2, 10);
    public static final OID oidTrapVarRptSrvConnPoolSize = object(2, 11);
    /**
     * notification(2) gives 1.3.6.1.4.1.32473.2.0.1, the same branch-0 position as type 1.
     */
    public static final OID oidRptSrvNotificationType = notification(2);
    // WEBAPP (3)
    public static final OID oidWebAppState = scalar(3, 1);
    /**
     * Types 3 to 14 share one layout: scalars for attributes 1 to 8, a trap variable for each of
     * them, and one notification. Here scalar(3, 2) gives 1.3.6.1.4.1.32473.3.1.2.0.
     */
    public static final OID oidWebAppName = scalar(3, 2);
    public static final OID oidWebAppMemoryInUse = scalar(3, 3);
    public static final OID oidWebAppSelfTestStatus = scalar(3, 4);
    public static final OID oidWebAppMaxHeapMemory = scalar(3, 5);
    public static final OID oidWebAppMaxPermGenMemory = scalar(3, 6);
    public static final OID oidWebAppPermGenMemory = scalar(3, 7);
    public static final OID oidWebAppCpuUsage = scalar(3, 8);
    /**
     * Each trap variable of this layout is its scalar's OID without the final 0, e.g.
     * oidTrapVarWebAppState 1.3.6.1.4.1.32473.3.1.1 against oidWebAppState
     * 1.3.6.1.4.1.32473.3.1.1.0.
     */
    public static final OID oidTrapVarWebAppState = object(3, 1);
    public static final OID oidTrapVarWebAppName = object(3, 2);
    public static final OID oidTrapVarWebAppMemoryInUse = object(3, 3);
    public static final OID oidTrapVarWebAppSelfTestStatus = object(3, 4);
    public static final OID oidTrapVarWebAppMaxHeapMemory = object(3, 5);
    public static final OID oidTrapVarWebAppMaxPermGenMemory = object(3, 6);
    public static final OID oidTrapVarWebAppPermGenMemory = object(3, 7);
    public static final OID oidTrapVarWebAppCpuUsage = object(3, 8);
    /**
     * notification(3) gives 1.3.6.1.4.1.32473.3.0.1.
     */
    public static final OID oidWebAppNotificationType = notification(3);
    // GENERIC_WEB_SERVICE (4)
    public static final OID oidGenericWebServiceState = scalar(4, 1);
    /**
     * Type 4 follows the eight-attribute layout: scalar(4, 2) gives 1.3.6.1.4.1.32473.4.1.2.0.
     */
    public static final OID oidGenericWebServiceName = scalar(4, 2);
    public static final OID oidGenericWebServiceMemoryInUse = scalar(4, 3);
    public static final OID oidGenericWebServiceSelfTestStatus = scalar(4, 4);
    public static final OID oidGenericWebServiceMaxHeapMemory = scalar(4, 5);
    public static final OID oidGenericWebServiceMaxPermGenMemory = scalar(4, 6);
    public static final OID oidGenericWebServicePermGenMemory = scalar(4, 7);
    public static final OID oidGenericWebServiceCpuUsage = scalar(4, 8);
    public static final OID oidTrapVarGenericWebServiceState = object(4, 1);
    public static final OID oidTrapVarGenericWebServiceName = object(4, 2);
    public static final OID oidTrapVarGenericWebServiceMemoryInUse = object(4, 3);
    public static final OID oidTrapVarGenericWebServiceSelfTestStatus = object(4, 4);
    public static final OID oidTrapVarGenericWebServiceMaxHeapMemory = object(4, 5);
    public static final OID oidTrapVarGenericWebServiceMaxPermGenMemory = object(4, 6);
    public static final OID oidTrapVarGenericWebServicePermGenMemory = object(4, 7);
    public static final OID oidTrapVarGenericWebServiceCpuUsage = object(4, 8);
    public static final OID oidGenericWebServiceNotificationType = notification(4);
    // ABSWS4MOBILE (5)
    public static final OID oidAbsWs4MobileState = scalar(5, 1);
    /**
     * Type 5: scalar(5, 2) gives 1.3.6.1.4.1.32473.5.1.2.0, and oidAbsWs4MobileCpuUsage two lines
     * below is ...5.1.8.0.
     */
    public static final OID oidAbsWs4MobileName = scalar(5, 2);
    public static final OID oidAbsWs4MobileMemoryInUse = scalar(5, 3);
    public static final OID oidAbsWs4MobileSelfTestStatus = scalar(5, 4);
    public static final OID oidAbsWs4MobileMaxHeapMemory = scalar(5, 5);
    public static final OID oidAbsWs4MobileMaxPermGenMemory = scalar(5, 6);
    public static final OID oidAbsWs4MobilePermGenMemory = scalar(5, 7);
    public static final OID oidAbsWs4MobileCpuUsage = scalar(5, 8);
    public static final OID oidTrapVarAbsWs4MobileState = object(5, 1);
    public static final OID oidTrapVarAbsWs4MobileName = object(5, 2);
    public static final OID oidTrapVarAbsWs4MobileMemoryInUse = object(5, 3);
    public static final OID oidTrapVarAbsWs4MobileSelfTestStatus = object(5, 4);
    public static final OID oidTrapVarAbsWs4MobileMaxHeapMemory = object(5, 5);
    public static final OID oidTrapVarAbsWs4MobileMaxPermGenMemory = object(5, 6);
    public static final OID oidTrapVarAbsWs4MobilePermGenMemory = object(5, 7);
    public static final OID oidTrapVarAbsWs4MobileCpuUsage = object(5, 8);
    /**
     * notification(5) gives 1.3.6.1.4.1.32473.5.0.1.
     */
    public static final OID oidAbsWs4MobileNotificationType = notification(5);
    // UHFMONITOR (6)
    public static final OID oidUhfMonitorState = scalar(6, 1);
    /**
     * Type 6: scalar(6, 2) gives 1.3.6.1.4.1.32473.6.1.2.0.
     */
    public static final OID oidUhfMonitorName = scalar(6, 2);
    public static final OID oidUhfMonitorMemoryInUse = scalar(6, 3);
    public static final OID oidUhfMonitorSelfTestStatus = scalar(6, 4);
    public static final OID oidUhfMonitorMaxHeapMemory = scalar(6, 5);
    public static final OID oidUhfMonitorMaxPermGenMemory = scalar(6, 6);
    public static final OID oidUhfMonitorPermGenMemory = scalar(6, 7);
    public static final OID oidUhfMonitorCpuUsage = scalar(6, 8);
    public static final OID oidTrapVarUhfMonitorState = object(6, 1);
    public static final OID oidTrapVarUhfMonitorName = object(6, 2);
    public static final OID oidTrapVarUhfMonitorMemoryInUse = object(6, 3);
    public static final OID oidTrapVarUhfMonitorSelfTestStatus = object(6, 4);
    public static final OID oidTrapVarUhfMonitorMaxHeapMemory = object(6, 5);
    public static final OID oidTrapVarUhfMonitorMaxPermGenMemory = object(6, 6);
    public static final OID oidTrapVarUhfMonitorPermGenMemory = object(6, 7);
    public static final OID oidTrapVarUhfMonitorCpuUsage = object(6, 8);
    public static final OID oidUhfMonitorNotificationType = notification(6);
    // WEBCLIENTX (7)
    public static final OID oidWebClientXState = scalar(7, 1);
    /**
     * Type 7: scalar(7, 2) gives 1.3.6.1.4.1.32473.7.1.2.0.
     */
    public static final OID oidWebClientXName = scalar(7, 2);
    public static final OID oidWebClientXMemoryInUse = scalar(7, 3);
    public static final OID oidWebClientXSelfTestStatus = scalar(7, 4);
    public static final OID oidWebClientXMaxHeapMemory = scalar(7, 5);
    public static final OID oidWebClientXMaxPermGenMemory = scalar(7, 6);
    public static final OID oidWebClientXPermGenMemory = scalar(7, 7);
    public static final OID oidWebClientXCpuUsage = scalar(7, 8);
    public static final OID oidTrapVarWebClientXState = object(7, 1);
    public static final OID oidTrapVarWebClientXName = object(7, 2);
    public static final OID oidTrapVarWebClientXMemoryInUse = object(7, 3);
    public static final OID oidTrapVarWebClientXSelfTestStatus = object(7, 4);
    public static final OID oidTrapVarWebClientXMaxHeapMemory = object(7, 5);
    public static final OID oidTrapVarWebClientXMaxPermGenMemory = object(7, 6);
    public static final OID oidTrapVarWebClientXPermGenMemory = object(7, 7);
    public static final OID oidTrapVarWebClientXCpuUsage = object(7, 8);
    public static final OID oidWebClientXNotificationType = notification(7);
    // ABSRESTSERVICES (8)
    public static final OID oidAbsRestServicesState = scalar(8, 1);
    /**
     * Type 8: scalar(8, 2) gives 1.3.6.1.4.1.32473.8.1.2.0.
     */
    public static final OID oidAbsRestServicesName = scalar(8, 2);
    public static final OID oidAbsRestServicesMemoryInUse = scalar(8, 3);
    public static final OID oidAbsRestServicesSelfTestStatus = scalar(8, 4);
    public static final OID oidAbsRestServicesMaxHeapMemory = scalar(8, 5);
    public static final OID oidAbsRestServicesMaxPermGenMemory = scalar(8, 6);
    public static final OID oidAbsRestServicesPermGenMemory = scalar(8, 7);
    public static final OID oidAbsRestServicesCpuUsage = scalar(8, 8);
    public static final OID oidTrapVarAbsRestServicesState = object(8, 1);
    public static final OID oidTrapVarAbsRestServicesName = object(8, 2);
    public static final OID oidTrapVarAbsRestServicesMemoryInUse = object(8, 3);
    public static final OID oidTrapVarAbsRestServicesSelfTestStatus = object(8, 4);
    public static final OID oidTrapVarAbsRestServicesMaxHeapMemory = object(8, 5);
    public static final OID oidTrapVarAbsRestServicesMaxPermGenMemory = object(8, 6);
    public static final OID oidTrapVarAbsRestServicesPermGenMemory = object(8, 7);
    public static final OID oidTrapVarAbsRestServicesCpuUsage = object(8, 8);
    public static final OID oidAbsRestServicesNotificationType = notification(8);
    // ABSMOBILERESTSERVICES (9)
    public static final OID oidAbsMobileRestServicesState = scalar(9, 1);
    /**
     * Type 9: scalar(9, 2) gives 1.3.6.1.4.1.32473.9.1.2.0.
     */
    public static final OID oidAbsMobileRestServicesName = scalar(9, 2);
    public static final OID oidAbsMobileRestServicesMemoryInUse = scalar(9, 3);
    public static final OID oidAbsMobileRestServicesSelfTestStatus = scalar(9, 4);
    public static final OID oidAbsMobileRestServicesMaxHeapMemory = scalar(9, 5);
    public static final OID oidAbsMobileRestServicesMaxPermGenMemory = scalar(9, 6);
    public static final OID oidAbsMobileRestServicesPermGenMemory = scalar(9, 7);
    public static final OID oidAbsMobileRestServicesCpuUsage = scalar(9, 8);
    public static final OID oidTrapVarAbsMobileRestServicesState = object(9, 1);
    public static final OID oidTrapVarAbsMobileRestServicesName = object(9, 2);
    public static final OID oidTrapVarAbsMobileRestServicesMemoryInUse = object(9, 3);
    public static final OID oidTrapVarAbsMobileRestServicesSelfTestStatus = object(9, 4);
    public static final OID oidTrapVarAbsMobileRestServicesMaxHeapMemory = object(9, 5);
    public static final OID oidTrapVarAbsMobileRestServicesMaxPermGenMemory = object(9, 6);
    public static final OID oidTrapVarAbsMobileRestServicesPermGenMemory = object(9, 7);
    public static final OID oidTrapVarAbsMobileRestServicesCpuUsage = object(9, 8);
    public static final OID oidAbsMobileRestServicesNotificationType = notification(9);
    // ABSMOBILEFIREBASESERVICES (10)
    public static final OID oidAbsMobileFirebaseServicesState = scalar(10, 1);
    /**
     * The type number is one sub-identifier however many digits it has: scalar(10, 2) gives
     * 1.3.6.1.4.1.32473.10.1.2.0. That sorts after every type-9 OID, because 10 compares
     * numerically above 9.
     */
    public static final OID oidAbsMobileFirebaseServicesName = scalar(10, 2);
    public static final OID oidAbsMobileFirebaseServicesMemoryInUse = scalar(10, 3);
    public static final OID oidAbsMobileFirebaseServicesSelfTestStatus = scalar(10, 4);
    public static final OID oidAbsMobileFirebaseServicesMaxHeapMemory = scalar(10, 5);
    public static final OID oidAbsMobileFirebaseServicesMaxPermGenMemory = scalar(10, 6);
    public static final OID oidAbsMobileFirebaseServicesPermGenMemory = scalar(10, 7);
    public static final OID oidAbsMobileFirebaseServicesCpuUsage = scalar(10, 8);
    public static final OID oidTrapVarAbsMobileFirebaseServicesState = object(10, 1);
    public static final OID oidTrapVarAbsMobileFirebaseServicesName = object(10, 2);
    public static final OID oidTrapVarAbsMobileFirebaseServicesMemoryInUse = object(10, 3);
    public static final OID oidTrapVarAbsMobileFirebaseServicesSelfTestStatus = object(10, 4);
    public static final OID oidTrapVarAbsMobileFirebaseServicesMaxHeapMemory = object(10, 5);
    public static final OID oidTrapVarAbsMobileFirebaseServicesMaxPermGenMemory = object(10, 6);
    public static final OID oidTrapVarAbsMobileFirebaseServicesPermGenMemory = object(10, 7);
    public static final OID oidTrapVarAbsMobileFirebaseServicesCpuUsage = object(10, 8);
    public static final OID oidAbsMobileFirebaseServicesNotificationType = notification(10);
    // WEBCLIENTROUTERETURNS (11)
    public static final OID oidWebClientRouteReturnsState = scalar(11, 1);
    /**
     * Type 11: scalar(11, 2) gives 1.3.6.1.4.1.32473.11.1.2.0.
     */
    public static final OID oidWebClientRouteReturnsName = scalar(11, 2);
    public static final OID oidWebClientRouteReturnsMemoryInUse = scalar(11, 3);
    public static final OID oidWebClientRouteReturnsSelfTestStatus = scalar(11, 4);
    public static final OID oidWebClientRouteReturnsMaxHeapMemory = scalar(11, 5);
    public static final OID oidWebClientRouteReturnsMaxPermGenMemory = scalar(11, 6);
    public static final OID oidWebClientRouteReturnsPermGenMemory = scalar(11, 7);
    public static final OID oidWebClientRouteReturnsCpuUsage = scalar(11, 8);
    public static final OID oidTrapVarWebClientRouteReturnsState = object(11, 1);
    public static final OID oidTrapVarWebClientRouteReturnsName = object(11, 2);
    public static final OID oidTrapVarWebClientRouteReturnsMemoryInUse = object(11, 3);
    public static final OID oidTrapVarWebClientRouteReturnsSelfTestStatus = object(11, 4);
    public static final OID oidTrapVarWebClientRouteReturnsMaxHeapMemory = object(11, 5);
    public static final OID oidTrapVarWebClientRouteReturnsMaxPermGenMemory = object(11, 6);
    public static final OID oidTrapVarWebClientRouteReturnsPermGenMemory = object(11, 7);
    public static final OID oidTrapVarWebClientRouteReturnsCpuUsage = object(11, 8);
    public static final OID oidWebClientRouteReturnsNotificationType = notification(11);
    // WEBCLIENTRESIDENTIALDELIVERY (12)
    public static final OID oidWebClientResidentialDeliveryState = scalar(12, 1);
    /**
     * Type 12: scalar(12, 2) gives 1.3.6.1.4.1.32473.12.1.2.0.
     */
    public static final OID oidWebClientResidentialDeliveryName = scalar(12, 2);
    public static final OID oidWebClientResidentialDeliveryMemoryInUse = scalar(12, 3);
    public static final OID oidWebClientResidentialDeliverySelfTestStatus = scalar(12, 4);
    public static final OID oidWebClientResidentialDeliveryMaxHeapMemory = scalar(12, 5);
    public static final OID oidWebClientResidentialDeliveryMaxPermGenMemory = scalar(12, 6);
    public static final OID oidWebClientResidentialDeliveryPermGenMemory = scalar(12, 7);
    public static final OID oidWebClientResidentialDeliveryCpuUsage = scalar(12, 8);
    public static final OID oidTrapVarWebClientResidentialDeliveryState = object(12, 1);
    public static final OID oidTrapVarWebClientResidentialDeliveryName = object(12, 2);
    public static final OID oidTrapVarWebClientResidentialDeliveryMemoryInUse = object(12, 3);
    public static final OID oidTrapVarWebClientResidentialDeliverySelfTestStatus = object(12, 4);
    public static final OID oidTrapVarWebClientResidentialDeliveryMaxHeapMemory = object(12, 5);
    public static final OID oidTrapVarWebClientResidentialDeliveryMaxPermGenMemory = object(12, 6);
    public static final OID oidTrapVarWebClientResidentialDeliveryPermGenMemory = object(12, 7);
    public static final OID oidTrapVarWebClientResidentialDeliveryCpuUsage = object(12, 8);
    public static final OID oidWebClientResidentialDeliveryNotificationType = notification(12);
    // WEBCLIENTREPLACESMARTBARCODE (13)
    public static final OID oidWebClientReplaceSmartBarcodeState = scalar(13, 1);
    /**
     * Type 13: scalar(13, 2) gives 1.3.6.1.4.1.32473.13.1.2.0.
     */
    public static final OID oidWebClientReplaceSmartBarcodeName = scalar(13, 2);
    public static final OID oidWebClientReplaceSmartBarcodeMemoryInUse = scalar(13, 3);
    public static final OID oidWebClientReplaceSmartBarcodeSelfTestStatus = scalar(13, 4);
    public static final OID oidWebClientReplaceSmartBarcodeMaxHeapMemory = scalar(13, 5);
    public static final OID oidWebClientReplaceSmartBarcodeMaxPermGenMemory = scalar(13, 6);
    public static final OID oidWebClientReplaceSmartBarcodePermGenMemory = scalar(13, 7);
    public static final OID oidWebClientReplaceSmartBarcodeCpuUsage = scalar(13, 8);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeState = object(13, 1);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeName = object(13, 2);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeMemoryInUse = object(13, 3);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeSelfTestStatus = object(13, 4);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeMaxHeapMemory = object(13, 5);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeMaxPermGenMemory = object(13, 6);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodePermGenMemory = object(13, 7);
    public static final OID oidTrapVarWebClientReplaceSmartBarcodeCpuUsage = object(13, 8);
    public static final OID oidWebClientReplaceSmartBarcodeNotificationType = notification(13);
    // WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS (14)
    public static final OID oidWebClientCleanroomPackingInstructionsState = scalar(14, 1);
    /**
     * Type 14, the last: scalar(14, 2) gives 1.3.6.1.4.1.32473.14.1.2.0.
     */
    public static final OID oidWebClientCleanroomPackingInstructionsName = scalar(14, 2);
    public static final OID oidWebClientCleanroomPackingInstructionsMemoryInUse = scalar(14, 3);
    public static final OID oidWebClientCleanroomPackingInstructionsSelfTestStatus = scalar(14, 4);
    public static final OID oidWebClientCleanroomPackingInstructionsMaxHeapMemory = scalar(14, 5);
    public static final OID oidWebClientCleanroomPackingInstructionsMaxPermGenMemory = scalar(14, 6);
    public static final OID oidWebClientCleanroomPackingInstructionsPermGenMemory = scalar(14, 7);
    public static final OID oidWebClientCleanroomPackingInstructionsCpuUsage = scalar(14, 8);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsState = object(14, 1);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsName = object(14, 2);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsMemoryInUse = object(14, 3);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsSelfTestStatus = object(14, 4);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsMaxHeapMemory = object(14, 5);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsMaxPermGenMemory = object(14, 6);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsPermGenMemory = object(14, 7);
    public static final OID oidTrapVarWebClientCleanroomPackingInstructionsCpuUsage = object(14, 8);
    /**
     * notification(14) gives 1.3.6.1.4.1.32473.14.0.1, the highest type's notification.
     */
    public static final OID oidWebClientCleanroomPackingInstructionsNotificationType = notification(14);

    /**
     * Private so that the class serves only its static fields and is never instantiated.
     */
    private MibOidConstants() {
    }

    /**
     * Builds the dotted string and lets SNMP4J's OID parse it. Each call returns a new OID, so no
     * two fields share an instance. For example, object(6, 4) gives 1.3.6.1.4.1.32473.6.1.4.
     */
    private static OID object(int type, int attribute) {
        return new OID(ARC + "." + type + ".1." + attribute);
    }

    /**
     * Same string as object() plus the .0 instance suffix: scalar(6, 4) gives
     * 1.3.6.1.4.1.32473.6.1.4.0.
     */
    private static OID scalar(int type, int attribute) {
        return new OID(ARC + "." + type + ".1." + attribute + ".0");
    }

    /**
     * Takes no attribute; a notification is always sub-identifier 1 under the type's branch 0,
     * e.g. notification(6) gives 1.3.6.1.4.1.32473.6.0.1.
     */
    private static OID notification(int type) {
        return new OID(ARC + "." + type + ".0.1");
    }
}
