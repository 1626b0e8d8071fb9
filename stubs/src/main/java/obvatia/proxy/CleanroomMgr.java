// Stand-in for the ABSSolute server's cleanroom manager (outside code of the maker; not available). Business units and batch packing lists from the stand-in store.
package obvatia.proxy;

import obvatia.bl.plant.BusinessUnit;
import obvatia.dto.ors.DTOCleanroomBatchPacking;
import obvatia.exceptions.ServerArchipelException;

public class CleanroomMgr {

	public BusinessUnit getBusinessUnitByCode(String code) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getBusinessUnitByCode");
	}

	public DTOCleanroomBatchPacking getCleanroomBatchPackingInstructions(String idCode, long businessUnitId) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getCleanroomBatchPackingInstructions");
	}
}
