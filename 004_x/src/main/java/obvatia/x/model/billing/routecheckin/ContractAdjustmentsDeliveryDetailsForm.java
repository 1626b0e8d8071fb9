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

	/**
	 * The delivery line opened from the delivery grid, or from the linked delivery lines of a billing line's details:
	 * previous/next go through the list it was opened from
	 */
	public void initForm() {
		boolean comingFromBillingScreen = Boolean.TRUE.equals(conversationBean.get(ContractAdjustmentsDeliveryDetailsForm.class, "comingFromBillingScreen"));
		setParentFormClass(comingFromBillingScreen ? ContractAdjustmentsBillingDetailsForm.class : ContractAdjustmentsDeliveryForm.class);
		setCurrentObject((ContractAdjustmentsTableObject) conversationBean.get(parentFormClass, "currentObject"));
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
