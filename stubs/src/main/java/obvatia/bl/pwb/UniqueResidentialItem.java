// Stand-in for the ABSSolute unique residential item (outside code of the maker; not available). A garment known by its id code, with the flags put on it.
package obvatia.bl.pwb;

import java.util.ArrayList;
import java.util.List;

import obvatia.bl.PersistentObject;

public class UniqueResidentialItem extends PersistentObject {

	private String idCode;
	private List<UniqueResidentialItemFlag> flags = new ArrayList<>();

	@Override
	public void fillDefaultValues() {
	}

	public String getIdCode() {
		return idCode;
	}

	public List<UniqueResidentialItemFlag> getFlags() {
		return flags;
	}
}
