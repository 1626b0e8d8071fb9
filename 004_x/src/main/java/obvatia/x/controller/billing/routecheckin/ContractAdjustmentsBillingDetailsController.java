/*
 * A view-scoped controller for the detail page of one billing line on the contract adjustments
 * tab. On construction it takes the table object that the billing form stored in the conversation
 * and copies its route transaction's date and merchandise type into the form. It also copies the
 * original and new quantities that ContractAdjustmentsController computes, then fills the table
 * with the matching rows from the delivery controller's list. Opening one of those rows sets a
 * conversation flag so the delivery detail form steps through this list instead of the delivery
 * grid.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsBillingDetailsForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsBillingForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsDeliveryDetailsForm;

import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Details of the billing line opened on the contract adjustments tab: its quantities summed over the linked
 * delivery lines and those delivery lines (same contract line and customer)
 */
@Named
@ViewScoped
public class ContractAdjustmentsBillingDetailsController extends AbstractController<ContractAdjustmentsTableObject, ContractAdjustmentsBillingDetailsForm> {

	@Inject
	private ContractAdjustmentsBillingDetailsForm form;

	@Inject
	private ContractAdjustmentsController contractAdjustmentsController;

	@PostConstruct
	public void postConstruct() {
		super.init();
		// The billing form must have stored currentObject, because obj.getRt() is called without a
		// check.
		ContractAdjustmentsTableObject obj = (ContractAdjustmentsTableObject) conversationBean.get(ContractAdjustmentsBillingForm.class, "currentObject");
		RouteTransaction rt = obj.getRt();
		form.setCurrentObject(obj);
		form.setBillingRT(rt);
		form.setStartDate(rt.getDateValue1());
		// Falls back to 0 when the transaction has no plpc, or when its plpc has no product.
		form.setTypeOfMerchandise(rt.getPlpc() != null && rt.getPlpc().getProduct() != null ? rt.getPlpc().getProduct().getTypeOfMerchandise() : 0);
		form.setBillingQtyContract(contractAdjustmentsController.getOriginalBillingQuantity(rt));
		form.setBillingQtyNew(contractAdjustmentsController.getNewBillingQuantity(rt));
		form.setCircInventoryContract(contractAdjustmentsController.getOriginalCircInventory(rt));
		form.setCircInventoryNew(contractAdjustmentsController.getNewCircInventory(rt));
		// Keeps the delivery rows whose numberValue3 and stop customer ID both equal the billing
		// line's. For example, a billing line with numberValue3 12 for customer 7 keeps only the
		// delivery rows with 12 and customer 7.
		form.loadTableRecords(contractAdjustmentsController.getDeliveryController().getForm().getObjectsList().stream()
				.filter(d -> d.getRt().getNumberValue3() == rt.getNumberValue3()
						&& d.getRt().getStop().getCustomer().getID() == rt.getStop().getCustomer().getID())
				.collect(Collectors.toList()));
	}

	@Override
	public String modifyAction(Object selectedObject) {
		// With this flag true, ContractAdjustmentsDeliveryDetailsForm takes its current object and
		// its previous/next list from ContractAdjustmentsBillingDetailsForm rather than
		// ContractAdjustmentsDeliveryForm. The flag is never reset here.
		conversationBean.set(ContractAdjustmentsDeliveryDetailsForm.class, "comingFromBillingScreen", true);
		return WebXPage.ROUTE_CHECK_IN_CONTRACT_ADJUSTMENT_DETAILS_DELIVERY.getNameRedirect();
	}

	@Override
	public ContractAdjustmentsBillingDetailsForm getForm() {
		return form;
	}

	@Override
	public void setForm(ContractAdjustmentsBillingDetailsForm form) {
		this.form = form;
	}

}
