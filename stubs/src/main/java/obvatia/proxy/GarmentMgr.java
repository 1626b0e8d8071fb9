// Stand-in for the ABSSolute server's garment manager (outside code of the maker; not available). Flags, reason codes and sounds from the stand-in store.
package obvatia.proxy;

import java.util.ArrayList;
import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.garment.Flag;
import obvatia.bl.garment.FlagOptions;
import obvatia.bl.garment.SoundConfiguration;
import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.bl.pwb.UniqueResidentialItemScan;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.exceptions.ServerArchipelException;

public class GarmentMgr extends GenericMgr {

	private final WebClientProxyAppServer proxy;

	GarmentMgr(WebClientProxyAppServer proxy) {
		this.proxy = proxy;
	}

	/** The flags of the type that may be selected in the dialog (the two options of the server's query are not modelled). */
	public ArrayList<Flag> getAllSelectableFlagsForDialog(short flagType, String dialog, boolean a, boolean b) throws ServerArchipelException {
		return new ArrayList<>(StandInStore.get().find(Flag.class, f -> {
			List<?> dialogs = (List<?>) StandInStore.property(f, "selectableInDialogs");
			return Short.valueOf(flagType).equals(StandInStore.property(f, "flagType")) && dialogs != null && dialogs.contains(dialog);
		}));
	}

	/** The item of the id code, its flags carrying the flag options; null for an unknown id code. */
	public UniqueResidentialItem getUniqueResidentialItemByIdCode(String idCode) throws ServerArchipelException {
		StandInStore store = StandInStore.get();
		UniqueResidentialItem item = store.find(UniqueResidentialItem.class, i -> i.getIdCode().equalsIgnoreCase(idCode)).stream().findFirst().orElse(null);
		if (item != null) {
			List<FlagOptions> options = store.all(FlagOptions.class);
			item.getFlags().forEach(f -> f.setAllFlagOptions(options));
		}
		return item;
	}

	/** Stores the processed scan of the item with the answers given to its flags. */
	public void processUniqueResidentialItemScan(long itemID, List<ScanFlagVO> scanFlags) throws ServerArchipelException {
		StandInStore.get().save(new UniqueResidentialItemScan(itemID, scanFlags));
	}

	/** Links the flag to the item, with its description in the signed-in user's language. */
	public void addFlagToUniqueResidentialItem(long itemID, UniqueResidentialItemFlag flag) throws ServerArchipelException {
		UniqueResidentialItem item = StandInStore.get().byId(UniqueResidentialItem.class, itemID);
		if (item == null) {
			throw new ServerArchipelException("No item with ID " + itemID);
		}
		DescriptionObject description = flag.getDescription(proxy.getUserSession().getCurrentLanguage());
		flag.setDescription(description == null ? null : description.getDescription());
		item.getFlags().add(flag);
		StandInStore.get().save(item);
	}

	/** @return the sound configured for the event of the event group (case ignored), or null */
	public SoundConfiguration getSoundConfigurationForEvent(String eventGroup, String event) throws ServerArchipelException {
		return StandInStore.get().find(SoundConfiguration.class,
				s -> String.valueOf(eventGroup).equalsIgnoreCase((String) StandInStore.property(s, "eventGroup"))
						&& String.valueOf(event).equalsIgnoreCase((String) StandInStore.property(s, "event")))
				.stream().findFirst().orElse(null);
	}
}
