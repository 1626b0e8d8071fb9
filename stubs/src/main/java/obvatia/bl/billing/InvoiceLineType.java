// Stand-in for the ABSSolute invoice line type (outside code of the maker; not available). Kind of invoice line with descriptions per language.
package obvatia.bl.billing;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.customer.Language;

public class InvoiceLineType implements Serializable {

	private List<DescriptionObject> allDescriptions;
	/** TAX or SPECIALCHARGE for tax and special charge lines, else null. */
	private String lineCategory;

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
