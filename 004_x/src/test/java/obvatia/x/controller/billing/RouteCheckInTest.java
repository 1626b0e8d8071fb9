package obvatia.x.controller.billing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import obvatia.proxy.StandInStore;
import obvatia.x.RouteCheckInPages;
import obvatia.x.test.EmbeddedWebApp;

class RouteCheckInTest {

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

	@Test
	void openRoute() throws Exception {
		try (WebClient b = EmbeddedWebApp.browser()) {
			HtmlPage page = RouteCheckInPages.openRoute(b, app, "R01");
			System.out.println(page.getUrl() + "\n" + page.asNormalizedText());
			assertTrue(page.asNormalizedText().contains("Bolt Inc"));
		}
	}
}
