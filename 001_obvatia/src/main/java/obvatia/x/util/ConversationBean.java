/*
 * Conversation-scoped holder that starts and ends a long-running CDI conversation and stores
 * values for forms. Each value is filed under a key built from the form class and a key name, so
 * it lasts as long as the conversation.
 */
package obvatia.x.util;

import obvatia.x.model.IGenericForm;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.enterprise.context.Conversation;
import javax.enterprise.context.ConversationScoped;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * CDI Bean responsible to manage {@link Conversation} and its related parameters
 * in a map that has the Class Name followed by the Key name associated as key and the Object as value.
 */
@Named
@ConversationScoped
public class ConversationBean implements Serializable {

	private final transient WebClientLogger logger = new WebClientLogger(getClass());

	@Inject
	private transient Conversation conversation;

	/**
	 * LinkedHashMap keeps insertion order, which is the order toString prints; putting an existing
	 * key replaces its value.
	 */
	private Map<String, ? super Object> parameters = new LinkedHashMap<>();

	public void initConversation() {
		// Only a non-postback request starts a conversation, and only if none is running, so
		// repeated calls keep the same ID.
		if (!FacesContext.getCurrentInstance().isPostback()) {
			if (conversation.isTransient()) {
				conversation.begin(UUID.randomUUID().toString());
				// The max inactive interval is in seconds; ×1000 turns it into milliseconds and ×4
				// gives four times the session timeout, e.g. 1800 s gives 7,200,000 ms.
				conversation.setTimeout(Utils.getCurrentHttpSession().getMaxInactiveInterval() * 1000 * 4);
				logger.debug("---Init conversation ID:" + conversation.getId());
			}
		}
	}

	public void endConversation() {
		// Only a long-running conversation is ended, so a second call does nothing.
		if (!conversation.isTransient()) {
			logger.debug("---End Conversation ID:" + conversation.getId());
			conversation.end();
		}
	}

	/**
	 * @return the conversation
	 */
	public Conversation getConversation() {
		return conversation;
	}

	public void set(Class<? extends IGenericForm> clazz, String key, Object value) {
		// The real class name and the key are joined with a dot, so different forms can use the
		// same key name without clashing.
		parameters.put(String.join(".", Utils.getRealClassName(clazz), key), value);
	}

	public Object get(Class<? extends IGenericForm> clazz, String key) {
		// Returns null for a key that was never set.
		return parameters.get(String.join(".", Utils.getRealClassName(clazz), key));
	}

	@Override
	public String toString() {
		return "ConversationBean [conversation=" + conversation + ", parameters=" + parameters + "]";
	}


}
