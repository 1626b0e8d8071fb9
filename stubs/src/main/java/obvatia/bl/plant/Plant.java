// Stand-in for the ABSSolute plant (outside code of the maker; not available). A plant with its name and language.
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Language;

public class Plant extends PersistentObject {

	private String name;
	private Language language;
	private byte[] logo;

	@Override
	public void fillDefaultValues() {
	}

	public String getName() {
		return name;
	}

	public Language getLanguage() {
		return language;
	}
}
