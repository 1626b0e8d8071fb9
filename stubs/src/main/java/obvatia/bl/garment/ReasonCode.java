// Stand-in for the ABSSolute reason code (outside code of the maker; not available). A reason code with descriptions.
package obvatia.bl.garment;

import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.PersistentObject;

public class ReasonCode extends PersistentObject {

	private String description;
	private List<DescriptionObject> allDescriptions;
	private String garmentReason;
	private boolean billingAdjustment_YN;

	@Override
	public void fillDefaultValues() {
	}

	public String getDescription() {
		return description;
	}

	public DescriptionObject getFirstDescription() {
		return DescriptionObject.forLanguage(allDescriptions, null);
	}
}
