// Stand-in for the ABSSolute wearer employment (outside code of the maker; not available). Where and as what a wearer works: distribution point, locker, function.
package obvatia.bl.garment;

import java.io.Serializable;

public class WearerEmployment implements Serializable {

	private Wearer wearer;
	private DistributionPoint distributionPoint;
	private Locker locker;
	private WearerFunction wearerFunction;

	public Wearer getWearer() {
		return wearer;
	}

	public DistributionPoint getDistributionPoint() {
		return distributionPoint;
	}

	public Locker getLocker() {
		return locker;
	}

	public WearerFunction getWearerFunction() {
		return wearerFunction;
	}
}
