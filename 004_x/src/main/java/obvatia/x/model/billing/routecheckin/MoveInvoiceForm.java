/*
 * Backs a view-scoped dialog about a single route stop. initForm pulls the Stop out of the
 * conversation store, and the display getters build the customer, route and stop-code text from
 * it. Until that stop is set, each of those getters returns an empty string. The bean also keeps
 * the list of candidate routes, the route the page selected and a message, and reports whether the
 * route-code-check setting is active.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.Stop;
import obvatia.dto.delivery.DTORoute;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class MoveInvoiceForm extends GenericForm<DTORoute> {

    /**
     * The ROUTECODECHECK setting value that turns the route-code check on. Any other value leaves
     * it off.
     */
    private static final int SS_ROUTECODECHECK = 2;
    private Stop currentStop;
    private DTORoute routeSelected;
    /**
     * Starts empty, so the page can iterate it before the setter replaces it.
     */
    private List<DTORoute> newRouteList = new ArrayList<>();
    private int ssRouteCodeCheck;
    private String message;

    public MoveInvoiceForm() {
        // The setting is read once per bean instance, so a change to it only shows up in a new
        // view.
        ssRouteCodeCheck = Utils.getProxy().getIntegerSettingValue("ROUTECODECHECK");
    }

    public void initForm() {
        // Looks up the stop under this class and the key "currentObject". Every stop-based getter
        // depends on this lookup having run.
        currentStop = (Stop)conversationBean.get(MoveInvoiceForm.class, "currentObject");
    }

    public String getTableFormTitle() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res",
                "changePurchaseOrderDialog.grid.title");
    }

    public Stop getCurrentStop() {
        return currentStop;
    }

    public String getCustomer() {
        // Joins number and name with a single space. For example, number 1042 and name North give
        // "1042 North".
        return currentStop != null
                ? currentStop.getCustomer()
                             .getNumber()
                + " " + currentStop.getCustomer()
                                   .getName()
                : "";
    }

    public String getRoute() {
        if (currentStop != null) {
            return currentStop.getRouteControl()
                              .getRoute()
                              .getDescription();
        }
        return "";

    }

    public String getRouteStopCode() {
        if (currentStop != null) {
            return currentStop.getRouteStopCode();
        }
        return "";
    }

    public IWebDialog getLicenseDialogCode() {
        return WebXDialog.ROUTE_CHECK_IN;
    }

    public boolean hasSSRouteCodeCheck() {
        // True only when the setting equals 2. A setting of 0 or 1 gives false.
        return ssRouteCodeCheck == SS_ROUTECODECHECK;
    }

    public List<DTORoute> getNewRouteList() {
        return newRouteList;
    }

    public void setNewRouteList(List<DTORoute> newRouteList) {
        this.newRouteList = newRouteList;
    }

    public DTORoute getRouteSelected() {
        return routeSelected;
    }

    public void setRouteSelected(DTORoute routeSelected) {
        this.routeSelected = routeSelected;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


}
