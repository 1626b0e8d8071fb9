/*
 * Checks each JSF request before its view is restored, using session attributes and the servlet
 * path. Requests without a systemuser attribute go to the login page, and fully logged-in users
 * who ask for the login page go to the route check-in page. Each branch returns after redirecting,
 * so at most one redirect happens per request.
 */
package obvatia.x.listener;

import obvatia.x.menu.WebXPage;
import obvatia.x.util.UtilNavigation;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ViewPhaseListener implements PhaseListener {

	@Override
	public void afterPhase(PhaseEvent event) {
	}

	@Override
	public void beforePhase(final PhaseEvent event) {
		final FacesContext faces = event.getFacesContext();
		final ExternalContext context = faces.getExternalContext();
		final HttpServletRequest request = (HttpServletRequest) context.getRequest();
		// getSession() creates a session when none exists, so session is never null here.
		final HttpSession session = request.getSession();
		final String requestOriginatingPath = request.getServletPath();

		// The login check runs first, and for a given request at most one of the two checks can be
		// true, since one needs systemuser absent and the other needs it present.
		if (this.shouldRedirectToLoginPage(session, requestOriginatingPath)) {			
			UtilNavigation.navigateToPageRedirect(WebXPage.LOGIN);
			return;
		}
		
		if (this.shouldRedirectToMainPage(session, requestOriginatingPath)) {					
			UtilNavigation.navigateToPageRedirect(WebXPage.ROUTE_CHECK_IN);
			return;
		}

	}

	@Override
	public PhaseId getPhaseId() {
		// Tying the listener to RESTORE_VIEW makes beforePhase run ahead of view restoration on
		// every request.
		return PhaseId.RESTORE_VIEW;
	}

	/**
	 * The exclusions keep the login and error pages reachable without a user, which stops a
	 * redirect to login from being redirected again. Matching uses contains, so any path that
	 * includes one of these names counts.
	 */
	private boolean shouldRedirectToLoginPage(HttpSession session, String requestOriginatingPath) {
		return session.getAttribute("systemuser") == null
				&& !requestOriginatingPath.contains(WebXPage.LOGIN.getName())
				&& !requestOriginatingPath.contains(WebXPage.GENERIC_ERROR_PAGE.getName())
				&& !requestOriginatingPath.contains(WebXPage.ERROR_404.getName())
				&& !requestOriginatingPath.contains(WebXPage.ERROR_ACCESS_DENIED.getName());
	}

	/**
	 * All three attributes are required, so a user with systemuser set but no workstation can
	 * still open the login page instead of being sent on.
	 */
	private boolean shouldRedirectToMainPage(HttpSession session, String requestOriginatingPath) {
		return session.getAttribute("systemuser") != null  
				&& session.getAttribute("currentBusinessUnit") != null
				&& session.getAttribute("workstation") != null  
				&&  requestOriginatingPath.contains(WebXPage.LOGIN.getName());
	}

}
