/*
 * Lists all sales areas on a view-scoped page and navigates to the details page to add one. The
 * list is fetched once when the bean is constructed, passing null criteria to the generic loader.
 */
package obvatia.x.controller.customer;

import obvatia.bl.customer.SalesArea;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.controller.AbstractController;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.customer.SalesAreaForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class SalesAreaController extends AbstractController<SalesArea, SalesAreaForm> {

	@Inject
	private SalesAreaForm form;

	@PostConstruct
	public void postConstruct() {
		loadTableRecords();
		System.out.println("Sales Area form constructed");
	}

	public void loadTableRecords() {
		try {
			// A ServerArchipelException goes to ExceptionHandler and leaves the form's list
			// unchanged.
			form.setObjectsList(Utils.getProxy().getApplicationAccessMgr().genericGetAll(null, SalesArea.class));
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e);
		}
	}

	public String addAction() {
		// Returns a redirect outcome, so the details page opens in a new request.
		return WebXPage.SALES_AREA_DETAILS.getNameRedirect();
	}

	public SalesAreaForm getForm() {
		logger.info("sales area init get form");
		return form;
	}

	public void setForm(SalesAreaForm form) {
		this.form = form;
	}
}
