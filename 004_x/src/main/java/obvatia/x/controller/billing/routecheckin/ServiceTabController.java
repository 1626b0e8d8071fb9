/*
 * Loads the service route transactions of the route selected on the check-in screen into
 * ServiceTabForm's grid when the view is built. The route always comes from the conversation's
 * "currentObject" slot and never from the preview slot. Its ID is sent to the billing manager as a
 * selection criterion, and each result is wrapped in a ServiceTableObject that carries the
 * transaction type description in the user's current language. When no route is selected, nothing
 * is loaded.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.dto.billing.DTOServiceRouteTransaction;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.helper.ServiceTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.ServiceTabForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ServiceTabController extends AbstractController<ServiceTableObject, ServiceTabForm> {

    public static final Integer GRIDROWS = 50;

    @Inject
    private ServiceTabForm form;

    @PostConstruct
    public void postConstruct() {
        loadTableRecords();
    }

    /**
     * When the query fails, the error goes to ExceptionHandler and the form keeps whatever list it
     * already had.
     */
    public void loadTableRecords() {
        RouteControl rc = getCurrentRouteControl();
        if (rc == null) {
            return;
        }
        SelectionCriteria conditions = buildSelectionCriteria(rc);

        try {
            ArrayList<DTOServiceRouteTransaction> data = Utils.getProxy().getBillingMgr().getServiceTransactionsForCheckInScreen(conditions);
            List<ServiceTableObject> gridData = new ArrayList<>();
            data.forEach((e) -> fillServiceTableObject(gridData, e));
            form.setObjectsList(gridData);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    /**
     * When the transaction type has no description in the current language, the row is still
     * added, just without a description set here.
     */
    private void fillServiceTableObject(List<ServiceTableObject> gridData, DTOServiceRouteTransaction e) {
        ServiceTableObject obj = new ServiceTableObject(e);
        if (e.getRouteTransactionType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()) != null) {
            obj.setRouteTransactionDesc(e.getRouteTransactionType().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).getDescription());
        }
        gridData.add(obj);
    }

    private RouteControl getCurrentRouteControl() {
        Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
        return currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null;
    }

    private SelectionCriteria buildSelectionCriteria(RouteControl rc) {
        SelectionCriteria conditions = new SelectionCriteria();
        // Limits the query to transactions of this route control.
        conditions.addCondition("ROUTECONTROL_ID", 1, rc.getID(), 9);
        return conditions;
    }

    @Override
    public ServiceTabForm getForm() {
        return form;
    }

    @Override
    public void setForm(ServiceTabForm form) {
        this.form = form;
    }

}
