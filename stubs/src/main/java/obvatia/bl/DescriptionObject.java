// Stand-in for the ABSSolute multi-language description (outside code of the maker; not available). One description text in one language.
package obvatia.bl;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.customer.Language;

public class DescriptionObject implements Serializable {

	private String languageCode;
	private String description;

	public String getDescription() {
		return description;
	}

	/** The description in the language (code compared ignoring case), else the first one; null when there is none. */
	public static DescriptionObject forLanguage(List<DescriptionObject> descriptions, Language language) {
		if (descriptions == null || descriptions.isEmpty()) {
			return null;
		}
		for (DescriptionObject d : descriptions) {
			if (language != null && d.languageCode != null && d.languageCode.equalsIgnoreCase(language.getCode())) {
				return d;
			}
		}
		return descriptions.get(0);
	}

	@Override
	public String toString() {
		return description;
	}
}
