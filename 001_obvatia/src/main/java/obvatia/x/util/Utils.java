package obvatia.x.util;

import obvatia.proxy.WebClientProxyAppServer;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.enterprise.context.Conversation;
import javax.enterprise.inject.spi.CDI;
import javax.faces.application.FacesMessage;
import javax.faces.application.ProjectStage;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * Session, proxy and message helpers of the web clients.
 * <p>
 * The proxy of the signed-in user (a {@link WebClientProxyAppServer} logged in to the ABSSolute
 * server) is kept in the HTTP session attribute {@link #KEY_SESSION_PROXY}; the proxy of the
 * servlet (not logged in as a user) is kept in a static field.
 */
public class Utils {

	/** HTTP session attribute holding the signed-in user's proxy */
	public static final String KEY_SESSION_PROXY = Constants.KEY_PROXYAPPSERVER;

	private static volatile WebClientProxyAppServer webClientProxyNoSession;

	private Utils() {
	}

	/**
	 * @return the proxy of the current HTTP session, null before sign in
	 */
	public static WebClientProxyAppServer getProxy() {
		return (WebClientProxyAppServer) getHttpSessionAttr(KEY_SESSION_PROXY);
	}

	public static WebClientProxyAppServer getWebClientProxyNoSession() {
		return webClientProxyNoSession;
	}

	public static void setWebClientProxyNoSession(WebClientProxyAppServer proxy) {
		webClientProxyNoSession = proxy;
	}

	public static HttpSession getCurrentHttpSession() {
		return (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
	}

	public static Object getHttpSessionAttr(String name) {
		return getCurrentHttpSession().getAttribute(name);
	}

	public static void setHttpSessionAttr(String name, Object value) {
		getCurrentHttpSession().setAttribute(name, value);
	}

	public static boolean isSystemUserLoggedIn() {
		return getHttpSessionAttr(Constants.KEY_SYSTEMUSER) != null;
	}

	/**
	 * @return true when the JSF project stage is Development (false outside a JSF request)
	 */
	public static boolean isDevMode() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		return facesContext != null && facesContext.isProjectStage(ProjectStage.Development);
	}

	/**
	 * Logs the proxy of the given session out of the ABSSolute server and, inside a JSF request,
	 * ends the current conversation.
	 */
	public static void logoutFromAbsServerAndEndConversation(HttpSession session) throws Exception {
		WebClientProxyAppServer proxy = (WebClientProxyAppServer) session.getAttribute(KEY_SESSION_PROXY);
		if (proxy != null) {
			proxy.logout();
		}
		if (FacesContext.getCurrentInstance() != null) {
			Conversation conversation = CDI.current().select(Conversation.class).get();
			if (!conversation.isTransient()) {
				conversation.end();
			}
		}
	}

	/**
	 * Inside a JSF request: invalidates the HTTP session, which destroys its objects; the session
	 * listener then logs its proxy out of the ABSSolute server.
	 * Outside a request (e.g. the server-stopped notification) there is no session to end.
	 */
	public static void logOutInvalidateSessionAndDestroyCachedObjects() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		if (facesContext != null) {
			facesContext.getExternalContext().invalidateSession();
		}
	}

	/**
	 * @return the name of the class, of its bean class for a CDI proxy or subclass; null for no class
	 * (a form without parent form then finds no conversation values)
	 */
	public static String getRealClassName(Class<?> clazz) {
		if (clazz == null) {
			return null;
		}
		while (clazz.getName().contains("$$")) {
			clazz = clazz.getSuperclass();
		}
		return clazz.getName();
	}

	/**
	 * @return a predicate that accepts the first element of each key
	 */
	public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
		Set<Object> seen = ConcurrentHashMap.newKeySet();
		return t -> seen.add(keyExtractor.apply(t));
	}

	public static void addInfoMessage(String bundle, String key, Object[] params) {
		addMessage(bundle, key, params, FacesMessage.SEVERITY_INFO);
	}

	public static void addErrorMessage(String bundle, String key, Object[] params) {
		addMessage(bundle, key, params, FacesMessage.SEVERITY_ERROR);
	}

	public static void addGeneralWarningMessage(String bundle, String key) {
		addMessage(bundle, key, null, FacesMessage.SEVERITY_WARN);
	}

	private static void addMessage(String bundle, String key, Object[] params, FacesMessage.Severity severity) {
		FacesMessage message = UtilResources.getMessageFromResourceFile(bundle, key, params);
		message.setSeverity(severity);
		FacesContext.getCurrentInstance().addMessage(null, message);
	}
}
