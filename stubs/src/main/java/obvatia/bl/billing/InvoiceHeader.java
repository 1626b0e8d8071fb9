// Stand-in for the ABSSolute invoice header (outside code of the maker; not available). Number and date of an invoice.
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;

public class InvoiceHeader extends PersistentObject {

	private String invoiceNumber;
	private java.sql.Date invoiceDate;
	private long stopID;

	@Override
	public void fillDefaultValues() {
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public java.sql.Date getInvoiceDate() {
		return invoiceDate;
	}
}
