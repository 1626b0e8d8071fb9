// Stand-in for the ABSSolute various invoice line (outside code of the maker; not available). An invoice line of a percentage charge.
package obvatia.bl.billing;

public class InvoiceLineVarious extends InvoiceLine {

	private double percentage;

	public double getPercentage() {
		return percentage;
	}
}
