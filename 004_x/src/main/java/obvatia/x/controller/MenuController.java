/*
 * Builds two PrimeFaces Ultima menus for one view from the workspot tree held by LicenseMenus. The
 * first holds a submenu listing every workspot. The second holds the current workspot's menu
 * groups, each as a submenu of its items. On construction it resets both models, picks a current
 * workspot and fills the menus. The choice comes from the user's CURRENT_WORKSPOT preference, then
 * the license's default workspot, then the first entry; it is stored in the session and
 * preferences. Picking a workspot rebuilds only the item menu. Picking an item maps its dialog
 * code to an implemented dialog, records read-only or full access in LicenseMenus and redirects.
 * Search matches item labels case-insensitively.
 */
package obvatia.x.controller;

import obvatia.bl.applicationaccess.Menu;
import obvatia.bl.applicationaccess.MenuGroup;
import obvatia.bl.applicationaccess.MenuItem;
import obvatia.bl.applicationaccess.webX.SystemUserPreference;
import obvatia.x.menu.AccessLevel;
import obvatia.x.menu.WebXDialog;
import obvatia.x.util.MenuHelper;
import obvatia.x.util.SearchMenuItem;
import obvatia.x.util.UtilNavigation;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;
import obvatia.x.util.WebClientLogger;
import obvatia.x.view.GuestPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.event.MenuActionEvent;
import org.primefaces.model.menu.DefaultMenuItem;
import org.primefaces.model.menu.DefaultMenuModel;
import org.primefaces.model.menu.DefaultSubMenu;
import org.primefaces.ultima.component.menu.UltimaMenu;

@Named
@ViewScoped
public class MenuController implements Serializable {
    /**
     * Logger object
     */
	private WebClientLogger logger = new WebClientLogger(this.getClass());

	@Inject
	private GuestPreferences guestPreferences;

	@Inject
	private LicenseMenus licenseMenus;

	/**
	 * Transient, so these component trees are not written when the view-scoped bean is serialized.
	 */
	private transient UltimaMenu workspotHtmlMenu;
	private transient UltimaMenu menuItemsPerWorkspotHtmlMenu;
	
	/**
	 * The one submenu whose children are all workspots. Its label shows the current workspot's
	 * description, and reloadMenu relabels it on each change.
	 */
	private DefaultSubMenu panelMenuGroupWorkSpots;
	private Menu currentWorkspot;
	/**
	 * Flat list of every MenuItem placed in the item menu, used to map a clicked or searched ID
	 * back to its MenuItem. It must be cleared together with the item menu model, or stale items
	 * would still match.
	 */
	private List<MenuItem> menuItemsForCurrentWorkspot = new ArrayList<>();
	/**
	 * Set to true when a workspot is picked from the menu. In this class only the setter clears
	 * it.
	 */
	private boolean workspotHasBeenChanged;
	
	/**
	 * The suggestion chosen in the search box. actionSearchMenuItemNavigate matches its title.
	 */
	private SearchMenuItem currentSearchMenuItem;

	/**
	 * The models must exist before rebuildMenus clears them, so initialization comes first.
	 */
	@PostConstruct
	public void postConstruct() {
		initializeMenusAndModel();
		rebuildMenus();
	}

	private void initializeMenusAndModel() {
		workspotHtmlMenu = new UltimaMenu();
		workspotHtmlMenu.setModel(new DefaultMenuModel());
		
		menuItemsPerWorkspotHtmlMenu = new UltimaMenu();
		menuItemsPerWorkspotHtmlMenu.setModel(new DefaultMenuModel());
	}

	/**
	 * Both menus are cleared before the check, so the warning path also leaves them empty rather
	 * than stale.
	 */
	public void rebuildMenus() {
		rebuildWorkspotsMenu();
		rebuildMenuItemsPerWorkspotMenu();
		
		// An empty or null list, or a first entry with ID -1, shows msg.nomenudefined. For
		// example, [ID -1] warns, while [ID 7, ID 42] fills the menus. determineDefaultWorkSpot
		// must come before fillWorkSpotsMenu because filling reads currentWorkspot for the label
		// and the item menu.
		if (licenseMenus.getAllWorkSpotsForSysUserGroup() != null && !licenseMenus.getAllWorkSpotsForSysUserGroup().isEmpty() && licenseMenus.getAllWorkSpotsForSysUserGroup().get(0).getID() != -1) {
			determineDefaultWorkSpot();
			fillWorkSpotsMenu();
		} else {
			Utils.addGeneralWarningMessage("WebClientX_General_Res", "msg.nomenudefined");
		}
	}
	
