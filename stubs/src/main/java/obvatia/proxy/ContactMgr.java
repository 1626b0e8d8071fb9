// Stand-in for the ABSSolute server's contact manager (outside code of the maker; not available). Contacts from the stand-in store.
package obvatia.proxy;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import obvatia.bl.applicationaccess.Contact;
import obvatia.bl.contact.ContactListsDTO;
import obvatia.bl.contact.ContactNote;
import obvatia.dto.billing.DTOContactNotesDates;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public class ContactMgr {

	/** The route's contacts that are not closed (of every route with the condition showForAllRoutes = Y); not completed: New, Follow Up, In Progress. */
	public ContactListsDTO getContactsForRouteCheckIn(long routeControlId, String routeCode, SelectionCriteria sc) throws ServerArchipelException {
		boolean allRoutes = sc != null && "Y".equals(sc.getValue("showForAllRoutes"));
		List<Contact> contacts = StandInStore.get().find(Contact.class,
				c -> c.getStatus() != 6 && (allRoutes || (routeCode != null && routeCode.equals(c.getRouteCode()))));
		return new ContactListsDTO(contacts, contacts.stream().filter(c -> c.getStatus() < 4).collect(Collectors.toList()));
	}

	public DTOContactNotesDates getContactNotesDates(long contactId) throws ServerArchipelException {
		Contact contact = StandInStore.get().byId(Contact.class, contactId);
		if (contact == null || contact.getNotes().isEmpty()) {
			return new DTOContactNotesDates();
		}
		List<Timestamp> dates = contact.getNotes().stream().map(ContactNote::getNoteDate).sorted().collect(Collectors.toList());
		return new DTOContactNotesDates(dates.get(0), dates.get(dates.size() - 1));
	}

	/** Stores the contact's follow-up, status and notes. */
	public void updateContact(Contact contact) throws ServerArchipelException {
		if (StandInStore.get().byId(Contact.class, contact.getID()) == null) {
			throw new ServerArchipelException("Contact " + contact.getID() + " not found");
		}
		StandInStore.get().save(contact);
	}
}
