// Stand-in for the ABSSolute service transaction DTO (outside code of the maker; not available). One service line of a route control.
package obvatia.dto.billing;

import java.io.Serializable;

import obvatia.bl.billing.RouteTransactionType;

public class DTOServiceRouteTransaction implements Serializable {

	private long routeControlId;
	private RouteTransactionType routeTransactionType;
	private String customerName;
	private int quantity;

	public long getRouteControlId() {
		return routeControlId;
	}

	public void setRouteControlId(long routeControlId) {
		this.routeControlId = routeControlId;
	}

	public RouteTransactionType getRouteTransactionType() {
		return routeTransactionType;
	}

	public void setRouteTransactionType(RouteTransactionType routeTransactionType) {
		this.routeTransactionType = routeTransactionType;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
