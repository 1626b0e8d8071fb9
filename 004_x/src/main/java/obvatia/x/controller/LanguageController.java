/*
 * Session-scoped JSF bean that loads the languages marked for system users once, when the bean is
 * built, and offers them as select items for a combo box. The current language is kept in the HTTP
 * session under "currentLanguage". setLanguage looks up a language code through the server proxy,
 * stores the result on the user session and in the HTTP session, and switches the view locale.
 * getLanguage reads that attribute back as an upper-cased locale string, and getABSLanguage
 * matches it against the loaded list. getLanguage therefore needs setLanguage, or other code, to
 * have set the attribute first.
 */
package obvatia.x.controller;

import obvatia.bl.customer.Language;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.inject.Named;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@Named
@SessionScoped
public class LanguageController implements Serializable {

	/**
	 * Filled only by postConstruct, so it stays empty when there is no proxy or the lookup throws.
	 */
	private ArrayList<SelectItem> languagesForCombo = new ArrayList<>();
	private List<Language> allSystemUserAvailableAbsLanguages = new ArrayList<>();
	
	public ArrayList<SelectItem> getLanguagesForCombo() {
		return languagesForCombo;
	}
	
	@PostConstruct
	public void postConstruct() {
		populateLanguagesForLanguageComboBox();
	}

	private void populateLanguagesForLanguageComboBox() {
		SelectionCriteria sc = new SelectionCriteria();
		// Limits the query to languages whose useforsystemuser field has the value "Y".
		sc.addCondition("useforsystemuser", 1, "Y", 9);
		
		try {
			// Without a proxy (e.g. the connection to the server has been lost) retrieving the
			// ApplicationAccessMgr below would throw a NPE, so we simply return here.
			if (Utils.getProxy() == null) {
				return;
			}
			
			allSystemUserAvailableAbsLanguages = Utils.getProxy().getApplicationAccessMgr().genericGetAll(sc, Language.class);
		} catch (ServerArchipelException e1) {
			ExceptionHandler.handleException("Error getting the languages", e1);
		}
		
		// Adds one entry per loaded language, with the code as the value and the description as
		// the label.
		for (Language language : allSystemUserAvailableAbsLanguages) {
			languagesForCombo.add(new SelectItem(language.getCode(), language.getDescription()));
		}
	}
	
	/**
	 * Returns the current language
	 *
	 * @return the current language
	 */
	public String getLanguage() {
		return ((Language) (Utils.getHttpSessionAttr("currentLanguage"))).getLocale().toString().toUpperCase();
	}

	/**
	 * Sets the new language
	 *
	 * @param languageString
	 *            the code of the new language
	 */
	public void setLanguage(String languageString) {
		// Fallback with id -1 and the given code, kept only when the lookup throws.
		Language language = new Language(-1L, languageString);
		
		try {
			language = Utils.getProxy().getApplicationAccessMgr().getLanguageForCode(languageString);
		} catch (ServerArchipelException e1) {
			ExceptionHandler.handleException("Error loading the language", e1);
		}
		
		Utils.getProxy().getUserSession().setCurrentLanguage(language);
		// Set Language in HttpSession
		
		ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) context.getRequest();
		HttpSession session = request.getSession();
		// This is the attribute that getLanguage reads back.
		session.setAttribute("currentLanguage", language);
		
		// For JSF
		Locale locale = language.getLocale();
		
		// Switching the view root locale makes JSF resolve the current view's messages in the new
		// language.
		FacesContext.getCurrentInstance().getViewRoot().setLocale(locale);
	}

	/**
	 * Matches the codes while ignoring case. For example, a locale "de" gives "DE" and matches the
	 * code "de". Returns null when nothing matches.
	 */
	public Language getABSLanguage() {
		
		Optional<Language> firstLanguage = allSystemUserAvailableAbsLanguages
				.stream()
				.filter(l -> l.getCode().equalsIgnoreCase(getLanguage()))
				.findFirst();
		
		if (firstLanguage.isPresent()) {
			return firstLanguage.get();
		}
		return null;
	}

}
