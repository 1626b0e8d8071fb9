// Stand-in for the ABSSolute route DTO (outside code of the maker; not available). A route control an invoice can move to.
package obvatia.dto.delivery;

import obvatia.bl.PersistentObject;

public class DTORoute extends PersistentObject {

	private long routeControlId;
	private long number;
	private String routeCode;
	private String description;

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public long getRouteControlId() {
		return routeControlId;
	}

	public void setRouteControlId(long routeControlId) {
		this.routeControlId = routeControlId;
	}

	public long getNumber() {
		return number;
	}

	public void setNumber(long number) {
		this.number = number;
	}

	public String getRouteCode() {
		return routeCode;
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
