// Stand-in for the ABSSolute distribution point (outside code of the maker; not available). A distribution point of a customer.
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class DistributionPoint extends PersistentObject {

	private String description;

	@Override
	public void fillDefaultValues() {
	}

	public String getDescription() {
		return description;
	}
}
