package obvatia.x.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import obvatia.bl.applicationaccess.webX.SystemUserPreference;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Workstation;
import obvatia.dto.DTOCode;
import obvatia.proxy.StandInStore;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.x.SignIn;
import obvatia.x.menu.AccessLevel;
import obvatia.x.menu.WebXDialog;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.test.WebAppTest;
import obvatia.x.util.Utils;

/** Sign in/out, menus, settings and the plant logo, through the pages. */
class SignInMenuSettingsTest extends WebAppTest {


	/**
	 * The session handler's ids have no suffix after a dot, so everything from the first dot of
	 * the cookie value is removed, for example abc.node0 becomes abc.
	 */
	private static HttpSession session(WebClient b) {
		return app.getContext().getSessionHandler().getSession(b.getCookieManager().getCookie("JSESSIONID").getValue().replaceAll("\\..*", ""));
	}

	/** The instance of the session-scoped CDI bean of the class, from the HTTP session's attributes (Weld's contextual instances). */
	private static <T> T sessionBean(HttpSession session, Class<T> type) throws Exception {
		// Calls getInstance reflectively on each attribute and returns the first result of the
		// requested type. Attributes without that method are skipped, and null means no such bean
		// is in the session.
		for (String name : Collections.list(session.getAttributeNames())) {
			Object value = session.getAttribute(name);
			try {
				Object instance = value.getClass().getMethod("getInstance").invoke(value);
				if (type.isInstance(instance)) {
					return type.cast(instance);
				}
			} catch (NoSuchMethodException e) {
				// not a bean
			}
		}
		return null;
	}

	private static String path(HtmlPage page) {
		return page.getUrl().getPath();
	}

	private static String text(HtmlPage page, String id) {
		// Runs of whitespace are collapsed into single spaces, so that menu text spread over
		// several elements compares as one line.
		return page.getHtmlElementById(id).asNormalizedText().replaceAll("\\s+", " ");
	}

	private static String selected(HtmlPage page, String selectId) {
		return ((HtmlSelect) page.getHtmlElementById(selectId)).getSelectedOptions().get(0).getValueAttribute();
	}

	private static String preference(long user, String name) {
		return StandInStore.get().find(SystemUserPreference.class, p -> user == ((Number) StandInStore.property(p, "systemUserID")).longValue()
				&& name.equals(StandInStore.property(p, "name"))).get(0).getValue();
	}

	/**
	 * The click may be an Ajax request, so the helper waits for background scripts and returns
	 * whatever page the window then holds.
	 */
	private static HtmlPage click(WebClient b, DomElement element) throws Exception {
		element.click();
		b.waitForBackgroundJavaScript(5000);
		return (HtmlPage) b.getCurrentWindow().getEnclosedPage();
	}

	private static DomElement menuItem(HtmlPage page, String label) {
		// Matches a menu link whose whitespace-normalized text equals the label exactly.
		return page.getFirstByXPath("//a[contains(@class,'ui-menuitem-link')][normalize-space(.)='" + label + "']");
	}

	@Test
	void signInChoosingBusinessUnitAndWorkstationThenSignOut() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			// Before signing in, asking for a protected page ends on the login page.
			assertEquals("/login.xhtml", path(b.getPage(app.url("/settings.xhtml"))));
			HtmlPage page = SignIn.login(b, app, "admin", "wrong");
			assertEquals("/login.xhtml", path(page));
			assertTrue(page.asNormalizedText().contains("Invalid user name or password."));

			page = SignIn.login(b, app, "admin", "admin");
			assertEquals("/selectBusinessUnit.xhtml", path(page));
			assertEquals(2, ((HtmlSelect) page.getHtmlElementById("bu:businessUnit_input")).getOptionSize());
			page = SignIn.choose(page, "bu:businessUnit_input", "1", "bu:next");
			assertEquals("/selectWorkstation.xhtml", path(page));
			assertEquals(3, ((HtmlSelect) page.getHtmlElementById("ws:workstation_input")).getOptionSize()); // WS-01, WS-02, a new one
			page = SignIn.choose(page, "ws:workstation_input", "21", "ws:next");
			assertEquals("/pages/billing/routecheckin/routeCheckIn.xhtml", path(page));

