/*
 * Holds one Contact together with a priority, a status and a follow-up flag that callers fill in
 * through setters. The parent's fillDefaultValues hook is left empty, so the two strings start as
 * null and the flag as false until they are set.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.Contact;

public class ContactsTableObject extends PersistentObject {

	private Contact ct;

	private String contactPriority;

	private String contactStatus;

	private boolean followUpNeeded;

	public ContactsTableObject(Contact ct) {
		this.ct = ct;
	}

	@Override
	public void fillDefaultValues() {

	}

	public Contact getCt() {
		return ct;
	}

	public String getContactPriority() {
		return contactPriority;
	}

	public String getContactStatus() {
		return contactStatus;
	}

	public boolean isFollowUpNeeded() {
		return followUpNeeded;
	}

	public void setCt(Contact ct) {
		this.ct = ct;
	}

	public void setContactPriority(String contactPriority) {
		this.contactPriority = contactPriority;
	}

	public void setContactStatus(String contactStatus) {
		this.contactStatus = contactStatus;
	}

	public void setFollowUpNeeded(boolean followUpNeeded) {
		this.followUpNeeded = followUpNeeded;
	}

}
