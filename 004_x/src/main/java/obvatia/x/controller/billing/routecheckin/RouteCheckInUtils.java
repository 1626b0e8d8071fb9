/*
 * Static helpers that the route check-in tabs use to read and write conversation state in
 * ConversationBean under the RouteCheckInForm key. That state is the selected row
 * ("currentObject", or "previewObject" when in preview), the cached per-tab counts ("tabsCounts")
 * and the "startMyDayReviewed" flag. Which row is used depends on isPreviewTab, which reads the
 * current JSF view id, so the calls need an active FacesContext. refreshCounts fills the counts
 * cache from the billing manager. The getCountFor* methods read that cache and give 0 in preview
 * or when nothing is cached, and updateTabCount overwrites a single count.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.dto.delivery.DTORouteCheckInCounts;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.util.ConversationBean;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Named;

/**
 * Holds no instance state; every member is static, so the bean annotations only make the class
 * reachable by name.
 */
@SessionScoped
@Named
public class RouteCheckInUtils implements Serializable {

    /**
     * True on the preview overview page. On any page except the regular overview page, it is also
     * true whenever a preview object is stored. The regular overview page is therefore never
     * treated as preview, even when a preview object is still stored.
     */
    public static boolean isPreviewTab(ConversationBean conversationBean) {
        return WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW_PREVIEW.getXhtmlName().equals(FacesContext.getCurrentInstance().getViewRoot().getViewId())
                || (!WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW.getXhtmlName().equals(FacesContext.getCurrentInstance().getViewRoot().getViewId())
                && conversationBean.get(RouteCheckInForm.class, "previewObject") != null);
    }

    /**
     * Chooses the preview or regular slot through isPreviewTab and unwraps its RouteControl;
     * returns null when the slot is empty or holds anything other than a RouteCheckinTableObject.
     */
    public static RouteControl getCurrentRouteControl(ConversationBean conversationBean) {
        Object currentObject = isPreviewTab(conversationBean)
                ? conversationBean.get(RouteCheckInForm.class, "previewObject")
                : conversationBean.get(RouteCheckInForm.class, "currentObject");

        return currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null;
    }

    /**
     * Settled means settlement status 3; when no route is selected, the route counts as not
     * settled.
     */
    public static boolean isRouteSettled(ConversationBean conversationBean) {
        RouteControl currentRouteControl = getCurrentRouteControl(conversationBean);
        return currentRouteControl != null && (currentRouteControl.getSettlementstatus() == 3);
    }

    /**
     * Storing null when no route is selected makes every tab getter return 0, instead of showing
     * counts left over from an earlier route.
     */
    public static void refreshCounts(ConversationBean conversationBean) {
        RouteControl currentRouteControl = getCurrentRouteControl(conversationBean);
        if (currentRouteControl != null) {
            DTORouteCheckInCounts tabsCounts = getCountsForTabsFromDB(currentRouteControl);
            conversationBean.set(RouteCheckInForm.class, "tabsCounts", tabsCounts);
        } else {
            conversationBean.set(RouteCheckInForm.class, "tabsCounts", null);
        }
    }

