// Stand-in for the ABSSolute accounts receivable DTO (outside code of the maker; not available). One open debit line of a route's customer.
package obvatia.dto;

import java.sql.Date;

import obvatia.bl.PersistentObject;

public class DTOAccountsReceivable extends PersistentObject {

	private long routeControlId;
	private String customerName;
	private String invoiceNumber;
	private Date invoiceDate;
	private double openAmount;

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public long getRouteControlId() {
		return routeControlId;
	}

	public void setRouteControlId(long routeControlId) {
		this.routeControlId = routeControlId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public double getOpenAmount() {
		return openAmount;
	}

	public void setOpenAmount(double openAmount) {
		this.openAmount = openAmount;
	}
}
