/*
 * A view-scoped controller for the detail page of a single delivery line. It only runs the base
 * controller's init and exposes the injected form, and the form's own initForm picks from the
 * conversation the current object and the list that previous/next step through.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.x.controller.AbstractController;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsDeliveryDetailsForm;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsDeliveryDetailsController extends AbstractController<ContractAdjustmentsTableObject, ContractAdjustmentsDeliveryDetailsForm> {

	@Inject
	private ContractAdjustmentsDeliveryDetailsForm form;

	@PostConstruct
	public void postConstruct() {
		super.init();
	}

	@Override
	public ContractAdjustmentsDeliveryDetailsForm getForm() {
		return form;
	}

	@Override
	public void setForm(ContractAdjustmentsDeliveryDetailsForm form) {
		this.form = form;
	}

}
