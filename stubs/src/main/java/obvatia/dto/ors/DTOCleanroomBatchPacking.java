// Stand-in for the ABSSolute cleanroom batch packing DTO (outside code of the maker; not available). Answer to a batch scan: response code (1 = found) and packing rows.
package obvatia.dto.ors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DTOCleanroomBatchPacking implements Serializable {

	private int responseCode;
	private List<DTOCleanroomBatchPackingInstructions> batchPackingList = new ArrayList<>();

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public List<DTOCleanroomBatchPackingInstructions> getBatchPackingList() {
		return batchPackingList;
	}

	public void setBatchPackingList(List<DTOCleanroomBatchPackingInstructions> batchPackingList) {
		this.batchPackingList = batchPackingList;
	}
}
