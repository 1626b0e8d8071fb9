package obvatia.x.controller;

/**
 * Function of a controller handed to a form, e.g. the page to show for an object
 */
@FunctionalInterface
public interface AbstractControllerFunction<T, R> {

	R accept(T t);
}