    /**
     * Queries by route control ID and route code, so rc and its route must not be null. Any
     * exception goes to ExceptionHandler and null is returned, which refreshCounts then stores as
     * an empty cache.
     */
    public static DTORouteCheckInCounts getCountsForTabsFromDB(RouteControl rc) {
        try {
            return Utils.getProxy().getBillingMgr().getTabsCountsForRouteCheckInScreen(rc.getID(), rc.getRoute().getRouteCode());
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * Only reads the cache and never loads it; returns null until refreshCounts or updateTabCount
     * has stored a counts object.
     */
    public static DTORouteCheckInCounts getCountsForTabs(ConversationBean conversationBean) {
        Object counts = conversationBean.get(RouteCheckInForm.class, "tabsCounts");
        return counts instanceof DTORouteCheckInCounts ? (DTORouteCheckInCounts) counts : null;
    }

    public static int getCountForOrdersTab(ConversationBean conversationBean) {
        DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
        return (!isPreviewTab(conversationBean)
                && tabsCounts != null) ? tabsCounts.getNoOfOrders() : 0;
    }

    public static int getCountForContractAdjustmentsTab(ConversationBean conversationBean) {
        DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
        return (!isPreviewTab(conversationBean)
                && tabsCounts != null) ? tabsCounts.getNoOfContractAdjustments() : 0;
    }

    /**
     * Also gives 0 when the route has no extra info or its soil counts are already marked
     * reviewed, so a reviewed tab shows no pending number.
     */
    public static int getCountForSoilCountsTab(ConversationBean conversationBean) {
        RouteControl rc = getCurrentRouteControl(conversationBean);
        if (rc != null && rc.getRouteControlExtraInfo() != null) {
            DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
            return (!isPreviewTab(conversationBean)
                    && !rc.getRouteControlExtraInfo().isSoilCountReview()
                    && tabsCounts != null) ? tabsCounts.getNoOfSoilCounts() : 0;
        }
        return 0;
    }

    public static int getCountForOverviewTab(ConversationBean conversationBean) {
        DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
        return (!isPreviewTab(conversationBean)
                && tabsCounts != null) ? tabsCounts.getNoOfStops() : 0;
    }

    public static int getCountForWebOrdersTab(ConversationBean conversationBean) {
        DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
        return (!isPreviewTab(conversationBean)
                && tabsCounts != null) ? tabsCounts.getNoOfWebOrders() : 0;
    }

    /**
     * Same rule as the soil counts tab, but it checks the accounts receivable review flag.
     */
    public static int getCountForAccountsReceivable(ConversationBean conversationBean) {
        RouteControl rc = getCurrentRouteControl(conversationBean);
        if (rc != null && rc.getRouteControlExtraInfo() != null) {
            DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
            return (!isPreviewTab(conversationBean)
                    && !rc.getRouteControlExtraInfo().isAccountsReceivableReview()
                    && tabsCounts != null) ? tabsCounts.getNoOfAccountsReceivables() : 0;
        }
        return 0;
    }

    /**
     * Same rule as the soil counts tab, but it checks the invoice adjustment review flag.
     */
    public static int getCountForInvoiceAdjustmentsTab(ConversationBean conversationBean) {
        RouteControl rc = getCurrentRouteControl(conversationBean);
        if (rc != null && rc.getRouteControlExtraInfo() != null) {
            DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
            return (!isPreviewTab(conversationBean)
                    && !rc.getRouteControlExtraInfo().isInvoiceAdjustmentReview()
                    && tabsCounts != null) ? tabsCounts.getNoOfInvoiceAdjustments() : 0;
        }
        return 0;
    }

    /**
     * Unlike the other tabs, this count drops to 0 once the route is settled (settlement status
     * 3).
     */
    public static int getCountForContactsTab(ConversationBean conversationBean) {
        DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
        return (!isPreviewTab(conversationBean)
                && !isRouteSettled(conversationBean)
                && tabsCounts != null) ? tabsCounts.getNoOfContacts() : 0;
    }

    public static void setStartMyDayReviewed(ConversationBean conversationBean, boolean reviewed) {
        conversationBean.set(RouteCheckInForm.class, "startMyDayReviewed", reviewed);
    }

    /**
     * Any stored value other than Boolean true, including no value, reads as false.
     */
    public static boolean isStartMyDayReviewed(ConversationBean conversationBean) {
        Object object = conversationBean.get(RouteCheckInForm.class, "startMyDayReviewed");
        return object instanceof Boolean && (boolean) object;
    }

    /**
     * Sets one count in the cached object, matching tabIndex against the
     * RouteCheckInDetailsController TAB_* constants. When nothing is cached, an empty counts
     * object is created so the update is kept. An index that matches no case changes no count, but
     * the object is still stored. The stops count shown on the overview tab has no case here.
     */
    public static void updateTabCount(ConversationBean conversationBean, int no, int tabIndex) {
        DTORouteCheckInCounts tabsCounts = RouteCheckInUtils.getCountsForTabs(conversationBean);
        if (tabsCounts == null) {
            tabsCounts = new DTORouteCheckInCounts();
        }
        switch (tabIndex) {
            case RouteCheckInDetailsController.TAB_INVOICE_ADJUSTMENT:
                tabsCounts.setNoOfInvoiceAdjustments(no);
                break;
            case RouteCheckInDetailsController.TAB_ORDERS:
                tabsCounts.setNoOfOrders(no);
                break;
            case RouteCheckInDetailsController.TAB_CONTRACT_ADJUSTMENT:
                tabsCounts.setNoOfContractAdjustments(no);
                break;
            case RouteCheckInDetailsController.TAB_SOIL_COUNTS:
                tabsCounts.setNoOfSoilCounts(no);
                break;
            case RouteCheckInDetailsController.TAB_CONTACTS:
                tabsCounts.setNoOfContacts(no);
                break;
            case RouteCheckInDetailsController.TAB_WEB_ORDERS:
                tabsCounts.setNoOfWebOrders(no);
                break;
            case RouteCheckInDetailsController.TAB_ACCOUNTS_RECEIVABLE:
                tabsCounts.setNoOfAccountsReceivables(no);
                break;
            default:
                break;
        }
        conversationBean.set(RouteCheckInForm.class, "tabsCounts", tabsCounts);
    }
}
