/*
 * The form for the cash-in summary, built on the generic form over DTOCashInSummary. Its license
 * check uses the route check-in dialog.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.dto.billing.DTOCashInSummary;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class CashInSummaryForm extends GenericForm<DTOCashInSummary> {

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
