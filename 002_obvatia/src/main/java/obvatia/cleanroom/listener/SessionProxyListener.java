package obvatia.cleanroom.listener;

import obvatia.proxy.WebClientProxyAppServer;
import obvatia.x.util.AppClient;
import obvatia.x.util.Utils;
import obvatia.x.util.WebClientLogger;

import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Gives each HTTP session its own proxy to the ABSSolute server (read by Utils.getProxy(), logged out by SessionListener at session end)
 */
@WebListener
public class SessionProxyListener implements HttpSessionListener {

	private final WebClientLogger logger = new WebClientLogger(this.getClass());

	@Override
	public void sessionCreated(HttpSessionEvent httpSessionEvent) {
		try {
			httpSessionEvent.getSession().setAttribute(Utils.KEY_SESSION_PROXY, new WebClientProxyAppServer(AppClient.getInstance(), false));
		} catch (Exception e) {
			logger.error("No ABSSolute server proxy for HTTP session " + httpSessionEvent.getSession().getId(), e);
		}
	}
}
