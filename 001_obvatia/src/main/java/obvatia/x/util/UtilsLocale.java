/*
 * Session-scoped named bean that gives JSF views locale-dependent date and time patterns and
 * formatted times, taking the locale from the current view root. The static getters build a new
 * SimpleDateFormat on each call from patterns supplied by ABSDateUtils and ABSStringUtils. Locale
 * resolution prefers the Language stored in the session under "currentLanguage" and otherwise
 * matches the browser's request locale against JVM locales that have the application's message
 * bundle. Every method except the static format getters needs an active FacesContext.
 */
package obvatia.x.util;

import obvatia.bl.customer.Language;
import obvatia.util.ABSDateUtils;
import obvatia.util.ABSStringUtils;

import java.io.Serializable;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Named;

@Named
@SessionScoped
public class UtilsLocale implements Serializable {

    public String getShortDatePattern() {
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        // A fresh SimpleDateFormat per call matters because SimpleDateFormat is not thread-safe
        // and must not be shared across requests.
        SimpleDateFormat sdf = getDateFormat(locale);
        return sdf.toPattern();
    }

    public String getDatePatternIncludingDayOfWeek(){
        // EEEE is the full day-of-week name, so a short pattern of dd.MM.yyyy becomes "EEEE -
        // dd.MM.yyyy" and renders like "Monday - 03.02.2020".
        return "EEEE - " + getShortDatePattern();
    }

    public String getTimePattern() {
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        SimpleDateFormat sdf = getTimeFormat(locale);
        return sdf.toPattern();
    }
    
    public String getDateTimePattern() {
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        SimpleDateFormat sdf = getDateTimeFormat(locale);
        return sdf.toPattern();
    }
    
    public String getFormattedTime(Time time) {
        // A null time yields an empty string, so views render a blank instead of failing in
        // format.
        if (time == null) {
            return "";
        }
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        SimpleDateFormat sdf = getTimeFormat(locale);
        return sdf.format(time);
    }

    // static getters
    public static SimpleDateFormat getDateFormat(Locale locale) {
        return new SimpleDateFormat(ABSDateUtils.getDatePattern(locale), locale);
    }
    
    public static SimpleDateFormat getTimeFormat(Locale locale) {
        return new SimpleDateFormat(ABSStringUtils.getTimePattern(locale), locale);
    }    

    public static SimpleDateFormat getDateTimeFormat(Locale locale) {
        return new SimpleDateFormat(ABSStringUtils.getDateTimePattern(locale), locale);
    }

    public Locale getBrowserLocale() {
        return getBrowserLocaleStatic();
    }

    /**
     * The first available locale with the request's language whose message bundle really resolves
     * to that language wins. If there is none, the request locale comes back unchanged. For
     * example, if only the base bundle exists, its locale is the root locale with language "", so
     * no candidate matches and the request locale is returned.
     */
    public static Locale getBrowserLocaleStatic() {
        Locale requestLocale = FacesContext.getCurrentInstance().getExternalContext().getRequestLocale();
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale l : locales) {
            if (l.getLanguage().equalsIgnoreCase(requestLocale.getLanguage())) {
                ResourceBundle bundle = null;
                try {
                    bundle = ResourceBundle.getBundle(
                            FacesContext.getCurrentInstance().getApplication().getMessageBundle(),
                            l);
                    // The bundle's own locale is compared because getBundle falls back to the
                    // default-locale or base bundle instead of failing.
                    if (bundle != null && bundle.getLocale().getLanguage().equals(requestLocale.getLanguage())) {
                        return l;
                    }
                } catch (MissingResourceException e) {
                }
            }
        }
        return requestLocale;
    }

    /**
     * Returns the locale of the current user's language. If no language is
     * set in the session, the browser locale is used.
     *
     * @return the locale of the session language, or the browser locale
     */
    public static Locale getLocale() {
        Locale locale = null;
        // The attribute is checked for null before the cast to Language.
        if (Utils.getHttpSessionAttr("currentLanguage") != null) {
            locale = ((Language) Utils.getHttpSessionAttr("currentLanguage")).getLocale();
        } else if (locale == null) { // Locale not found do something about it...
            locale = getBrowserLocaleStatic();
        }
        return locale;
    }
    
    /**
     * @return the workstation time zone
     */
    public String getWorkstationTimezone(){
        // Returns whatever the session holds under "ws_timezone", cast to String.
        return (String)Utils.getHttpSessionAttr("ws_timezone");
    }
}