	private void rebuildWorkspotsMenu() {
		currentWorkspot = null;
		panelMenuGroupWorkSpots = null;
		// The old model is emptied before a fresh one is installed, so anything still holding the
		// old model sees no elements.
		if (workspotHtmlMenu.getModel() != null) {
			workspotHtmlMenu.getModel().getElements().clear();
			workspotHtmlMenu.setModel(null);
			workspotHtmlMenu.setModel(new DefaultMenuModel());
		}
	}

	private void rebuildMenuItemsPerWorkspotMenu() {
		// Cleared here together with the model, because rebuildMenuGroupAndMenuItemsForWorkSpot
		// only appends.
		menuItemsForCurrentWorkspot.clear();
		if (menuItemsPerWorkspotHtmlMenu.getModel() != null) {
			menuItemsPerWorkspotHtmlMenu.getModel().getElements().clear();
			menuItemsPerWorkspotHtmlMenu.setModel(null);
			menuItemsPerWorkspotHtmlMenu.setModel(new DefaultMenuModel());
		}
	}
	
	/**
	 * Fill the WorkSpot menu
	 */
	private void fillWorkSpotsMenu() {
		if (licenseMenus.getAllWorkSpotsForSysUserGroup() != null) {
			// A list holding a single workspot with ID = -1 means that
			// no menus are available, so there is nothing to fill

			if (licenseMenus.getAllWorkSpotsForSysUserGroup().size() == 1 && licenseMenus.getAllWorkSpotsForSysUserGroup().get(0).getID() == -1)
				return;

			// Falls back to the translated btnMenuWorkSpot text only when no current workspot was
			// found.
			String defaultWorkspotDesc = getDefaultWorkspotDesc();
			
			this.panelMenuGroupWorkSpots = MenuHelper.buildSimpleHtmlSubMenu(defaultWorkspotDesc, "work");
			this.panelMenuGroupWorkSpots.setExpanded(false);
			this.panelMenuGroupWorkSpots.setStyle("font-weight:bold;border-bottom: 1px solid #d6d5d5; padding-top:20px;padding-bottom:20px");

			fillWorkspotsMenuItems(this.panelMenuGroupWorkSpots);
			
			// now for the default WS (we retrieve it from within the previously filled menulicensetree)
			rebuildMenuGroupAndMenuItemsForWorkSpot(currentWorkspot);
		} 
	}

	private String getDefaultWorkspotDesc() {
		String defaultWorkspotDesc = UtilResources.translate("WebClientX_General_Res", "btnMenuWorkSpot");
		if (this.currentWorkspot != null) {
			// A workspot without a first description is shown with a fixed placeholder label.
			// fillWorkspotsMenuItems does the same.
			defaultWorkspotDesc = this.currentWorkspot.getFirstDescription() != null ? this.currentWorkspot.getFirstDescription().getDescription() : "????????";
		} 
		return defaultWorkspotDesc;
	}

