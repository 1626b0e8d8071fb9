/*
 * Drives the route check-in pages end to end in an HtmlUnit browser against the embedded
 * application from WebAppTest. Each test signs in as admin, then checks what the pages render and
 * what they write to StandInStore. The private helpers share one pattern: act on an element, wait
 * up to five seconds for background JavaScript, then read the page again, because an ajax update
 * or a navigation may replace the page object. Several tests change StandInStore data before or
 * during a browser session, such as granting a licence or deleting or re-saving a route control.
 * Their assertions therefore depend on what the store holds at that moment.
 */
package obvatia.x.controller.billing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import obvatia.bl.applicationaccess.ReportParam;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransactionCategory;
import obvatia.bl.billing.Stop;
import obvatia.dto.contract.DTOContractPONumber;
import obvatia.proxy.StandInStore;
import obvatia.x.RouteCheckInPages;
import obvatia.x.SignIn;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.test.WebAppTest;

/** Sales areas, the route check-in list, the route details header and overview, moving an invoice, changing POs. */
class RouteCheckInTest extends WebAppTest {


	/**
	 * Returns the element's normalized visible text. getHtmlElementById throws when the id is
	 * absent, so a missing element fails the test with an exception rather than giving null.
	 */
	private static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/**
	 * Collects route codes in document order from every span whose id ends with ':route', one per
	 * row of the route table. An empty table gives an empty list.
	 */
	private static List<String> routes(HtmlPage page) {
		return page.querySelectorAll("span[id$=':route']").stream().map(n -> n.getTextContent()).collect(Collectors.toList());
	}

	/**
	 * Clicks, waits up to 5000 ms, then returns the window's current page instead of the click's
	 * own result. This covers both ajax updates of the same page and full navigations. The cast
	 * assumes the result is an HTML page.
	 */
	private static HtmlPage click(WebClient b, DomElement element) throws Exception {
		element.click();
		b.waitForBackgroundJavaScript(5000);
		return (HtmlPage) b.getCurrentWindow().getEnclosedPage();
	}

	/**
	 * Selects the option whose visible text equals the label; getOptionByText throws if there is
	 * none. Setting the selected attribute runs the select's change handlers, hence the wait and
	 * the re-read of the current page.
	 */
	private static HtmlPage choose(WebClient b, HtmlPage page, String menuId, String label) throws Exception {
		HtmlSelect menu = page.getHtmlElementById(menuId);
		menu.setSelectedAttribute(menu.getOptionByText(label), true);
		b.waitForBackgroundJavaScript(5000);
		return (HtmlPage) b.getCurrentWindow().getEnclosedPage();
	}

	/**
	 * Takes the first table row with a cell whose normalized text contains rowText, then clicks
	 * that row's button whose id ends with buttonIdEnd. Matching is by containment, so "SA2" would
	 * also match a longer code. The text goes into the XPath unquoted, so it must not hold a
	 * single quote. With no matching row, row is null and the call fails.
	 */
	private static HtmlPage clickInRow(WebClient b, HtmlPage page, String rowText, String buttonIdEnd) throws Exception {
		DomElement row = page.getFirstByXPath("//tr[td[contains(normalize-space(.),'" + rowText + "')]]");
		return click(b, row.querySelector("button[id$='" + buttonIdEnd + "']"));
	}

