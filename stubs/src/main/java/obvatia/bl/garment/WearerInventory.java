// Stand-in for the ABSSolute wearer inventory (outside code of the maker; not available). A garment line held by a wearer.
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class WearerInventory extends PersistentObject {

	private Product product;
	private SizeDefinition sizeDefinition;
	private EmblemTemplate emblemTemplate;
	private WearerEmployment wearerEmployment;

	@Override
	public void fillDefaultValues() {
	}

	public Product getProduct() {
		return product;
	}

	public SizeDefinition getSizeDefinition() {
		return sizeDefinition;
	}

	public EmblemTemplate getEmblemTemplate() {
		return emblemTemplate;
	}

	public WearerEmployment getWearerEmployment() {
		return wearerEmployment;
	}
}
