// Stand-in for the ABSSolute route transaction category (outside code of the maker; not available). A category of route transactions (a check-in tab).
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;

public class RouteTransactionCategory extends PersistentObject {

	private boolean showTab_YN;

	@Override
	public void fillDefaultValues() {
	}
}
