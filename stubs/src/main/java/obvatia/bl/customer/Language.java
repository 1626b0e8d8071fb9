// Stand-in for the ABSSolute language (outside code of the maker; not available). A language known by its code.
package obvatia.bl.customer;

import java.util.Locale;

import obvatia.bl.PersistentObject;

public class Language extends PersistentObject {

	private String code;
	private String description;
	private String useForSystemUser;

	public Language() {
	}

	public Language(long id, String code) {
		setID(id);
		this.code = code;
	}

	@Override
	public void fillDefaultValues() {
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/** The locale of the code (e.g. "EN" gives en). */
	public Locale getLocale() {
		return code == null ? Locale.getDefault() : Locale.forLanguageTag(code.replace('_', '-'));
	}
}
