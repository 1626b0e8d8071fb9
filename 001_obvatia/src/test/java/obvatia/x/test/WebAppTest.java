package obvatia.x.test;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import obvatia.proxy.StandInStore;

/** A test class driving the module's web application: started once for the class, fresh stand-in data for each test. */
public abstract class WebAppTest {

	/**
	 * One app shared by all tests of the class.
	 */
	protected static EmbeddedWebApp app;

	@BeforeAll
	static void startApp() throws Exception {
		app = EmbeddedWebApp.start();
	}

	@AfterAll
	static void stopApp() throws Exception {
		app.close();
	}

	@BeforeEach
	void resetStandIn() {
		// Scans and links stored by one test must not show in the next.
		StandInStore.reset();
	}
}
