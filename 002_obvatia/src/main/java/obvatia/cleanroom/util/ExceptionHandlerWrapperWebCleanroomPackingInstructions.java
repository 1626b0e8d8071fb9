/*
 * Replaces JSF's handling of unexpected exceptions. handle drains the queue of unhandled exception
 * events, logs each exception and navigates to the generic error page. It then jumps straight to
 * render response and finally lets the wrapped handler run on the emptied queue.
 */
package obvatia.cleanroom.util;

import obvatia.cleanroom.menu.WebPage;
import obvatia.x.util.WebClientLogger;

import java.util.Iterator;

import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExceptionHandlerWrapper;
import javax.faces.context.FacesContext;
import javax.faces.event.ExceptionQueuedEvent;

/**
 * Sends the user to the error page when an unexpected exception reaches JSF
 */
public class ExceptionHandlerWrapperWebCleanroomPackingInstructions extends ExceptionHandlerWrapper {

    private final WebClientLogger logger = new WebClientLogger(getClass());

    public ExceptionHandlerWrapperWebCleanroomPackingInstructions(ExceptionHandler wrapped) {
        super(wrapped);
    }

    @Override
    public void handle() {
        Iterator<ExceptionQueuedEvent> events = getUnhandledExceptionQueuedEvents().iterator();
        while (events.hasNext()) {
            Throwable exception = events.next().getContext().getException();
            // Removing the event marks it handled, so the wrapped handler called afterwards
            // neither sees nor rethrows it.
            events.remove();
            logger.error(exception);
            FacesContext context = FacesContext.getCurrentInstance();
            context.getApplication().getNavigationHandler().handleNavigation(context, null, WebPage.GENERIC_ERROR_PAGE.getNameRedirect());
            // Skips the remaining lifecycle phases so the error page is rendered at once.
            context.renderResponse();
        }
        getWrapped().handle();
    }
}
