// Stand-in for the ABSSolute wearer function (outside code of the maker; not available). The job of a wearer.
package obvatia.bl.garment;

import java.io.Serializable;

public class WearerFunction implements Serializable {

	private String description;

	public String getDescription() {
		return description;
	}
}
