// Stand-in for the ABSSolute business unit (outside code of the maker; not available). A business unit (known by its code) of a plant.
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class BusinessUnit extends PersistentObject {

	private String code;
	private String description;
	private Plant plant;

	@Override
	public void fillDefaultValues() {
	}

	public Plant getPlant() {
		return plant;
	}
}
