/*
 * Drives the cleanroom packing instructions page through HtmlUnit against one embedded app,
 * started after a StandInStore reset and shared by all tests. scan types an id code, clicks scan,
 * waits for background JavaScript and returns whatever page the window then holds, so a move to an
 * error page is returned too. table gives the packing list's text, or null when the list is not
 * rendered. Each test uses its own browser and so its own session.
 */
package obvatia.cleanroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import obvatia.cleanroom.model.ServletInitParams;
import obvatia.proxy.StandInStore;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.snmp.AbstractSnmpUtilsBasic;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.util.Utils;

/** The packing instructions page of a business unit, its batch scans, its errors and sessions. */
class PackingInstructionsPageTest {

	private static final String PAGE = "/pages/cleanroom/packinginstructions.xhtml";

	private static EmbeddedWebApp app;

	@BeforeAll
	static void start() throws Exception {
		StandInStore.reset();
		app = EmbeddedWebApp.start();
	}

	@AfterAll
	static void stop() throws Exception {
		app.close();
	}

	private static HtmlPage scan(HtmlPage page, String idCode) throws Exception {
		page.getHtmlElementById("packingInstructionsForm:idCode").setAttribute("value", idCode);
		page.getHtmlElementById("packingInstructionsForm:scan").click();
		// Waits for script jobs due to start within the next second, so an Ajax reply has replaced
		// the page before it is read.
		page.getWebClient().waitForBackgroundJavaScriptStartingBefore(1000);
		// The window's current page is taken rather than the click's result, since the click may
		// be followed by navigation.
		return (HtmlPage) page.getWebClient().getCurrentWindow().getEnclosedPage();
	}

	private static String table(HtmlPage page) {
		// Null, rather than empty text, means the list is not rendered; the tests use it to see
		// that the list was reset.
		return page.getElementById("packingInstructionsForm:packingList") == null ? null
				: page.getElementById("packingInstructionsForm:packingList").asNormalizedText();
	}

	@Test
	void startCreatesProxySettingsAndNoUnlicensedSnmpAgent() {
		assertNotNull(app.getContext().getServletContext().getAttribute("KEY_PROXYAPPSERVER"));
		assertEquals("10,25,50", ServletInitParams.getInstance().getRowsPerPageForGrids());
		// the SNMP module is not licensed: the agent started with the timer is stopped again
		assertNull(AbstractSnmpUtilsBasic.getInstance());
	}

	@Test
	void knownBusinessUnitLoadsItsLanguageSoundsAndMessageTime() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			// The code is given in lower case here (bu2) and in upper case elsewhere (BU1), and
			// both are found.
			HtmlPage page = b.getPage(app.url(PAGE + "?buCode=bu2"));
			assertTrue(page.asNormalizedText().contains("Cleanroom packing instructions - Plant 2"), page.asNormalizedText());
			assertEquals("fr", page.getDocumentElement().getAttribute("lang"));
			// Only the prefix is checked, which shows the sound is inlined as base64 WAV data
			// rather than linked.
			assertTrue(page.getElementById("scanSoundOK").getAttribute("src").startsWith("data:audio/wav;base64,UklGR"));
			assertTrue(page.getElementById("scanSoundError").getAttribute("src").startsWith("data:audio/wav;base64,UklGR"));
			page = scan(page, "CRB2001");
			// After a scan, the page's script holds the message time in milliseconds; 10000 is the
			// value expected for this business unit.
			assertTrue(page.asXml().contains("}, 10000);"), "message time from SCANMESSAGETIME");
		}
	}

	@Test
	void missingOrUnknownBusinessUnitGoesToTheBusinessUnitErrorPage() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			// Both a missing code and an unknown one must end on the same error page.
			for (String query : new String[] { "", "?buCode=NOSUCHBU" }) {
				HtmlPage page = b.getPage(app.url(PAGE + query));
				assertTrue(page.getUrl().getPath().endsWith("/pages/error/businessunit-error.xhtml"), page.getUrl().toString());
				assertTrue(page.asNormalizedText().contains("Unknown or missing business unit"));
			}
			// An unknown page gives the not-found page instead of an exception, because the
			// browser does not throw on error statuses.
			assertTrue(((HtmlPage) b.getPage(app.url("/pages/nosuchpage.xhtml"))).asNormalizedText().contains("Page not found"));
		}
	}

	@Test
	void scanShowsThePackingListOrTheErrorOfTheResponseCode() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = b.getPage(app.url(PAGE + "?buCode=BU1"));
			assertNull(table(page));

			// The lower-case code still finds the batch, and a successful scan empties the input
			// field.
			page = scan(page, "crb1001");
			assertTrue(page.asNormalizedText().contains("Scan OK"), page.asNormalizedText());
			assertTrue(table(page).contains("CR-COV-M"), table(page));
			assertTrue(table(page).contains("Bag in pairs"));
			assertFalse(table(page).contains("CR-BOOT-42"));
			assertEquals("", page.getHtmlElementById("packingInstructionsForm:idCode").getAttribute("value"));

			// An unknown batch also removes the previous list, so no old list stays under an
			// error.
			page = scan(page, "NOSUCHBATCH");
			assertTrue(page.asNormalizedText().contains("Unknown batch"), page.asNormalizedText());
			assertFalse(page.asNormalizedText().contains("Scan OK"));
			assertNull(table(page), "table reset");

			page = scan(page, "CRB2001");
			assertTrue(page.asNormalizedText().contains("The batch belongs to another business unit"));
			assertNull(table(page));

			// Each batch shows its own items; CR-BOOT-42 appears only for CRB1002.
			page = scan(page, "CRB1002");
			assertTrue(table(page).contains("CR-BOOT-42"));
		}
	}

	@Test
	void scanningTheSameBatchAgainTogglesScrolling() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = b.getPage(app.url(PAGE + "?buCode=BU1"));
			// Three scans of one batch in a row give off, on, off: each repeat flips scrolling.
			boolean[] expected = { false, true, false };
			for (boolean scroll : expected) {
				page = scan(page, "CRB1001");
				assertEquals(scroll, page.getElementById("packingInstructionsForm:scroll") != null);
			}
			// Scanning another batch leaves scrolling off.
			page = scan(page, "CRB1002");
			assertNull(page.getElementById("packingInstructionsForm:scroll"));
		}
	}

	@Test
	void sessionEndLogsOutAndAnExpiredPageReachesTheErrorPage() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = b.getPage(app.url(PAGE + "?buCode=BU1"));
			// The cookie value may carry a suffix after a dot that the session handler's lookup
			// does not take, so only the part before it is used.
			HttpSession session = app.getContext().getSessionHandler().getSession(b.getCookieManager().getCookie("JSESSIONID").getValue().split("\\.")[0]);
			WebClientProxyAppServer proxy = (WebClientProxyAppServer) session.getAttribute(Utils.KEY_SESSION_PROXY);
			// The session's own proxy is logged in so that its logout on invalidation can be
			// observed.
			proxy.login("clerk", "clerk");

			session.invalidate();
			assertFalse(proxy.isLoggedIn());

			// the page's view went with the session: the unexpected ViewExpiredException is sent to the error page
			page = scan(page, "CRB1001");
			assertTrue(page.getUrl().getPath().endsWith("/pages/error/error.xhtml"), page.getUrl().toString());
			assertTrue(page.asNormalizedText().contains("An unexpected error occurred"));
		}
	}
}
