/*
 * Lists the license dialog codes, each paired with the page it belongs to. getXhtmlPage returns
 * null for FULL_ACCESS_DIALOG, which has no page.
 */
package obvatia.x.menu;

public enum WebXDialog implements IWebDialog {

	FULL_ACCESS_DIALOG("FullAcessDialog", null),
	ROUTE_CHECK_IN("RouteCheckInDialog", WebXPage.ROUTE_CHECK_IN),
	SALES_AREA("SalesAreaDialog", WebXPage.SALES_AREA);

	private String code;
	private WebXPage xhtmlPage;

	WebXDialog(String code, WebXPage xhtmlPage) {
		this.code = code;
		this.xhtmlPage = xhtmlPage;
	}

	@Override
	public String getCode() {
		return this.code;
	}

	public WebXPage getXhtmlPage() {
		return xhtmlPage;
	}

}