			// Signing in leaves the user, business unit, workstation, language and time zone in
			// the session. It also stores CURRENT_BU and CURRENT_WORKSTATION as preferences of
			// user 1, and the proxy's user session holds the same business unit.
			HttpSession session = session(b);
			assertEquals("admin", StandInStore.property(session.getAttribute("systemuser"), "userName"));
			assertEquals(1, ((BusinessUnit) session.getAttribute("currentBusinessUnit")).getID());
			assertEquals(21, ((DTOCode) session.getAttribute("workstation")).getID());
			assertEquals("EN", StandInStore.property(session.getAttribute("currentLanguage"), "code"));
			assertEquals("Europe/Brussels", session.getAttribute("ws_timezone"));
			assertEquals("1", preference(1, "CURRENT_BU"));
			assertEquals("21", preference(1, "CURRENT_WORKSTATION"));
			WebClientProxyAppServer proxy = (WebClientProxyAppServer) session.getAttribute(Utils.KEY_SESSION_PROXY);
			assertEquals(1, proxy.getUserSession().getBusinessUnit().getID());

			// signed in: the login page sends to the route check-in
			assertEquals("/pages/billing/routecheckin/routeCheckIn.xhtml", path(b.getPage(app.url("/login.xhtml"))));

			// Signing out logs the proxy out, and the settings page again redirects to login.
			page = click(b, b.<HtmlPage>getPage(app.url("/settings.xhtml")).getHtmlElementById("menuForm:signOut"));
			assertEquals("/login.xhtml", path(page));
			assertFalse(proxy.isLoggedIn());
			assertEquals("/login.xhtml", path(b.getPage(app.url("/settings.xhtml"))));
		}
	}

	@Test
	void newWorkstationIsAddedAndOfferedAgainAtTheNextSignIn() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = SignIn.login(b, app, "clerk", "clerk");
			assertEquals(1, ((HtmlSelect) page.getHtmlElementById("bu:businessUnit_input")).getOptionSize());
			page = SignIn.choose(page, "bu:businessUnit_input", "1", "bu:next");
			HtmlSelect ws = page.getHtmlElementById("ws:workstation_input");
			// Choosing the add option together with a code creates a workstation, which is stored
			// under business unit 1, the unit chosen.
			ws.setSelectedAttribute(ws.getOptionByText("Add a new workstation"), true);
			page.getHtmlElementById("ws:newCode").setAttribute("value", "WS-NEW");
			page = page.getHtmlElementById("ws:next").click();
			assertEquals("/pages/billing/routecheckin/routeCheckIn.xhtml", path(page));
			DTOCode chosen = (DTOCode) session(b).getAttribute("workstation");
			assertEquals("WS-NEW", chosen.getCode());
			assertEquals(1L, StandInStore.property(StandInStore.get().byId(Workstation.class, chosen.getID()), "businessUnitID"));
		}
		try (WebClient b = EmbeddedWebApp.browser()) {
			// A new browser is a new session; the workstation created before is preselected.
			HtmlPage page = SignIn.choose(SignIn.login(b, app, "clerk", "clerk"), "bu:businessUnit_input", "1", "bu:next");
			assertEquals("WS-NEW", ((HtmlSelect) page.getHtmlElementById("ws:workstation_input")).getSelectedOptions().get(0).asNormalizedText());
		}
	}

	@Test
	void menusOfTheUserGroupWorkspotSwitchUnimplementedDialogAndReadOnlyItem() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "admin", "admin");
			HtmlPage page = b.getPage(app.url("/settings.xhtml"));
			assertEquals("Billing Billing Customer service", text(page, "menuForm:workspots"));
			assertEquals("Route check-in Route check-in Sales areas Invoicing Invoices", text(page, "menuForm:menuItems"));

			page = click(b, menuItem(page, "Invoices"));
			// A menu item whose dialog has no page only shows this message.
			assertTrue(text(page, "messages").contains("This dialog is not implemented in WebClientX."));

			page = click(b, menuItem(page, "Customer service"));
			assertEquals("Customers Customer sales areas Route check-in (read only) Route check-in (full)", text(page, "menuForm:menuItems"));
			// Switching workspot changes the menu items and stores the workspot as the user's
			// CURRENT_WORKSPOT preference.
			assertEquals("12", preference(1, "CURRENT_WORKSPOT"));
			assertTrue(text(page, "menuForm:workspots").startsWith("Customer service"));

			click(b, menuItem(page, "Route check-in (read only)"));
			// The access level is read from the session's LicenseMenus bean, which follows the
			// menu item that was clicked last.
			LicenseMenus licenseMenus = sessionBean(session(b), LicenseMenus.class);
			assertEquals(AccessLevel.READ_ONLY, licenseMenus.getAccessLevel(WebXDialog.ROUTE_CHECK_IN));
			assertEquals(AccessLevel.FULL, licenseMenus.getAccessLevel(WebXDialog.FULL_ACCESS_DIALOG));
			// the chosen workspot is kept for the user
			page = b.getPage(app.url("/settings.xhtml"));
			assertEquals("Customers Customer sales areas Route check-in (read only) Route check-in (full)", text(page, "menuForm:menuItems"));
			// the same dialog in the workspot's other item, with full access: the rights of the item clicked
			click(b, menuItem(page, "Route check-in (full)"));
			assertEquals(AccessLevel.FULL, licenseMenus.getAccessLevel(WebXDialog.ROUTE_CHECK_IN));
		}
		try (WebClient b = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "clerk", "clerk");
			HtmlPage page = b.getPage(app.url("/settings.xhtml"));
			// The clerk's group sees only the Customer service workspot.
			assertEquals("Customer service Customer service", text(page, "menuForm:workspots"));
		}
	}

	@Test
	void menuSearchFindsAnItemAndOpensItsPage() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "admin", "admin");
			HtmlPage page = b.getPage(app.url("/settings.xhtml"));
			b.waitForBackgroundJavaScript(5000);
			// what typing does (the key handlers need CSS, which the test browser has off)
			page.executeJavaScript("PF('widget_menuForm_search').search('sales')");
			b.waitForBackgroundJavaScript(5000);
			// For the text sales, the search offers only the Sales areas item, and picking it
			// opens that page with full access.
			assertEquals("Sales areas", text(page, "menuForm:search_panel"));
			page = click(b, page.getFirstByXPath("//li[contains(@class,'ui-autocomplete-item')]"));
			assertEquals("/pages/customer/salesArea.xhtml", path(page));
			assertEquals(AccessLevel.FULL, sessionBean(session(b), LicenseMenus.class).getAccessLevel(WebXDialog.SALES_AREA));
		}
	}

	@Test
	void plantLogoOfTheBusinessUnitAndNoMenuWhereTheGroupHasNone() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser(); WebClient other = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "admin", "admin");
			HtmlPage page = b.getPage(app.url("/settings.xhtml"));
			String src = page.getHtmlElementById("menuForm:logo").getAttribute("src");
			// The logo URL serves exactly the bytes stored as plant 1's logo.
			byte[] served = b.getPage(app.url(src)).getWebResponse().getContentAsStream().readAllBytes();
			assertArrayEquals((byte[]) StandInStore.property(StandInStore.get().byId(obvatia.bl.plant.Plant.class, 1), "logo"), served);

			// meanwhile another user works in the business unit of a plant without a logo
			HtmlPage otherPage = SignIn.choose(SignIn.login(other, app, "admin", "admin"), "bu:businessUnit_input", "2", "bu:next");
			SignIn.choose(otherPage, "ws:workstation_input", "23", "ws:next");
			otherPage = other.getPage(app.url("/settings.xhtml"));
			assertNull(otherPage.getElementById("menuForm:logo"));
			assertTrue(text(otherPage, "messages").contains("No menu is defined for your user group in this plant."));
			// The first session still shows its logo, so the logo follows each session's business
			// unit.
			assertNotNull(((HtmlPage) b.getPage(app.url("/settings.xhtml"))).getElementById("menuForm:logo"));
		}
	}

	@Test
	void settingsSavedForTheUserShownAgainAndDiscarded() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "admin", "admin");
			HtmlPage page = b.getPage(app.url("/settings.xhtml"));
			// All three choices are made before a single save.
			for (String[] choice : new String[][] { { "fontSize", "Material" }, { "menuType", "Horizontal" }, { "language", "FR" } }) {
				HtmlSelect select = page.getHtmlElementById("settings:" + choice[0] + "_input");
				select.setSelectedAttribute(select.getOptionByValue(choice[1]), true);
			}
			page = page.getHtmlElementById("settings:save").click();
			assertEquals("Material", selected(page, "settings:fontSize_input"));
			assertEquals("FR", selected(page, "settings:language_input"));
			// The saved font size also shows as a layout class on the page.
			assertTrue(page.getHtmlElementById("layout").getAttribute("class").contains("layout-material"));
			assertEquals("Material", preference(1, "FONT_SIZE"));
			assertEquals("Horizontal", preference(1, "MENU_TYPE"));
			// The language is saved on the user's profile and in the session, not as a preference.
			assertEquals("FR", StandInStore.property(StandInStore.get().byId(SysUserProfile.class, 1), "languageCode"));
			assertEquals("FR", StandInStore.property(session(b).getAttribute("currentLanguage"), "code"));

			HtmlSelect font = page.getHtmlElementById("settings:fontSize_input");
			font.setSelectedAttribute(font.getOptionByValue("Compact"), true);
			// Discard drops the unsaved Compact choice and shows the saved Material again.
			page = page.getHtmlElementById("settings:discard").click();
			assertEquals("Material", selected(page, "settings:fontSize_input"));
		}
		// the language is the user's at the next sign-in
		try (WebClient b = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "admin", "admin");
			// A fresh session takes its language from the profile saved before.
			assertEquals("FR", StandInStore.property(session(b).getAttribute("currentLanguage"), "code"));
		}
	}
}
