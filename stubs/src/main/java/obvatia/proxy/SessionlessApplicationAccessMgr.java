// Stand-in for the ABSSolute server's sessionless access manager (outside code of the maker; not available). Plant logos from the stand-in store.
package obvatia.proxy;

import obvatia.bl.plant.Plant;
import obvatia.util.InternalImage;

public class SessionlessApplicationAccessMgr {

	/** The plant's logo, null for an unknown plant or one without logo. */
	public InternalImage getPlantLogo(long plantId) throws Exception {
		Plant plant = StandInStore.get().byId(Plant.class, plantId);
		byte[] logo = plant == null ? null : (byte[]) StandInStore.property(plant, "logo");
		if (logo == null) {
			return null;
		}
		InternalImage image = new InternalImage();
		image.setInternalImageData(logo);
		image.setContentType("image/png");
		return image;
	}
}
