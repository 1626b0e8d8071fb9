package obvatia.x.controller;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

/**
 * SaveValuesInterceptor saves values of intercepted bean fields to this session
 * scoped bean. Next time intercepted bean of the same class is used values of its
 * fields are set from this session bean
 */
@Named()
@SessionScoped
public class SessionParam implements Serializable {
    /**
     * Outer key is a bean class name, inner key a field name; values persist for the whole HTTP
     * session.
     */
    private Map<String, Map<String, Object>> settingsMap = new HashMap<>();

    public Map<String, Object> getSettingsMap(final String className) {
        return settingsMap.get(className);
    }

    public void setSettingsMap(final String className, final String fieldName, Object value) {
        Map<String, Object> map = settingsMap.get(className);

        // A new inner map is not yet stored, which is why it is put back below.
        if (map == null) {
            map = new HashMap<>();
        }

        map.put(fieldName, value);
        settingsMap.put(className, map);
    }

    /**
     * Replaces the whole map for the class, so fields not in the new map are dropped.
     */
    public void setSettingsMap(String className, Map<String, Object> map) {
        settingsMap.put(className, map);
    }

}