	/**
	 * Checks the sales area table and that a row's open button leads to the details page of that
	 * area.
	 */
	@Test
	void salesAreasListedAndOneOpened() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			SignIn.signIn(b, app, "admin", "admin");
			HtmlPage page = b.getPage(app.url("/pages/customer/salesArea.xhtml"));
			// The caption is cut off and every whitespace run is collapsed to one space, so only
			// the cell order counts. Each row then reads code, description and the Open button
			// label.
			assertEquals("Code Description SA1 North area Open SA2 South area Open", text(page, "salesArea:areas").replace("Sales areas ", "").replaceAll("\\s+", " "));
			page = clickInRow(b, page, "SA2", "open");
			assertEquals("/pages/customer/salesAreaDetails.xhtml", page.getUrl().getPath());
			assertEquals("SA2", text(page, "salesAreaDetails:code"));
			assertEquals("South area", text(page, "salesAreaDetails:description"));
		}
	}

	/**
	 * Lists the routes of the driving date via RouteCheckInPages, then checks statuses, column
	 * totals, the route manager filter, the process routes switch, and that the filters outlive
	 * leaving the list.
	 */
	@Test
	void routesOfADateWithStatusesTotalsFiltersKeptInTheSession() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = RouteCheckInPages.routesOf(b, SignIn.signIn(b, app, "admin", "admin"), RouteCheckInPages.DRIVING_DATE);
			// plant 1 only: R03 is a route of plant 2
			assertEquals(List.of("R01", "R02", "R04"), routes(page));
			// Settlement statuses come in the same row order as the routes R01, R02, R04.
			assertEquals(List.of("In progress", "Completed", "Not started"), page.querySelectorAll("span[id$=':settlementStatus']").stream()
					.map(n -> n.getTextContent()).collect(Collectors.toList()));
			// Row indices count the rows as shown, so index 2 is R04 here, not R03.
			assertEquals("Completed", text(page, "routeCheckIn:routes:0:pocketPCStatus"));
			assertEquals("Ready", text(page, "routeCheckIn:routes:2:pocketPCStatus"));
			// Only the CSS class is checked: R02's return status is drawn greyed.
			assertTrue(page.getHtmlElementById("routeCheckIn:routes:1:returnStatus").getAttribute("class").contains("grey"));
			// totals: prebilled 110 + 220 + 50, adjustments 5 - 1, cash delays and paid in advance from the cash-in summaries
			assertEquals("380.00", text(page, "routeCheckIn:routes:sumPrebill"));
			assertEquals("4.00", text(page, "routeCheckIn:routes:sumAdjustments"));
			assertEquals("413.00", text(page, "routeCheckIn:routes:sumTotalAmount"));
			assertEquals("303.00", text(page, "routeCheckIn:routes:sumCashCollected"));
			assertEquals("5.00", text(page, "routeCheckIn:routes:sumCashDelays"));
			assertEquals("10.00", text(page, "routeCheckIn:routes:sumPaidInAdvance"));
			assertEquals("39.00", text(page, "routeCheckIn:routes:sumExpenses"));
			assertEquals("100", text(page, "routeCheckIn:routes:0:miles"));

			// A manager filter narrows the rows and the totals with them: only R02 stays, so the
			// prebill sum becomes its 220.00.
			page = choose(b, page, "routeCheckIn:idRouteManagerCmb", "5002 - Betty Route");
			assertEquals(List.of("R02"), routes(page));
			assertEquals("220.00", text(page, "routeCheckIn:routes:sumPrebill"));
			// The manager filter goes back to All before the switch is toggled, so the next list
			// reflects the switch alone. It drops R02, the row shown as Completed.
			page = choose(b, page, "routeCheckIn:idRouteManagerCmb", "All");
			page = click(b, page.getHtmlElementById("routeCheckIn:idProcessRoutesSwitch"));
			assertEquals(List.of("R01", "R04"), routes(page));

			// opening a route keeps the filter in the session: the list opened again shows it
			RouteCheckInPages.open(page, "R01");
			// The list URL is loaded anew rather than navigated back to, so the date and the
			// switch can only come from what the session kept.
			page = b.getPage(app.url("/pages/billing/routecheckin/routeCheckIn.xhtml"));
			assertEquals(RouteCheckInPages.DRIVING_DATE, page.getHtmlElementById("routeCheckIn:calDrivingDate_input").getAttribute("value"));
			assertEquals(List.of("R01", "R04"), routes(page));
		}
	}

	/**
	 * Grants the licence before the browser opens, adds a further route control for R04, and
	 * checks the settlement labels shown under that licence.
	 */
	@Test
	void statusLabelsWithTheVertexTaxLicence() throws Exception {
		StandInStore.get().grantLicenceForTest("VERTEXTAX");
		// R04 driven a second time, whose settlement failed
		RouteControl failed = StandInStore.get().byId(RouteControl.class, 105);
		// With its ID set to 0 and saved, the record shows up as a fourth row of the list, next to
		// R04's control 105.
		failed.setID(0);
		// The settlement status is written straight into the declared field by reflection. The
		// value 5 then appears as Error in the list.
		Field settlementStatus = RouteControl.class.getDeclaredField("settlementstatus");
		settlementStatus.setAccessible(true);
		settlementStatus.setInt(failed, 5);
		StandInStore.get().save(failed);
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = RouteCheckInPages.routesOf(b, SignIn.signIn(b, app, "admin", "admin"), RouteCheckInPages.DRIVING_DATE);
			// Under this licence the completed route reads "Completed and tax distributed" instead
			// of "Completed", and the added control comes last.
			assertEquals(List.of("In progress", "Completed and tax distributed", "Not started", "Error"), page.querySelectorAll("span[id$=':settlementStatus']")
					.stream().map(n -> n.getTextContent()).collect(Collectors.toList()));
		}
	}

	/**
	 * The print button stays disabled until a route row is ticked. Printing then returns a PDF and
	 * stores exactly one report parameter.
	 */
	@Test
	void soilReasonabilityReportPrintedForOneSelectedRoute() throws Exception {
		StandInStore.get().grantLicenceForTest("RAS");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = RouteCheckInPages.routesOf(b, SignIn.signIn(b, app, "admin", "admin"), RouteCheckInPages.DRIVING_DATE);
			assertTrue(page.getHtmlElementById("routeCheckIn:idPrintSoilReasonabilityReportBtn").hasAttribute("disabled"));
			// Ticking R01's row checkbox is what enables the print button.
			page = click(b, RouteCheckInPages.rowOf(page, "R01").querySelector(".ui-chkbox-box"));
			// The click's return value is kept as a plain Page, since the response is a PDF and
			// not HTML.
			Page report = page.getHtmlElementById("routeCheckIn:idPrintSoilReasonabilityReportBtn").click();
			assertEquals("application/pdf", report.getWebResponse().getContentType());
			String pdf = report.getWebResponse().getContentAsString();
			List<ReportParam> params = StandInStore.get().all(ReportParam.class);
			assertEquals(1, params.size());
			// The one parameter holds the ticked route's control id, 101 for R01.
			assertEquals(101L, StandInStore.property(params.get(0), "numberValue"));
			assertTrue(pdf.contains("Report SoilReasonability.rpt"), pdf);
			// The PDF must name the stored parameter's ID as the report run id, which ties the
			// printed report to that parameter row.
			assertTrue(pdf.contains("{?PARAM_REPORT_RUN_ID} = " + params.get(0).getID()), pdf);
			assertTrue(pdf.contains("{?PARAM_PLANT} = Plant 1"), pdf);
		}
	}

	/**
	 * Deletes transaction category 2 and grants the contract adjustments licence before opening
	 * R01. It then checks the header, the tab labels, switching tabs and the preview of the next
	 * route.
	 */
	@Test
	void routeOpenedWithTabsCountsAndPreviewOfTheNextRoute() throws Exception {
		StandInStore.get().delete(RouteTransactionCategory.class, 2);
		StandInStore.get().grantLicenceForTest("ROUTEASSISTANTCONTRACT");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = RouteCheckInPages.openRoute(b, app, "R01");
			assertEquals("/pages/billing/routecheckin/subpages/overviewTab.xhtml", page.getUrl().getPath());
			assertEquals("R01 - Route North", text(page, "routeHeader:route"));
			assertEquals("5001 - Adam Route", text(page, "routeHeader:routeManager"));
			String tabs = text(page, "routeHeader:tabs");
			// orders: no category shown as tab; contract adjustments: licensed and category 4 shown; soil counts etc.: not licensed
			assertTrue(tabs.startsWith("Overview (3)\nInvoice adjustments ("), tabs);
			assertTrue(tabs.contains("Contract adjustments ("), tabs);
			assertFalse(tabs.contains("Orders") || tabs.contains("Soil counts") || tabs.contains("Contacts"), tabs);
			assertEquals(List.of("0010", "0020", "0030"), page.querySelectorAll("span[id$=':stopCode']").stream()
					.map(n -> n.getTextContent()).collect(Collectors.toList()));

			// another tab keeps the conversation (the same route)
			page = click(b, page.getFirstByXPath("//a[normalize-space(.)='" + tabs.split("\n")[1] + "']"));
			assertEquals("/pages/billing/routecheckin/subpages/invoiceAdjustmentsTab.xhtml", page.getUrl().getPath());
			assertEquals("R01 - Route North", text(page, "routeHeader:route"));
			// Overview is matched by prefix, because its label carries a count.
			page = click(b, page.getFirstByXPath("//a[starts-with(normalize-space(.),'Overview')]"));

			// preview: the next route of the list, without counts, then back to the route
			page = click(b, page.getHtmlElementById("overview:previewNextRoute"));
			assertEquals("/pages/billing/routecheckin/subpages/routepreview/overviewTabPreview.xhtml", page.getUrl().getPath());
			assertEquals("R02 - Route South", text(page, "routeHeader:route"));
			assertTrue(text(page, "routeHeader:previewMode").contains("Preview"));
			assertTrue(text(page, "routeHeader:tabs").startsWith("Overview (0)"));
			assertTrue(text(page, "overview:stops").contains("Cedar Hotel"));
			page = click(b, page.getHtmlElementById("overview:endPreview"));
			assertEquals("R01 - Route North", text(page, "routeHeader:route"));
			assertTrue(text(page, "routeHeader:tabs").startsWith("Overview (3)"));
		}
	}

	/**
	 * Moves an invoice of an R01 stop to another route control. The first attempt hits a control
	 * that disappeared between opening the dialog and confirming it.
	 */
	@Test
	void undeliveredStopsInvoiceMovedToAnotherRoute() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			// clickInRow finds the row by customer name and the button by the id suffix
			// ':moveInvoice'.
			HtmlPage page = clickInRow(b, RouteCheckInPages.openRoute(b, app, "R01"), "Bolt Inc", ":moveInvoice");
			assertEquals("C200 Bolt Inc", text(page, "moveInvoice:customer"));
			// the same route code first: R01 driven the next day, then R04 (R02 is settled, R03 of another plant)
			HtmlSelect newRoute = page.getHtmlElementById("moveInvoice:newRoute");
			assertEquals("R01 - Route North 2024-05-07", newRoute.getSelectedOptions().get(0).getText());
			assertEquals(List.of("R01 - Route North 2024-05-07", "R04 - Route East 2024-05-06"),
					newRoute.getOptions().stream().map(o -> o.getText()).collect(Collectors.toList()));

			// the route chosen is gone meanwhile: warning, the list is read again
			StandInStore.get().delete(RouteControl.class, 103);
			// and R04 has a second control, whose ID is part of the first one's (105)
			RouteControl r04 = StandInStore.get().byId(RouteControl.class, 105);
			r04.setID(10);
			StandInStore.get().save(r04);
			// The preselected R01 option pointed at control 103, which was just deleted.
			// Confirming reports it as not available, leaves stop 122 on control 101, and reloads
			// the choices, now preselecting R04.
			page = click(b, page.getHtmlElementById("moveInvoice:ok"));
			assertTrue(text(page, "errorMessage").contains("not available any more"));
			newRoute = page.getHtmlElementById("moveInvoice:newRoute");
			assertEquals("R04 - Route East 2024-05-06", newRoute.getSelectedOptions().get(0).getText());
			assertEquals(101, StandInStore.get().byId(Stop.class, 122).getRouteControl().getID());

			// Picking option value "10" chooses the renumbered control. Saving moves stop 122
			// there and returns to the overview, whose count drops from 3 to 2.
			newRoute.setSelectedAttribute(newRoute.getOptionByValue("10"), true);
			page = click(b, page.getHtmlElementById("moveInvoice:ok"));
			assertEquals("/pages/billing/routecheckin/subpages/overviewTab.xhtml", page.getUrl().getPath());
			assertTrue(text(page, "routeHeader:tabs").startsWith("Overview (2)"));
			assertFalse(text(page, "overview:stops").contains("Bolt Inc"));
			assertEquals(10, StandInStore.get().byId(Stop.class, 122).getRouteControl().getID());
		}
	}

	/**
	 * Changes the PO of stop 0010. Both saving and cancelling then move on to the dialog of the
	 * next stop in overview order, and cancel after the last stop returns to the overview.
	 */
	@Test
	void purchaseOrderChangedThenNextStop() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = clickInRow(b, RouteCheckInPages.openRoute(b, app, "R01"), "0010", ":changePO");
			assertEquals("0010 C100 Acme Laundry", text(page, "changePO:stop"));
			assertEquals("PO-A", text(page, "changePO:pos:0:poNumber"));
			assertEquals("Tax line", text(page, "changePO:pos:1:poNumber"));
			page = choose(b, page, "changePO:pos:0:newPO", "PO-B");
			page = click(b, page.getHtmlElementById("changePO:ok"));
			// Saving writes the new PO number to record 151 at once, before the dialog moves on.
			assertEquals("PO-B", StandInStore.get().byId(DTOContractPONumber.class, 151).getPoNumber());
			// next: the dialog of the next stop of the overview
			assertEquals("/pages/billing/routecheckin/subpages/changePurchaseOrderDialog.xhtml", page.getUrl().getPath());
			assertEquals("0020 C200 Bolt Inc", text(page, "changePO:stop"));
			// Cancel also moves on, from 0020 to 0030; after 0030, the last stop, it returns to
			// the overview.
			page = click(b, page.getHtmlElementById("changePO:cancel"));
			assertEquals("0030 C100 Acme Laundry", text(page, "changePO:stop"));
			page = click(b, page.getHtmlElementById("changePO:cancel"));
			assertEquals("/pages/billing/routecheckin/subpages/overviewTab.xhtml", page.getUrl().getPath());
			// Record 153 still holds PO-C after the two cancels.
			assertEquals("PO-C", StandInStore.get().byId(DTOContractPONumber.class, 153).getPoNumber());
		}
	}

	/**
	 * Route check-in is entered through its read-only menu item. The list then disables each row's
	 * open button but keeps the date, manager and switch inputs usable.
	 */
	@Test
	void readOnlyMenuItemDisablesInputsButTheAlwaysEnabledOnes() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = SignIn.signIn(b, app, "admin", "admin");
			page = click(b, page.getFirstByXPath("//a[contains(@class,'ui-menuitem-link')][normalize-space(.)='Customer service']"));
			// The page from this click is not used: the list is loaded by URL next, and the
			// read-only mode still applies to it.
			click(b, page.getFirstByXPath("//a[contains(@class,'ui-menuitem-link')][normalize-space(.)='Route check-in (read only)']"));
			page = RouteCheckInPages.routesOf(b, b.getPage(app.url("/pages/billing/routecheckin/routeCheckIn.xhtml")), RouteCheckInPages.DRIVING_DATE);
			assertEquals(List.of("R01", "R02", "R04"), routes(page));
			assertTrue(page.getHtmlElementById("routeCheckIn:routes:0:open").hasAttribute("disabled"));
			assertFalse(page.getHtmlElementById("routeCheckIn:calDrivingDate_input").hasAttribute("disabled"));
			assertFalse(page.getHtmlElementById("routeCheckIn:idRouteManagerCmb").hasAttribute("disabled"));
			assertFalse(page.getHtmlElementById("routeCheckIn:idProcessRoutesSwitch").hasAttribute("disabled"));
		}
	}
}
