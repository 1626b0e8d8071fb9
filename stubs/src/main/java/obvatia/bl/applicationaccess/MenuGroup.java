// Stand-in for the ABSSolute menu group (outside code of the maker; not available). A group of menu items of a workspot.
package obvatia.bl.applicationaccess;

import java.io.Serializable;
import java.util.List;

import obvatia.bl.DescriptionObject;

public class MenuGroup implements Serializable {

	private List<DescriptionObject> allDescriptions;
	private List<MenuItem> menuItems;

	public List<MenuItem> getMenuItems() {
		return menuItems;
	}

	public DescriptionObject getFirstDescription() {
		return DescriptionObject.forLanguage(allDescriptions, null);
	}
}
