// Stand-in for the ABSSolute gain/lost reason (outside code of the maker; not available). Why a contract line was gained or lost.
package obvatia.bl.customer;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.DescriptionObject;

public class GainLostReason implements Serializable {

	private List<DescriptionObject> allDescriptions;
	private boolean gainReason;
	private boolean lostReason;

	public boolean isGainReason() {
		return gainReason;
	}

	public boolean isLostReason() {
		return lostReason;
	}

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
