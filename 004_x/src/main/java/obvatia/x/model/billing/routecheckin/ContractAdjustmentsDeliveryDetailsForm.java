package obvatia.x.model.billing.routecheckin;

import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsDeliveryDetailsForm extends GenericTableForm<ContractAdjustmentsTableObject> {

	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	public void initForm() {
		setParentFormClass(ContractAdjustmentsDeliveryForm.class);
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