	private void fillWorkspotsMenuItems(DefaultSubMenu panelMenuGroupWorkSpots) {
		for (Menu workspot : licenseMenus.getAllWorkSpotsForSysUserGroup()) {
			
			DefaultMenuItem workspotMenuItem = MenuHelper.buildSimpleHtmlMenuItem(workspot.getFirstDescription() != null ? workspot.getFirstDescription().getDescription() : "????????", "");
			// The ID travels as a request parameter, and actionWorkspotChanged reads it back as a
			// string.
			workspotMenuItem.setCommand("#{menuController.actionWorkspotChanged}");
			workspotMenuItem.setParam("selectedWorkSpotID", workspot.getID());
			workspotMenuItem.setStyle("font-weight:normal");
			
			panelMenuGroupWorkSpots.getElements().add(workspotMenuItem);			
		}
		// The submenu is added to the model only after all workspot items are in it.
		workspotHtmlMenu.getModel().getElements().add(panelMenuGroupWorkSpots);
	}
	
	
	/**
	 * Returns the preference's ID, or -1 when it came from the license default or first entry;
	 * rebuildMenus ignores the result. Example with workspots [7, 42]: preference "42" gives 42,
	 * preference "99" gives 7 through getCurrentWorkspot's fallback, and no preference with no
	 * default gives 7.
	 */
	private long determineDefaultWorkSpot() {
		long currentWorkspotID = -1;
		SystemUserPreference currentWorkspotPreference = guestPreferences.getSettingsMap().get("CURRENT_WORKSPOT");

		if (currentWorkspotPreference != null && currentWorkspotPreference.getValue() != null && !"".equals(currentWorkspotPreference.getValue())) {
			currentWorkspotID = Long.parseLong(currentWorkspotPreference.getValue());
			currentWorkspot = getCurrentWorkspot(currentWorkspotID);
		} else {

			Menu defaultWorkspot = getDefaultWorkspotFromMenuLicense();

			if (defaultWorkspot != null)  {
				currentWorkspot = defaultWorkspot;
			} else if (!(licenseMenus.getAllWorkSpotsForSysUserGroup().isEmpty()) && licenseMenus.getAllWorkSpotsForSysUserGroup().get(0).getID() != -1) {
				currentWorkspot = licenseMenus.getAllWorkSpotsForSysUserGroup().get(0);
			}
		}

		// The current workspot is put in the session before the preference is saved and the
		// settings are reloaded. reloadMenu uses the same order.
		Utils.setHttpSessionAttr("current_workspot", currentWorkspot);
		
		guestPreferences.saveCurrentWorkspot();
		guestPreferences.loadSettingsForUser();

		return currentWorkspotID;
	}

	/**
	 * Returns the first workspot in list order flagged as default, or null if none is.
	 */
	public Menu getDefaultWorkspotFromMenuLicense() {
		for (Menu workspot : licenseMenus.getAllWorkSpotsForSysUserGroup()) {
			if (workspot.isDefaultMenu()) {
				return workspot;
			}
		}
		
		return null;
	}

	private void rebuildMenuGroupAndMenuItemsForWorkSpot(Menu workspot) {
		// Each group becomes a submenu, and each item carries its own ID and dialog code as
		// parameters. The method appends to the existing model and list, so callers clear them
		// first.
		for (MenuGroup menugroup : workspot.getMenuGroups()) {
			
			DefaultSubMenu panelMenuGroup = MenuHelper.buildSimpleHtmlSubMenu(MenuHelper.extractMenuGroupDescription(menugroup), "subject");
			
			for (MenuItem menuItem : menugroup.getMenuItems()) {
				menuItemsForCurrentWorkspot.add(menuItem);
				DefaultMenuItem panelmenuItem = MenuHelper.buildSimpleHtmlMenuItem(MenuHelper.extractMenuItemDescription(menuItem), "computer");
				panelmenuItem.setCommand("#{menuController.actionMenuItemChanged}");
				panelmenuItem.setParam("selectedMenuItemID", menuItem.getID());
				panelmenuItem.setParam("dialogCode", menuItem.getDialogs().getCode());
				panelMenuGroup.getElements().add(panelmenuItem);			
			}
			menuItemsPerWorkspotHtmlMenu.getModel().getElements().add(panelMenuGroup);
		}
	}
	
	/**
	 * @param event
	 */
	public void actionWorkspotChanged(ActionEvent event) {
		if (event instanceof MenuActionEvent) {
			org.primefaces.model.menu.MenuItem menuItem = ((MenuActionEvent)event).getMenuItem();
			// Menu parameters come back as lists of strings, and the first value is the workspot
			// ID.
			Long selectedWorkspotID = Long.valueOf(menuItem.getParams().get("selectedWorkSpotID").get(0));
			
			//the 1st thing to do is to remove the 'old' menuItems and add the new ones related to the selected Workspot
			rebuildMenuItemsPerWorkspotMenu();
			// The item menu is cleared first, so reloadMenu fills it with only the selected
			// workspot's items.
			reloadMenu(selectedWorkspotID);
			
			
			// Flags the change and asks for the sidebar to show in overlay mode.
			changeSidebarAppearance();
		}
	}

	private void changeSidebarAppearance() {
		workspotHasBeenChanged = true;
		guestPreferences.setSidebarVisibleInOverlayMode(true);
	}

