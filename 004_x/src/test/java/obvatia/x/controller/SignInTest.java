package obvatia.x.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import obvatia.proxy.StandInStore;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.x.SignIn;
import obvatia.x.test.EmbeddedWebApp;
import obvatia.x.util.Utils;

/** X2: sign in and out through the pages. */
class SignInTest {

	private static EmbeddedWebApp app;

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
	}

	static HttpSession session(WebClient b) {
		return app.getContext().getSessionHandler().getSession(b.getCookieManager().getCookie("JSESSIONID").getValue().replaceAll("\\..*", ""));
	}

	@Test
	void wrongThenRightPasswordChoiceOfBusinessUnitAndWorkstationThenSignOut() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = SignIn.login(b, app, "admin", "wrong");
			System.out.println(page.asXml());
			page = SignIn.signIn(b, app, "admin", "admin");
			page = b.getPage(app.url("/settings.xhtml"));
			System.out.println(page.getUrl() + "\n" + page.asXml());
			HtmlPage ws = b.getPage(app.url("/selectWorkstation.xhtml"));
			System.out.println(ws.asXml());
		}
	}
}
