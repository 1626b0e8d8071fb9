/*
 * Base names of resource files, as interface fields that are implicitly public static final.
 */
package obvatia.x.util;

public interface IResourceFileBasic {

    String GENERAL = "WebClientX_General_Res";

    String RESIDENTIAL_DELIVERY = "WebClient_ResidentialDelivery_Res";

    String ROUTE_RETURNS = "WebClient_RouteReturns_Res";

    String CLEANROOM_PACKING_INSTRUCTIONS = "WebClient_CleanroomPackingInstructions_Res";
}
