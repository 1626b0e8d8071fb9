package obvatia.x.controller.billing.routecheckin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.proxy.StandInStore;
import obvatia.x.RouteCheckInPages;
import obvatia.x.test.EmbeddedWebApp;

/** Invoice adjustments, orders and contract adjustments tabs of route R01 (route control 101) through the pages. */
class AdjustmentsTabsTest {

	private static EmbeddedWebApp app;
	private WebClient b;

	@BeforeAll
	static void start() throws Exception {
		app = EmbeddedWebApp.start();
	}

	@AfterAll
	static void stop() throws Exception {
		app.close();
	}

	@BeforeEach
	void freshData() {
		StandInStore.reset();
		b = EmbeddedWebApp.browser();
	}

	@AfterEach
	void closeBrowser() {
		b.close();
	}

	private HtmlPage tab(String route, String tabId) throws Exception {
		return RouteCheckInPages.openRoute(b, app, route).getHtmlElementById("routeHeader:" + tabId).click();
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/** Selects the option (value) of the PrimeFaces select whose id is given and waits for its ajax. */
	private HtmlPage select(HtmlPage page, String id, String value) {
		HtmlSelect select = page.getHtmlElementById(id + "_input");
		select.setSelectedAttribute(select.getOptionByValue(value), true);
		b.waitForBackgroundJavaScript(5000);
		return page;
	}

	private static String selected(HtmlPage page, String id) {
		return page.<HtmlSelect> getHtmlElementById(id + "_input").getSelectedOptions().get(0).getValueAttribute();
	}

	private static RouteTransaction rt(long id) {
		return StandInStore.get().byId(RouteTransaction.class, id);
	}

	private static int rows(HtmlPage page, String tableId) {
		return page.querySelectorAll("[id='" + tableId + "_data'] > tr[data-ri]").size();
	}

	@Test
	void invoiceAdjustmentsListedReasonCodeSavedAndReviewed() throws Exception {
		HtmlPage page = tab("R01", "tabInvoiceAdjustments");
		assertEquals(2, rows(page, "ia:grid"), page.asNormalizedText());
		assertTrue(text(page, "routeHeader:tabInvoiceAdjustments").endsWith("(2)"));
		assertEquals("Quantity adjustment", text(page, "ia:grid:0:type"));
		assertEquals("1001 Anna Berg", text(page, "ia:grid:0:wearer"));
		assertEquals("8.0", text(page, "ia:grid:0:adjustedQty"));
		assertEquals("color: red", page.getHtmlElementById("ia:grid:0:adjustedQty").getAttribute("style"));
		assertEquals("color: red", page.getHtmlElementById("ia:grid:1:type").getAttribute("style"));
		assertEquals("Administrator", text(page, "ia:grid:0:user"));

		// tax lines only on request
		page.getHtmlElementById("ia:showTaxLines").<HtmlElement> querySelector(".ui-chkbox-box").click();
		b.waitForBackgroundJavaScript(5000);
		assertEquals(3, rows(page, "ia:grid"));

		page = tab("R01", "tabInvoiceAdjustments");
		select(page, "ia:grid:1:reasonCode", "Price correction");
		page = page.getHtmlElementById("ia:save").click();
		assertEquals(702, rt(7004).getReasonCode().getID());
		assertEquals(700, rt(7001).getReasonCode().getID());
		assertEquals("Price correction", selected(page, "ia:grid:1:reasonCode"));

		page = page.getHtmlElementById("ia:reviewed").click();
		assertTrue(StandInStore.get().byId(RouteControl.class, 101).getRouteControlExtraInfo().isInvoiceAdjustmentReview());
		assertTrue(text(page, "routeHeader:tabInvoiceAdjustments").endsWith("(0)"), text(page, "routeHeader:tabInvoiceAdjustments"));
	}
}
