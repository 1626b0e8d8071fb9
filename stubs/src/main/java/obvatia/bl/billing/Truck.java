// Stand-in for the ABSSolute truck (outside code of the maker; not available). The truck of a route.
package obvatia.bl.billing;

import java.io.Serializable;

public class Truck implements Serializable {

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
