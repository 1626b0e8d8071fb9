/*
 * Base class for controllers: the class-level binding puts subclasses under the save-values
 * interceptor, and gives them a per-class logger and injected conversation and menu beans.
 */
package obvatia.x.controller;

import obvatia.x.annotations.SaveValuesIntercepted;
import obvatia.x.menu.ILicenseMenus;
import obvatia.x.util.ConversationBean;
import obvatia.x.util.WebClientLogger;

import java.io.Serializable;

import javax.inject.Inject;

@SaveValuesIntercepted
public abstract class AbstractBasicController implements Serializable {

	/**
	 * getClass() returns the concrete subclass, so log output names the real controller.
	 */
	protected final WebClientLogger logger = new WebClientLogger(getClass());

	@Inject
	protected ConversationBean conversationBean;

	@Inject
	protected ILicenseMenus licenseMenus;
	
	public void init() {
	}
	
	public ConversationBean getConversationBean() {
		return this.conversationBean;
	}
		
}
