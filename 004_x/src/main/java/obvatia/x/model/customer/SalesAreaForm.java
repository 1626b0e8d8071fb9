/*
 * View-scoped table form over sales areas whose only addition to the generic table form is the
 * sales area license dialog code.
 */
package obvatia.x.model.customer;

import obvatia.bl.customer.SalesArea;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class SalesAreaForm extends GenericTableForm<SalesArea> {

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.SALES_AREA;
	}

}
