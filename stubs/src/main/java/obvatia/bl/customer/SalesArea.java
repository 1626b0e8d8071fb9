// Stand-in for the ABSSolute sales area (outside code of the maker; not available). A sales area of the plant.
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class SalesArea extends PersistentObject {

	private String code;
	private String description;

	@Override
	public void fillDefaultValues() {
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
