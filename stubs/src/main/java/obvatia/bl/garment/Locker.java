// Stand-in for the ABSSolute locker (outside code of the maker; not available). A wearer's locker bank and number.
package obvatia.bl.garment;

import java.io.Serializable;

public class Locker implements Serializable {

	private String bank;
	private String locker;

	public String getBank() {
		return bank;
	}

	public String getLocker() {
		return locker;
	}
}
