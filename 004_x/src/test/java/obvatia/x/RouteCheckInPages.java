package obvatia.x;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import obvatia.x.test.EmbeddedWebApp;

/** The route check-in pages as a user reaches them (seeded data: routes of plant 1 driven on {@link #DRIVING_DATE}). */
public final class RouteCheckInPages {

	/**
	 * The text typed into the date field. The seeded routes are driven on this day.
	 */
	public static final String DRIVING_DATE = "2024-05-06";

	private RouteCheckInPages() {
	}

	/** @return the overview tab of the route (code) of the seeded driving date, signed in as admin */
	public static HtmlPage openRoute(WebClient b, EmbeddedWebApp app, String routeCode) throws Exception {
		return open(routesOf(b, SignIn.signIn(b, app, "admin", "admin"), DRIVING_DATE), routeCode);
	}

	/** @return the route check-in list after choosing the driving date */
	public static HtmlPage routesOf(WebClient b, HtmlPage page, String drivingDate) throws Exception {
		HtmlInput date = page.getHtmlElementById("routeCheckIn:calDrivingDate_input");
		// Setting the value fires no event. The change event starts the reload of the list, and
		// the wait lets it finish. The same page object is returned, updated in place.
		date.setValueAttribute(drivingDate);
		date.fireEvent("change");
		b.waitForBackgroundJavaScript(5000);
		return page;
	}

	/** @return the page the open button of the route's row leads to */
	public static HtmlPage open(HtmlPage list, String routeCode) throws Exception {
		// The button whose id ends in ":open" inside that row.
		return rowOf(list, routeCode).<DomElement> querySelector("button[id$=':open']").click();
	}

	/** @return the row (tr) of the route in the route check-in grid */
	public static DomElement rowOf(HtmlPage list, String routeCode) {
		for (DomElement route : list.querySelectorAll("span[id$=':route']").stream().map(DomElement.class::cast).toList()) {
			if (route.getTextContent().equals(routeCode)) {
				// The route span sits in a cell, and its parent's parent is the row.
				return (DomElement) route.getParentNode().getParentNode();
			}
		}
		throw new AssertionError("no row of route " + routeCode + " in " + list.asNormalizedText());
	}
}
