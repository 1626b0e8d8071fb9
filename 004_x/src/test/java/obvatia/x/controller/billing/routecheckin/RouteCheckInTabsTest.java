/*
 * Walks through the licensed tabs of route R01 in HtmlUnit. Each browser test first grants its
 * module licence in StandInStore so the tab appears, then checks rows, edits, dialogs and what
 * saving stores. The static helpers take the browser and page explicitly, act on an element and,
 * except select, wait up to five seconds for background JavaScript. Some tests change store data
 * while a page is open, to see how the page reacts when the server state has moved on. The last
 * test drives the contact forms directly, without a browser.
 */
package obvatia.x.controller.billing.routecheckin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import obvatia.bl.applicationaccess.Contact;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteControlAD;
import obvatia.dto.billing.DTOSoilCount;
import obvatia.dto.webx.WorkOrderLineRouteCheckInDTO;
import obvatia.proxy.StandInStore;
import obvatia.x.RouteCheckInPages;
import obvatia.x.SignIn;
import obvatia.x.model.billing.routecheckin.ContactFollowUpNoteForm;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.test.WebAppTest;

/** The soil counts, cash-in summary, contacts, web orders, accounts receivable, service and start my day tabs. */
class RouteCheckInTabsTest extends WebAppTest {

	/** Opens the tab from the tab bar of the route page (the tabs stay hidden while their module is unlicensed). */
	private static HtmlPage tab(WebClient b, HtmlPage routePage, String tabId) throws Exception {
		return click(b, routePage, "routeHeader:" + tabId);
	}

	/**
	 * Returns the page the click yields, after the wait.
	 */
	private static HtmlPage click(WebClient b, HtmlPage page, String id) throws Exception {
		HtmlPage next = page.getHtmlElementById(id).click();
		b.waitForBackgroundJavaScript(5000);
		return next;
	}

	/**
	 * Clicks the component's hidden '_input' checkbox, which toggles it and sends its ajax.
	 */
	private static HtmlPage tick(WebClient b, HtmlPage page, String id) throws Exception {
		HtmlPage next = page.getHtmlElementById(id + "_input").click();
		b.waitForBackgroundJavaScript(5000);
		return next;
	}

	/**
	 * Setting the value attribute fires no event, so change is fired by hand to reach the ajax
	 * listeners, such as those opening the deviation dialogs.
	 */
	private static void change(WebClient b, HtmlPage page, String id, String value) {
		HtmlInput input = page.getHtmlElementById(id);
		input.setValueAttribute(value);
		input.fireEvent("change");
		b.waitForBackgroundJavaScript(5000);
	}

	/**
	 * Does not wait: the tests click save right after, and that sends the selection with the form.
	 */
	private static void select(HtmlPage page, String id, String value) {
		HtmlSelect select = page.getHtmlElementById(id);
		select.setSelectedAttribute(select.getOptionByValue(value), true);
	}

	private static List<String> texts(HtmlPage page, String idSuffix) {
		// Trimmed text of every element whose id ends with the suffix, in document order, as an
		// unmodifiable list.
		return page.querySelectorAll("[id$='" + idSuffix + "']").stream().map(n -> n.getTextContent().trim()).toList();
	}

	/**
	 * Looks route control 101, R01's, up in the store on each call, so assertions see what the
	 * pages saved.
	 */
	private static RouteControl rc101() {
		return StandInStore.get().byId(RouteControl.class, 101);
	}

