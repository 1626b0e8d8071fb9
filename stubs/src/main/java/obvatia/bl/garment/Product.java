// Stand-in for the ABSSolute product (outside code of the maker; not available). A garment product with code and descriptions.
package obvatia.bl.garment;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.customer.Language;

public class Product implements Serializable {

	private String code;
	private String description;
	private List<DescriptionObject> allDescriptions;
	private int typeOfMerchandise;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public int getTypeOfMerchandise() {
		return typeOfMerchandise;
	}

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