	private void reloadMenu(Long selectedWorkspotID) {
		// A null result, after a logged lookup failure, skips the rebuild and leaves the item menu
		// empty.
		currentWorkspot = getCurrentWorkspot(selectedWorkspotID);
		
		if (currentWorkspot != null) {
			Utils.setHttpSessionAttr("current_workspot", currentWorkspot);
			guestPreferences.saveCurrentWorkspot();
			guestPreferences.loadSettingsForUser();
			
			String defaultWorkspotDesc = getDefaultWorkspotDesc();
			
			// Only the submenu label changes; the list of workspot entries stays as built.
			panelMenuGroupWorkSpots.setLabel(defaultWorkspotDesc);
	
			// now for the selected WS (we retrieve it from within the previously filled menulicensetree)
			rebuildMenuGroupAndMenuItemsForWorkSpot(currentWorkspot);
		}
	}

	/**
	 * @param selectedWorkspotID
	 */
	private Menu getCurrentWorkspot(Long selectedWorkspotID) {
		try {
			// The collected list keeps encounter order despite the parallel stream, so the first
			// match in list order wins. With no match the first workspot is used. An empty
			// workspot list makes get(0) throw, which is logged and returns null.
			List<Menu> workspots = licenseMenus.getAllWorkSpotsForSysUserGroup().parallelStream().filter(w -> w.getID() == selectedWorkspotID.longValue()).collect(Collectors.toList());
			if (!workspots.isEmpty()) {
				return workspots.get(0);
			} 			
			return licenseMenus.getAllWorkSpotsForSysUserGroup().get(0);
		} catch (Exception ex) {
			logger.error(ex);
			return null;
		}
	}
	
	public void actionMenuItemChanged(ActionEvent event) {
		
		if (event instanceof MenuActionEvent) {
			org.primefaces.model.menu.MenuItem menuItem = ((MenuActionEvent)event).getMenuItem();
			long selectedMenuItemID = Long.parseLong(menuItem.getParams().get("selectedMenuItemID").get(0));
		
			// Hides the overlay sidebar whether or not the item is then found.
			this.guestPreferences.setSidebarVisibleInOverlayMode(false);
		
			// Only items of the current workspot are searched, and an ID not among them does
			// nothing.
			Optional<MenuItem> firstMenuItem = menuItemsForCurrentWorkspot.parallelStream().filter(mi -> mi.getID() == selectedMenuItemID).findFirst();
			if (firstMenuItem.isPresent()) {
				actionMenuItemNavigate(firstMenuItem.get());
			}
		}
	}
	
	public void actionMenuItemNavigate(MenuItem menuItem) {
		String dialogCode = menuItem.getDialogs().getCode();
		navigateByDialogCode(dialogCode, menuItem);
	}

	/**
	 * @param dialogCode
	 * @param menuItem the chosen menu item, whose access level applies
	 */
	private void navigateByDialogCode(String dialogCode, MenuItem menuItem) {
		WebXDialog webXDialog = null;
		// Only dialog codes listed in MenuHelper.implementedWebDialogs can be opened. Any other
		// code shows msg.Dialog.not.implemented.
		Optional<WebXDialog> result = MenuHelper.implementedWebDialogs.parallelStream().filter(w -> w.getCode().equals(dialogCode)).findFirst();
		if (result.isPresent()) {
			webXDialog = result.get();
		} 
		
		if (webXDialog != null) {
			// The access level is stored before the redirect. LicenseMenus is session scoped, so
			// the target page can read it through getAccessLevel.
			licenseMenus.setAccessLevel(menuItem.isReadOnly() ? AccessLevel.READ_ONLY : AccessLevel.FULL);
			UtilNavigation.navigateToPageRedirect(webXDialog.getXhtmlPage());			
		} else {
			Utils.addGeneralWarningMessage("WebClientX_General_Res", "msg.Dialog.not.implemented");
		}
	}
	
