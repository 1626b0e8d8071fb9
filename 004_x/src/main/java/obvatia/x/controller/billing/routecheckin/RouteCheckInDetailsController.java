/*
 * Backs the tabbed route check-in details screen for the route chosen on the list screen. On
 * creation it takes the current or preview row from the shared conversation and decides which of
 * the 11 tabs are visible from installed modules and route transaction categories. It then reads
 * the selected tab from a request parameter. Tab visibility is kept in an insertion-ordered map
 * keyed by tab number. getTabIndexForScreen counts the visible tabs before a given one to turn a
 * tab number into a position in the displayed tab bar, and redirectToTab sends that position with
 * the conversation ID when moving to another tab's page. Tab counts come from RouteCheckInUtils
 * through the same conversation.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransactionCategory;
import obvatia.util.ABSResourceBundle;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.RouteCheckInDetailsForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilNavigation;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.http.HttpServletRequest;

@Named
@ViewScoped
public class RouteCheckInDetailsController extends AbstractController<RouteControl, RouteCheckInDetailsForm> {
    /**
     * Tab numbers double as keys in tabsVisibility and must stay 0 to NO_OF_TABS - 1 in display
     * order, because getTabIndexForScreen counts entries in key insertion order.
     */
    public static final int TAB_START_MY_DAY = 0;
    public static final int TAB_OVERVIEW = 1;
    public static final int TAB_INVOICE_ADJUSTMENT = 2;
    public static final int TAB_ORDERS = 3;
    public static final int TAB_CONTRACT_ADJUSTMENT = 4;
    public static final int TAB_SOIL_COUNTS = 5;
    public static final int TAB_CASH_IN = 6;
    public static final int TAB_CONTACTS = 7;
    public static final int TAB_WEB_ORDERS = 8;
    public static final int TAB_ACCOUNTS_RECEIVABLE = 9;
    public static final int TAB_SERVICE = 10;
    public static final int NO_OF_TABS = 11;
    /**
     * Request parameter name that carries the tab index between the tab pages.
     */
    public static final String TAB_INDEX = "tabIndexID";
    /**
     * Position among the visible tabs, not a tab number; see getTabIndexForScreen.
     */
    private int tabIndex = 0;

    @Inject
    private RouteCheckInDetailsForm form;
    private Map<Integer, Boolean> tabsVisibility = new LinkedHashMap<>();
    /**
     * True when the screen was opened from the preview row rather than the current row.
     */
    private boolean previewMode;
    // resource
    private transient ABSResourceBundle res = ABSResourceBundle.getBundle("WebClientX_RouteCheckIn_Res");

    /**
     * checkTabsVisibility must run before any tab getter, because those getters unbox map values
     * that exist only once it has filled the map.
     */
    @PostConstruct
    public void postConstruct() {
        super.init();
        setFormCurrentObject();
        checkTabsVisibility();
        setSelectedTab();
    }

    /**
     * In preview mode the preview row is shown and the contacts and web orders tab counts are set
     * to 0. Otherwise the preview row is removed from the conversation, so later redirects to the
     * overview tab pick the normal page.
     */
    private void setFormCurrentObject() {
        boolean previewTab = RouteCheckInUtils.isPreviewTab(conversationBean);
        // The list screen must have stored a row under this key in the conversation for
        // RouteCheckInForm before this view is created.
        RouteCheckinTableObject obj = (RouteCheckinTableObject) conversationBean.get(RouteCheckInForm.class, previewTab ? "previewObject" : "currentObject");
        form.setCurrentObject(obj.getRc());
        this.previewMode = previewTab;
        if (previewTab) updateTabCountForPreview();
        else conversationBean.set(RouteCheckInForm.class, "previewObject", null);
    }

    private void updateTabCountForPreview() {
        RouteCheckInUtils.updateTabCount(conversationBean, 0, TAB_CONTACTS);
        RouteCheckInUtils.updateTabCount(conversationBean, 0, TAB_WEB_ORDERS);
    }

    /**
     * The index comes from the tabIndexID request parameter when present and stays 0 otherwise. A
     * non-numeric value makes Integer.parseInt throw out of postConstruct.
     */
    private void setSelectedTab() {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext context = facesContext.getExternalContext();
        HttpServletRequest request = (HttpServletRequest) context.getRequest();
        if (request.getParameter(TAB_INDEX) != null) {
            setTabIndex(Integer.parseInt(request.getParameter(TAB_INDEX)));
        }
    }

    @Override
    public RouteCheckInDetailsForm getForm() {
        return this.form;
    }

    @Override
    public void setForm(RouteCheckInDetailsForm form) {
        this.form = form;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Method will set each tab's visibility from the available modules and the route transaction categories shown as tabs
     */
    public void checkTabsVisibility() {
        // Every tab starts visible and is inserted in order 0 to 10, which fixes the iteration
        // order of the map; later puts only replace values.
        for (int i = 0; i < NO_OF_TABS; i++) {
            tabsVisibility.put(i, true);
        }
        List<RouteTransactionCategory> data = getRouteTransactionCategoriesToShow();
        // If the categories could not be loaded, the three category-driven tabs keep their default
        // of visible.
        if (data != null) {
            // Category IDs 1, 2 and 4 decide the invoice adjustment, orders and contract
            // adjustment tabs, and contract adjustments also need the ROUTEASSISTANTCONTRACT
            // module.
            tabsVisibility.put(TAB_INVOICE_ADJUSTMENT, hasRouteTransactionCategory(data, 1));
            tabsVisibility.put(TAB_ORDERS, hasRouteTransactionCategory(data, 2));
            tabsVisibility.put(TAB_CONTRACT_ADJUSTMENT, hasModule(ABSModules.ROUTEASSISTANTCONTRACT) && hasRouteTransactionCategory(data, 4));
        }
        tabsVisibility.put(TAB_SOIL_COUNTS, hasModule(ABSModules.WEBRCISOILCOUNT));
        tabsVisibility.put(TAB_CONTACTS, hasModule(ABSModules.WEBRCICONTACTS));
        // Unlike the other module checks, this one calls the proxy directly, so an exception here
        // is not turned into false.
        tabsVisibility.put(TAB_ACCOUNTS_RECEIVABLE, Utils.getProxy().hasModule(ABSModules.WEBRCIARDEBT));
        tabsVisibility.put(TAB_CASH_IN, hasModule(ABSModules.WEBRCICASHINSUMMARY));
        tabsVisibility.put(TAB_WEB_ORDERS, hasModule(ABSModules.WEBRCIWEBORDERAPPROVAL));
        tabsVisibility.put(TAB_SERVICE, hasModule(ABSModules.UNIQUEITEMSERVICE));
        tabsVisibility.put(TAB_START_MY_DAY, hasModule(ABSModules.UNFCUSTOM));
    }

    private boolean hasRouteTransactionCategory(List<RouteTransactionCategory> data, int routeTransactionCategoryType) {
        return data.stream().anyMatch(rtc -> rtc.getID() == routeTransactionCategoryType);
    }

    /**
     * Treats a failed module lookup as not installed after reporting the error, so the tab is
     * hidden.
     */
    private boolean hasModule(ABSModules module) {
        try {
            return Utils.getProxy().hasModule(module);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Returns null after reporting an error, which checkTabsVisibility treats as no category
     * information.
     */
    private List<RouteTransactionCategory> getRouteTransactionCategoriesToShow() {
        SelectionCriteria conditions = new SelectionCriteria();
        conditions.addCondition("showTab_YN", 1, true, 9);
        List<RouteTransactionCategory> data = null;
        try {
            data = Utils.getProxy().getBillingMgr().genericGetAll(conditions, RouteTransactionCategory.class);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex);
        }
        return data;
    }

    public boolean isTabInvoiceAdjustmentsVisible() {
        return this.tabsVisibility.get(TAB_INVOICE_ADJUSTMENT);
    }

    public boolean isTabOrdersVisible() {
        return this.tabsVisibility.get(TAB_ORDERS);
    }

    public boolean isTabContractAdjustmentsVisible() {
        return this.tabsVisibility.get(TAB_CONTRACT_ADJUSTMENT);
    }

    public boolean isTabSoilCountsVisible() {
        return this.tabsVisibility.get(TAB_SOIL_COUNTS);
    }

    public boolean isTabContactsVisible() {
        return this.tabsVisibility.get(TAB_CONTACTS);
    }

    public boolean isTabCashInSummaryVisible() {
        return this.tabsVisibility.get(TAB_CASH_IN);
    }

    public boolean isTabWebOrdersVisible() {
        return this.tabsVisibility.get(TAB_WEB_ORDERS);
    }

    public boolean isTabAccountsReceivableVisible() { return this.tabsVisibility.get(TAB_ACCOUNTS_RECEIVABLE); }

    public boolean isTabServiceVisible() {
        return this.tabsVisibility.get(TAB_SERVICE);
    }

    public boolean isTabStartMyDayVisible() {
        return this.tabsVisibility.get(TAB_START_MY_DAY);
    }

    /**
     * Counts the visible tabs before the given tab number, in map order. For example, with
     * start-my-day hidden and the overview and invoice adjustment tabs visible, TAB_ORDERS limits
     * the count to tabs 0 to 2 and gives 2.
     */
    public int getTabIndexForScreen(int screen) {
        return (int) tabsVisibility.values().stream().limit(screen).filter(b -> b == true).count();
    }

    /**
     * Sets the visible-tab index first so it is sent as the tabIndexID parameter, then redirects
     * to the chosen tab's page within the current conversation. The overview goes to its preview
     * page while a preview row is stored.
     */
    public void redirectToTab(int screen) {
        setTabIndex(getTabIndexForScreen(screen));
        String page = null;
        switch (screen) {
            case TAB_START_MY_DAY:
                page = WebXPage.ROUTE_CHECK_IN_START_MY_DAY.getNameRedirect();
                break;
            case TAB_OVERVIEW:
                page = conversationBean.get(RouteCheckInForm.class, "previewObject") != null ? WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW_PREVIEW.getNameRedirect() : WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW.getNameRedirect();
                break;
            case TAB_INVOICE_ADJUSTMENT:
                page = WebXPage.ROUTE_CHECK_IN_DETAILS_INVOICE_ADJUSTMENTS.getNameRedirect();
                break;
            case TAB_ORDERS:
                page = WebXPage.ROUTE_CHECK_IN_DETAILS_ORDERS.getNameRedirect();
                break;
            case TAB_CONTRACT_ADJUSTMENT:
                page = WebXPage.ROUTE_CHECK_IN_DETAILS_CONTRACT_ADJUSTMENTS.getNameRedirect();
                break;
            case TAB_SOIL_COUNTS:
                page = WebXPage.ROUTE_CHECK_IN_DETAILS_SOIL_COUNTS.getNameRedirect();
                break;
            case TAB_CASH_IN:
                page = WebXPage.ROUTE_CHECK_IN_DETAILS_CASH_IN.getNameRedirect();
                break;
            case TAB_CONTACTS:
                page = WebXPage.ROUTE_CHECK_IN_CONTACTS_TAB.getNameRedirect();
                break;
            case TAB_WEB_ORDERS:
                page = WebXPage.ROUTE_CHECK_IN_WEB_ORDERS_TAB.getNameRedirect();
                break;
            case TAB_ACCOUNTS_RECEIVABLE:
                page = WebXPage.ROUTE_CHECK_IN_ACCOUNTS_RECEIVABLE.getNameRedirect();
                break;
            case TAB_SERVICE:
                page = WebXPage.ROUTE_CHECK_IN_SERVICE.getNameRedirect();
                break;
            default:
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put(TAB_INDEX, String.valueOf(getTabIndex()));
        UtilNavigation.navigateToPageRedirectWithCIDAndParams(page, conversationBean.getConversation().getId(), params);
    }

    /**
     * Returns to the route check-in list page.
     */
    public void redirectToRouteCheckIn() {
        UtilNavigation.navigateToPageRedirect(WebXPage.ROUTE_CHECK_IN);
    }

    /**
     * With the UNFCUSTOM module, the orders column and tab are labelled as wearer maintenance
     * instead of orders.
     */
    public String getOrdersTransactionColumnName() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res", hasUnfCustomModule() ? "routeCheckIn.stops.column.noOfWearerMaintenanceTransactions" : "routeCheckIn.stops.column.noOfOrderTransactions");
    }

    public String getOrdersTabName() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res", hasUnfCustomModule() ? "routeCheckInDetails.tab.WearerMaintenance" : "routeCheckInDetails.tab.Orders");
    }

    private boolean hasUnfCustomModule() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM);
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public String getDriversNameLabel() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM) ? res.getString("routeCheckInDetails.labelRSR") : res.getString("routeCheckInDetails.labelRouteMan");
    }

    public String getDriversNoLabel() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM) ? res.getString("routeCheckInDetails.labelRSRNo") : res.getString("routeCheckInDetails.labelRouteManNo");
    }

    /**
     * Counts are read from the conversation through RouteCheckInUtils. modifyAction on the list
     * screen refreshes them, and preview mode sets the contacts and web orders counts to 0.
     */
    public int getCountForOverviewTab(){
        return RouteCheckInUtils.getCountForOverviewTab(conversationBean);
    }

    public int getCountForInvoiceAdjustmentsTab(){
        return RouteCheckInUtils.getCountForInvoiceAdjustmentsTab(conversationBean);
    }

    public int getCountForOrdersTab(){
        return RouteCheckInUtils.getCountForOrdersTab(conversationBean);
    }

    public int getCountForContractAdjustmentsTab(){
        return RouteCheckInUtils.getCountForContractAdjustmentsTab(conversationBean);
    }

    public int getCountForSoilCountsTab(){
        return RouteCheckInUtils.getCountForSoilCountsTab(conversationBean);
    }

    public int getCountForContactsTab(){
        return RouteCheckInUtils.getCountForContactsTab(conversationBean);
    }

    public int getCountForWebOrdersTab(){
        return RouteCheckInUtils.getCountForWebOrdersTab(conversationBean);
    }

    public int getCountForAccountsReceivable(){ return RouteCheckInUtils.getCountForAccountsReceivable(conversationBean);}

}
