// Stand-in for the ABSSolute server's cleanroom manager (outside code of the maker; not available). Business units and batch packing lists from the stand-in store.
package obvatia.proxy;

import java.util.List;

import obvatia.bl.plant.BusinessUnit;
import obvatia.dto.ors.DTOCleanroomBatchPacking;
import obvatia.dto.ors.DTOCleanroomBatchPackingInstructions;
import obvatia.exceptions.ServerArchipelException;

public class CleanroomMgr {

	/** Response codes of a batch scan: the batch's packing list, an unknown batch, a batch of another business unit. */
	static final int BATCH_OK = 1;
	static final int BATCH_UNKNOWN = 2;
	static final int BATCH_OF_OTHER_BUSINESS_UNIT = 3;

	/** @return the business unit of that code (case ignored), or null */
	public BusinessUnit getBusinessUnitByCode(String code) throws ServerArchipelException {
		return StandInStore.get().find(BusinessUnit.class, bu -> code != null && code.equalsIgnoreCase((String) StandInStore.property(bu, "code")))
				.stream().findFirst().orElse(null);
	}

	/** @return the packing lines of the batch (id code, case ignored) with code 1 when the batch is of the business unit, else code 2 or 3 without lines */
	public DTOCleanroomBatchPacking getCleanroomBatchPackingInstructions(String idCode, long businessUnitId) throws ServerArchipelException {
		List<DTOCleanroomBatchPackingInstructions> lines = StandInStore.get().find(DTOCleanroomBatchPackingInstructions.class,
				l -> idCode != null && idCode.trim().equalsIgnoreCase(l.getBatchIdCode()));
		DTOCleanroomBatchPacking answer = new DTOCleanroomBatchPacking();
		if (lines.isEmpty()) {
			answer.setResponseCode(BATCH_UNKNOWN);
		} else if (lines.stream().anyMatch(l -> l.getBusinessUnitId() != businessUnitId)) {
			answer.setResponseCode(BATCH_OF_OTHER_BUSINESS_UNIT);
		} else {
			answer.setResponseCode(BATCH_OK);
			answer.setBatchPackingList(lines);
		}
		return answer;
	}
}
