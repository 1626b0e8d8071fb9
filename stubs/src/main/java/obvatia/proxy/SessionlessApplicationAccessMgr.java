// Stand-in for the ABSSolute server's sessionless access manager (outside code of the maker; not available). Plant logos from the stand-in store.
package obvatia.proxy;

import obvatia.util.InternalImage;

public class SessionlessApplicationAccessMgr {

	public InternalImage getPlantLogo(long plantId) throws Exception {
		throw new UnsupportedOperationException("stand-in: getPlantLogo");
	}
}
