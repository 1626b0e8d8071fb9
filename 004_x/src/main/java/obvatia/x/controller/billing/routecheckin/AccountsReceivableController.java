/*
 * Shows the open debit accounts-receivable transactions for the route control selected in route
 * check-in, and lets the user toggle whether they are reviewed. postConstruct loads the rows and
 * the stored review flag. discardChanges clears the form and reloads.
 * markAccountsReceivableReviewed flips the flag on the server, then locally and on the route
 * control.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.dto.DTOAccountsReceivable;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ExceptionHandler;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.AccountsReceivableForm;
import obvatia.x.util.Utils;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class AccountsReceivableController	extends AbstractController<DTOAccountsReceivable, AccountsReceivableForm> {

	private boolean	reviewed;
	/**
	 * Set when the page is reached from the preview tab; it disables the reviewed button.
	 */
	private boolean	isRedirectFromReviewNextRouteBtn;

	@Inject
	private AccountsReceivableForm form;

	@PostConstruct
	public void postConstruct() {
		super.init();
		loadTableRecords();
	}

	@Override
	public AccountsReceivableForm getForm() {
		return form;
	}

	@Override
	public void setForm(AccountsReceivableForm form) {
		this.form = form;
	}

	public boolean hasUNFCustom() {
		return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM);
	}

	public void loadTableRecords() {
		RouteControl routeControl = RouteCheckInUtils.getCurrentRouteControl(conversationBean);
		if (routeControl == null) {
			return;
		}
		isRedirectFromReviewNextRouteBtn = RouteCheckInUtils.isPreviewTab(conversationBean);
		try {
			List<DTOAccountsReceivable> data = Utils.getProxy().getBillingMgr().getOpenDebitARTransactions(routeControl);
			// Without extra info, reviewed keeps its previous value.
			if (routeControl.getRouteControlExtraInfo() != null) {
				setReviewed(routeControl.getRouteControlExtraInfo().isAccountsReceivableReview());
			}
			form.setObjectsList(data);
		} catch (Exception ex) {
			ExceptionHandler.handle(ex);
		}
	}

	public boolean isDisabledBtnReviewed() {
		return isRedirectFromReviewNextRouteBtn;
	}

	public void discardChanges() {
		form.setValuesChanged(false);
		form.resetDataTable();
		loadTableRecords();
	}

	/**
	 * Yields null unless the conversation's currentObject is a RouteCheckinTableObject, which
	 * includes when it is null.
	 */
	private RouteControl getCurrentRouteControl() {
		Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
		return (currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc()
				: null);
	}

	public void markAccountsReceivableReviewed() throws ServerArchipelException {
		RouteControl routeControl = getCurrentRouteControl();
		if (routeControl == null) {
			return;
		}
		// The negated flag goes to the server first, so a thrown exception leaves local state
		// unflipped. For example, reviewed false sends true and then reviewed becomes true.
		Utils.getProxy().getBillingMgr().markAccountsReceivableReviewed(routeControl.getID(), !reviewed);
		setReviewed(!reviewed);
		if (routeControl.getRouteControlExtraInfo() != null) {
			// Keeps the cached route control matching the new flag.
			routeControl.getRouteControlExtraInfo().setAccountsReceivableReview(reviewed);
		}
	}

	public boolean isReviewed() {
		return reviewed;
	}

	public void setReviewed(boolean reviewed) {
		this.reviewed = reviewed;
	}

}
