// Stand-in for obvatia.util.ABSFolders (outside code of the maker; not available). The folders of an ABSSolute installation.
package obvatia.util;

import java.io.File;

public class ABSFolders {

	private static final ABSFolders instance = new ABSFolders();

	public static ABSFolders getInstance() {
		return instance;
	}

	/** The installation's "Config" folder, beside the working directory. */
	public String getConfigFolder() {
		return new File(System.getProperty("user.dir")).getAbsoluteFile().getParent() + File.separator + "Config";
	}
}
