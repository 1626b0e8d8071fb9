/*
 * Form for a single SalesArea on the sales area details view, checked against the SALES_AREA
 * license dialog code.
 */
package obvatia.x.model.customer;

import obvatia.bl.customer.SalesArea;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class SalesAreaDetailsForm extends GenericForm<SalesArea> {

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.SALES_AREA;
	}

}
