/*
 * Holds the injected form for the sales area details page; on construction it only logs the
 * current conversation and loads no data.
 */
package obvatia.x.controller.customer;

import obvatia.bl.customer.SalesArea;
import obvatia.x.controller.AbstractController;
import obvatia.x.model.customer.SalesAreaDetailsForm;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class SalesAreaDetailsController extends AbstractController<SalesArea, SalesAreaDetailsForm> {

	@Inject
	private SalesAreaDetailsForm form;

	@PostConstruct
	public void postConstruct() {

		logger.info("" + getConversationBean().getConversation());
	}

	public SalesAreaDetailsForm getForm() {
		return form;
	}

	public void setForm(SalesAreaDetailsForm form) {
		this.form = form;
	}
}
