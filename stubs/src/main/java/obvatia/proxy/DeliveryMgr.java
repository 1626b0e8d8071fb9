// Stand-in for the ABSSolute server's delivery manager (outside code of the maker; not available). Routes and start-my-day data from the stand-in store.
package obvatia.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.Stop;
import obvatia.bl.billing.RouteControlAD;
import obvatia.dto.delivery.DTORoute;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSDateUtils;

public class DeliveryMgr {

	/** The open route controls of the stop's plant, driven on the day (yyyyMMdd) or later, other than the stop's own. */
	public List<DTORoute> getNewRoutesForMovingInvoiceInRouteCheckIn(long stopId, long drivingDate) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		Stop stop = store.byId(Stop.class, stopId);
		RouteControl current = stop == null || stop.getRouteControl() == null ? null : store.byId(RouteControl.class, stop.getRouteControl().getID());
		if (current == null) {
			return new ArrayList<>();
		}
		Object plant = StandInStore.property(current, "plant");
		List<DTORoute> routes = new ArrayList<>();
		for (RouteControl rc : store.find(RouteControl.class, rc -> rc.getID() != current.getID() && rc.getSettlementstatus() != 3
				&& Objects.equals(StandInStore.property(rc, "plant"), plant) && ABSDateUtils.fromDateToLong(rc.getDrivingDate()) >= drivingDate)) {
			DTORoute route = new DTORoute();
			route.setID(rc.getID());
			route.setRouteControlId(rc.getID());
			route.setNumber(rc.getRoute().getRouteNumber());
			route.setRouteCode(rc.getRoute().getRouteCode());
			route.setDescription(rc.getRoute().getDescription() + " " + rc.getDrivingDate());
			routes.add(route);
		}
		return routes;
	}

	/** The start-my-day info of the route control (its ID is the route control's), null when the route has none. */
	public RouteControlAD getStartMyDayInfo(long routeControlId) throws ServerArchipelException {
		return StandInStore.get().byId(RouteControlAD.class, routeControlId);
	}

	/** Stores the notes; the review is taken back when resetReview is set. */
	public void saveStartMyDayNotes(long routeControlId, String notes, boolean resetReview) throws ServerArchipelException {
		RouteControlAD info = startMyDayInfo(routeControlId);
		info.setNotes(notes);
		if (resetReview) {
			info.setReview(false);
		}
		StandInStore.get().save(info);
	}

	public void markStartMyDayReviewed(long routeControlId, boolean reviewed) throws ServerArchipelException {
		RouteControlAD info = startMyDayInfo(routeControlId);
		info.setReview(reviewed);
		StandInStore.get().save(info);
	}

	private RouteControlAD startMyDayInfo(long routeControlId) throws ServerArchipelException {
		RouteControlAD info = getStartMyDayInfo(routeControlId);
		return info != null ? info : new RouteControlAD(routeControlId);
	}
}
