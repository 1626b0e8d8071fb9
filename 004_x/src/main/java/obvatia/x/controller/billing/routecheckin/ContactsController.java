/*
 * Backs the route check-in contacts tab. On construction it reads two integer system settings,
 * restores the show-for-all-routes choice carried in the session, and loads the table. Loading
 * fetches contacts for the current route control, stores the not-completed list both in the tab
 * counts and in a field, and builds one table row per contact through fillContactTableObject. Each
 * row's flag comes from isContactCompleted, which reads that field, so the field must be assigned
 * before rows are built.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.applicationaccess.Contact;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.contact.ContactListsDTO;
import obvatia.dto.delivery.DTORouteCheckInCounts;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.ContactsTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;
import obvatia.x.util.UtilsLocale;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ContactsController extends AbstractController<ContactsTableObject, ContactsForm> {

	@Inject
	private ContactsForm form;
	/**
	 * Integer setting CONTACTFOLLOWUPTIME; any value above zero switches the follow-up column from
	 * a date pattern to a date-time pattern.
	 */
	private int ssContactFollowUpTime;
	/**
	 * Integer setting CONTACTUPDATEDURINGRCI; only the value 1 makes the undeliverable-stops
	 * switch visible.
	 */
	private int ssContactUpdateDuringRCI;
	/**
	 * Set only when contacts are fetched without error; isContactCompleted searches it.
	 */
	private List<Contact> notCompletedContacts;

	@PostConstruct
	public void postConstruct() {
		this.initSystemSettings();
		// The removal comes after the setter because the setter writes the same key back into the
		// session map, so the entry is consumed here.
		if (FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("showForAllRooutes") != null) {
			this.form.setShowForAllRoutes(
					(Boolean) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("showForAllRooutes")); 
			FacesContext.getCurrentInstance().getExternalContext().getSessionMap().remove("showForAllRooutes");
		}
		super.init();
		// loadTableRecords reads form.isShowForAllRoutes, which is why the flag is restored first.
		this.loadTableRecords();
	}
	
	private void initSystemSettings() {
		this.ssContactFollowUpTime = Utils.getProxy().getIntegerSettingValue("CONTACTFOLLOWUPTIME");
		this.ssContactUpdateDuringRCI = Utils.getProxy().getIntegerSettingValue("CONTACTUPDATEDURINGRCI");
	}

	@Override
	public void setForm(ContactsForm form) {
		this.form = form;
	}

	@Override
	public ContactsForm getForm() {
		return form;
	}
	
	public String modifyAction(Object selectedObject) {
		return WebXPage.ROUTE_CHECK_IN_CONTACT_DETAILS.getNameRedirect();
	}
	
	public String getContactFollowUpDateTimePattern() {
		Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
		if(this.ssContactFollowUpTime > 0) {
			return UtilsLocale.getDateTimeFormat(locale).toPattern();
		}else {
			return UtilsLocale.getDateFormat(locale).toPattern();
		}
	}

	public void loadTableRecords() {
		RouteControl rc = RouteCheckInUtils.getCurrentRouteControl(conversationBean);
		// Without a current route control nothing is fetched and form.loadTableRecords is not
		// called.
		if(rc == null)
			return;
		SelectionCriteria conditions = new SelectionCriteria();
		// The condition is added only when the flag is set; otherwise the criteria stay empty.
		if(this.form.isShowForAllRoutes())
			conditions.addCondition("showForAllRoutes", 1, "Y", 9);
		try {
			ContactListsDTO dto = Utils.getProxy().getContactMgr().getContactsForRouteCheckIn(
					rc.getID(), rc.getRoute().getRouteCode(), conditions);
			// The tab counts get the same not-completed list and its size; for example, three open
			// contacts give a count of 3.
			DTORouteCheckInCounts countsForTabs = RouteCheckInUtils.getCountsForTabs(conversationBean);
			countsForTabs.setContacts(dto.getNotCompletedContacts());
			countsForTabs.setNoOfContacts(dto.getNotCompletedContacts().size());
			// This must be assigned before the rows below are built, because
			// fillContactTableObject calls isContactCompleted, which searches this list.
			this.notCompletedContacts = dto.getNotCompletedContacts();
			List<ContactsTableObject> data = new ArrayList<>();
			dto.getContacts()
				.forEach(e -> {
					fillContactTableObject(data, e);
				});
			this.form.loadTableRecords(data);
		} catch (ServerArchipelException ex) {
			// A ServerArchipelException is reported through ExceptionHandler instead of reaching
			// the view.
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}
	
	private void fillContactTableObject(List<ContactsTableObject> data, Contact e) {
		ContactsTableObject obj = new ContactsTableObject(e);
		obj.setContactPriority(this.form.getPriorityString(e.getPriority()));
		obj.setContactStatus(this.form.getStatusString(e.getStatus()));
		obj.setFollowUpNeeded(isContactCompleted(e));
		data.add(obj);
	}
	
	/**
	 * This is true on the preview tab for every contact. Otherwise it is true only when no
	 * not-completed contact has the same ID; for example, contact 42 gives true unless 42 is in
	 * that list.
	 */
	public boolean isContactCompleted(Contact ct) {
		return RouteCheckInUtils.isPreviewTab(this.conversationBean) ||
				(this.notCompletedContacts.stream().filter(contact -> ct.getID() == contact.getID()).findAny().isEmpty());
	}
	
	public void setRowSelected(ContactsTableObject ct) {
		this.form.setSelectedObject(ct);
	}
	
	public boolean isVisibleShowUndeliverableStopsSwitch() {
		return this.ssContactUpdateDuringRCI == 1;
	}

}
