/*
 * Logs the creation and destruction of each HTTP session by its ID, framing each message between
 * separator lines. On destruction it first has Utils log out from the ABSSolute server and end the
 * conversation tied to that session.
 */
package obvatia.cleanroom.listener;

import obvatia.x.util.Utils;
import obvatia.x.util.WebClientLogger;

import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

@WebListener
public class SessionListener implements HttpSessionListener{

	private final WebClientLogger logger = new WebClientLogger(this.getClass());

	@Override
	public void sessionCreated(HttpSessionEvent httpSessionEvent) {
		logger.info("************************************************");
		logger.info("HTTP session CREATED: " + httpSessionEvent.getSession().getId());
		logger.info("************************************************");
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
		logger.info("************************************************");
		// Any exception from the logout is caught and logged, so the destroyed-session message and
		// closing separator are still written.
		try {
			Utils.logoutFromAbsServerAndEndConversation(httpSessionEvent.getSession());
			logger.info("Logged out from ABSSolute server OK");
		} catch (Exception e) {logger.error(e);}
		logger.info("HTTP session DESTROYED: " + httpSessionEvent.getSession().getId());
		logger.info("************************************************");
	}
}
