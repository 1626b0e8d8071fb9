/*
 * Static helpers that turn a label and an icon into PrimeFaces submenus and menu items. They also
 * read menu group and item descriptions, falling back to a fixed placeholder when none exists, and
 * list the dialogs that have an XHTML page. The private constructor stops the class from being
 * instantiated.
 */
package obvatia.x.util;

import obvatia.bl.applicationaccess.MenuGroup;
import obvatia.bl.applicationaccess.MenuItem;
import obvatia.x.menu.WebXDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.DefaultSubMenu;

/**
 * Builds the elements of the PrimeFaces menus from the ABS menu tree
 */
public class MenuHelper {

	/**
	 * Returned whenever a menu group or item has no first description, so the menu still shows a
	 * visible label.
	 */
	private static final String NO_DESCRIPTION = "????????";

	/**
	 * The dialogs of this web client that have a page
	 */
	public static final List<WebXDialog> implementedWebDialogs = Arrays.stream(WebXDialog.values())
			.filter(d -> d.getXhtmlPage() != null).collect(Collectors.toList());

	private MenuHelper() {
	}

	public static DefaultSubMenu buildSimpleHtmlSubMenu(String label, String icon) {
		return DefaultSubMenu.builder().label(label).icon(iconOrNull(icon)).build();
	}

	public static DefaultMenuItem buildSimpleHtmlMenuItem(String label, String icon) {
		return DefaultMenuItem.builder().value(label).icon(iconOrNull(icon)).build();
	}

	public static String extractMenuGroupDescription(MenuGroup menuGroup) {
		return menuGroup.getFirstDescription() != null ? menuGroup.getFirstDescription().getDescription() : NO_DESCRIPTION;
	}

	public static String extractMenuItemDescription(MenuItem menuItem) {
		return menuItem.getFirstDescription() != null ? menuItem.getFirstDescription().getDescription() : NO_DESCRIPTION;
	}

	/**
	 * Null and empty icons both become null, so the builders get no icon rather than an empty one.
	 */
	private static String iconOrNull(String icon) {
		return icon == null || icon.isEmpty() ? null : icon;
	}

}
