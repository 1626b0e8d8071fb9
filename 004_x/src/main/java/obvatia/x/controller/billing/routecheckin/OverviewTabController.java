/*
 * Builds the overview tab's rows once per view. On construction it loads each stop of the current
 * route control and wraps it in a row with its delivery point and a translated delivered or
 * undelivered status. The row actions store the selected stop in the conversation under the target
 * form's class, and for purchase orders also the whole stop list and the row's index, before
 * redirecting to the dialog page. The preview methods read the route list and the index stored
 * under RouteCheckInForm to show the next route without changing which route is current.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.Stop;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractBasicController;
import obvatia.x.helper.OverviewTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.ChangePurchaseOrderForm;
import obvatia.x.model.billing.routecheckin.MoveInvoiceForm;
import obvatia.x.util.ConversationConstants;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * Overview tab (and its preview): the stops of the route, the move-invoice dialog for an undelivered stop and the
 * change-purchase-order dialog for a stop's invoices
 */
@Named
@ViewScoped
public class OverviewTabController extends AbstractBasicController {

	private static final String MOVE_INVOICE_PAGE = "/pages/billing/routecheckin/subpages/moveInvoiceDialog?faces-redirect=true";
	private static final String CHANGE_PO_PAGE = "/pages/billing/routecheckin/subpages/changePurchaseOrderDialog?faces-redirect=true";

	/**
	 * Filled only in postConstruct. It stays empty when no route control is current, and it is
	 * partial when loading fails partway.
	 */
	private List<OverviewTableObject> rows = new ArrayList<>();

	@PostConstruct
	public void postConstruct() {
		RouteControl rc = RouteCheckInUtils.getCurrentRouteControl(conversationBean);
		// Without a current route control the tab simply shows no rows.
		if (rc == null) {
			return;
		}
		SelectionCriteria conditions = new SelectionCriteria();
		// Restricts the query to the stops of the current route control's ID.
		conditions.addCondition("routeControl", 1, rc.getID(), 9);
		try {
			for (Stop stop : Utils.getProxy().getBillingMgr().genericGetAll(conditions, Stop.class)) {
				// Attaches the route control object already held here to each loaded stop.
				stop.setRouteControl(rc);
				OverviewTableObject row = new OverviewTableObject(stop);
				row.setID(stop.getID());
				// A stop without a delivery point leaves the row's code and description unset.
				if (stop.getDeliveryPoint() != null) {
					row.setDeliveryPointCode(stop.getDeliveryPoint().getCode());
					row.setDeliveryPointDesc(stop.getDeliveryPoint().getDescription());
				}
				row.setStopStatus(UtilResources.translate("WebClientX_RouteCheckIn_Res",
						stop.isUndelivered() ? "overviewTab.stopStatus.undelivered" : "overviewTab.stopStatus.delivered"));
				rows.add(row);
			}
		} catch (Exception ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	public String moveInvoice(OverviewTableObject row) {
		// Only the stop is passed to the move-invoice form. Unlike changePurchaseOrder, no list or
		// index is stored.
		conversationBean.set(MoveInvoiceForm.class, ConversationConstants.CURRENT_OBJECT, row.getSt());
		return MOVE_INVOICE_PAGE;
	}

	/**
	 * Opens the change-purchase-order dialog for the stop; its next() goes on through the stops of the tab
	 */
	public String changePurchaseOrder(OverviewTableObject row) {
		// The stops are passed in row order so the dialog's next() follows the table. indexOf
		// matches the row by equals and returns -1 if the row is not in rows.
		List<Stop> stops = rows.stream().map(OverviewTableObject::getSt).collect(Collectors.toList());
		conversationBean.set(ChangePurchaseOrderForm.class, ConversationConstants.PARENT_TABLE_FILTERED_LIST, stops);
		conversationBean.set(ChangePurchaseOrderForm.class, ConversationConstants.INDEX_OF_CURRENT_OBJECT, rows.indexOf(row));
		conversationBean.set(ChangePurchaseOrderForm.class, ConversationConstants.CURRENT_OBJECT, row.getSt());
		return CHANGE_PO_PAGE;
	}

	public boolean isNextRouteToPreview() {
		List<?> routes = (List<?>) conversationBean.get(RouteCheckInForm.class, ConversationConstants.PARENT_TABLE_FILTERED_LIST);
		Object index = conversationBean.get(RouteCheckInForm.class, ConversationConstants.INDEX_OF_CURRENT_OBJECT);
		// True only when another route follows the current one. For example, with 5 routes, index
		// 3 gives true and index 4 gives false, and a missing list or index gives false.
		return routes != null && index != null && (int) index < routes.size() - 1;
	}

	/**
	 * Reviews the next route of the route check-in list without leaving the current one
	 */
	public String previewNextRoute() {
		List<?> routes = (List<?>) conversationBean.get(RouteCheckInForm.class, ConversationConstants.PARENT_TABLE_FILTERED_LIST);
		// Call this only when isNextRouteToPreview is true: the index is unboxed without a check,
		// and index + 1 must be inside the list.
		int index = (int) conversationBean.get(RouteCheckInForm.class, ConversationConstants.INDEX_OF_CURRENT_OBJECT);
		// Only PREVIEW_OBJECT changes; the list and the current index stay as they are, so
		// endPreview returns to the same route.
		conversationBean.set(RouteCheckInForm.class, ConversationConstants.PREVIEW_OBJECT, routes.get(index + 1));
		return WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW_PREVIEW.getNameRedirect();
	}

	public String endPreview() {
		return WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW.getNameRedirect();
	}

	public List<OverviewTableObject> getRows() {
		return rows;
	}
}
