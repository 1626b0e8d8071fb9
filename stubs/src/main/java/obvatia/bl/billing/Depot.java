// Stand-in for the ABSSolute depot (outside code of the maker; not available). The depot a route starts from.
package obvatia.bl.billing;

import java.io.Serializable;

public class Depot implements Serializable {

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
