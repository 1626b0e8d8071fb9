// Stand-in for the ABSSolute scan of a unique residential item (outside code of the maker; not available). A processed scan with the answers given to the item's flags.
package obvatia.bl.pwb;

import java.sql.Timestamp;
import java.util.List;

import obvatia.bl.PersistentObject;
import obvatia.bl.scan.ScanFlagVO;

public class UniqueResidentialItemScan extends PersistentObject {

	private long itemID;
	private List<ScanFlagVO> scanFlags;
	private Timestamp scanTime;

	public UniqueResidentialItemScan() {
	}

	public UniqueResidentialItemScan(long itemID, List<ScanFlagVO> scanFlags) {
		this.itemID = itemID;
		this.scanFlags = scanFlags;
		this.scanTime = new Timestamp(System.currentTimeMillis());
	}

	@Override
	public void fillDefaultValues() {
	}
}
