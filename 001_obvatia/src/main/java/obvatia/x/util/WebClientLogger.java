/*
 * Wraps a Log4j logger named after the given class. Error calls that carry a Throwable also print
 * the stack trace to standard error when Utils reports development mode. Debug messages are
 * prefixed with the HTTP session id and the current JSF view id, so debug needs an active
 * FacesContext backed by a servlet request.
 */
package obvatia.x.util;

import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Class WebClientLogger wraps a logger for the given class. In development
 * mode, logged errors also print their stack trace.
 * </p>
 *
 */
public class WebClientLogger {

    private Logger logger;

    public WebClientLogger(Class<?> clazz) {
        logger = LogManager.getLogger(clazz);
    }

    public final void error(String message) {
        logger.error(message);
    }

    public final void error(Throwable th) {
        // An empty message is passed so that the throwable and its stack trace still reach the
        // log.
        logger.error("",th);
        if(Utils.isDevMode()){
            th.printStackTrace();
        }
    }

    public final void error(String message, Throwable th) {
        logger.error(message,th);
        if(Utils.isDevMode()){
            th.printStackTrace();
        }
    }
    
    public final void info(String message) {
        logger.info(message);
    }

    public final void debug(String message) {
        ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
        HttpServletRequest request = (HttpServletRequest) context.getRequest();
        // HttpServletRequest.getSession() creates a session when none exists, so a debug call can
        // start a session.
        HttpSession session = request.getSession();
        // "-" remains as the view id when there is no view root yet, for example early in the
        // request lifecycle.
        String viewId = "-";
        UIViewRoot viewRoot = null;
        FacesContext ctx = FacesContext.getCurrentInstance();
        if(ctx != null ){
            viewRoot = ctx.getViewRoot();
        }
        if(viewRoot != null ){
            viewId = viewRoot.getViewId() ;
        }
        // prefix the message with the session id and the view id
        String newMessage = 
                (session == null ? "-1" : session.getId()) + " view ID : " + viewId + " " + message  ;
        logger.debug(newMessage);
    }
}
