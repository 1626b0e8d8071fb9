// Stand-in for the ABSSolute menu item (outside code of the maker; not available). A menu entry that opens a dialog.
package obvatia.bl.applicationaccess;

import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.PersistentObject;

public class MenuItem extends PersistentObject {

	private List<DescriptionObject> allDescriptions;
	private Dialog dialogs;
	private boolean readOnly;

	@Override
	public void fillDefaultValues() {
	}

	public Dialog getDialogs() {
		return dialogs;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public DescriptionObject getFirstDescription() {
		return DescriptionObject.forLanguage(allDescriptions, null);
	}
}
