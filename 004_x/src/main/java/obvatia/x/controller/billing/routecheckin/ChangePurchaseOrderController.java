/*
 * Lets the user change the contract purchase order linked to each invoice of the current stop
 * during route check-in, then approve or reject the changes. initController must run first to
 * initialise the base class, the form and the table. For each invoice, loadTableRecords fetches
 * the linked contract PO rows, blanks included, and hands them to the form. Each change made
 * through setOldPO is recorded in changedPOlist. Approving sends that map to the contract manager
 * and rejecting reloads the table. Either way the form moves to its next step or back to the route
 * check-in overview.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.InvoiceHeader;
import obvatia.dto.contract.DTOContractPONumber;
import obvatia.util.ABSDateUtils;
import obvatia.x.controller.AbstractController;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.routecheckin.ChangePurchaseOrderForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ChangePurchaseOrderController	extends AbstractController<DTOContractPONumber, ChangePurchaseOrderForm> {

	@Inject
	private ChangePurchaseOrderForm	form;

	private DTOContractPONumber		oldPO;

	/**
	 * Maps each changed PO row to its replacement; a second change to the same row overwrites the
	 * first, as matched by DTOContractPONumber's equals and hashCode.
	 */
	HashMap<DTOContractPONumber, DTOContractPONumber> changedPOlist = new HashMap<DTOContractPONumber, DTOContractPONumber>();

	public void initController() {
		super.init();
		form.initForm();
		loadTableRecords();
	}

	@Override
	public ChangePurchaseOrderForm getForm() {
		return form;
	}

	@Override
	public void setForm(ChangePurchaseOrderForm form) {
		this.form = form;
	}

	public DTOContractPONumber getOldPO() {
		return oldPO;
	}

	/**
	 * Records a change: the form's selected PO is looked up by ID in the old row's available list,
	 * so that list's own instance is stored; with an ID of 0 or less, or no match, the selected
	 * object itself is stored.
	 */
	public void setOldPO(DTOContractPONumber oldPO) {
		this.oldPO = oldPO;
		// Marks the form changed even if the selection equals the old PO.
		form.setValuesChanged(true);
		DTOContractPONumber poSelected = form.getPoSelected();
		if (poSelected.getID() > 0) {
			Optional<DTOContractPONumber> optional = oldPO.getAvailablePONumbersList().stream()
					.filter(po -> form.getPoSelected().getID() == po.getID()).findAny();
			if (optional.isPresent()) {
				poSelected = optional.get();
			}
		}
		changedPOlist.put(oldPO, poSelected);
	}

	public void loadTableRecords() {
		try {
			List<InvoiceHeader> invoices = form.getInvoices();
			// Without invoices or a current stop there is nothing to query, so the table keeps its
			// previous rows.
			if (invoices == null || form.getCurrentStop() == null) {
				return;
			}
			List<DTOContractPONumber> data = new ArrayList<DTOContractPONumber>();
			invoices.forEach(invoiceHeader -> {
				try {
					List<DTOContractPONumber> poListPerInvoice = Utils.getProxy().getContractMgr()
							.getAllCPOsLinkedToInvoiceIncludingBlank(invoiceHeader.getID(), form.getCurrentStop().getCustomer()
									.getID(), invoiceHeader.getInvoiceNumber(), ABSDateUtils.fromDateToLong(invoiceHeader
											.getInvoiceDate()));
					poListPerInvoice.forEach(po -> data.add(po));
				} catch (Exception e) {
					ExceptionHandler.handleException(e);
				}
			});
			form.loadTableRecords(data);

		} catch (Exception ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	public String approveAction() {
		return approveRejectAction(true);
	}

	public String rejectAction() {
		return approveRejectAction(false);
	}

	public String approveRejectAction(boolean approve) {
		try {
			// With no recorded changes, approve and reject both just advance the form with next.
			if (changedPOlist.isEmpty()) {
				return form.next();
			}
			if (approve) {
				// The whole change map goes to the server in one call tagged "RouteCheckIn".
				Utils.getProxy().getContractMgr().changeContractPO(changedPOlist, -1L, "", -1L, "RouteCheckIn");
			} else {
				loadTableRecords();
			}
		} catch (Exception e) {
			ExceptionHandler.handleException(e);
		}

		// After the last step the user returns to the route check-in overview with tab index 1.
		if (form.hasNext()) {
			return form.next();
		} else {
			return WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW.getNameRedirect()+"&tabIndexID=1";
		}
	}

	/**
	 * Only an empty-string PO number marks a tax line; null does not.
	 */
	public boolean isTaxLine(String poNumber) {
		return "".equals(poNumber);
	}

}
