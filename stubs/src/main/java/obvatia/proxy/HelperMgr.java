// Stand-in for the ABSSolute server's generic helper manager (outside code of the maker; not available). Loads and deletes beans of the stand-in store.
package obvatia.proxy;

import obvatia.exceptions.ServerArchipelException;

public class HelperMgr {

	public Object genericLoad(long id, Class<?> type) throws ServerArchipelException {
		return StandInStore.get().byId(type, id);
	}

	public void genericDelete(long id, Class<?> type) throws ServerArchipelException {
		StandInStore.get().delete(type, id);
	}
}
