// Stand-in for the ABSSolute server's delivery manager (outside code of the maker; not available). Routes and start-my-day data from the stand-in store.
package obvatia.proxy;

import java.util.List;

import obvatia.bl.billing.RouteControlAD;
import obvatia.dto.delivery.DTORoute;
import obvatia.exceptions.ServerArchipelException;

public class DeliveryMgr {

	public List<DTORoute> getNewRoutesForMovingInvoiceInRouteCheckIn(long routeControlId, long stopId) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getNewRoutesForMovingInvoiceInRouteCheckIn");
	}

	public RouteControlAD getStartMyDayInfo(long routeControlId) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getStartMyDayInfo");
	}

	public void saveStartMyDayNotes(long routeControlId, String notes, boolean b) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: saveStartMyDayNotes");
	}

	public void markStartMyDayReviewed(long routeControlId, boolean reviewed) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: markStartMyDayReviewed");
	}
}
