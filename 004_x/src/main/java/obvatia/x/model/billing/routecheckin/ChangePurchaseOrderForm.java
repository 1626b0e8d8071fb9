/*
 * Backs the change-purchase-order dialog. initForm takes the stop from the conversation and loads
 * that stop's invoice headers, and poSelected holds the purchase order number the user picks.
 * Making this class its own parent form ties the base table form's stepping to the data
 * OverviewTabController stored.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.InvoiceHeader;
import obvatia.bl.billing.Stop;
import obvatia.dto.contract.DTOContractPONumber;
import obvatia.util.SelectionCriteria;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.List;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ChangePurchaseOrderForm extends GenericTableForm<DTOContractPONumber> {

	private Stop currentStop;
	private List<InvoiceHeader> invoices;
	/**
	 * initForm does not reset this field, so a pick made for one stop is still set after moving to
	 * the next stop.
	 */
	private DTOContractPONumber poSelected;

	/**
	 * Loads the stop given in the conversation and its invoices; the stops to go through with next()
	 * are the list kept in the conversation under this class
	 */
	public void initForm() {
		setParentFormClass(ChangePurchaseOrderForm.class);
		currentStop = (Stop) conversationBean.get(ChangePurchaseOrderForm.class, "currentObject");
		// Cleared first, so a missing stop or a failed load never shows the previous stop's
		// invoices.
		invoices = null;
		if (currentStop == null) {
			return;
		}
		SelectionCriteria conditions = new SelectionCriteria();
		// Selects the invoice headers whose STOP_ID equals the current stop's ID.
		conditions.addCondition("STOP_ID", 1, currentStop.getID(), 9);
		try {
			invoices = Utils.getProxy().getBillingMgr().genericGetAll(conditions, InvoiceHeader.class);
		} catch (Exception ex) {
			// On failure the error is reported and invoices stays null.
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	public Stop getCurrentStop() {
		return currentStop;
	}

	public List<InvoiceHeader> getInvoices() {
		return invoices;
	}

	public DTOContractPONumber getPoSelected() {
		return poSelected;
	}

	public void setPoSelected(DTOContractPONumber poSelected) {
		this.poSelected = poSelected;
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
