// Stand-in for the ABSSolute customer product list line (outside code of the maker; not available). A product in a size and finishing method on a customer's contract.
package obvatia.bl.billing;

import java.io.Serializable;

import obvatia.bl.garment.FinishingMethod;
import obvatia.bl.garment.Product;
import obvatia.bl.garment.SizeDefinition;

public class ProductListPerCustomer implements Serializable {

	private Product product;
	private SizeDefinition sizeDefinition;
	private FinishingMethod finishingMethod;
	private int billingMethod;
	private int soilCountMethod;

	public Product getProduct() {
		return product;
	}

	public SizeDefinition getSizeDefinition() {
		return sizeDefinition;
	}

	public FinishingMethod getFinishingMethod() {
		return finishingMethod;
	}

	public int getBillingMethod() {
		return billingMethod;
	}

	public int getSoilCountMethod() {
		return soilCountMethod;
	}
}
