/*
 * Holds the contacts tab's view state: export names, the show-for-all-routes flag, and lookups
 * that turn numeric status and priority codes into the labels ContactsController puts on each row.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.util.ABSDateUtils;
import obvatia.x.helper.ContactsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import java.sql.Date;
import java.sql.Timestamp;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContactsForm extends GenericTableForm<ContactsTableObject> {

	private boolean showForAllRoutes;
	
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}
	
	@PostConstruct
	public void postConstruct() {
		this.initForm();
	}
	
	public void initForm() {
		this.setExportFileName("RouteCheckInContacts");
		this.setExportFileTitle("Contacts");
	}
	
	public String getTableFormTitle() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckInDetails.tab.Contacts");
	}

	public boolean isShowForAllRoutes() {
		return showForAllRoutes;
	}

	/**
	 * Every change is mirrored into the session map under the key showForAllRooutes;
	 * ContactsController.postConstruct reads and removes that key.
	 */
	public void setShowForAllRoutes(boolean showForAllRoutes) {
		this.showForAllRoutes = showForAllRoutes;
		FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("showForAllRooutes", showForAllRoutes);
	}
	
	/**
	 * Status codes 1 to 6 map to labels, so 4 gives Completed; any other code, including 0, gives
	 * an empty string.
	 */
	public String getStatusString(int status) {
		switch (status) {
		case 1:
			return "New";
		case 2:
			return "Follow Up";
		case 3:
			return "In Progress";
		case 4:
			return "Completed";
		case 5:
			return "Reviewed";
		case 6:
			return "Closed";			
		default:
			return "";
		}
	}
	
	/**
	 * Priority codes 1 to 3 map to Low, Medium and High; anything else gives an empty string.
	 */
	public String getPriorityString(int priority) {
		switch (priority) {
		case 1:
			return "Low";
		case 2:
			return "Medium";
		case 3:
			return "High";
		default:
			return "";
		}
	}
	
	/**
	 * Only the date part of ts is compared with ABSDateUtils.getABSMaxDate, so any time on that
	 * day yields null. ts must not be null, since toLocalDateTime is called on it.
	 */
	public Timestamp displayDateOrBlank(Timestamp ts) {
		if(ABSDateUtils.compareSQLDates(Date.valueOf(ts.toLocalDateTime().toLocalDate()), ABSDateUtils.getABSMaxDate())  == 0) {
			return null;
		}else {
			return ts;
		}
	}

}
