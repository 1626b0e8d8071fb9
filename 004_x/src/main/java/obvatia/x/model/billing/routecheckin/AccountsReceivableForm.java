/*
 * Backs a view-scoped JSF table of DTOAccountsReceivable rows. It fixes the export names once at
 * construction, takes its heading from the route check-in resource bundle and reports the
 * ROUTE_CHECK_IN dialog code.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.dto.DTOAccountsReceivable;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class AccountsReceivableForm extends GenericTableForm<DTOAccountsReceivable> {

	/**
	 * Runs once after injection, so the export names are set before the table is first rendered or
	 * exported.
	 */
	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	public void initForm() {
		setExportFileName("RouteCheckAccountsReceivable");
		setExportFileTitle("AccountsReceivable");
	}

	public String getTableFormTitle() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckInDetails.tab.AccountsReceivable");
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
