// Stand-in for the ABSSolute route check-in counts DTO (outside code of the maker; not available). Number of rows of each route check-in tab.
package obvatia.dto.delivery;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.applicationaccess.Contact;

public class DTORouteCheckInCounts implements Serializable {

	private int noOfStops;
	private int noOfInvoiceAdjustments;
	private int noOfOrders;
	private int noOfContractAdjustments;
	private int noOfSoilCounts;
	private int noOfContacts;
	private int noOfWebOrders;
	private int noOfAccountsReceivables;
	private List<Contact> contacts;

	public int getNoOfStops() {
		return noOfStops;
	}

	public void setNoOfStops(int noOfStops) {
		this.noOfStops = noOfStops;
	}

	public int getNoOfInvoiceAdjustments() {
		return noOfInvoiceAdjustments;
	}

	public void setNoOfInvoiceAdjustments(int noOfInvoiceAdjustments) {
		this.noOfInvoiceAdjustments = noOfInvoiceAdjustments;
	}

	public int getNoOfOrders() {
		return noOfOrders;
	}

	public void setNoOfOrders(int noOfOrders) {
		this.noOfOrders = noOfOrders;
	}

	public int getNoOfContractAdjustments() {
		return noOfContractAdjustments;
	}

	public void setNoOfContractAdjustments(int noOfContractAdjustments) {
		this.noOfContractAdjustments = noOfContractAdjustments;
	}

	public int getNoOfSoilCounts() {
		return noOfSoilCounts;
	}

	public void setNoOfSoilCounts(int noOfSoilCounts) {
		this.noOfSoilCounts = noOfSoilCounts;
	}

	public int getNoOfContacts() {
		return noOfContacts;
	}

	public void setNoOfContacts(int noOfContacts) {
		this.noOfContacts = noOfContacts;
	}

	public int getNoOfWebOrders() {
		return noOfWebOrders;
	}

	public void setNoOfWebOrders(int noOfWebOrders) {
		this.noOfWebOrders = noOfWebOrders;
	}

	public int getNoOfAccountsReceivables() {
		return noOfAccountsReceivables;
	}

	public void setNoOfAccountsReceivables(int noOfAccountsReceivables) {
		this.noOfAccountsReceivables = noOfAccountsReceivables;
	}

	public List<Contact> getContacts() {
		return contacts;
	}

	public void setContacts(List<Contact> contacts) {
		this.contacts = contacts;
	}
}
