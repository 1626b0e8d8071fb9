// Stand-in for the ABSSolute server's contract manager (outside code of the maker; not available). Contract purchase orders from the stand-in store.
package obvatia.proxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obvatia.dto.contract.DTOContractPONumber;
import obvatia.exceptions.ServerArchipelException;

public class ContractMgr {

	/** The PO rows of the invoice, those without PO number (tax lines) included, each with the POs it may change to. */
	public List<DTOContractPONumber> getAllCPOsLinkedToInvoiceIncludingBlank(long invoiceId, long customerId, String invoiceNumber, long invoiceDate) throws ServerArchipelException {
		return StandInStore.get().find(DTOContractPONumber.class, po -> invoiceNumber != null && invoiceNumber.equals(po.getInvoiceNumber()));
	}

	/** Gives each PO row (key) the PO number of its new PO (value). */
	public void changeContractPO(HashMap<DTOContractPONumber, DTOContractPONumber> changes, long a, String b, long c, String source) throws ServerArchipelException {
		for (Map.Entry<DTOContractPONumber, DTOContractPONumber> change : changes.entrySet()) {
			DTOContractPONumber row = StandInStore.get().byId(DTOContractPONumber.class, change.getKey().getID());
			if (row == null) {
				throw new ServerArchipelException("stand-in: unknown PO row " + change.getKey().getID());
			}
			row.setPoNumber(change.getValue() == null || change.getValue().getPoNumber() == null ? "" : change.getValue().getPoNumber());
			StandInStore.get().save(row);
		}
	}
}
