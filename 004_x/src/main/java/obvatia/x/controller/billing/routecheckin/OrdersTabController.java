/*
 * Backs the orders tab of route check-in for the current route control. Construction reads the
 * ALLOWGARMNTQTYCHANGEINRCI setting, loads the transaction types offered as reason codes, then
 * loads the route's order transactions. Each transaction becomes a grid row with
 * language-dependent descriptions, wearer details and system user names. Users change approval
 * status per row or for all rows, and change quantity where isQuantityEditable allows.
 * saveRouteTransactions stores the changed rows collected in the form, then updates the tab count
 * and reloads. The injected ContractAdjustmentsHelper decides whether a transaction's route is
 * already processed, which blocks both bulk approval and quantity edits.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.billing.RouteTransactionType;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.OrdersTableObject;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsHelper;
import obvatia.x.model.billing.routecheckin.OrdersTabForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class OrdersTabController extends AbstractController<OrdersTableObject, OrdersTabForm> {

	@Inject
	private OrdersTabForm form;
	@Inject
	private ContractAdjustmentsHelper contractAdjustmentsHelper;
	/**
	 * Holds the ALLOWGARMNTQTYCHANGEINRCI setting; only the value 1 allows quantity edits.
	 */
	private int ssALLOWGARMNTQTYCHANGEINRCI;

	@PostConstruct
	public void postConstruct() {
		// The setting and the reason-code list are loaded before the rows, so both are in place
		// when the table is first built.
		loadSystemSetting();
		loadReasonCodesList();
		loadTableRecords();
	}

	public void loadTableRecords() {
		// With no route control in the conversation, the rows stay as they were.
		RouteControl rc = RouteCheckInUtils.getCurrentRouteControl(conversationBean);
		if (rc == null) {
			return;
		}

		SelectionCriteria conditions = buildSelectionCriteria(rc);
		try {
			ArrayList<RouteTransaction> data = Utils.getProxy().getBillingMgr().getOrderTransactionsForCheckInScreen(conditions);

			List<OrdersTableObject> gridData = new ArrayList<>();
			data.forEach(e -> {
				fillOrdersTabObjectList(gridData, e);
			});
			form.setObjectsList(gridData);

		} catch (Exception ex) {
			// Load failures are reported instead of rethrown, which leaves the previous rows in
			// the form.
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	private void fillOrdersTabObjectList(List<OrdersTableObject> gridData, RouteTransaction e) {
		OrdersTableObject obj = new OrdersTableObject(e);
		// Each description defaults to an empty string when none exists in the session language,
		// so these grid columns never get null.
		String routeTransDesc = "";
		if(e.getRouteTransactionType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()) != null) {
			routeTransDesc = e.getRouteTransactionType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription();
		}
		obj.setTransactionTypeDesc(routeTransDesc);

		String productDesc = "";
		if(e.getPlpc().getProduct().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage())!= null) {
			productDesc = e.getPlpc().getProduct().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription();
		}
		obj.setProductCodeDesc(productDesc);

		String sizeDesc = "";
		if(e.getPlpc().getSizeDefinition().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage())!=null) {
			sizeDesc = e.getPlpc().getSizeDefinition().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription();
		}
		obj.setSizeDescription(sizeDesc);

		// The quality grade is shown only when doubleValue3 is positive; otherwise the column is
		// empty.
		obj.setDeviantGrade(e.getDoubleValue3() > 0 ? e.getQualityGradeDesc() : "");
		
		if(e.getStop().getDeliveryPoint() != null) {
			obj.setDelPointCode(e.getStop().getDeliveryPoint().getCode());
			obj.setDelPointDescription(e.getStop().getDeliveryPoint().getDescription());
		}
		
		String finMethDesc = "";
		if(e.getPlpc().getFinishingMethod().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage())!= null) {
			finMethDesc = e.getPlpc().getFinishingMethod().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription();
		}
		obj.setFinMethodDesc(finMethDesc);
		obj.setWearerGender(getGenderFromRouteTransaction(e));
		// an order without a wearer (or without an employment) has no locker and no function
		boolean hasEmployment = e.getWearer() != null && e.getWearer().getWearerEmployments() != null && !e.getWearer().getWearerEmployments().isEmpty();
		// Bank, locker and function all come from the first employment in the wearer's list.
		if (hasEmployment) {
			obj.setWearerBank(e.getWearer().getWearerEmployments().get(0).getLocker().getBank());
			obj.setWearerLocker(e.getWearer().getWearerEmployments().get(0).getLocker().getLocker());
		}
		obj.setWearerInventoryRemark(form.getWearerInventoryRemark(e));
		if (e.getWearerInventory().getEmblemTemplate()!= null) {
			obj.setEmblemTemplateCode(e.getWearerInventory().getEmblemTemplate().getCode());
			obj.setEmblemTemplateDesc(e.getWearerInventory().getEmblemTemplate().getDescription());
		}
		// Creator, approver and processor IDs are each resolved to a user name, one call apiece
		// per row.
		obj.setCreationSU(Utils.getProxy().getSysUserName(e.getCreationSystemUserID()));
		obj.setApprovalSU(Utils.getProxy().getSysUserName(e.getApprovedBySystemUserID()));
		obj.setProcessedSU(Utils.getProxy().getSysUserName(e.getProcessedBySystemUserID()));

		obj.setTransfer(form.getTransferValue(e));
		if (hasEmployment) {
			obj.setWearerFunctionDesc(e.getWearer().getWearerEmployments().get(0).getWearerFunction().getDescription());
		}
		gridData.add(obj);
	}

	private void loadReasonCodesList() {
		try {
			List<RouteTransactionType> data = Utils.getProxy().getBillingMgr().loadReasonCodesListForRouteTransactionOrdersAndGarmentScans();
			// An empty result leaves the form's existing type list in place.
			if (!data.isEmpty()) {
				form.setRouteTransactionTypeList(data);
			}
		} catch (Exception ex) {
			// Failures are only logged, so the tab still loads with whatever type list the form
			// already holds.
			logger.error(ex);
		}
	}

	private void loadSystemSetting() {
		ssALLOWGARMNTQTYCHANGEINRCI = Utils.getProxy().getIntegerSettingValue("ALLOWGARMNTQTYCHANGEINRCI");
	}

	private SelectionCriteria buildSelectionCriteria(RouteControl rc) {
		SelectionCriteria conditions = new SelectionCriteria();
		// Filters by the route control ID and passes calculatePLPCPrices as false.
		conditions.addCondition("ROUTECONTROL_ID", 1, rc.getID(), 9);
		conditions.addCondition("calculatePLPCPrices", 1, false , 9);
		return conditions;
	}

	@Override
	public OrdersTabForm getForm() {
		return form;
	}

	@Override
	public void setForm(OrdersTabForm form) {
		this.form = form;
	}

	public String getGenderFromRouteTransaction(RouteTransaction rt) {
		// A null transaction gives an empty label.
		if (rt == null) {
			return "";
		}
		// A linked wearer with a positive ID supplies the gender; otherwise the value stored in
		// numberValue9 on the transaction is used.
		if (rt.getWearer()!= null && rt.getWearer().getID()>0) {
			return getGenderFromWearer(rt);
		} else {
			return getGenderFromRT(rt);
		}
	}

	private String getGenderFromRT(RouteTransaction rt) {
		// Codes 1, 0, 2, 3, 4, 5 and 6 map to translated labels, and any other value gives an
		// empty string.
		if (rt.getNumberValue9() == 1L) {
			return UtilResources.translate("WebClientX_General_Res","Male");
		} else if (rt.getNumberValue9() == 0L) {
			return UtilResources.translate("WebClientX_General_Res","Female");
		} else if (rt.getNumberValue9() == 2L) {
			return UtilResources.translate("WebClientX_General_Res","NonBinary");
		} else if (rt.getNumberValue9() == 3L) {
			return UtilResources.translate("WebClientX_General_Res","Transgender");
		} else if (rt.getNumberValue9() == 4L) {
			return UtilResources.translate("WebClientX_General_Res","Intersex");
		} else if (rt.getNumberValue9() == 5L) {
			return UtilResources.translate("WebClientX_General_Res","LetMeSpecify");
		} else if (rt.getNumberValue9() == 6L) {
			return UtilResources.translate("WebClientX_General_Res","IPreferNotToSay");
		}
		return "";
	}

	private String getGenderFromWearer(RouteTransaction rt) {
		// Each sex letter maps to a translated label, except 'S', which returns the wearer's own
		// gender text untranslated. Unknown letters give an empty string.
		if (rt.getWearer().getSex() == 'M') {
			return UtilResources.translate("WebClientX_General_Res","Male");
		} else if (rt.getWearer().getSex() == 'F') {
			return UtilResources.translate("WebClientX_General_Res","Female");
		} else if (rt.getWearer().getSex() == 'X') {
			return UtilResources.translate("WebClientX_General_Res","NonBinary");
		} else if (rt.getWearer().getSex() == 'T') {
			return UtilResources.translate("WebClientX_General_Res","Transgender");
		} else if (rt.getWearer().getSex() == 'I') {
			return UtilResources.translate("WebClientX_General_Res","Intersex");
		} else if (rt.getWearer().getSex() == 'U') {
			return UtilResources.translate("WebClientX_General_Res","IPreferNotToSay");
		} else if (rt.getWearer().getSex() == 'S') {
			return rt.getWearer().getMyGender();
		}
		return "";
	}

	public void discardChanges() {
		form.resetDataTable();
		form.setValuesChanged(false);
		// Resets the bulk approval selector to 0 along with the pending edits, then reloads from
		// the server.
		form.setStatusApprovedForAll(0);
		loadTableRecords();
	}

	public void saveRouteTransactions() {
		Set<OrdersTableObject> list  = form.getChangedRowObjectSet();
		// Only rows the form recorded as changed are stored.
		ArrayList<RouteTransaction> routeTransactionsList=(ArrayList<RouteTransaction>)list.stream().map(p->p.getRt()).collect(Collectors.toList());
		try {
			Utils.getProxy().getBillingMgr().storeAllRouteTransactions(routeTransactionsList);
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
			// On failure the method returns before the count update and reset, so the user's edits
			// remain.
			return;
		}
		updateTabCount();
		discardChanges();
	}

	private void updateTabCount() {
		// Counts rows still at approval status 0, reading the in-memory rows that already carry
		// the saved changes, before discardChanges reloads them. A null list counts as 0.
		RouteCheckInUtils.updateTabCount(conversationBean, form.getObjectsList()!=null ? (int) form.getObjectsList().stream().filter(rt->rt.getRt().getApprovalStatus()==0).count():0, RouteCheckInDetailsController.TAB_ORDERS);
	}

	public void statusChangedForAll() {
		// The form is marked changed even when no row qualifies.
		form.setValuesChanged(true);
		int status = form.getStatusApprovedForAll();
		List<OrdersTableObject> list = getForm().getObjectsList();
		for (OrdersTableObject ordersObj : list) {
			// Only manually approved types whose route is not yet processed take the bulk status.
			// Each such row is added to the changed set so that saveRouteTransactions stores it.
			if(ordersObj.getRt().getRouteTransactionType().isApproveManually_YN() && !contractAdjustmentsHelper.isRouteProcessed(ordersObj.getRt())) {
				ordersObj.getRt().setApprovalStatus(status);
				form.updateChangedRowObjects(ordersObj);
			}
		}
	}

	public boolean isQuantityEditable(RouteTransaction routeTransaction) {
		// All five conditions must hold, and the null check comes before the type lookup, so a
		// null transaction returns false. For example, setting 1, type 100, an unprocessed route
		// and status 0 give true; the same with type 350 gives false.
		return ssALLOWGARMNTQTYCHANGEINRCI==1 && routeTransaction!=null && doesTransactionAllowQuantityEdit(routeTransaction.getRouteTransactionType().getID()) && !contractAdjustmentsHelper.isRouteProcessed(routeTransaction) &&
				routeTransaction.getApprovalStatus()==0;
	}

	public boolean isRouteTransactionTypeWearerTransfer(long routeTransactionType) {
		// True only for type ID 350.
		return routeTransactionType==350L;
	}

	public boolean doesTransactionAllowQuantityEdit(long routeTransactionTypeID) {
		// Refuses only type ID 350; every other ID, including 360, passes.
		return routeTransactionTypeID != 350L;
	}

	public boolean isRouteTransactionTypeOneOffOrder(long routeTransactionType) {
		// True only for type ID 360.
		return routeTransactionType == 360L;
	}
}
