/*
 * Names each web page of the application and holds its view path, from which JSF navigation
 * strings are built. Each constant stores its path once, when the constant is built. The three
 * getters derive the other forms from that path: the bare path, a redirect outcome, and the
 * facelet file name.
 */
package obvatia.x.menu;

public enum WebXPage implements IWebPage {
	LOGIN("/login"),
	SETTINGS("/settings"), 
	SELECT_BUSINESSUNIT("/selectBusinessUnit"), 
	SELECT_WORKSTATION("/selectWorkstation"), 
	GENERIC_ERROR_PAGE("/error/error"), 
	ERROR_404("/error/404"), 
	ERROR_ACCESS_DENIED("/error/access-denied"),
	
	MAINTAIN_UNIQUE_ITEM("/pages/scan/maintainuniqueitem"), 
	
	ABS_ROLE("/pages/abs/roles"),
	ROLES_DEFINITION("/pages/abs/rolesdetails"),
		
	SALES_AREA("/pages/customer/salesArea"), 
	SALES_AREA_DETAILS("/pages/customer/salesAreaDetails"), 
		
	ROUTE_CHECK_IN("/pages/billing/routecheckin/routeCheckIn"),
	ROUTE_CHECK_IN_DETAILS_OVERVIEW("/pages/billing/routecheckin/subpages/overviewTab"),
	ROUTE_CHECK_IN_DETAILS_INVOICE_ADJUSTMENTS("/pages/billing/routecheckin/subpages/invoiceAdjustmentsTab"),
	ROUTE_CHECK_IN_DETAILS_ORDERS("/pages/billing/routecheckin/subpages/ordersTab"),
	ROUTE_CHECK_IN_DETAILS_CONTRACT_ADJUSTMENTS("/pages/billing/routecheckin/subpages/contractAdjustmentsTab"),
	ROUTE_CHECK_IN_DETAILS_SOIL_COUNTS("/pages/billing/routecheckin/subpages/soilCountsTab"),
	ROUTE_CHECK_IN_DETAILS_CASH_IN("/pages/billing/routecheckin/subpages/cashInSummaryTab"),
	ROUTE_CHECK_IN_CONTRACT_ADJUSTMENT_DETAILS_DELIVERY("/pages/billing/routecheckin/subpages/contractAdjustmentDeliveryDetails"),
	ROUTE_CHECK_IN_CONTRACT_ADJUSTMENT_DETAILS_BILLING("/pages/billing/routecheckin/subpages/contractAdjustmentBillingDetails"),
	ROUTE_CHECK_IN_CONTACTS_TAB ("/pages/billing/routecheckin/subpages/contactsTab"),
	ROUTE_CHECK_IN_CONTACT_DETAILS ("/pages/billing/routecheckin/subpages/contactDetails"),
	ROUTE_CHECK_IN_WEB_ORDERS_TAB ("/pages/billing/routecheckin/subpages/webOrdersTab"),
	ROUTE_CHECK_IN_ACCOUNTS_RECEIVABLE ("/pages/billing/routecheckin/subpages/accountsReceivableTab"),
	ROUTE_CHECK_IN_DETAILS_OVERVIEW_PREVIEW("/pages/billing/routecheckin/subpages/routepreview/overviewTabPreview"),
	ROUTE_CHECK_IN_SERVICE("/pages/billing/routecheckin/subpages/serviceTab"),
	ROUTE_CHECK_IN_START_MY_DAY("/pages/billing/routecheckin/subpages/startMyDayTab");

	/**
	 * Assigned only by the constructor, so each constant's path is fixed for the life of the enum.
	 */
	private String name=null;
	private WebXPage(String name) {
		this.name=name;
	}
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Adds the standard JSF query flag so navigation sends the browser a redirect instead of
	 * forwarding inside the same request; SETTINGS gives "/settings?faces-redirect=true".
	 */
	@Override
	public String getNameRedirect() {
		return name + "?faces-redirect=true";
	}

	/**
	 * Adds the facelet file extension to the path; LOGIN gives "/login.xhtml" and ERROR_404 gives
	 * "/error/404.xhtml".
	 */
	@Override
	public String getXhtmlName() {
		return name +".xhtml";
	}

}
