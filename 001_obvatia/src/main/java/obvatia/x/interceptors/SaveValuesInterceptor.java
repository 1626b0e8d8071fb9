/*
 * Keeps the values of @SaveProperty-annotated fields of bound beans for the length of the HTTP
 * session. When a bean is constructed, stored values are written into it through setters before
 * its own lifecycle callback runs. Around each method annotated @SaveProperty, the annotated
 * fields are read through getters, and the stored map for the class is replaced before the method
 * body runs. Values sit in SessionParam, keyed by the superclass name of the target's runtime
 * class and then by field name. Fields holding a GenericForm or AbstractBasicController are
 * searched through their whole class hierarchy, and their annotated values are stored under the
 * outer bean's key.
 */
package obvatia.x.interceptors;

import obvatia.x.annotations.SaveProperty;
import obvatia.x.annotations.SaveValuesIntercepted;
import obvatia.x.controller.AbstractBasicController;
import obvatia.x.controller.SessionParam;
import obvatia.x.model.GenericForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.NonexistentConversationException;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

@Interceptor
@SaveValuesIntercepted
public class SaveValuesInterceptor implements Serializable {

    @Inject
    SessionParam sessionParam;

    @PostConstruct
    public void postConstruct(final InvocationContext ic) {
        try {
            // Injection happens before proceed, so the bean's own @PostConstruct code already sees
            // the restored values.
            findClassFields(ic, true);
            ic.proceed();
        } catch (NonexistentConversationException ne) {
            // A missing conversation is reported only when a system user is logged in; otherwise
            // it is swallowed, and every other failure is reported rather than rethrown.
            if (Utils.isSystemUserLoggedIn()) {
                ExceptionHandler.handleException(ne);
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    @AroundInvoke
    public Object beanMethodCalled(final InvocationContext ic) throws Exception {

        Method calledMethod = ic.getMethod();

        if (isSubmitMethod(calledMethod)) {
            // Values are captured before proceed, so they reflect the field state from before the
            // method body runs.
            doForSubmitMethod(ic);
        }

        return ic.proceed();
    }

    private void doForSubmitMethod(final InvocationContext ic) throws IllegalAccessException {
        Map<String, Object> fieldsMap = findClassFields(ic, false);
        // Replaces the whole stored map for the class, not just the entries that changed.
        storeAllValuesToSession(ic.getTarget().getClass().getSuperclass().getName(), fieldsMap);
    }

    private boolean isSubmitMethod(final Method calledMethod) {
        return calledMethod.isAnnotationPresent(SaveProperty.class);
    }

    private Map<String, Object> findClassFields(final InvocationContext ic, final boolean injectValues) throws IllegalAccessException {
        // The same key is used for storing and restoring, so both paths must resolve the same
        // superclass.
        String classNameToSave = ic.getTarget().getClass().getSuperclass().getName();

        Field[] declaredFieldsInClass = ic.getTarget().getClass().getSuperclass().getDeclaredFields();
        Map<String, Object> fieldsMap = new HashMap<>();
        for (Field field : declaredFieldsInClass) {
            // The original accessibility is recorded so the finally block can restore it after
            // setAccessible(true).
            boolean accessible = field.canAccess(Modifier.isStatic(field.getModifiers()) ? null : ic.getTarget());

            try {
                field.setAccessible(true);

                // A null field value matches neither instanceof test and falls to the plain
                // annotated-field branch.
                if (field.get(ic.getTarget()) instanceof GenericForm || field.get(ic.getTarget()) instanceof AbstractBasicController) {
                    // Uses the nested object's runtime class, so its declared and inherited fields
                    // are scanned and not the outer bean's field type.
                    fieldsMap.putAll(getAnnotatedAttributes(classNameToSave, field.get(ic.getTarget()).getClass(), field.get(ic.getTarget()), injectValues));
                } else {
                    getAndSetAnnotatedValue(classNameToSave, ic.getTarget(), injectValues, fieldsMap, field);
                }

            } finally {
                field.setAccessible(accessible);
            }

        }

        return fieldsMap;
    }

    private Map<String, Object> getAnnotatedAttributes(final String classNameToSave, final Class<?> beanClass, final Object bean,
            final boolean injectValues) {
        Map<String, Object> fieldsMap = new HashMap<>();

        // Superclasses are processed first, so a same-named annotated field in a subclass
        // overwrites the inherited entry in the map.
        if (beanClass.getSuperclass() != null) {
            fieldsMap.putAll(getAnnotatedAttributes(classNameToSave, beanClass.getSuperclass(), bean, injectValues));
        }

        Field[] allFields = beanClass.getDeclaredFields();

        for (Field field : allFields) {
            boolean accessible = field.canAccess(Modifier.isStatic(field.getModifiers()) ? null : bean);
            try {
                field.setAccessible(true);

                getAndSetAnnotatedValue(classNameToSave, bean, injectValues, fieldsMap, field);
            } finally {
                field.setAccessible(accessible);
            }
        }

        return fieldsMap;
    }

    private void getAndSetAnnotatedValue(final String classNameToSave, final Object bean, final boolean injectValues, final Map<String, Object> fieldsMap,
            final Field field) {

        if (isAnnotatedField(field)) {
            if (injectValues) {
                // A null map means nothing has been saved yet for this key. A stored null value is
                // also skipped, so the field keeps its current value.
                Map<String, Object> valuesForClass = sessionParam.getSettingsMap(classNameToSave);
                if (valuesForClass != null) {

                    Object fieldToInject = valuesForClass.get(field.getName());

                    if (fieldToInject != null) {
                        // The setter is resolved on the superclass of the bean's runtime class,
                        // not on the class that declares the field.
                        runSetter(bean.getClass().getSuperclass(), field, bean, fieldToInject);
                    }
                }

            } else {

                // If the getter fails, null is stored for the field after the error is reported.
                fieldsMap.put(field.getName(), runGetter(bean.getClass().getSuperclass(), field, bean));
            }
        }
    }

    public Object runGetter(Class<?> fieldClass, final Field field, final Object o) {
        // MAKE SURE BEAN FIELD HAS VALID GETTER AND SETTER
        try {
            // The PropertyDescriptor constructor throws IntrospectionException unless both a read
            // and a write method exist, so getReadMethod is non-null here.
            return new PropertyDescriptor(field.getName(), fieldClass).getReadMethod().invoke(o);
        } catch (IntrospectionException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            ExceptionHandler.handleException("Problem running getter " + field.getName(), ex);
        }
        return null;
    }

    public void runSetter(Class<?> fieldClass, final Field field, final Object o, final Object value) {

        try {
            // Failures are reported and leave the field unchanged.
            new PropertyDescriptor(field.getName(), fieldClass).getWriteMethod().invoke(o, value);
        } catch (IntrospectionException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            ExceptionHandler.handleException("Problem running setter " + field.getName(), ex);
        }

    }

    private boolean isAnnotatedField(final Field fieldToBeSaved) {
        return fieldToBeSaved.isAnnotationPresent(SaveProperty.class);
    }

    private void storeAllValuesToSession(final String className, Map<String, Object> fieldsMap) {
        sessionParam.setSettingsMap(className, fieldsMap);
    }

}
