// Stand-in for the ABSSolute licence modules (outside code of the maker; not available). The licensable modules the web client asks about.
package obvatia.bl;

public enum ABSModules {
	AUSCUSTOM, RAS, ROUTEASSISTANTCONTRACT, ROUTESORTING, SOILCOUNTLOSS, UNFCUSTOM, UNIQUEITEMSERVICE, VERTEXTAX,
	WEBRCIARDEBT, WEBRCICASHINSUMMARY, WEBRCICONTACTS, WEBRCISOILCOUNT, WEBRCIWEBORDERAPPROVAL
}
