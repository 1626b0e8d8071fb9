// Stand-in for the ABSSolute scan flag value object (outside code of the maker; not available). The flag and the answer given at a scan, as sent to the server.
package obvatia.bl.scan;

import java.io.Serializable;

public class ScanFlagVO implements Serializable {

	private long flagID;
	private String flagCode;
	private String response;

	public ScanFlagVO() {
	}

	public ScanFlagVO(long flagID, String flagCode, String response) {
		this.flagID = flagID;
		this.flagCode = flagCode;
		this.response = response;
	}

	public long getFlagID() {
		return flagID;
	}

	public String getFlagCode() {
		return flagCode;
	}

	public String getResponse() {
		return response;
	}
}
