// Stand-in for the ABSSolute route transaction type reason code (outside code of the maker; not available). A reason code allowed for a route transaction type.
package obvatia.bl.billing;

import java.io.Serializable;

import obvatia.bl.garment.ReasonCode;

public class RouteTransTypeReasonCode implements Serializable {

	private ReasonCode reasonCode;

	public ReasonCode getReasonCode() {
		return reasonCode;
	}
}
