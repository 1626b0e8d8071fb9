// Stand-in for the ABSSolute workstation (outside code of the maker; not available). A workstation of a business unit with its time zone.
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class Workstation extends PersistentObject {

	private String code;
	private long businessUnitID;
	private String timeZone;

	public Workstation() {
	}

	public Workstation(String code, long businessUnitID, String timeZone) {
		this.code = code;
		this.businessUnitID = businessUnitID;
		this.timeZone = timeZone;
	}

	@Override
	public void fillDefaultValues() {
	}

	public String getTimeZone() {
		return timeZone;
	}
}
