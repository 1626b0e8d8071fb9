/*
 * Logs the creation and end of each HTTP session. When a session ends it calls
 * Utils.logoutFromAbsServerAndEndConversation with that session before logging its ID. The
 * @WebListener annotation lets the servlet container register the class without a deployment
 * descriptor entry.
 */
package obvatia.x.listener;

import obvatia.x.util.Utils;
import obvatia.x.util.WebClientLogger;

import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

@WebListener
public class SessionListener implements HttpSessionListener {

    private final WebClientLogger logger = new WebClientLogger(this.getClass());

    @Override
    public void sessionCreated(HttpSessionEvent httpSessionEvent) {
        this.logger.info("************************************************");
        this.logger.info("HTTP session CREATED: " + httpSessionEvent.getSession().getId());
        this.logger.info("************************************************");
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
        this.logger.info("************************************************");
        // Any exception from the logout is logged and swallowed, so the destroyed-session ID and
        // closing banner are still written and nothing propagates back to the container.
        try {
            Utils.logoutFromAbsServerAndEndConversation(httpSessionEvent.getSession());
            this.logger.info("Logged out from ABSSolute server OK");
        } catch (Exception ex) {
            this.logger.error(ex);
        }
        this.logger.info("HTTP session DESTROYED: " + httpSessionEvent.getSession().getId());
        this.logger.info("************************************************");
    }

}
