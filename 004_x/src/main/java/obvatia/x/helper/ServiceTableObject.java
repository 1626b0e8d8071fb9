/*
 * Pairs one DTOServiceRouteTransaction with a description string that is set separately, and
 * neither value is derived from the other.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.dto.billing.DTOServiceRouteTransaction;

public class ServiceTableObject extends PersistentObject {
	private DTOServiceRouteTransaction rt;
	private String routeTransactionDesc;

	/**
	 * Assigns through setRt, so a subclass override of setRt would also run during construction.
	 */
	public ServiceTableObject(DTOServiceRouteTransaction rt) {
		super();
		setRt(rt);
	}

	@Override
	public void fillDefaultValues() {
		// no default values
		
	}

	public DTOServiceRouteTransaction getRt() {
		return rt;
	}

	public void setRt(DTOServiceRouteTransaction rt) {
		this.rt = rt;
	}

	public String getRouteTransactionDesc() {
		return routeTransactionDesc;
	}

	public void setRouteTransactionDesc(String routeTransactionDesc) {
		this.routeTransactionDesc = routeTransactionDesc;
	}

}
