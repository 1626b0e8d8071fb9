/*
 * Backing state for the web orders tab of route check-in. It is a view-scoped table form over work
 * order line DTOs that sets its export names once built. It holds the all-routes switch, an
 * approval status and the reason codes, and reports the route check-in dialog as its license code.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.garment.ReasonCode;
import obvatia.dto.webx.WorkOrderLineRouteCheckInDTO;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class WebOrdersTabForm extends GenericTableForm<WorkOrderLineRouteCheckInDTO> {

	private boolean showForAllRoutes;
	private int statusApprovedForAll;
	/**
	 * Starts as an empty list, so the getter returns null only if the setter was given null.
	 */
	private List<ReasonCode> reasonCodeList = new ArrayList<>();

	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	public void initForm() {
		setExportFileName("RouteCheckInWebOrders");
		setExportFileTitle("WebOrders");
	}

	public boolean isShowForAllRoutes() {
		return showForAllRoutes;
	}

	/**
	 * Keeps the choice in the session so that the reloaded tab shows it again
	 */
	public void setShowForAllRoutes(boolean showForAllRoutes) {
		this.showForAllRoutes = showForAllRoutes;
		// The flag is stored under the key showOrdersForAllDays, so any code reading it back from
		// the session must use that exact key.
		FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("showOrdersForAllDays", showForAllRoutes);
	}

	public int getStatusApprovedForAll() {
		return statusApprovedForAll;
	}

	public void setStatusApprovedForAll(int statusApprovedForAll) {
		this.statusApprovedForAll = statusApprovedForAll;
	}

	public List<ReasonCode> getReasonCodeList() {
		return reasonCodeList;
	}

	public void setReasonCodeList(List<ReasonCode> reasonCodeList) {
		this.reasonCodeList = reasonCodeList;
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
