/*
 * Holds the state of a view-scoped route check-in contact details screen: the Contact shown, its
 * follow-up date, user and route flag, and a user list to pick a follow-up user from. setContact
 * must be called before init, which links the parent ContactsForm and copies the three follow-up
 * values. Later edits change only this form's copies, not the Contact. The ABSDateUtils maximum
 * date is treated as no date and shown as blank.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.applicationaccess.Contact;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.dto.billing.DTOContactNotesDates;
import obvatia.util.ABSDateUtils;
import obvatia.x.controller.billing.routecheckin.ContactsForm;
import obvatia.x.helper.ContactsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContactDetailsForm extends GenericForm<ContactsTableObject> {
	
	private Contact contact;
	private DTOContactNotesDates contactNotesDatesDTO;
	private List<SysUserProfile> systemUserList = new ArrayList<SysUserProfile>();
	private SysUserProfile followUpByUser;
	private Date followUpDate;
	private boolean followUpByRoute;

	/**
	 * Throws NullPointerException if no contact was set yet, because the follow-up values are read
	 * straight from contact.
	 */
	public void init() {
		setParentFormClass(ContactsForm.class);
		followUpDate = contact.getFollowUpDate();
		followUpByRoute = contact.isFollowUpByRoute();
		followUpByUser = contact.getFollowUpByUser();
	}

	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public List<String> getListOfComponentsIDsAlwaysEnabled() {
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove IDs.
		return Arrays.asList(new String[] { "previousButton", "nextButton" } );
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

	/**
	 * Returns null for a null timestamp or for one whose calendar date equals the ABS maximum
	 * date. Only the date part is compared, so a timestamp on that date at 14:30 also yields null.
	 */
	public Timestamp displayDateOrBlank(Timestamp ts) {
		if (ts != null && ABSDateUtils.compareSQLDates(java.sql.Date.valueOf(ts.toLocalDateTime().toLocalDate()), ABSDateUtils.getABSMaxDate()) != 0) {
			return ts;
		}
		
		return null;
	}
	
	public boolean hasAttachment() {
		return getContact().getAttachment() != null;
	}

	public List<SysUserProfile> getSystemUserList() {
		return systemUserList;
	}

	public void setSystemUserList(List<SysUserProfile> systemUserList) {
		this.systemUserList = systemUserList;
	}

	public SysUserProfile getFollowUpByUser() {
		return followUpByUser;
	}

	public void setFollowUpByUser(SysUserProfile followUpByUser) {
		this.followUpByUser = followUpByUser;
	}

	public Date getFollowUpDate() {
		// The field keeps the max date; only this getter maps it to null for display.
		return ABSDateUtils.compareSQLDates(followUpDate, ABSDateUtils.getABSMaxDate()) != 0 ? followUpDate : null;
	}

	public void setFollowUpDate(Date followUpDate) {
		this.followUpDate = followUpDate;
	}
	
	public boolean hasDepartment() {
		return getContact().getDepartmentLink() != null;
	}

	public DTOContactNotesDates getContactNotesDatesDTO() {
		return contactNotesDatesDTO;
	}

	public void setContactNotesDatesDTO(DTOContactNotesDates contactNotesDatesDTO) {
		this.contactNotesDatesDTO = contactNotesDatesDTO;
	}

	public boolean isFollowUpByRoute() {
		return followUpByRoute;
	}

	public void setFollowUpByRoute(boolean followUpByRoute) {
		this.followUpByRoute = followUpByRoute;
	}

}
