// Stand-in for the ABSSolute contact lists (outside code of the maker; not available). All contacts and the not completed ones of a route.
package obvatia.bl.contact;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.applicationaccess.Contact;

public class ContactListsDTO implements Serializable {

	private List<Contact> contacts;
	private List<Contact> notCompletedContacts;

	public ContactListsDTO(List<Contact> contacts, List<Contact> notCompletedContacts) {
		this.contacts = contacts;
		this.notCompletedContacts = notCompletedContacts;
	}

	public List<Contact> getContacts() {
		return contacts;
	}

	public List<Contact> getNotCompletedContacts() {
		return notCompletedContacts;
	}
}
