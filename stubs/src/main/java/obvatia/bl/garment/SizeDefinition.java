// Stand-in for the ABSSolute size definition (outside code of the maker; not available). A garment size with code and descriptions.
package obvatia.bl.garment;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.customer.Language;

public class SizeDefinition implements Serializable {

	private String code;
	private String description;
	private List<DescriptionObject> allDescriptions;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
