// Stand-in for the ABSSolute scan flag (outside code of the maker; not available). A flag met at a scan with the operator's answer.
package obvatia.bl.scan;

import obvatia.bl.garment.Flag;

public class ScanFlag {

	private final Flag flag;
	private final String response;

	public ScanFlag(Flag flag, String response) {
		this.flag = flag;
		this.response = response;
	}

	public ScanFlagVO createVO() {
		return new ScanFlagVO(flag.getID(), flag.getCode(), response);
	}
}
