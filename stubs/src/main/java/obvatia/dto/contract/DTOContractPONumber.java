// Stand-in for the ABSSolute contract purchase order DTO (outside code of the maker; not available). An invoice's PO number with the PO numbers it may change to.
package obvatia.dto.contract;

import java.util.ArrayList;
import java.util.List;

import obvatia.bl.PersistentObject;

public class DTOContractPONumber extends PersistentObject {

	private String invoiceNumber;
	private String poNumber;
	private List<DTOContractPONumber> availablePONumbersList = new ArrayList<>();

	public DTOContractPONumber() {
	}

	public DTOContractPONumber(long id) {
		setID(id);
	}

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public List<DTOContractPONumber> getAvailablePONumbersList() {
		return availablePONumbersList;
	}

	public void setAvailablePONumbersList(List<DTOContractPONumber> availablePONumbersList) {
		this.availablePONumbersList = availablePONumbersList;
	}
}
