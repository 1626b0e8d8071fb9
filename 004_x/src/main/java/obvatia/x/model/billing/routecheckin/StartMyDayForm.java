/*
 * Holds a RouteControlAD through GenericForm for the start-my-day view, together with two flags
 * that other code sets and reads. It uses the ROUTE_CHECK_IN license dialog code, the same one the
 * other route check-in forms use.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteControlAD;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class StartMyDayForm extends GenericForm<RouteControlAD> {

	private boolean startMyDayNotComplete;
	private boolean startMyDaySameUser;

	public boolean isStartMyDayNotComplete() {
		return startMyDayNotComplete;
	}

	public void setStartMyDayNotComplete(boolean startMyDayNotComplete) {
		this.startMyDayNotComplete = startMyDayNotComplete;
	}

	public boolean isStartMyDaySameUser() {
		return startMyDaySameUser;
	}

	public void setStartMyDaySameUser(boolean startMyDaySameUser) {
		this.startMyDaySameUser = startMyDaySameUser;
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

}
