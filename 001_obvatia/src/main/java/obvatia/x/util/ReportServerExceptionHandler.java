package obvatia.x.util;

import obvatia.newprintingengine.exceptions.ReportServerConnectionException;
import obvatia.newprintingengine.exceptions.ReportServerTimeoutException;
import obvatia.reportserver.ReportServerNotFoundException;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * Exception handler for all kind of exception which will occur when communication with Report Server proceeds.
 */
public class ReportServerExceptionHandler {

	private static final WebClientLogger logger = new WebClientLogger(ReportServerExceptionHandler.class);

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
	 * Handle all the exceptions which can occur in the X client.
	 *
	 * @param ex       exception which needs to be handled
	 * @param severity severity of message displayed on facelet
	 */
	public static void handleException(Throwable ex, FacesMessage.Severity severity) {
		handleException(ex.getMessage(), ex, FacesContext.getCurrentInstance(), severity);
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
		if (ex instanceof ReportServerConnectionException)
			logger.error("ReportServerConnectionException occurred: " + ex.getMessage());
		else if (ex instanceof ReportServerNotFoundException)
			logger.error("ReportServerNotFoundException occurred: " + ex.getMessage());
		else if (ex instanceof ReportServerTimeoutException)
			logger.error("ReportServerTimeoutException occurred: " + ex.getMessage());
		else
			logger.error("Report server error : " + message + " Exception message: " + ex.getMessage(), ex);

		FacesMessage facesMessage = UtilResources.getMessageFromResourceFile(IResourceFileBasic.GENERAL, "error.reportserver.connect");
		if (severity != null)
			facesMessage.setSeverity(severity);

		facesContext.addMessage(null, facesMessage);
	}


}
