// Stand-in for the ABSSolute route transaction type (outside code of the maker; not available). Kind of route transaction with descriptions and reason codes.
package obvatia.bl.billing;

import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Language;

public class RouteTransactionType extends PersistentObject {

	private List<DescriptionObject> allDescriptions;
	private List<RouteTransTypeReasonCode> routeTransTypeReasonCodes;
	private boolean approveManually_YN;
	/** The category (check-in tab) of the type: 1 invoice adjustments, 2 orders, 4 contract adjustments. */
	private long routeTransactionCategoryID;

	@Override
	public void fillDefaultValues() {
	}

	public List<RouteTransTypeReasonCode> getRouteTransTypeReasonCodes() {
		return routeTransTypeReasonCodes;
	}

	public boolean isApproveManually_YN() {
		return approveManually_YN;
	}

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
