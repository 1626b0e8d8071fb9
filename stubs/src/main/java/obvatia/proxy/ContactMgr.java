// Stand-in for the ABSSolute server's contact manager (outside code of the maker; not available). Contacts from the stand-in store.
package obvatia.proxy;

import obvatia.bl.contact.ContactListsDTO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public class ContactMgr {

	public ContactListsDTO getContactsForRouteCheckIn(long routeControlId, String routeCode, SelectionCriteria sc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getContactsForRouteCheckIn");
	}
}
