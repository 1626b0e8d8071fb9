package obvatia.x;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

import obvatia.x.test.EmbeddedWebApp;

/** Signs a user in through the pages: login, business unit BU1, the first workstation. */
public final class SignIn {

	private SignIn() {
	}

	/** @return the landing page (route check-in) */
	public static HtmlPage signIn(WebClient b, EmbeddedWebApp app, String user, String password) throws Exception {
		HtmlPage page = login(b, app, user, password);
		// Value "1" is business unit BU1.
		page = choose(page, "bu:businessUnit_input", "1", "bu:next");
		HtmlSelect ws = page.getHtmlElementById("ws:workstation_input");
		// Uses the value of the first option, whatever workstation id it has.
		return choose(page, "ws:workstation_input", ws.getOption(0).getValueAttribute(), "ws:next");
	}

	/** @return the page after the login form was sent */
	public static HtmlPage login(WebClient b, EmbeddedWebApp app, String user, String password) throws Exception {
		HtmlPage page = b.getPage(app.url("/login.xhtml"));
		page.getHtmlElementById("login:user").setAttribute("value", user);
		page.getHtmlElementById("login:password").setAttribute("value", password);
		return page.getHtmlElementById("login:signIn").click();
	}

	/** Selects the option of the value in the select and clicks the button. */
	public static HtmlPage choose(HtmlPage page, String selectId, String value, String buttonId) throws Exception {
		HtmlSelect select = page.getHtmlElementById(selectId);
		// getOptionByValue fails when no option carries the value.
		select.setSelectedAttribute(select.getOptionByValue(value), true);
		return page.getHtmlElementById(buttonId).click();
	}
}
