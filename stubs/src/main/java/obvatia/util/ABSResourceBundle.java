// Stand-in for the ABSSolute resource bundle wrapper (outside code of the maker; not available). Texts of a bundle in the current view's language.
package obvatia.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

public class ABSResourceBundle {

	private final ResourceBundle bundle;

	private ABSResourceBundle(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/** The bundle in the locale of the current JSF view, outside a request in the default locale. */
	public static ABSResourceBundle getBundle(String name) {
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = context != null && context.getViewRoot() != null ? context.getViewRoot().getLocale() : Locale.getDefault();
		return new ABSResourceBundle(ResourceBundle.getBundle(name, locale, Thread.currentThread().getContextClassLoader()));
	}

	public String getString(String key) {
		return bundle.getString(key);
	}
}
