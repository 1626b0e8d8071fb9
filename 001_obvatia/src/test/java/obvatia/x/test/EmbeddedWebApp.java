package obvatia.x.test;

import java.io.File;
import java.net.MalformedURLException;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.WebClient;

/**
 * The module's web application (src/main/webapp + target/classes) in an embedded Jetty on 127.0.0.1 and a free port,
 * and a headless browser for it.
 */
public final class EmbeddedWebApp implements AutoCloseable {

	private final Server server;
	private final WebAppContext context;

	private EmbeddedWebApp(Server server, WebAppContext context) {
		this.server = server;
		this.context = context;
	}

	public static EmbeddedWebApp start() throws Exception {
		return start(true);
	}

	/** @param throwUnavailable whether a servlet that fails to start fails the whole start */
	public static EmbeddedWebApp start(boolean throwUnavailable) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		// Port 0 lets the system pick a free port, so url() reads the bound one through
		// getLocalPort; it is meaningful only after start.
		connector.setPort(0);
		server.addConnector(connector);
		File classes = new File("target/classes");
		WebAppContext context = new WebAppContext() {
			@Override
			public Resource getResource(String path) throws MalformedURLException {
				// Requests under /WEB-INF/classes are answered from target/classes on disk,
				// because the resource base holds no compiled classes. For example,
				// /WEB-INF/classes/a/B.class becomes target/classes/a/B.class.
				if (path != null && path.startsWith("/WEB-INF/classes")) {
					return Resource.newResource(new File(classes, path.substring("/WEB-INF/classes".length())));
				}
				return super.getResource(path);
			}
		};
		context.setResourceBase("src/main/webapp");
		context.setContextPath("/");
		context.setExtraClasspath(classes.getPath());
		// With parent-first loading, classes on the test's class path come from the test's loader.
		// Their static state is then shared by the test and the webapp, which the SNMP and
		// StandInStore checks rely on.
		context.setParentLoaderPriority(true);
		// AnnotationConfiguration is in the list so that annotated components such as @WebListener
		// classes are found at start.
		context.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
				new MetaInfConfiguration(), new FragmentConfiguration(), new AnnotationConfiguration(), new JettyWebXmlConfiguration() });
		context.setThrowUnavailableOnStartupException(throwUnavailable);
		server.setHandler(context);
		server.start();
		return new EmbeddedWebApp(server, context);
	}

	public WebAppContext getContext() {
		return context;
	}

	public String url(String path) {
		return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + path;
	}

	/** A headless Chrome-like browser: CSS off, script errors thrown. */
	public static WebClient browser() {
		WebClient client = new WebClient(BrowserVersion.CHROME);
		client.getOptions().setCssEnabled(false);
		client.getOptions().setThrowExceptionOnScriptError(true);
		// Error statuses come back as pages rather than exceptions, so tests can read error pages
		// such as the not-found page.
		client.getOptions().setThrowExceptionOnFailingStatusCode(false);
		return client;
	}

	@Override
	public void close() throws Exception {
		server.stop();
	}
}
