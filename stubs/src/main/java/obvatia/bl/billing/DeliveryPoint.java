// Stand-in for the ABSSolute delivery point (outside code of the maker; not available). A delivery point of a customer.
package obvatia.bl.billing;

import java.io.Serializable;

public class DeliveryPoint implements Serializable {

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
