/*
 * Sets up log4j2 from the web application's root path when the context starts, before the servlets
 * that log through it.
 */
package obvatia.x.servlet;

import obvatia.LoggerConfiguration;
import obvatia.bl.applicationaccess.log4j2.LoggerNotFoundException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import org.apache.logging.log4j.core.LoggerContext;

@WebListener
public class WebClientServletContextListener implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent servletContextEvent) {
		String realPath = servletContextEvent.getServletContext().getRealPath("");
		LoggerContext loggerContext = LoggerConfiguration.initLoggerForWeb(realPath);
		// A null context aborts context startup with LoggerNotFoundException.
		if (loggerContext == null) {
			throw new LoggerNotFoundException();
		}
	}
	
}
