// Stand-in for the ABSSolute server's soil count manager (outside code of the maker; not available). Soil counts from the stand-in store.
package obvatia.proxy;

import java.util.List;

import obvatia.bl.billing.RouteControl;
import obvatia.dto.billing.DTOSoilCount;
import obvatia.exceptions.ServerArchipelException;

public class SoilCountMgr {

	public List<DTOSoilCount> getSoilCountsForRouteControl(long routeControlId, boolean a, boolean b) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getSoilCountsForRouteControl");
	}

	public int retrieveCurentSoilCountStatus(RouteControl rc) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: retrieveCurentSoilCountStatus");
	}

	public void updateSoilCountsValues(List<DTOSoilCount> counts) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: updateSoilCountsValues");
	}
}
