/*
 * Backs a tab that lists work-order lines for the route control chosen earlier in the route
 * check-in conversation and lets the user approve or reject them. On construction it reads a
 * one-shot session flag, then loads the lines and the garment reason codes into the injected form.
 * Edits collect in the form's changed-row set, either per row or through changeStatusForAll.
 * approveRejectAction sends that set to the billing manager, refreshes the check-in counts and
 * reloads through discardChanges, which also drops pending edits.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.garment.ReasonCode;
import obvatia.bl.plant.BusinessUnit;
import obvatia.dto.webx.WorkOrderLineRouteCheckInDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.WebOrdersTabForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class WebOrdersTabController extends AbstractController<WorkOrderLineRouteCheckInDTO, WebOrdersTabForm> {

	@Inject
	private WebOrdersTabForm form;

	@PostConstruct
	public void postConstruct() {
		// The flag is consumed here: it is copied into the form and removed from the session, so
		// it affects only the first view built after it was set.
		if (FacesContext.getCurrentInstance().getExternalContext().getSessionMap()
				.get("showOrdersForAllDays") != null) {
			form.setShowForAllRoutes(
					(Boolean) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("showOrdersForAllDays"));
			FacesContext.getCurrentInstance().getExternalContext().getSessionMap()
					.remove("showOrdersForAllDays");
		}
		// A failure in either load is caught inside that method, so it does not stop the other
		// load.
		loadTableRecords();
		loadReasonCodesList();
	}

	public boolean hasRouteSortingModule() {
		return Utils.getProxy().hasModule(ABSModules.ROUTESORTING);
	}

	public void loadTableRecords() {
		// get record from previous step
		RouteControl rc = getCurrentRouteControl();
		// Without a route control from the check-in step there is nothing to query, and the form's
		// list is left as it was.
		if (rc == null) {
			return;
		}
		try {
			SelectionCriteria condition = new SelectionCriteria();
			// The showForAllRoutes condition is added only when the form's flag is on; otherwise
			// the criteria go out with no conditions.
			if (form.isShowForAllRoutes()) {
				condition.addCondition("showForAllRoutes", 1, "Y", 9);
			}
			// The business unit stored in the HTTP session supplies the plant ID for the query.
			BusinessUnit businessUnit = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");

			form.setObjectsList(Utils.getProxy().getBillingMgr().getWorkOrderLinesForWebOrdersTab(rc.getID(),
					condition,rc.getRoute().getRouteCode(),businessUnit.getPlant().getID()));

		} catch (Exception ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}

	}

	private RouteControl getCurrentRouteControl() {
		// A preview object, when present, takes precedence over the current object held for
		// RouteCheckInForm.
		Object currentObject = getConversationBean().get(RouteCheckInForm.class, "previewObject") != null
				? getConversationBean().get(RouteCheckInForm.class, "previewObject")
				: getConversationBean().get(RouteCheckInForm.class, "currentObject");

		// Anything that is not a RouteCheckinTableObject, null included, yields null, which
		// loadTableRecords treats as no selection.
		return currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null;
	}

	@Override
	public WebOrdersTabForm getForm() {
		return form;
	}

	@Override
	public void setForm(WebOrdersTabForm form) {
		this.form = form;
	}

	public String approveRejectAction() {
		List<WorkOrderLineRouteCheckInDTO> linesChanged = new ArrayList<>();
		form.getChangedRowObjectSet().forEach(linesChanged::add);
		try {
			Utils.getProxy().getBillingMgr().updateWorkOrdersFromWebX(linesChanged);
			// The counts refresh and the reload run only after the update succeeds; on a
			// ServerArchipelException the pending edits stay in the form for another attempt or a
			// discard.
			RouteCheckInUtils.refreshCounts(conversationBean);
			discardChanges();
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage() , ex);
		}
		// A null outcome keeps the user on the same view.
		return null;
	}

	public void discardChanges() {
		// Table state, the dirty flag and the bulk status (back to 0) are reset before rows are
		// re-read from the server, so unsaved changes are lost.
		form.resetDataTable();
		form.setValuesChanged(false);
		form.setStatusApprovedForAll(0);
		loadTableRecords();
	}

	public void changeStatusForAll() {
		// The bulk status chosen in the form is applied to every loaded line, and each line is
		// recorded as changed, so the next approveRejectAction sends all of them.
		form.setValuesChanged(true);
		int statusApprovedForAll = form.getStatusApprovedForAll();
		for (WorkOrderLineRouteCheckInDTO wwl : getForm().getObjectsList()) {
			wwl.setStateApproveReject(statusApprovedForAll);
			form.updateChangedRowObjects(wwl);
		}

	}

	private void loadReasonCodesList() {
		try {
			SelectionCriteria sc = new SelectionCriteria();
			sc.addCondition("garmentReason", 1, "Y", 9);
			sc.addCondition("doNotLoadDescriptions", 1, true, 9);
			List<ReasonCode> data = Utils.getProxy().getGarmentMgr().genericGetAll(sc, ReasonCode.class);
			// A null result leaves any existing list in place; failures are only logged, so the
			// tab still opens without reason codes.
			if (data != null) {
				form.setReasonCodeList(data);
			}
		} catch (Exception ex) {
			logger.error(ex);
		}
	}

}
