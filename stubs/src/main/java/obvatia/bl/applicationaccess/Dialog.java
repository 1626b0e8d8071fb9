// Stand-in for the ABSSolute dialog (outside code of the maker; not available). A dialog (screen) known by its code.
package obvatia.bl.applicationaccess;

import java.io.Serializable;

public class Dialog implements Serializable {

	private String code;

	public String getCode() {
		return code;
	}
}
