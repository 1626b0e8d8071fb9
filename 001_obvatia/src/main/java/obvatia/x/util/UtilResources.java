package obvatia.x.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;

/**
 * Texts of the resource bundles (named by base name, e.g. {@link IResourceFileBasic#GENERAL}) in
 * the user's locale ({@link UtilsLocale#getLocale()}: session language, else browser locale)
 */
public class UtilResources {

	private UtilResources() {
	}

	public static String translate(String bundle, String key) {
		return getMessageResourceString(bundle, key, null, UtilsLocale.getLocale());
	}

	/**
	 * @return the text of the key with the parameters filled in, or ???key??? when the key is missing
	 */
	public static String getMessageResourceString(String bundle, String key, Object[] params, Locale locale) {
		String text;
		try {
			text = ResourceBundle.getBundle(bundle, locale, Thread.currentThread().getContextClassLoader()).getString(key);
		} catch (MissingResourceException e) {
			return "???" + key + "???";
		}
		return params == null ? text : new MessageFormat(text, locale).format(params);
	}

	public static FacesMessage getMessageFromResourceFile(String bundle, String key) {
		return getMessageFromResourceFile(bundle, key, null);
	}

	/**
	 * @return a message whose summary is the text of the key; its severity is ERROR unless the caller sets another
	 */
	public static FacesMessage getMessageFromResourceFile(String bundle, String key, Object[] params) {
		return new FacesMessage(FacesMessage.SEVERITY_ERROR,
				getMessageResourceString(bundle, key, params, UtilsLocale.getLocale()), null);
	}
}
