// Stand-in for the ABSSolute soil ticket line (outside code of the maker; not available). A soil ticket line with the customer's inventory.
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;

public class SoilTicketLine extends PersistentObject {

	private int inventory;

	@Override
	public void fillDefaultValues() {
	}

	public int getInventory() {
		return inventory;
	}
}
