// Stand-in for the ABSSolute wearer (outside code of the maker; not available). A person wearing rental garments.
package obvatia.bl.garment;

import java.util.List;

import obvatia.bl.PersistentObject;

public class Wearer extends PersistentObject {

	private long wearerNumber;
	private String fullName;
	private char sex;
	private String myGender;
	private List<WearerEmployment> wearerEmployments;

	@Override
	public void fillDefaultValues() {
	}

	public long getWearerNumber() {
		return wearerNumber;
	}

	public String getFullName() {
		return fullName;
	}

	public char getSex() {
		return sex;
	}

	public String getMyGender() {
		return myGender;
	}

	public List<WearerEmployment> getWearerEmployments() {
		return wearerEmployments;
	}
}
