// Stand-in for the ABSSolute district plant (outside code of the maker; not available). The district of a route with its manager.
package obvatia.bl.billing;

import java.io.Serializable;

import obvatia.bl.plant.Employee;

public class DistrictPlant implements Serializable {

	private String code;
	private String description;
	private Employee employee;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public Employee getEmployee() {
		return employee;
	}
}
