// Stand-in for the ABSSolute server's soil count manager (outside code of the maker; not available). Soil counts from the stand-in store.
package obvatia.proxy;

import java.util.List;

import obvatia.bl.billing.RouteControl;
import obvatia.dto.billing.DTOSoilCount;
import obvatia.exceptions.ServerArchipelException;

public class SoilCountMgr {

	/** The route control's soil count lines; lines counted as customer-owned goods (soil count method 1) or by usage (2) only when asked for. */
	public List<DTOSoilCount> getSoilCountsForRouteControl(long routeControlId, boolean showCOG, boolean showUSAGE) throws ServerArchipelException {
		return StandInStore.get().find(DTOSoilCount.class, s -> s.getRouteControlId() == routeControlId
				&& (showCOG || s.getProductListPerCustomer().getSoilCountMethod() != 1)
				&& (showUSAGE || s.getProductListPerCustomer().getSoilCountMethod() != 2));
	}

	/** The soil count status stored now for the route control (0 when it is unknown). */
	public int retrieveCurentSoilCountStatus(RouteControl rc) throws ServerArchipelException {
		RouteControl stored = StandInStore.get().byId(RouteControl.class, rc.getID());
		return stored == null ? 0 : stored.getSoilcountstatus();
	}

	public void updateSoilCountsValues(List<DTOSoilCount> counts) throws ServerArchipelException {
		for (DTOSoilCount count : counts) {
			if (StandInStore.get().byId(DTOSoilCount.class, count.getID()) == null) {
				throw new ServerArchipelException("Soil count line " + count.getID() + " not found");
			}
			count.setStatusChanged(false);
			StandInStore.get().save(count);
		}
	}
}
