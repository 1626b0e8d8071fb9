/*
 * Narrows contract-adjustment rows to billing ones and fills their billing columns.
 * loadTableRecords streams the given rows through checkAndFillBillingTransaction. That method
 * decides which rows are kept and fills each kept row from its route transaction through form and
 * helper lookups. The kept rows replace the form's table, and dropped rows are left unfilled.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsBillingForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsHelper;
import obvatia.x.util.Utils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsBillingController extends AbstractController<ContractAdjustmentsTableObject, ContractAdjustmentsBillingForm> {
	
	@Inject
	private ContractAdjustmentsBillingForm form;
	
	@PostConstruct
	public void postConstruct() {
		super.init();
	}
	
	public String modifyAction(Object selectedObject) {
		return WebXPage.ROUTE_CHECK_IN_CONTRACT_ADJUSTMENT_DETAILS_BILLING.getNameRedirect();
	}
	
	/**
	 * The filter changes the kept objects in place, so the caller's list holds the same filled
	 * instances.
	 */
	public void loadTableRecords(List<ContractAdjustmentsTableObject> data) {
		List<ContractAdjustmentsTableObject> billingObjects = data.stream()
				.filter(this::checkAndFillBillingTransaction)
				.collect(Collectors.toList());
		this.form.loadTableRecords(billingObjects);
	}
	
	public boolean checkAndFillBillingTransaction(ContractAdjustmentsTableObject ca) {
		// Each row needs a route transaction with a type, since a null anywhere in this chain
		// throws NullPointerException. Any type other than 500, 501 or 504 is dropped unfilled.
		long transactionType = ca.getRt().getRouteTransactionType().getID();
		// only these route transaction types are billing related
		boolean isBillingTransaction = transactionType == 500L ||
									   transactionType == 501L ||
									   transactionType == 504L;
		if(isBillingTransaction) {
			fillContractAdjustmentBillingObject(ca);
		}
		return isBillingTransaction;
	}
	
	@Override
	public void setForm(ContractAdjustmentsBillingForm form) {
		this.form = form;
	}

	@Override
	public ContractAdjustmentsBillingForm getForm() {
		return this.form;
	}
	

	private void fillContractAdjustmentBillingObject(ContractAdjustmentsTableObject obj) {
		RouteTransaction e = obj.getRt();
		obj.setStartDate(form.getStartDate(e));
		obj.setEndDate(form.getEndDate(e));
		obj.setBillingMethod(ContractAdjustmentsHelper.getBillingMethod(e));
		// The rent change is the second value minus the first, so 12.5 and 10.0 give 2.5. The
		// replacement change below subtracts the third value from the fourth in the same way.
		obj.setChangeInRentPrice(e.getDoubleValue2() - e.getDoubleValue1());
		obj.setChangeInWashPrice(form.getChangeInWashPrice(e));
		obj.setDeliveryFrequency(ContractAdjustmentsHelper.getNewBillingFrequency(e));
		obj.setChanges(form.getChanges(e));
		obj.setOriginalChanges(form.getOriginalChanges(e));
		obj.setRepeatFrequency(form.getRepeatFrequency(e));
		obj.setChangeInReplacementPrice(e.getDoubleValue4() - e.getDoubleValue3());
		// A null sales-price change is stored as 0.0.
		obj.setChangeInSalesPrice(form.getChangeInSalesPrice(e) != null ? form.getChangeInSalesPrice(e).doubleValue() : 0.0);
		obj.setOriginalDeliveryFrequency(ContractAdjustmentsHelper.getOriginalBillingFrequency(e));
		// The loss and gain checks are independent: a null reason fills neither column, and a
		// reason flagged as both would fill both. The description is taken in the session's
		// current language.
		if(e.getGainLostReason() != null && e.getGainLostReason().isLostReason()) {
			obj.setLossReason(e.getGainLostReason().getDescription(Utils.getProxy().getUserSession().
					getCurrentLanguage()).getDescription());
		}
		if(e.getGainLostReason() != null && e.getGainLostReason().isGainReason()) {
			obj.setGainReason(e.getGainLostReason().getDescription(Utils.getProxy().getUserSession().
					getCurrentLanguage()).getDescription());
		}
		// The remaining wash and sales price columns come directly from form lookups on the same
		// transaction.
		obj.setOriginalContractWashPrice(form.getOriginalContractWashPrice(e));
		obj.setNewSoldWashPrice(form.getNewSoldWashPrice(e));
		obj.setOriginalContractSalesPrice(form.getOriginalContractSalesPrice(e));
		obj.setNewSoldSalesPrice(form.getNewSoldSalesPrice(e));
	}

}