	public void actionSearchMenuItemNavigate() {
		
		// Matches the chosen title against item labels in menu order, not sorted order, and uses
		// the first match. For example, "order" matches both "Order list" and "Purchase order",
		// and whichever comes first in the menu wins. The item's ID parameter is then mapped back
		// to the MenuItem.
		menuItemsPerWorkspotHtmlMenu.getModel().getElements()
			.stream()
			.filter(DefaultSubMenu.class::isInstance)
			.map(DefaultSubMenu.class::cast)
			.flatMap(defaultSubMenu -> defaultSubMenu.getElements().stream())
			.filter(DefaultMenuItem.class::isInstance)
			.map(DefaultMenuItem.class::cast)
			.filter(defaultMenuItem -> match(currentSearchMenuItem.getTitle(), defaultMenuItem.getValue().toString()))
			.map(defaultMenuItem -> Long.parseLong(defaultMenuItem.getParams().get("selectedMenuItemID").get(0)))
			.findFirst()
			.flatMap(id -> menuItemsForCurrentWorkspot.stream().filter(mi -> mi.getID() == id).findFirst())
			.ifPresent(this::actionMenuItemNavigate);
		
	}
	
	public List<SearchMenuItem> searchMenuAutoComplete(String query) {
		
		// A blank query returns nothing here, although match would otherwise accept every item.
		if (query == null || query.trim().isEmpty()) {
			return new ArrayList<>();
		}
		
		// Keeps the sorted insertion order while collecting titles.
		final Set<SearchMenuItem> results = new LinkedHashSet<>();
		List<SearchMenuItem> list = new ArrayList<>();
		
		// Results are then sorted with String.compareTo, which is case-sensitive, so "Zeta" sorts
		// before "alpha".
		List<DefaultMenuItem> listMenuItemsFound = menuItemsPerWorkspotHtmlMenu.getModel().getElements()
				.stream()
				.filter(DefaultSubMenu.class::isInstance)
				.map(DefaultSubMenu.class::cast)
				.flatMap(defaultSubMenu -> defaultSubMenu.getElements().stream())
				.filter(DefaultMenuItem.class::isInstance)
				.map(DefaultMenuItem.class::cast)
				.filter(defaultMenuItem -> match(query, defaultMenuItem.getValue().toString()))
				.collect(Collectors.toList());
				
		// ordering listMenuItemsFound		
		Collections.sort(listMenuItemsFound, (mi1, mi2) -> mi1.getValue().toString().compareTo(mi2.getValue().toString()));
		
				
		for (DefaultMenuItem mi : listMenuItemsFound) {
			SearchMenuItem si = new SearchMenuItem();
			si.setTitle(mi.getValue().toString());
			results.add(si);
		}

		list.addAll(results);

		return list;
	}
	
	/**
	 * Null or blank search text matches everything, and a null value never matches. Otherwise this
	 * is a case-insensitive substring test, so "ord" matches "Purchase Order".
	 */
	private boolean match(String searchText, String value) {
		if (searchText == null || searchText.trim().isEmpty()) {
			return true;
		}
		return (value != null) && (value.toLowerCase().contains(searchText.toLowerCase()));
	}

	/**
	 * @return the workspotHasBeenChanged
	 */
	public boolean isWorkspotHasBeenChanged() {
		return workspotHasBeenChanged;
	}

	/**
	 * @param workspotHasBeenChanged the workspotHasBeenChanged to set
	 */
	public void setWorkspotHasBeenChanged(boolean workspotHasBeenChanged) {
		this.workspotHasBeenChanged = workspotHasBeenChanged;
	}

	/**
	 * @return the menuItemsPerWorkspotHtmlMenu
	 */
	public UltimaMenu getMenuItemsPerWorkspotHtmlMenu() {
		return menuItemsPerWorkspotHtmlMenu;
	}

	/**
	 * @param menuItemsPerWorkspotHtmlMenu the menuItemsPerWorkspotHtmlMenu to set
	 */
	public void setMenuItemsPerWorkspotHtmlMenu(UltimaMenu menuItemsPerWorkspotHtmlMenu) {
		this.menuItemsPerWorkspotHtmlMenu = menuItemsPerWorkspotHtmlMenu;
	}

	/**
	 * @return the menu
	 */
	public UltimaMenu getWorkspotHtmlMenu() {
		return workspotHtmlMenu;
	}

	/**
	 * @param menu the menu to set
	 */
	public void setWorkspotHtmlMenu(UltimaMenu menu) {
		this.workspotHtmlMenu = menu;
	}

	public SearchMenuItem getCurrentSearchMenuItem() {
		return currentSearchMenuItem;
	}

	public void setCurrentSearchMenuItem(SearchMenuItem currentSearchMenuItem) {
		this.currentSearchMenuItem = currentSearchMenuItem;
	}
	
}
