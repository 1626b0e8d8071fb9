// Stand-in for the ABSSolute server's contract manager (outside code of the maker; not available). Contract purchase orders from the stand-in store.
package obvatia.proxy;

import java.util.HashMap;
import java.util.List;

import obvatia.dto.contract.DTOContractPONumber;
import obvatia.exceptions.ServerArchipelException;

public class ContractMgr {

	public List<DTOContractPONumber> getAllCPOsLinkedToInvoiceIncludingBlank(long invoiceId, long customerId, String invoiceNumber, long invoiceDate) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: getAllCPOsLinkedToInvoiceIncludingBlank");
	}

	public void changeContractPO(HashMap<DTOContractPONumber, DTOContractPONumber> changes, long a, String b, long c, String source) throws ServerArchipelException {
		throw new UnsupportedOperationException("stand-in: changeContractPO");
	}
}
