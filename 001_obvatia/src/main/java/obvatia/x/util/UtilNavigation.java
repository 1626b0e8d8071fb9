package obvatia.x.util;

import obvatia.x.menu.IWebPage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Redirects to pages
 */
public class UtilNavigation {

	private UtilNavigation() {
	}

	/**
	 * Redirects to the page and completes the response; works in any phase, also before a view exists
	 */
	public static void navigateToPageRedirect(IWebPage page) {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		try {
			externalContext.redirect(externalContext.getRequestContextPath() + page.getXhtmlName());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		facesContext.responseComplete();
	}

	/**
	 * Navigates to the outcome (e.g. {@link IWebPage#getNameRedirect()}) keeping the conversation of the given id
	 */
	public static void navigateToPageRedirectWithCID(String outcome, String cid) {
		navigateToPageRedirectWithCIDAndParams(outcome, cid, Collections.emptyMap());
	}

	/**
	 * Navigates to the outcome keeping the conversation of the given id, with the given request parameters
	 */
	public static void navigateToPageRedirectWithCIDAndParams(String outcome, String cid, Map<String, String> params) {
		StringBuilder target = new StringBuilder(outcome);
		char separator = outcome.contains("?") ? '&' : '?';
		if (cid != null) {
			target.append(separator).append("cid=").append(cid);
			separator = '&';
		}
		for (Map.Entry<String, String> param : params.entrySet()) {
			target.append(separator).append(param.getKey()).append('=').append(param.getValue());
			separator = '&';
		}
		FacesContext facesContext = FacesContext.getCurrentInstance();
		facesContext.getApplication().getNavigationHandler().handleNavigation(facesContext, null, target.toString());
	}
}
