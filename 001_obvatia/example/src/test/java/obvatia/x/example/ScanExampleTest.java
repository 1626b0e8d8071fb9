/*
 * Drives the example scan page in a browser from EmbeddedWebApp and checks both what the page
 * renders and which scans and flags end up in StandInStore. The helpers open the page, click an
 * element and wait for its scripts, or type an id code and press scan. answers reads an item's
 * stored scans back as text, so a test can count the processed scans and see each flag's answer.
 * Each test starts with open() and then follows the page returned by each click.
 */
package obvatia.x.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemScan;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.proxy.StandInStore;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.test.WebAppTest;

/** The library's scan, flags and select-flag panels through the example page. */
class ScanExampleTest extends WebAppTest {


	/**
	 * Each test enters the page here, loading /scan.xhtml from the app's url with a browser from
	 * EmbeddedWebApp.
	 */
	private static HtmlPage open() throws IOException {
		WebClient browser = EmbeddedWebApp.browser();
		return browser.getPage(app.url("/scan.xhtml"));
	}

	private static HtmlPage click(HtmlPage page, String id) throws IOException {
		HtmlPage next = page.getHtmlElementById(id).click();
		// Waits up to 1000 ms for scripts started before then, so the ajax update has landed
		// before the returned page is read.
		next.getWebClient().waitForBackgroundJavaScriptStartingBefore(1000);
		return next;
	}

	/**
	 * Fills the id code input and presses scan; the tests also pass an empty code to make the item
	 * lookup fail.
	 */
	private static HtmlPage scan(HtmlPage page, String idCode) throws IOException {
		((HtmlInput) page.getHtmlElementById("scanForm:idCode")).setValue(idCode);
		return click(page, "scanForm:scan");
	}

	/** The answers of each stored scan of the item. */
	@SuppressWarnings("unchecked")
	private static List<String> answers(long itemID) {
		// Keeps the stored scans whose itemID equals the given id and turns each one into one
		// string of its flags, such as "NOTE=null,WASH=null", where null is a flag without a
		// response.
		return StandInStore.get().find(UniqueResidentialItemScan.class, s -> StandInStore.property(s, "itemID").equals(itemID)).stream()
				.map(s -> ((List<ScanFlagVO>) StandInStore.property(s, "scanFlags")).stream().map(f -> f.getFlagCode() + "=" + f.getResponse())
						.collect(Collectors.joining(",")))
				.collect(Collectors.toList());
	}

	@Test
	void scanWithMessageFlagsOnlyIsProcessedAtOnce() throws Exception {
		// Item 4101 has only flags without options: the first scan already shows scanOk and stores
		// one scan with both flags unanswered, before any flag is stepped through.
		HtmlPage page = scan(open(), "4101");
		assertEquals("NOTE", page.getHtmlElementById("scanForm:flagCode").getTextContent());
		assertNotNull(page.getElementById("scanForm:scanOk"));
		assertEquals(List.of("NOTE=null,WASH=null"), answers(4101));

		// Stepping to WASH, the last flag, hides nextFlag and stores no second scan.
		page = click(page, "scanForm:nextFlag");
		assertEquals("WASH", page.getHtmlElementById("scanForm:flagCode").getTextContent());
		assertNull(page.getElementById("scanForm:nextFlag"));
		assertEquals(1, answers(4101).size());
	}

	@Test
	void confirmAndAcceptRejectFlagsAreAnswered() throws Exception {
		// While CHECK waits for an answer, the id code input is disabled and nothing is stored;
		// confirming stores CHECK=Y and hides the flag.
		HtmlPage page = scan(open(), "4102");
		assertEquals("CHECK", page.getHtmlElementById("scanForm:flagCode").getTextContent());
		assertTrue(((HtmlInput) page.getHtmlElementById("scanForm:idCode")).isDisabled());
		assertTrue(answers(4102).isEmpty());
		page = click(page, "scanForm:confirmFlag");
		assertEquals(List.of("CHECK=Y"), answers(4102));
		assertNull(page.getElementById("scanForm:flagCode"));

		// Accepting DAMAGE stores Y and marks the scan as done.
		page = click(scan(page, "4103"), "scanForm:acceptFlag");
		assertEquals(List.of("DAMAGE=Y"), answers(4103));
		assertNotNull(page.getElementById("scanForm:scanOk"));

		// Denying stores nothing new (still one scan), shows no scanOk and enables the id code
		// input again.
		page = click(scan(page, "4103"), "scanForm:denyFlag");
		assertEquals(1, answers(4103).size());
		assertNull(page.getElementById("scanForm:scanOk"));
		assertNull(page.getElementById("scanForm:flagCode"));
		assertFalse(((HtmlInput) page.getHtmlElementById("scanForm:idCode")).isDisabled());

		// denyFlagAcceptScan still stores the scan, now with DAMAGE=N, as the item's second scan.
		page = click(scan(page, "4103"), "scanForm:denyFlagAcceptScan");
		assertEquals(List.of("DAMAGE=Y", "DAMAGE=N"), answers(4103));

		// a flag without options after a confirmed one is shown as a message, and the scan is processed
		page = click(scan(page, "4105"), "scanForm:confirmFlag");
		// After CHECK is confirmed for 4105, SPARE has no confirm button, and one scan holds both
		// answers.
		assertEquals("SPARE", page.getHtmlElementById("scanForm:flagCode").getTextContent());
		assertNull(page.getElementById("scanForm:confirmFlag"));
		assertEquals(List.of("CHECK=Y,SPARE=null"), answers(4105));
	}

