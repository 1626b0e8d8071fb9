// Stand-in for the ABSSolute invoice line (outside code of the maker; not available). An invoice line: amount, billed quantity, type; product and various lines are subtypes.
package obvatia.bl.billing;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import obvatia.bl.PersistentObject;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "@type", defaultImpl = InvoiceLine.class)
@JsonSubTypes({ @JsonSubTypes.Type(InvoiceLineProduct.class), @JsonSubTypes.Type(InvoiceLineVarious.class) })
public class InvoiceLine extends PersistentObject {

	private double amount;
	private double billedQty;
	private InvoiceLineType invoiceLineType;

	@Override
	public void fillDefaultValues() {
	}

	public double getAmount() {
		return amount;
	}

	public double getBilledQty() {
		return billedQty;
	}

	public InvoiceLineType getInvoiceLineType() {
		return invoiceLineType;
	}
}
