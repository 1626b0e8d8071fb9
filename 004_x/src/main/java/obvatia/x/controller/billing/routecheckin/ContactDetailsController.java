/*
 * Backs the contact details page. On construction it takes the contact row chosen in ContactsForm
 * from the conversation, loads the system users for the follow-up user autocomplete, and prepares
 * both forms through loadContact. save writes the follow-up fields and any new note through the
 * contact manager, then reloads through loadContact so that the page shows what was stored. On a
 * failed save it restores the contact's notes and status.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.applicationaccess.Contact;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.contact.ContactNote;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSDateUtils;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.ContactsTableObject;
import obvatia.x.model.billing.routecheckin.ContactDetailsForm;
import obvatia.x.model.billing.routecheckin.ContactFollowUpNoteForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Contact details page: the contact chosen on the contacts tab, its follow-up (user, date, by route) and a new follow-up note
 */
@Named
@ViewScoped
public class ContactDetailsController extends AbstractController<ContactsTableObject, ContactDetailsForm> {

	/** User group whose users may review and close contacts */
	private static final String ADMIN_GROUP = "ABSADM";

	@Inject
	private ContactDetailsForm form;
	@Inject
	private ContactFollowUpNoteForm noteForm;
	@Inject
	private ContactsForm contactsForm;

	@PostConstruct
	public void postConstruct() {
		// Base initialization runs first. Without a ContactsTableObject under ContactsForm's
		// currentObject, the method returns and the forms stay empty.
		super.init();
		Object currentObject = conversationBean.get(ContactsForm.class, "currentObject");
		if (!(currentObject instanceof ContactsTableObject)) {
			return;
		}
		form.setCurrentObject((ContactsTableObject) currentObject);
		try {
			// If loading fails, the error is reported and loading goes on with the contact.
			form.setSystemUserList(Utils.getProxy().getApplicationAccessMgr().genericGetAll(null, SysUserProfile.class));
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
		loadContact(form.getCurrentObject().getCt());
	}

	/**
	 * Both forms get the contact before their init runs. The note and the change flags are cleared
	 * at the end, so after a save the page starts again from the stored contact.
	 */
	private void loadContact(Contact contact) {
		form.setContact(contact);
		form.init();
		try {
			form.setContactNotesDatesDTO(Utils.getProxy().getContactMgr().getContactNotesDates(contact.getID()));
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
		SysUserProfile user = Utils.getProxy().getSysUserProfile();
		// Only a user whose group is named ABSADM is treated as admin. A missing user or group
		// gives no rights, and review and close rights always go together.
		boolean admin = user != null && user.getUserGroup() != null && ADMIN_GROUP.equals(user.getUserGroup().getGroupName());
		noteForm.setContact(contact);
		noteForm.init();
		noteForm.setSsContactStatuses(Utils.getProxy().getIntegerSettingValue("CONTACTSTATUSES"));
		noteForm.setSsContactUpdateDuringRCI(Utils.getProxy().getIntegerSettingValue("CONTACTUPDATEDURINGRCI"));
		noteForm.setHasReviewPermissions(admin);
		noteForm.setHasClosePermissions(admin);
		noteForm.setDefaultStatus(noteForm.getDefaultStatus());
		noteForm.setNewFollowUpNote(null);
		noteForm.setValuesChanged(false);
		form.setValuesChanged(false);
	}

	@Override
	public void setForm(ContactDetailsForm form) {
		this.form = form;
	}

	@Override
	public ContactDetailsForm getForm() {
		return form;
	}

	public List<SysUserProfile> completeFollowUpUser(String query) {
		// The match ignores case and looks for the text anywhere in the name: for example, "ad"
		// offers "Admin User". A null query becomes "", which matches every user. Users without a
		// full name are never offered.
		String text = query == null ? "" : query.toLowerCase();
		return form.getSystemUserList().stream()
				.filter(u -> u.getFullName() != null && u.getFullName().toLowerCase().contains(text))
				.collect(Collectors.toList());
	}

	public String getStatusString(int status) {
		return contactsForm.getStatusString(status);
	}

	/**
	 * Saves the follow-up user, date and route flag, and the new follow-up note with its status when one was written
	 */
	public void save() {
		Contact contact = form.getContact();
		contact.setFollowUpByUser(form.getFollowUpByUser());
		// With no follow-up date, ABSDateUtils.getABSMaxDate() is stored instead of null.
		contact.setFollowUpDate(form.getFollowUpDate() != null ? new java.sql.Date(form.getFollowUpDate().getTime()) : ABSDateUtils.getABSMaxDate());
		contact.setFollowUpByRoute(form.isFollowUpByRoute());
		// The old status is kept so that it can be restored if the update fails.
		int previousStatus = contact.getStatus();
		ContactNote newNote = null;
		// A written note sets the contact's status to the note form's new default status. The note
		// records that status, the signed-in user's full name and the current time.
		if (!noteForm.isEmptyFollowUpNote()) {
			contact.setStatus(noteForm.getNewDefaultStatus());
			newNote = new ContactNote(noteForm.getNewFollowUpNote(), contact.getStatus(),
					Utils.getProxy().getSysUserProfile().getFullName(), new Timestamp(System.currentTimeMillis()));
			contact.getNotes().add(newNote);
		}
		try {
			Utils.getProxy().getContactMgr().updateContact(contact);
			// The row object in the contacts list is updated too, so that the list shows the new
			// status.
			form.getCurrentObject().setCt(contact);
			form.getCurrentObject().setContactStatus(contactsForm.getStatusString(contact.getStatus()));
			loadContact(contact);
		} catch (ServerArchipelException ex) {
			// not stored: the note and status are taken back, so that saving again does not add the note twice
			contact.getNotes().remove(newNote);
			contact.setStatus(previousStatus);
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

}
