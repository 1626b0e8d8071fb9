package obvatia.x.util;

import obvatia.exceptions.AccessRightsViolationException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.AppServerNotFoundException;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * Handler for all exceptions that may occur when communication X server is taking place. This is the centralized handler for all cases.
 */
public class ExceptionHandler {

	private static final WebClientLogger logger = new WebClientLogger(ExceptionHandler.class);

	private ExceptionHandler() {

	}

	/**
	 * Handle all the exceptions which can occur in the X client.
	 *
	 * @param ex exception which needs to be handled
	 */
	public static void handleException(Throwable ex) {
		handleException(ex.getMessage(), ex);
	}

	/**
	 * Handle all the exceptions which can occur in the X client.
	 *
	 * @param message which will be visible to developer on logs.
	 * @param ex      exception which needs to be handled
	 */
	public static void handleException(String message, Throwable ex) {
		handleException(message, ex, FacesContext.getCurrentInstance(), null);
	}

	/**
	 * Handle all the exceptions which can occur in the X client. Application context to add message is passed through method parameter rather than from utility method which
	 * it self.
	 *
	 * @param message      which will be visible to developer on logs.
	 * @param ex           exception which needs to be handled
	 * @param facesContext FacesContext for showing message on facelet
	 * @param severity     severity of message showed on facelet
	 */
	public static void handleException(String message, Throwable ex, FacesContext facesContext, FacesMessage.Severity severity) {
		FacesMessage facesMessage;

		if (ex instanceof AccessRightsViolationException) {
			facesMessage = UtilResources.getMessageFromResourceFile(IResourceFileBasic.GENERAL, "error.readonly.notAllowedToModify");
			severity = FacesMessage.SEVERITY_ERROR;
		} else if (ex instanceof ServerArchipelException) {
			facesMessage = UtilResources.getMessageFromResourceFile(IResourceFileBasic.GENERAL, "error.unexpected.problem.on.server");
		} else if (ex instanceof AppServerNotFoundException) {
			facesMessage = UtilResources.getMessageFromResourceFile(IResourceFileBasic.GENERAL, "error.appserver.could.not.connect");
		} else {
			facesMessage = UtilResources.getMessageFromResourceFile(IResourceFileBasic.GENERAL, "error.appserver.cannotprocessrequest");
		}

		if (severity != null)
			facesMessage.setSeverity(severity);

		if (!facesContext.getMessageList().stream().filter(p -> p.getSummary() != null).anyMatch(p -> p.getSummary().equals(facesMessage.getSummary())))
			facesContext.addMessage(null, facesMessage);

		logger.error("Cannot process your request : " + message + " Exception message: " + ex.getMessage(), ex);
	}
}
