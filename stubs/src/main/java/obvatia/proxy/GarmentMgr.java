// Stand-in for the ABSSolute server's garment manager (outside code of the maker; not available). Flags, reason codes and sounds from the stand-in store.
package obvatia.proxy;

import java.util.ArrayList;
import java.util.List;

import obvatia.bl.garment.Flag;
import obvatia.bl.garment.SoundConfiguration;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

public class GarmentMgr {

	public <T> List<T> genericGetAll(SelectionCriteria sc, Class<T> type) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		return store.find(type, o -> store.matches(o, sc));
	}

	public ArrayList<Flag> getAllSelectableFlagsForDialog(short flagType, String dialog, boolean a, boolean b) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getAllSelectableFlagsForDialog");
	}

	public SoundConfiguration getSoundConfigurationForEvent(String eventGroup, String event) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getSoundConfigurationForEvent");
	}
}
