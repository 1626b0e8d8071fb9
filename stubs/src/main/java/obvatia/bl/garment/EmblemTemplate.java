// Stand-in for the ABSSolute emblem template (outside code of the maker; not available). An emblem put on garments.
package obvatia.bl.garment;

import java.io.Serializable;

public class EmblemTemplate implements Serializable {

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
