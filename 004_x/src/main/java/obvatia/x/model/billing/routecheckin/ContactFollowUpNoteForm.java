/*
 * Backs a view-scoped dialog, under parent ContactsForm, for adding a follow-up note to a Contact
 * and choosing its next status. The view supplies the two ss settings and the review and close
 * permissions through setters. getDefaultStatus then proposes a status from the contact's current
 * status and those values. Each value must be set before getDefaultStatus is read, because the
 * private helpers read the fields directly.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.applicationaccess.Contact;
import obvatia.x.controller.billing.routecheckin.ContactsForm;
import obvatia.x.helper.ContactsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContactFollowUpNoteForm extends GenericForm<ContactsTableObject> {

	private Contact contact;
	private String newFollowUpNote;
	private int defaultStatus;
	private int newDefaultStatus;
	private int ssContactStatuses;
	private int ssContactUpdateDuringRCI;
	private boolean hasReviewPermissions;
	private boolean hasClosePermissions;
	
	public void init() {
		setParentFormClass(ContactsForm.class);
	}

	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public String getNewFollowUpNote() {
		return newFollowUpNote;
	}

	public void setNewFollowUpNote(String newFollowUpNote) {
		this.newFollowUpNote = newFollowUpNote;
	}

	public int getSsContactStatuses() {
		return ssContactStatuses;
	}

	public void setSsContactStatuses(int ssContactStatuses) {
		this.ssContactStatuses = ssContactStatuses;
	}

	public int getSsContactUpdateDuringRCI() {
		return ssContactUpdateDuringRCI;
	}

	public void setSsContactUpdateDuringRCI(int ssContactUpdateDuringRCI) {
		this.ssContactUpdateDuringRCI = ssContactUpdateDuringRCI;
	}

	public boolean isHasReviewPermissions() {
		return hasReviewPermissions;
	}

	public void setHasReviewPermissions(boolean hasReviewPermissions) {
		this.hasReviewPermissions = hasReviewPermissions;
	}

	public boolean isHasClosePermissions() {
		return hasClosePermissions;
	}

	public void setHasClosePermissions(boolean hasClosePermissions) {
		this.hasClosePermissions = hasClosePermissions;
	}

	public int getNewDefaultStatus() {
		return newDefaultStatus;
	}

	public void setNewDefaultStatus(int newDefaultStatus) {
		this.newDefaultStatus = newDefaultStatus;
	}
	
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

	public int getDefaultStatus() {
		// Statuses 1, 4 and 5 go to their helpers; any other status is proposed unchanged, so
		// status 2 yields 2. Throws if no contact is set.
		switch (getContact().getStatus()) {
		case 1:
			return getDefaultForStatusNew();
		case 4:
			return getDefaultForStatusCompleted();
		case 5:
			return getDefaultForStatusReviewed();
		default:
			return getContact().getStatus();
		}
	}

	public void setDefaultStatus(int defaultStatus) {
		this.defaultStatus = defaultStatus;
	}
	
	private int getDefaultForStatusNew() {
		// Both branches need ssContactUpdateDuringRCI equal to 1. So this proposes 3 when that is
		// 1 and ssContactStatuses is 0 or 1, and keeps 1 otherwise.
		if ((ssContactUpdateDuringRCI == 1 && ssContactStatuses == 1) ||
			(ssContactUpdateDuringRCI == 1 && ssContactStatuses == 0))
			return 3;
		
			return 1;
	}

	private int getDefaultForStatusCompleted() {
		// Proposes 5 only when both settings are 1 and review permission is held; without the
		// permission it stays 4.
		if (ssContactUpdateDuringRCI == 1 && 
			ssContactStatuses == 1 && hasReviewPermissions)
			return 5;
		
			return 4;
	}

	private int getDefaultForStatusReviewed() {
		// Same rule as the status-4 case but gated on close permission: 6 when it holds, else 5.
		if ((ssContactUpdateDuringRCI == 1 &&
			 ssContactStatuses == 1 && hasClosePermissions))
			return 6;
		
			return 5;
	}

	@Override
	public void setValuesChanged(boolean valuesChanged) {
		super.setValuesChanged(valuesChanged);
		// Copies the last value passed to setDefaultStatus, not the value computed by
		// getDefaultStatus. Before any setter call both are 0.
		newDefaultStatus = defaultStatus;
	}

	public boolean isEmptyFollowUpNote() {
		// True for null or empty; a note of only spaces counts as non-empty.
		return newFollowUpNote == null || "".equals(newFollowUpNote);
	}
	
}
