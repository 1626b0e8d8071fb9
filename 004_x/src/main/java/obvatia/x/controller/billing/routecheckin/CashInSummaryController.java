/*
 * Loads the cash-in summary for the route control selected on the route check-in page and puts it
 * in the form when the bean is created. The selected row is read from the conversation bean under
 * RouteCheckInForm's "currentObject" key. Unless it is a RouteCheckinTableObject, nothing is
 * loaded.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.dto.billing.DTOCashInSummary;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.CashInSummaryForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class CashInSummaryController extends AbstractController<DTOCashInSummary, CashInSummaryForm> {	

	@Inject
	private CashInSummaryForm form;

	@PostConstruct
	public void postConstruct() {
		super.init();
		loadRouteControlCashInSummaryInfo();
	}

	@Override
	public CashInSummaryForm getForm() {
		return form;
	}

	@Override
	public void setForm(CashInSummaryForm form) {
		this.form = form;
	}

	private void loadRouteControlCashInSummaryInfo() {
		Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
		// Null or any other type gives no route control, and the method returns without touching
		// the form's current object.
		RouteControl rc = (currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null);
		if (rc == null) {
			return;
		}
		try {
			DTOCashInSummary dto = Utils.getProxy().getBillingMgr().getDTOCashInSummary(rc.getID());
			// With a pocket PC status of 0, both COD amounts are zeroed and each total is set to
			// its charge figure alone. For example, a collected charge of 120.0 becomes the
			// collected total whatever COD the server reported.
			if (rc.getPocketPCStatus() == 0) {
				dto.setTotalCashCollectedCOD(0.0);
				dto.setTotalCollectedCOD(0.0);
				dto.setTotalCollectedTotals(dto.getTotalCollectedCharge());
				dto.setTotalCashCollectedTotals(dto.getTotalCashCollectedCharge());
			}
			form.setCurrentObject(dto);
		} catch (ServerArchipelException e) {
			// On failure the form keeps its previous current object and the exception's message is
			// reported.
			ExceptionHandler.handleException(e.getMessage(), e);
		}

	}

}
