package obvatia.x.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a field: its value is kept in the session (SessionParam) and set again when the bean is
 * created again. On a method: calling it stores the values of all such fields.
 * The class must be annotated with @SaveValuesIntercepted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SaveProperty {

}
