/*
 * Lists application views by their path, without a file extension, for navigation and redirects.
 */
package obvatia.cleanroom.menu;

import obvatia.x.menu.IWebPage;

public enum WebPage implements IWebPage {
	
	GENERIC_ERROR_PAGE("/pages/error/error"),
	ERROR_404("/pages/error/404"),
	ERROR_ACCESS_DENIED("/pages/error/access-denied"),
	NO_BUSINESS_UNIT_DEFINED("/pages/error/businessunit-error"),

	CLEANROOM_PACKING_INSTRUCTIONS("/pages/cleanroom/packinginstructions")

	;
	
	private String name;
	
	WebPage(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

	/**
	 * Adds the JSF redirect flag to the path, for example ERROR_404 gives
	 * "/pages/error/404?faces-redirect=true".
	 */
	public String getNameRedirect() {
		return name + "?faces-redirect=true";
	}
}
