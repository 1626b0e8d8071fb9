// Stand-in for the ABSSolute finishing method (outside code of the maker; not available). How a garment is finished, with descriptions.
package obvatia.bl.garment;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.customer.Language;

public class FinishingMethod implements Serializable {

	private String code;
	private List<DescriptionObject> allDescriptions;

	public String getCode() {
		return code;
	}

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
