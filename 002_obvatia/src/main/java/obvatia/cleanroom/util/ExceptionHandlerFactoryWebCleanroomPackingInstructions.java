/*
 * Plugs a custom handler into the JSF exception handler chain: each call to getExceptionHandler
 * wraps the handler built by the parent factory in
 * ExceptionHandlerWrapperWebCleanroomPackingInstructions.
 */
package obvatia.cleanroom.util;

import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExceptionHandlerFactory;

public class ExceptionHandlerFactoryWebCleanroomPackingInstructions extends ExceptionHandlerFactory {

    /**
     * Next factory in the chain, set once by the constructor.
     */
    private ExceptionHandlerFactory parent;

    public ExceptionHandlerFactoryWebCleanroomPackingInstructions(ExceptionHandlerFactory parent) {
        this.parent = parent;
    }

    @Override
    public ExceptionHandler getExceptionHandler() {
        return new ExceptionHandlerWrapperWebCleanroomPackingInstructions(parent.getExceptionHandler());
    }
}
