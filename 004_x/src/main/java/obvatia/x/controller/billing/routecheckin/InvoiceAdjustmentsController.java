/*
 * Backs the view-scoped invoice adjustments tab for the route control currently selected in the
 * route check-in conversation. On construction it reads whether the UNFCUSTOM module is present.
 * It then loads the route's adjustment transactions from the billing manager, turns each into a
 * grid row with derived quantities and amounts, and builds the reason-code lookup the form uses.
 * Reason-code edits are collected in the form through updateReasonCode and sent by saveAction,
 * after which the table is reset and reloaded. A reviewed flag mirrors the route control's review
 * state and is toggled both on the server and locally.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.garment.ReasonCode;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.InvoiceAdjustmentsTableObject;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsHelper;
import obvatia.x.model.billing.routecheckin.InvoiceAdjustmentsForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class InvoiceAdjustmentsController extends AbstractController<InvoiceAdjustmentsTableObject, InvoiceAdjustmentsForm> {

	/**
	 * Mirrors the invoice-adjustment-review flag of the current route control; it is set on load
	 * and flipped by markInvoiceAdjustmentsReviewed.
	 */
	private boolean reviewed;

	@Inject
	private InvoiceAdjustmentsForm form;

	/**
	 * Read once at construction; it decides how getReasonCodesByTransTypeMap builds its map.
	 */
	private boolean hasUNFCustom;

	@PostConstruct
	public void postConstruct() {
		// Must run before the load, because building the reason-code map reads hasUNFCustom.
		initSystemSettings();
		loadTableRecords();
	}

	private void initSystemSettings() {
		hasUNFCustom = Utils.getProxy().hasModule(ABSModules.UNFCUSTOM);
	}

	@Override
	public InvoiceAdjustmentsForm getForm() {
		return form;
	}

	@Override
	public void setForm(InvoiceAdjustmentsForm form) {
		this.form = form;
	}

	public boolean hasUNFCustom() {
		return hasUNFCustom;
	}

	public boolean isReviewed() {
		return reviewed;
	}

	public void setReviewed(boolean reviewed) {
		this.reviewed = reviewed;
	}

	public void loadTableRecords() {
		// With no RouteCheckinTableObject in the conversation there is no route control, so the
		// method returns and leaves the form's rows and the reviewed flag as they were.
		Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
		RouteControl rc = currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null;
		if (rc == null) {
			return;
		}

		// When the route control has no extra info, reviewed keeps its previous value.
		if (rc.getRouteControlExtraInfo()!=null) {
			setReviewed(rc.getRouteControlExtraInfo().isInvoiceAdjustmentReview());
		}

		SelectionCriteria conditions = buildSelectionCriteria(rc);
		try {
			ArrayList<RouteTransaction> data = Utils.getProxy().getBillingMgr().getInvoiceAdjustmentsTransactionsForCheckInScreen(conditions);
			// The reason-code map is set before the rows are built, so if a later step throws, the
			// map is already updated while the row list is not.
			form.setRouteTransTypeIdReasonCodeMap(getReasonCodesByTransTypeMap(data));

			// The tab count is the number of transactions returned, before any edits.
			updateTabCount(data.size());

			List<InvoiceAdjustmentsTableObject> gridData = new ArrayList<>();
			data.forEach(e -> {
				fillInvoiceAdjustmentsTabObjectList(gridData, e);
			});
			form.setObjectsList(gridData);
		} catch (Exception ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	private void fillInvoiceAdjustmentsTabObjectList(List<InvoiceAdjustmentsTableObject> gridData, RouteTransaction e) {
		InvoiceAdjustmentsTableObject obj = new InvoiceAdjustmentsTableObject(e);
		// The type description is looked up for the session language; when none exists, the row's
		// description stays unset.
		if (e.getRouteTransactionType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()) != null) {
			obj.setTransactionTypeDesc(e.getRouteTransactionType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription());
		}
		obj.setWearerName(form.getWearerName(e));
		// Stops without a delivery point leave the delivery point code and description unset.
		if(e.getStop().getDeliveryPoint() != null) {
			obj.setDeliveryPointCode(e.getStop().getDeliveryPoint().getCode());
			obj.setDeliveryPointDesc(e.getStop().getDeliveryPoint().getDescription());
		}
		obj.setSizeCode(form.getSizeCode(e));
		obj.setSizeDesc(form.getSizeDescription(e));
		obj.setFinMethCode(form.getFinishingMethodCode(e));
		obj.setFinMethDesc(form.getFinishingMethodDescription(e));
		obj.setWearerNumber(form.getWearerNumber(e));
		if (e.getInvoiceLine().getInvoiceLineType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()) != null) {
			obj.setInvoiceLineTypeDesc(e.getInvoiceLine().getInvoiceLineType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription());
		}
		// Adjusted values add the transaction's delta to the invoiced value. For example, billed
		// 10 with numberValue1 of -3 gives 7, and amount 100.0 with doubleValue1 of 12.5 gives
		// 112.5.
		obj.setAdjustedQty(e.getInvoiceLine().getBilledQty() + e.getNumberValue1());
		obj.setAdjustedAmt(e.getInvoiceLine().getAmount() + e.getDoubleValue1());
		obj.setPrebilledDeliveredQty(form.getPrebilledDeliveredQty(e));
		obj.setAdjustedDeliveredQty(form.getAdjustedDeliveredQty(e));
		obj.setPercentage(form.getPercentage(e));
		obj.setBillingMethod(ContractAdjustmentsHelper.getBillingMethod(e));
		gridData.add(obj);
	}

	private Map<Long, List<ReasonCode>> getReasonCodesByTransTypeMap(ArrayList<RouteTransaction> data) throws ServerArchipelException {
		Map<Long,List<ReasonCode>> routeTransTypeIdReasonCodesMap = new HashMap<>();
		// With UNFCUSTOM, each distinct transaction type ID is sent once and the returned map is
		// keyed by those IDs. With no transactions, no call is made and the map stays empty.
		if (hasUNFCustom()) {
			List<Long> transactionTypeId = data.stream().map(rt -> rt.getRouteTransactionType().getID()).distinct().collect(Collectors.toList());
			if (!transactionTypeId.isEmpty()) {
				routeTransTypeIdReasonCodesMap = Utils.getProxy().getBillingMgr().getReasonCodesForSpecificRouteTransactionTypes(transactionTypeId);
			}
		} else {
			// Without the module, a single entry under TRANSACTION_TYPE_ALL_REASON_CODES holds
			// every billing adjustment reason code, shared by all rows.
			routeTransTypeIdReasonCodesMap.put(InvoiceAdjustmentsForm.TRANSACTION_TYPE_ALL_REASON_CODES, Utils.getProxy().getBillingMgr().getBillingAdjustmentReasonCodes());
		}
		return routeTransTypeIdReasonCodesMap;
	}

	private SelectionCriteria buildSelectionCriteria(RouteControl rc) {
		SelectionCriteria conditions = new SelectionCriteria();
		// The two display toggles add filters only when set; the route control ID filter is always
		// added.
		if (form.isShowAdjustedSpecialChargeLines()) {
			conditions.addCondition("showAdjustedSpecialChargeLines", 1, true, 9);
		}
		if (form.isShowAdjustedTaxLines()) {
			conditions.addCondition("showAdjustedTaxLines", 1, true, 9);
		}

		conditions.addCondition("ROUTECONTROL_ID", 1, rc.getID(), 9);
		return conditions;
	}

	private RouteControl getCurrentRouteControl() {
		Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
		return currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null;
	}

	public void markInvoiceAdjustmentsReviewed() throws ServerArchipelException {
		RouteControl routeControl = getCurrentRouteControl();
		if(routeControl == null) {
			return;
		}
		// The server is updated first with the negated flag; if that call throws, the exception
		// propagates and the local flag stays unchanged.
		Utils.getProxy().getBillingMgr().markInvoiceAdjustmentReviewed(routeControl.getID(), !reviewed);
		setReviewed(!reviewed);
		// Copying the new value into the cached extra info keeps a later loadTableRecords from
		// restoring the old state.
		if (routeControl.getRouteControlExtraInfo()!=null) {
			routeControl.getRouteControlExtraInfo().setInvoiceAdjustmentReview(reviewed);
		}
	}

	public void discardChanges() {
		// Clears pending edits, then reloads rows and reason codes from the server.
		form.resetDataTable();
		form.setValuesChanged(false);
		loadTableRecords();
	}

	public void saveAction() {
		List<RouteTransaction> linesChanged = new ArrayList<>();
		// Only rows the form recorded as changed are sent, as their underlying route transactions.
		List<RouteTransaction> objectList = form.getChangedRowObjectSet().stream().map(e -> e.getRt()).collect(Collectors.toList());
		objectList.forEach(e -> {
			linesChanged.add(e);
		});
		try {
			Utils.getProxy().getBillingMgr().updateRouteTransactionsReasonCode(linesChanged);
			// The count is rows minus changed rows, so 8 rows with 3 changed gives 5. The reload
			// in discardChanges then sets it again from the number of transactions returned.
			updateTabCount(form.getObjectsList().size() - linesChanged.size());
			discardChanges();
		} catch (ServerArchipelException ex) {
			// On failure discardChanges is skipped, so the pending edits stay in the form.
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	private void updateTabCount(int noOfCount) {
		RouteCheckInUtils.updateTabCount(conversationBean, noOfCount, RouteCheckInDetailsController.TAB_INVOICE_ADJUSTMENT);
	}

	public void updateReasonCode(InvoiceAdjustmentsTableObject rt) {
		// Registers the row as changed so that saveAction includes it.
		form.updateChangedRowObjects(rt);
	}
}
