// Stand-in for the ABSSolute workspot menu (outside code of the maker; not available). A workspot with its menu groups.
package obvatia.bl.applicationaccess;

import java.util.List;

import obvatia.bl.DescriptionObject;
import obvatia.bl.PersistentObject;

public class Menu extends PersistentObject {

	private List<DescriptionObject> allDescriptions;
	private List<MenuGroup> menuGroups;
	private boolean defaultMenu;
	private long plantID;
	private List<Long> userGroupIDs;

	@Override
	public void fillDefaultValues() {
	}

	public List<MenuGroup> getMenuGroups() {
		return menuGroups;
	}

	public boolean isDefaultMenu() {
		return defaultMenu;
	}

	public DescriptionObject getFirstDescription() {
		return DescriptionObject.forLanguage(allDescriptions, null);
	}
}
