// Stand-in for the ABSSolute route stop (outside code of the maker; not available). A customer delivery point visited by a route control.
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Customer;
import obvatia.dto.delivery.DTORoute;

public class Stop extends PersistentObject {

	private Customer customer;
	private DeliveryPoint deliveryPoint;
	private RouteControl routeControl;
	private String routeStopCode;
	private DTORoute manualRouteSelectedInRouteCheckInForUndeliveredStop;
	private boolean undelivered;

	@Override
	public void fillDefaultValues() {
	}

	public boolean isUndelivered() {
		return undelivered;
	}

	public void setRouteControl(RouteControl routeControl) {
		this.routeControl = routeControl;
	}

	public Customer getCustomer() {
		return customer;
	}

	public DeliveryPoint getDeliveryPoint() {
		return deliveryPoint;
	}

	public RouteControl getRouteControl() {
		return routeControl;
	}

	public String getRouteStopCode() {
		return routeStopCode;
	}

	public void setManualRouteSelectedInRouteCheckInForUndeliveredStop(DTORoute manualRouteSelectedInRouteCheckInForUndeliveredStop) {
		this.manualRouteSelectedInRouteCheckInForUndeliveredStop = manualRouteSelectedInRouteCheckInForUndeliveredStop;
	}
}
