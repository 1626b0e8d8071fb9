// Stand-in for the ABSSolute server's generic manager part (outside code of the maker; not available). Reads any bean of the stand-in store by conditions.
package obvatia.proxy;

import java.util.List;

import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public abstract class GenericMgr {

	public <T> List<T> genericGetAll(SelectionCriteria sc, Class<T> type) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		return store.find(type, o -> store.matches(o, sc));
	}
}
