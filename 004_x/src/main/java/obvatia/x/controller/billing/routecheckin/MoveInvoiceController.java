/*
 * Drives the move-invoice dialog of route check-in for the Stop held in the conversation, letting
 * the user pick another route control for an undeliverable stop's route transactions.
 * initController resets the form and fills the route list from the delivery manager. Routes
 * sharing the stop's route code are listed first, and the first route is preselected. On approval
 * the list is fetched again to confirm the chosen route is still offered, and only then are the
 * stop and its transactions updated and the check-in counts refreshed. Navigation then moves to
 * the form's next item or back to the check-in details overview.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.Stop;
import obvatia.dto.delivery.DTORoute;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSDateUtils;
import obvatia.x.controller.AbstractController;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.routecheckin.MoveInvoiceForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.PrimeFaces;

@Named
@ViewScoped
public class MoveInvoiceController extends AbstractController<DTORoute, MoveInvoiceForm> {
	@Inject
	private MoveInvoiceForm form;

	public void initController() {
		// Base init runs before the form is reset, and the route list is loaded last so that it
		// fills the freshly initialised form.
		super.init();
		form.initForm();
		loadNewRouteList();
	}

	public String approveRejectAction(boolean approve) {
		try {
			if (approve) {
				// The list is fetched again rather than reusing the one shown, so a route no
				// longer offered for this stop and driving date is caught before anything is
				// written.
				List<DTORoute> newRouteList = Utils.getProxy().getDeliveryMgr().getNewRoutesForMovingInvoiceInRouteCheckIn(
						getCurrentStop().getID(), ABSDateUtils.fromDateToLong(getCurrentStop().getRouteControl().getDrivingDate()));

				// When the selected route's control ID is not in the fresh list, the user sees the
				// warning and gets the refreshed list, and returning null keeps the current view.
				if (!newRouteList.stream().anyMatch(r -> r.getRouteControlId() == form.getRouteSelected().getRouteControlId())) {
					FacesMessage message = UtilResources.getMessageFromResourceFile(
							"WebClientX_RouteCheckIn_Res",
							"moveInvoiceDialog.NewRoute.warningMessageRouteTransferred", null);
					displayError(message.getSummary());
					updateNewRouteList(newRouteList);
					return null;
				}
				// The flag is true when the chosen route's number differs from the number of the
				// stop's current route.
				conversationBean.set(MoveInvoiceForm.class, "showMessageDeliveryReprint",
						getCurrentStop().getRouteControl().getRoute().getRouteNumber() != form.getRouteSelected().getNumber());

				getCurrentStop().setManualRouteSelectedInRouteCheckInForUndeliveredStop(form.getRouteSelected());
				Utils.getProxy().getBillingMgr().updateRouteTransactionWithNewRouteControlForUndeliverableStop(getCurrentStop().getID(), form.getRouteSelected().getRouteControlId());
				RouteCheckInUtils.refreshCounts(conversationBean);
			}
		} catch (Exception e) {
			// Any failure is reported, and null keeps the user on the view without advancing.
			ExceptionHandler.handleException(e);
			return null;
		}
		// Also reached when approve is false, so rejecting skips every update and only moves on.
		if (form.hasNext()) {
			return form.next();
		}

		// With no further item, redirects to the check-in details overview with a tab index
		// parameter.
		return WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW.getNameRedirect() + "&tabIndexID=1";
	}

	@Override
	public MoveInvoiceForm getForm() {
		return form;
	}

	@Override
	public void setForm(MoveInvoiceForm form) {
		this.form = form;
	}

	public void loadNewRouteList() {
		try {
			List<DTORoute> newRouteList = Utils.getProxy().getDeliveryMgr().getNewRoutesForMovingInvoiceInRouteCheckIn(
					getCurrentStop().getID(), ABSDateUtils.fromDateToLong(getCurrentStop().getRouteControl().getDrivingDate()));
			updateNewRouteList(newRouteList);
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e);
		}
	}

	private void updateNewRouteList(List<DTORoute> newRouteList) {
		// partitioningBy yields a matching list and a non-matching list. The code reads index 1 as
		// the routes whose code equals the stop's route code and index 0 as the rest, and appends
		// the rest after them.
		List<List<DTORoute>> subSets = new ArrayList<>(newRouteList.stream().
				collect(Collectors.partitioningBy(this::isRouteStopCodeEqualToRouteCode)).values());
		List<DTORoute> sortedList = subSets.get(1);
		sortedList.addAll(subSets.get(0));
		// A non-empty list marks the form changed and preselects its first route; an empty one
		// clears the list and leaves the previous selection untouched.
		if (!sortedList.isEmpty()) {
			form.setValuesChanged(true);
			form.setNewRouteList(sortedList);
			form.setRouteSelected(sortedList.get(0));
		} else
			form.setNewRouteList(null);
	}

	private boolean isRouteStopCodeEqualToRouteCode(DTORoute r) {
		return getCurrentStop().getRouteControl().getRoute().getRouteCode().equals(r.getRouteCode());
	}

	public Stop getCurrentStop() {
		// Expects a Stop under the MoveInvoiceForm key; any other object fails the cast.
		return (Stop) conversationBean.get(MoveInvoiceForm.class, "currentObject");
	}

	public List<DTORoute> getDtoRouteList() {
		return form.getNewRouteList();
	}

	public void displayError(String message) {
		form.setMessage(message);
		// The message is set on the form before the client-side dialog opens, so the dialog shows
		// it.
		PrimeFaces.current().executeScript("PF('errorDlg').show()");
	}

}
