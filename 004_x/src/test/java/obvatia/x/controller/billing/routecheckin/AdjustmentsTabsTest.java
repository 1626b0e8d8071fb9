/*
 * Exercises the invoice adjustments, orders and contract adjustments tabs of routes R01 and R02
 * through HtmlUnit. Tests change selects and inputs, save, and check both the rendered rows and
 * the route transactions in StandInStore. A fresh browser is created before each test and closed
 * after it, in the field b, which the non-static helpers use. The helpers address components by
 * the id plus '_input' for the real select element and plus '_data' for a table body. Tab opening
 * and selects wait up to five seconds for background JavaScript; save and open clicks use the page
 * the click returns.
 */
package obvatia.x.controller.billing.routecheckin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.proxy.StandInStore;
import obvatia.x.RouteCheckInPages;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.test.WebAppTest;

/** Invoice adjustments, orders and contract adjustments tabs of route R01 (route control 101) through the pages. */
class AdjustmentsTabsTest extends WebAppTest {

	/**
	 * One browser per test, set by openBrowser and closed by closeBrowser; the helpers assume it
	 * is open.
	 */
	private WebClient b;

	@BeforeEach
	void openBrowser() {
		b = EmbeddedWebApp.browser();
	}

	@AfterEach
	void closeBrowser() {
		b.close();
	}

	private HtmlPage tab(String route, String tabId) throws Exception {
		// Opens the route via RouteCheckInPages, clicks the header tab 'routeHeader:' plus tabId,
		// waits, and returns the page the click gave.
		HtmlPage page = RouteCheckInPages.openRoute(b, app, route).getHtmlElementById("routeHeader:" + tabId).click();
		b.waitForBackgroundJavaScript(5000);
		return page;
	}

	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/** Selects the option (value) of the PrimeFaces select whose id is given and waits for its ajax. */
	private HtmlPage select(HtmlPage page, String id, String value) {
		// Waiting before the lookup lets an update still running finish first. Waiting after lets
		// the change's own ajax complete.
		b.waitForBackgroundJavaScript(5000);
		HtmlSelect select = page.getHtmlElementById(id + "_input");
		select.setSelectedAttribute(select.getOptionByValue(value), true);
		b.waitForBackgroundJavaScript(5000);
		// Returns the page it was given, since the update happens inside it.
		return page;
	}

	private static String selected(HtmlPage page, String id) {
		// Gives the value of the first selected option of the component's '_input' select; get(0)
		// throws if none is selected.
		return page.<HtmlSelect> getHtmlElementById(id + "_input").getSelectedOptions().get(0).getValueAttribute();
	}

	private static RouteTransaction rt(long id) {
		return StandInStore.get().byId(RouteTransaction.class, id);
	}

	private static int rows(HtmlPage page, String tableId) {
		// Counts only direct tr children with a data-ri attribute in the body whose id is tableId
		// plus '_data'; rows without it are not counted.
		return page.querySelectorAll("[id='" + tableId + "_data'] > tr[data-ri]").size();
	}

	/**
	 * Checks both adjustment rows and their red highlights, saves reason codes, and marks the tab
	 * reviewed. Marking stores the review flag on control 101 and drops the tab count to 0.
	 */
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
		assertEquals("admin", text(page, "ia:grid:0:user"));

		select(page, "ia:grid:1:reasonCode", "Price correction");
		page = page.getHtmlElementById("ia:save").click();
		// After saving, row 1 is transaction 7004 with code 702, while 7001 keeps code 700.
		assertEquals(702, rt(7004).getReasonCode().getID());
		assertEquals(700, rt(7001).getReasonCode().getID());
		assertEquals("Price correction", selected(page, "ia:grid:1:reasonCode"));
		// a reason code without a description of its own is shown, and chosen, by its first description
		select(page, "ia:grid:1:reasonCode", "Rate agreed");
		page = page.getHtmlElementById("ia:save").click();
		assertEquals(703, rt(7004).getReasonCode().getID());

