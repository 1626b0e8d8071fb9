/*
 * Lists web dialogs, each with a code, an optional linked WebPage and an optional icon.
 */
package obvatia.cleanroom.menu;

import obvatia.x.menu.IWebDialog;

public enum WebDialog implements IWebDialog {

	/**
	 * Uses the two-argument constructor with a null page, so both getXhtmlPage and getIcon return
	 * null for this constant.
	 */
	Full_Access_Dialog("FullAcessDialog", null);
	
	private String code;
	private WebPage xhtmlPage;
	/**
	 * Stays null unless the three-argument constructor sets it.
	 */
	private String icon;
	WebDialog(String code, WebPage xhtmlPage){
		this.code = code;
		this.xhtmlPage = xhtmlPage;
	}
	
	WebDialog(String code, WebPage xhtmlPage, String icon){
		this.code = code;
		this.xhtmlPage = xhtmlPage;
		this.icon = icon;
	}
	
	public String getCode(){
		return this.code;
	}
	
	public WebPage getXhtmlPage(){
		return xhtmlPage;
	}
	
	public String getIcon(){
		return icon;
	}

}