	/**
	 * Soil count entries are checked against the deviation and inventory rules, a change made on
	 * the server meanwhile blocks the save, and the review toggles.
	 */
	@Test
	void soilCountsSavedAskedWarnedAndReviewed() throws Exception {
		StandInStore.get().grantLicenceForTest("WEBRCISOILCOUNT");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = tab(b, RouteCheckInPages.openRoute(b, app, "R01"), "tabSoilCounts");
			assertEquals(List.of("SH100 Shirt", "TR200 Trousers", "MT300 Mat"), texts(page, ":product"));
			// 5 of 100 is within the 10 % deviation: kept without a question
			change(b, page, "soil:grid:0:count", "5");
			assertFalse(page.getHtmlElementById("soil:save").hasAttribute("disabled"));
			// a ruin of 20 of 40 reaches the deviation: asked first, kept with yes
			change(b, page, "soil:grid:1:ruin", "20");
			assertTrue(page.getHtmlElementById("dialogs:ruinMessage").getTextContent().contains("10% or more"));
			page = click(b, page, "dialogs:ruinYes");
			// more than the inventory: asked, cleared with no
			change(b, page, "soil:grid:2:count", "30");
			// No on the count-bigger dialog clears that count, so 8003 is saved without one and
			// reads null.
			page = click(b, page, "dialogs:countBiggerNo");
			page = click(b, page, "soil:save");
			assertEquals(5, StandInStore.get().byId(DTOSoilCount.class, 8001).getCount());
			assertEquals(20, StandInStore.get().byId(DTOSoilCount.class, 8002).getRuin());
			assertNull(StandInStore.get().byId(DTOSoilCount.class, 8003).getCount());

			// completed on the server meanwhile: warned, nothing saved, the inputs locked
			RouteControl rc = rc101();
			// The open page still shows the old status; only the next save notices the change.
			rc.setSoilcountstatus(3);
			StandInStore.get().save(rc);
			change(b, page, "soil:grid:0:count", "7");
			page = click(b, page, "soil:save");
			assertTrue(page.asNormalizedText().contains("completed meanwhile"), page.asNormalizedText());
			assertEquals(5, StandInStore.get().byId(DTOSoilCount.class, 8001).getCount());

			// The reviewed button toggles: once marked, it offers "Mark not reviewed".
			page = click(b, page, "soil:reviewed");
			assertTrue(rc101().getRouteControlExtraInfo().isSoilCountReview());
			assertEquals("Mark not reviewed", ((HtmlElement) page.getHtmlElementById("soil:reviewed")).getTextContent().trim());
		}
	}

	/**
	 * Uses two browsers: first R01 on the default driving date, then R01 on a later date, whose
	 * route control is 103.
	 */
	@Test
	void cashInSummaryShownAndZeroedWhenNotTransferred() throws Exception {
		StandInStore.get().grantLicenceForTest("WEBRCICASHINSUMMARY");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = tab(b, RouteCheckInPages.openRoute(b, app, "R01"), "tabCashIn");
			assertEquals("120.00", page.getHtmlElementById("cashIn:totalCollectedCOD").getTextContent());
			// the route list's cash collected (80 COD + 8 charge)
			assertEquals("88.00", page.getHtmlElementById("cashIn:totalCashCollectedTotals").getTextContent());
		}
		try (WebClient b = EmbeddedWebApp.browser()) {
			// route control 103: the handheld has not transferred yet
			HtmlPage list = RouteCheckInPages.routesOf(b, SignIn.signIn(b, app, "admin", "admin"), "2024-05-07");
			HtmlPage page = tab(b, RouteCheckInPages.open(list, "R01"), "tabCashIn");
			// Only the COD figures are zeroed; the totals columns still show 30.00 and 20.00.
			assertEquals("0.00", page.getHtmlElementById("cashIn:totalCollectedCOD").getTextContent());
			assertEquals("0.00", page.getHtmlElementById("cashIn:totalCashCollectedCOD").getTextContent());
			assertEquals("30.00", page.getHtmlElementById("cashIn:totalCollectedTotals").getTextContent());
			assertEquals("20.00", page.getHtmlElementById("cashIn:totalCashCollectedTotals").getTextContent());
		}
	}

	@Test
	void contactsListedOpenedFollowedUpAndSeenAgain() throws Exception {
		StandInStore.get().grantLicenceForTest("WEBRCICONTACTS");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = tab(b, RouteCheckInPages.openRoute(b, app, "R01"), "tabContacts");
			assertEquals(List.of("Acme Hospital", "Bay Clinic"), texts(page, ":open"));
			assertEquals(List.of("High", "Low"), texts(page, ":priority"));
			assertEquals(List.of("New", "Completed"), texts(page, ":status"));
			assertEquals(List.of("No", "Yes"), texts(page, ":completed"));
			// Ticking all routes adds a contact of another route. Ticking again restores R01's
			// two, so row 0 below is the first of them.
			page = tick(b, page, "contacts:allRoutes");
			assertEquals(List.of("Acme Hospital", "Bay Clinic", "Hill Hotel"), texts(page, ":open"));
			page = tick(b, page, "contacts:allRoutes");

			page = click(b, page, "contacts:grid:0:open");
			assertEquals("Acme Hospital", page.getHtmlElementById("details:customer").getTextContent());
			assertTrue(page.getHtmlElementById("details:previousButton").hasAttribute("disabled"));
			// a new contact updated during route check-in is proposed "In Progress"
			assertEquals("3", ((HtmlSelect) page.getHtmlElementById("details:newStatus_input")).getSelectedOptions().get(0).getValueAttribute());
			// "Clerk", whose name is part of "Billing Clerk" listed before
			((HtmlInput) page.getHtmlElementById("details:followUpBy_input")).setValueAttribute("Clerk");
			((HtmlInput) page.getHtmlElementById("details:followUpBy_hinput")).setValueAttribute("Clerk");
			((HtmlInput) page.getHtmlElementById("details:followUpDate_input")).setValueAttribute("2024-06-01");
			// setTextContent fills the textarea's text, which is sent as its value.
			page.getHtmlElementById("details:newNote").setTextContent("Gowns delivered");
			// Saving applies the proposed status 3, shown as In Progress, stores the follow-up
			// user and date, and adds a note whose user name is Administrator.
			page = click(b, page, "details:save");
			assertEquals("In Progress", page.getHtmlElementById("details:status").getTextContent());
			assertTrue(page.asNormalizedText().contains("Gowns delivered"));
			Contact saved = StandInStore.get().byId(Contact.class, 8201);
			assertEquals(3, saved.getStatus());
			assertEquals("Clerk", saved.getFollowUpByUser().getFullName());
			assertEquals("2024-06-01", saved.getFollowUpDate().toString());
			assertEquals("Administrator", saved.getNotes().get(0).getUserName());

			page = click(b, page, "details:nextButton");
			assertEquals("Bay Clinic", page.getHtmlElementById("details:customer").getTextContent());
			// the admin may review a completed contact
			assertEquals("5", ((HtmlSelect) page.getHtmlElementById("details:newStatus_input")).getSelectedOptions().get(0).getValueAttribute());
			// Going back shows the saved follow-up user, so the details are read again after the
			// save.
			page = click(b, page, "details:previousButton");
			assertEquals("Clerk", ((HtmlInput) page.getHtmlElementById("details:followUpBy_input")).getValueAttribute());

			page = tab(b, page, "tabContacts");
			assertEquals(List.of("In Progress", "Completed"), texts(page, ":status"));
		}
	}

	@Test
	void webOrdersApprovedAndRejectedWithReasonAndSaved() throws Exception {
		StandInStore.get().grantLicenceForTest("WEBRCIWEBORDERAPPROVAL");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = tab(b, RouteCheckInPages.openRoute(b, app, "R01"), "tabWebOrders");
			assertEquals(List.of("WO-8301", "WO-8302"), texts(page, ":workOrder"));
			// All days adds WO-8303, the order outside the default day range.
			page = tick(b, page, "webOrders:allDays");
			assertEquals(List.of("WO-8301", "WO-8302", "WO-8303"), texts(page, ":workOrder"));
			select(page, "webOrders:grid:0:state_input", "1");
			select(page, "webOrders:grid:1:state_input", "2");
			select(page, "webOrders:grid:1:reason", "8401");
			// Saving drops the decided orders from the list. 8302 is stored with state 2 and
			// reason 8401, and the undecided WO-8303 keeps state 0.
			page = click(b, page, "webOrders:save");
			assertEquals(List.of("WO-8303"), texts(page, ":workOrder"));
			assertEquals(1, StandInStore.get().byId(WorkOrderLineRouteCheckInDTO.class, 8301).getStateApproveReject());
			WorkOrderLineRouteCheckInDTO rejected = StandInStore.get().byId(WorkOrderLineRouteCheckInDTO.class, 8302);
			assertEquals(2, rejected.getStateApproveReject());
			assertEquals(8401, rejected.getReasonCode().getID());
			assertEquals(0, StandInStore.get().byId(WorkOrderLineRouteCheckInDTO.class, 8303).getStateApproveReject());
		}
	}

	@Test
	void accountsReceivableListedAndReviewedServiceListed() throws Exception {
		// Two licences, one for the accounts receivable tab and one for the service tab.
		StandInStore.get().grantLicenceForTest("WEBRCIARDEBT");
		StandInStore.get().grantLicenceForTest("UNIQUEITEMSERVICE");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = tab(b, RouteCheckInPages.openRoute(b, app, "R01"), "tabAccountsReceivable");
			assertEquals(List.of("INV-8501", "INV-8503"), texts(page, ":invoice"));
			assertEquals(List.of("120.50", "75.00"), texts(page, ":openAmount"));
			page = click(b, page, "ar:reviewed");
			assertTrue(rc101().getRouteControlExtraInfo().isAccountsReceivableReview());

			page = tab(b, page, "tabService");
			assertEquals(List.of("Garment repair", "Service visit"), texts(page, ":type"));
			assertEquals(List.of("2", "1"), texts(page, ":quantity"));
			// Only the first service row, the garment repair, is styled red.
			assertTrue(page.getHtmlElementById("service:grid:0:type").getAttribute("style").contains("red"));
		}
	}

	/**
	 * With start my day not done, review is blocked until notes exist, and clearing the notes
	 * undoes the review.
	 */
	@Test
	void startMyDayNotesSavedAndReviewedWithWarnings() throws Exception {
		StandInStore.get().grantLicenceForTest("UNFCUSTOM");
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = tab(b, RouteCheckInPages.openRoute(b, app, "R01"), "tabStartMyDay");
			// STARTMYDAYCOMPLETECHECK: start my day not done -> warning, notes asked before the review
			assertTrue(page.asNormalizedText().contains("Start my day was not completed."));
			assertFalse(page.getHtmlElementById("startMyDay:notes").hasAttribute("disabled"));
			assertTrue(page.getHtmlElementById("startMyDay:reviewed").hasAttribute("disabled"));
			page.getHtmlElementById("startMyDay:notes").setTextContent("Driver started late");
			page = click(b, page, "startMyDay:save");
			// Notes and the review flag are both stored on RouteControlAD 101.
			assertEquals("Driver started late", StandInStore.get().byId(RouteControlAD.class, 101).getNotes());
			assertFalse(page.getHtmlElementById("startMyDay:reviewed").hasAttribute("disabled"));
			page = click(b, page, "startMyDay:reviewed");
			assertTrue(StandInStore.get().byId(RouteControlAD.class, 101).isReview());
			// notes taken away: the review goes with them
			page.getHtmlElementById("startMyDay:notes").setTextContent("");
			page = click(b, page, "startMyDay:save");
			assertFalse(StandInStore.get().byId(RouteControlAD.class, 101).isReview());
			assertTrue(page.getHtmlElementById("startMyDay:reviewed").hasAttribute("disabled"));
		}
	}

	/**
	 * Checks the label lookups and the default status rules of the follow-up form, without a
	 * browser or the store.
	 */
	@Test
	void contactDefaultStatusesAndTexts() {
		// Statuses 1 to 6 map to labels and 7 gives an empty string. Priorities 1 to 3 map to
		// labels and 0 gives an empty string.
		ContactsForm texts = new ContactsForm();
		assertEquals(List.of("New", "Follow Up", "In Progress", "Completed", "Reviewed", "Closed", ""),
				List.of(1, 2, 3, 4, 5, 6, 7).stream().map(texts::getStatusString).toList());
		assertEquals(List.of("Low", "Medium", "High", ""), List.of(1, 2, 3, 0).stream().map(texts::getPriorityString).toList());

		ContactFollowUpNoteForm form = new ContactFollowUpNoteForm();
		Contact contact = new Contact();
		form.setContact(contact);
		// Traced: New (1) defaults to 3, In Progress, when update during route check-in is on,
		// whatever the statuses setting, but stays 1 when it is off. Completed (4) moves to 5 only
		// with the update on and permissions. Reviewed (5) moves to 6 only when the statuses
		// setting is on. Follow Up (2) stays 2.
		int[][] cases = { // status, update during RCI, contact statuses, permissions -> default
				{ 1, 1, 0, 0, 3 }, { 1, 1, 1, 0, 3 }, { 1, 0, 1, 0, 1 }, { 4, 1, 1, 1, 5 }, { 4, 1, 1, 0, 4 },
				{ 4, 0, 1, 1, 4 }, { 5, 1, 1, 1, 6 }, { 5, 1, 0, 1, 5 }, { 2, 1, 1, 1, 2 } };
		// One form and one contact are reused, with every input set again on each pass; the
		// message names the failing row.
		for (int[] c : cases) {
			contact.setStatus(c[0]);
			form.setSsContactUpdateDuringRCI(c[1]);
			form.setSsContactStatuses(c[2]);
			form.setHasReviewPermissions(c[3] == 1);
			form.setHasClosePermissions(c[3] == 1);
			assertEquals(c[4], form.getDefaultStatus(), java.util.Arrays.toString(c));
		}
	}
}
