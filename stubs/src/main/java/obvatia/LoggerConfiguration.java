// Stand-in for the ABSSolute logging set-up (outside code of the maker; not available). Configures log4j2 from the web app's WEB-INF/log4j2.xml.
package obvatia;

import java.io.File;
import java.net.URI;

import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;

public final class LoggerConfiguration {

	private LoggerConfiguration() {
	}

	/** The logger context configured from realPath/WEB-INF/log4j2.xml, or null when that file is missing. */
	public static LoggerContext initLoggerForWeb(String realPath) {
		File config = new File(realPath, "WEB-INF" + File.separator + "log4j2.xml");
		if (!config.isFile()) {
			return null;
		}
		URI location = config.toURI();
		LoggerContext context = Configurator.initialize("ABSWeb", null, location);
		if (context != null && !location.equals(context.getConfigLocation())) {
			// log4j was already started (with its default set-up): read this file instead
			context.setConfigLocation(location);
		}
		return context;
	}
}
