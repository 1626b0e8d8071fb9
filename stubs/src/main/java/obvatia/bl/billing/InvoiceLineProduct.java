// Stand-in for the ABSSolute product invoice line (outside code of the maker; not available). An invoice line of a product for a wearer.
package obvatia.bl.billing;

import obvatia.bl.garment.FinishingMethod;
import obvatia.bl.garment.SizeDefinition;
import obvatia.bl.garment.WearerEmployment;

public class InvoiceLineProduct extends InvoiceLine {

	private int billingMethod;
	private double deliveredQty;
	private FinishingMethod finishingMethod;
	private SizeDefinition sizeDefinition;
	private WearerEmployment wearerEmployment;

	public int getBillingMethod() {
		return billingMethod;
	}

	public double getDeliveredQty() {
		return deliveredQty;
	}

	public FinishingMethod getFinishingMethod() {
		return finishingMethod;
	}

	public SizeDefinition getSizeDefinition() {
		return sizeDefinition;
	}

	public WearerEmployment getWearerEmployment() {
		return wearerEmployment;
	}
}