	@Test
	void scanRejectedByTheCallerResetsThePanel() throws Exception {
		// A valid scan first, so there is an item on the panel to be cleared.
		HtmlPage page = scan(open(), "4101");
		assertEquals("4101", page.getHtmlElementById("scanForm:itemIdCode").getTextContent());

		// The empty code makes the controller's lookup throw; page.asXml() is the assertion
		// message, so a failure prints the page.
		page = scan(page, "");
		assertTrue(page.getHtmlElementById("scanForm:messages").asNormalizedText().contains("No item with id code ''"), page.asXml());
		assertNull(page.getElementById("scanForm:flagCode"));
		assertNull(page.getElementById("scanForm:scanOk"));
		assertNull(page.getElementById("scanForm:itemIdCode"));
		assertEquals("", ((HtmlInput) page.getHtmlElementById("scanForm:idCode")).getValue());
	}

	@Test
	void selectedFlagIsLinkedToTheItemAndLeavesTheList() throws Exception {
		// Adding a flag to 4104 opens the dialog listing REPAIR with its description and STAIN,
		// but not RENAME.
		HtmlPage page = click(scan(open(), "4104"), "scanForm:addFlag");
		String dialog = page.getHtmlElementById("scanForm:selectFlagDlgID").getTextContent();
		assertTrue(dialog.contains("REPAIR Needs repair") && dialog.contains("STAIN") && !dialog.contains("RENAME"), dialog);

		// the dialog stays open (is not rendered again, closed) with the selection, also when the selection is cancelled
		DomElement open = page.getElementById("scanForm:selectFlagDlgID");
		// Selecting the first row shows the remark input, and cancelling hides it again;
		// assertSame then checks that the dialog element is the same object, so it was not
		// rendered again.
		page = click(page, "scanForm:flags:0:flag");
		assertNotNull(page.getElementById("scanForm:flagRemark"));
		page = click(page, "scanForm:cancelFlag");
		assertNull(page.getElementById("scanForm:flagRemark"));
		assertSame(open, page.getElementById("scanForm:selectFlagDlgID"));
		page = click(page, "scanForm:flags:0:flag");
		((HtmlInput) page.getHtmlElementById("scanForm:flagRemark")).setValue("Left sleeve");
		// The page returned by this click is not used: after waiting up to 5000 ms, the assertions
		// read the same page object.
		page.getHtmlElementById("scanForm:selectFlagOk").click();
		page.getWebClient().waitForBackgroundJavaScriptStartingBefore(5000);

		assertTrue(page.getHtmlElementById("scanForm:item").getTextContent().contains("REPAIR"));
		assertFalse(page.getHtmlElementById("scanForm:selectFlagDlgID").getTextContent().contains("REPAIR"));
		// The stored item now has exactly one flag, ID 4005, carrying the typed remark as
		// freeText.
		UniqueResidentialItem item = StandInStore.get().byId(UniqueResidentialItem.class, 4104);
		assertEquals(1, item.getFlags().size());
		assertEquals(4005L, item.getFlags().get(0).getID());
		assertEquals("Left sleeve", StandInStore.property(item.getFlags().get(0), "freeText"));
		// the linked flag is shown at the item's next scan, with its description
		page = scan(page, "4104");
		// The description is expected with a leading space, as the page renders it.
		assertEquals("REPAIR", page.getHtmlElementById("scanForm:flagCode").getTextContent());
		assertEquals(" Needs repair", page.getHtmlElementById("scanForm:flagDescription").getTextContent());
	}
}
