// Stand-in for the ABSSolute flag of a unique residential item (outside code of the maker; not available). A flag linked to one item, with who set it, when and why.
package obvatia.bl.pwb;

import java.sql.Timestamp;
import java.util.Date;

import obvatia.bl.garment.Flag;

public class UniqueResidentialItemFlag extends Flag {

	private char dbFlag;
	private String freeText;
	private Date startDate;
	private long systemUserID;
	private Timestamp timestamp;

	public UniqueResidentialItemFlag() {
	}

	/** A new item flag for the flag with this ID. */
	public UniqueResidentialItemFlag(long flagID) {
		setID(flagID);
	}

	public void setDbFlag(char dbFlag) {
		this.dbFlag = dbFlag;
	}

	public void setFreeText(String freeText) {
		this.freeText = freeText;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setSystemUserID(long systemUserID) {
		this.systemUserID = systemUserID;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
}
