// Stand-in for the ABSSolute route (outside code of the maker; not available). A delivery route with depot, district, manager and truck.
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;
import obvatia.bl.plant.Employee;

public class Route extends PersistentObject {

	private String routeCode;
	private long routeNumber;
	private String description;
	private Depot depot;
	private DistrictPlant districtPlant;
	private Employee routeManager;
	private Truck truck;

	@Override
	public void fillDefaultValues() {
	}

	public String getRouteCode() {
		return routeCode;
	}

	public long getRouteNumber() {
		return routeNumber;
	}

	public String getDescription() {
		return description;
	}

	public Depot getDepot() {
		return depot;
	}

	public DistrictPlant getDistrictPlant() {
		return districtPlant;
	}

	public Employee getRouteManager() {
		return routeManager;
	}

	public Truck getTruck() {
		return truck;
	}
}
