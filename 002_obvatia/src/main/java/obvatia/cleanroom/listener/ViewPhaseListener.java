package obvatia.cleanroom.listener;

import obvatia.cleanroom.menu.WebPage;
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
	public void beforePhase(PhaseEvent event) {
		FacesContext             faces      = event.getFacesContext();
		ExternalContext context    = faces.getExternalContext();
		HttpServletRequest       request    = (HttpServletRequest) context.getRequest();
		HttpSession              session    = request.getSession();
		if (shouldRedirectToMainDashboard(session)){
			UtilNavigation.navigateToPageRedirect(WebPage.CLEANROOM_PACKING_INSTRUCTIONS);
		}
	}

	@Override
	public PhaseId getPhaseId() {
		return PhaseId.RESTORE_VIEW;
	}

	/**
	 * Returns true if data that an authenticated user has in the HttpSession is found - SystemUser, Business Unit, workstation
	 * @param session the HTTPSession
	 * @return true or false - see description above
	 */
	private boolean shouldRedirectToMainDashboard(HttpSession session){
		return (session.getAttribute("systemuser") != null &&
				session.getAttribute("currentBusinessUnit") != null &&
				session.getAttribute("workstation") != null);
	}
}