		page = page.getHtmlElementById("ia:reviewed").click();
		assertTrue(StandInStore.get().byId(RouteControl.class, 101).getRouteControlExtraInfo().isInvoiceAdjustmentReview());
		assertTrue(text(page, "routeHeader:tabInvoiceAdjustments").endsWith("(0)"), text(page, "routeHeader:tabInvoiceAdjustments"));
	}

	@Test
	void ordersApprovedRejectedQuantityEditedAndLossRejectionConfirmed() throws Exception {
		HtmlPage page = tab("R01", "tabOrders");
		assertEquals(4, rows(page, "orders:grid"), page.asNormalizedText());
		assertEquals("color: red", page.getHtmlElementById("orders:grid:1:type").getAttribute("style"));
		assertEquals("New starter", text(page, "orders:grid:0:remark"));
		assertEquals("", text(page, "orders:grid:1:remark"));
		assertEquals("To route R102", text(page, "orders:grid:2:transfer"));
		assertEquals("B1 12", text(page, "orders:grid:0:locker"));
		// quantity editable: pending, not a transfer, setting ALLOWGARMNTQTYCHANGEINRCI=1
		assertEquals(List.of(true, false, false, true), List.of(0, 1, 2, 3).stream()
				.map(i -> page.getElementById("orders:grid:" + i + ":qty") != null).collect(Collectors.toList()));

		// rejecting the approved loss asks first: no keeps it approved
		select(page, "orders:grid:1:status", "2");
		// Choosing value 2 on the approved loss row opens the confirmation instead of applying at
		// once. No restores value 1.
		assertTrue(page.getHtmlElementById("confirm:confirmRejectApproved").isDisplayed());
		page.getHtmlElementById("confirm:confirmNo").click();
		b.waitForBackgroundJavaScript(5000);
		assertEquals("1", selected(page, "orders:grid:1:status"));

		// Row 0 gets status 1, and row 3 gets quantity 7 with a change event, so both reach the
		// form before save.
		select(page, "orders:grid:0:status", "1");
		HtmlInput qty = page.getHtmlElementById("orders:grid:3:qty");
		qty.setValueAttribute("7");
		qty.fireEvent("change");
		b.waitForBackgroundJavaScript(5000);
		HtmlPage saved = page.getHtmlElementById("orders:save").click();
		// Saving stores approval status 1 and approver user id 1 on 7101, and the quantity 7 in
		// number value 1 of 7104.
		assertEquals(1, rt(7101).getApprovalStatus());
		assertEquals(1, rt(7101).getApprovedBySystemUserID());
		assertEquals(7, rt(7104).getNumberValue1());
		assertEquals("7", saved.<HtmlInput> getHtmlElementById("orders:grid:3:qty").getValueAttribute());
		assertEquals("1", selected(saved, "orders:grid:0:status"));

		// all rejected: only the manually approved types
		select(saved, "orders:statusForAll", "2");
		saved = saved.getHtmlElementById("orders:save").click();
		// Status-for-all 2 rejects 7101 to 7103 but leaves 7104 at 0, and one order still counts
		// on the tab.
		assertEquals(List.of(2, 2, 2, 0), List.of(7101L, 7102L, 7103L, 7104L).stream().map(id -> rt(id).getApprovalStatus()).collect(Collectors.toList()));
		assertTrue(text(saved, "routeHeader:tabOrders").endsWith("(1)"), text(saved, "routeHeader:tabOrders"));
	}

	/**
	 * R02 is settled, so its single order shows no quantity input and a disabled status select.
	 */
	@Test
	void ordersOfSettledRouteAreReadOnly() throws Exception {
		HtmlPage page = tab("R02", "tabOrders");
		// the order has no wearer
		assertEquals(1, rows(page, "orders:grid"), page.asNormalizedText());
		assertEquals("", text(page, "orders:grid:0:locker"));
		assertEquals(null, page.getElementById("orders:grid:0:qty"));
		assertTrue(page.<HtmlSelect> getHtmlElementById("orders:grid:0:status_input").isDisabled());
	}

	/**
	 * Needs the contract licence for the tab. Approving a billing line carries over to its linked
	 * delivery lines, and the details pages step through the lines.
	 */
	@Test
	void contractAdjustmentsApprovedWithLinkedDeliveriesAndDetailsBrowsed() throws Exception {
		StandInStore.get().grantLicenceForTest("ROUTEASSISTANTCONTRACT");
		HtmlPage page = tab("R01", "tabContractAdjustments");
		assertEquals(2, rows(page, "ca:billing"), page.asNormalizedText());
		assertEquals(3, rows(page, "ca:delivery"));
		assertEquals("New contract line", text(page, "ca:billing:0:type"));
		assertEquals("color: red", page.getHtmlElementById("ca:billing:1:type").getAttribute("style"));
		// sums over the linked new/change delivery lines (one per distribution point)
		assertEquals("5 18 13", text(page, "ca:billing:0:billingQty"));
		assertEquals("5 28 23", text(page, "ca:billing:0:circInventory"));
		// price changes as amounts (the wash price change 0.9 - 0.8 is not shown as 0.09999999999999998)
		assertTrue(text(page, "ca:billing:0:prices").startsWith("0.50 0.80 0.90 0.10 2.00 "), text(page, "ca:billing:0:prices"));
		assertEquals("Monday 10", text(page, "ca:delivery:0:day"));
		assertEquals("Front door Kitchen", text(page, "ca:delivery:0:department"));

		select(page, "ca:billing:0:status", "1");
		assertEquals(List.of("1", "1", "0"), List.of(0, 1, 2).stream().map(i -> selected(page, "ca:delivery:" + i + ":status")).collect(Collectors.toList()));
		HtmlPage saved = page.getHtmlElementById("ca:save").click();
		assertEquals(List.of(1, 0, 1, 1, 0), List.of(7201L, 7202L, 7211L, 7212L, 7213L).stream().map(id -> rt(id).getApprovalStatus()).collect(Collectors.toList()));
		assertEquals("1", selected(saved, "ca:billing:0:status"));

		// billing details with previous/next through the billing lines
		HtmlPage details = saved.getHtmlElementById("ca:billing:0:open").click();
		assertEquals("Start date", text(details, "cab:dateLabel"));
		assertEquals("5", text(details, "cab:billingQtyContract"));
		assertEquals("28", text(details, "cab:circNew"));
		assertEquals(2, rows(details, "cab:deliveries"));
		assertPanels(details, true, false, false);
		assertTrue(details.<HtmlElement> getHtmlElementById("cab:previousButton").hasAttribute("disabled"));
		details = details.getHtmlElementById("cab:nextButton").click();
		assertEquals("End date", text(details, "cab:dateLabel"));
		assertPanels(details, false, true, false);
		assertTrue(details.<HtmlElement> getHtmlElementById("cab:nextButton").hasAttribute("disabled"));
		details = details.getHtmlElementById("cab:previousButton").click();

		// a linked delivery line, previous/next through the billing line's delivery lines
		HtmlPage delivery = details.getHtmlElementById("cab:deliveries:0:open").click();
		assertEquals("New delivery line", text(delivery, "cad:type"));
		assertEquals("Monday 0 10 10", text(delivery, "cad:day"));
		delivery = delivery.getHtmlElementById("cad:nextButton").click();
		assertEquals("Change delivery line", text(delivery, "cad:type"));
		assertEquals("Laundry room", text(delivery, "cad:department").replace("Front door ", ""));
		assertTrue(delivery.<HtmlElement> getHtmlElementById("cad:nextButton").hasAttribute("disabled"));
	}

	/**
	 * Checks whether each panel is rendered at all, not whether it is visible.
	 */
	private static void assertPanels(HtmlPage page, boolean rent, boolean sales, boolean wash) {
		assertEquals(rent, page.getElementById("cab:rentPanel") != null);
		assertEquals(sales, page.getElementById("cab:salesPanel") != null);
		assertEquals(wash, page.getElementById("cab:washPanel") != null);
	}
}
