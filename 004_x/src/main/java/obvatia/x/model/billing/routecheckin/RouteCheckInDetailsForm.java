/*
 * Backs the route check-in details page for one RouteControl, which is held in the inherited
 * currentObject. It combines the unsaved-change state of three injected tab forms. It also builds
 * a manager label, and where that label comes from depends on the ROUTECHECKINFILTER setting,
 * which is read once at construction.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;
import obvatia.x.util.Utils;

import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class RouteCheckInDetailsForm extends GenericForm<RouteControl> {

    /**
     * Injected tab forms. They are read only by isValuesChanged.
     */
    @Inject
    private SoilCountsForm soilCountsForm;

    @Inject
    private OrdersTabForm orderTabForm;

    @Inject
    private ContractAdjustmentsBillingForm contractAdjustmentsBillingForm;

    private int ssRouteCheckInFilter;

    public RouteCheckInDetailsForm() {
        this.ssRouteCheckInFilter = Utils.getProxy()
                                         .getIntegerSettingValue("ROUTECHECKINFILTER");
    }

    public int getSsRouteCheckInFilter() {
        return ssRouteCheckInFilter;
    }

    public String getRouteDistrictManagerLabel() {
        if (currentObject == null) {
            return "";
        }
        // Setting 1 takes the label from the route manager, for example "117 - Name". When the
        // route has no manager it returns null instead of an empty string.
        if (ssRouteCheckInFilter == 1) {
            return currentObject.getRoute()
                                .getRouteManager() != null
                    ? currentObject.getRoute()
                                   .getRouteManager()
                                   .getEmployeeNumber() + " - " +
                                       currentObject.getRoute()
                                                    .getRouteManager()
                                                    .getName()
                    : null;
        } else if (ssRouteCheckInFilter == 2) {
            // Setting 2 takes the label from the employee of the route's district plant, in the
            // same "number - name" form.
            return currentObject.getRoute()
                                .getDistrictPlant()
                                .getEmployee()
                                .getEmployeeNumber() + " - " +
                                    currentObject.getRoute()
                                                 .getDistrictPlant()
                                                 .getEmployee()
                                                 .getName();
        }
        // Reached with a stop present when the setting is neither 1 nor 2.
        return "";
    }

    @Override
    public boolean isValuesChanged() {
        // The details page counts as changed if any one tab has changes. Evaluation stops at the
        // first tab that reports true.
        return orderTabForm.isValuesChanged() ||
                contractAdjustmentsBillingForm.isValuesChanged() ||
                soilCountsForm.isValuesChanged();
    }

    public IWebDialog getLicenseDialogCode() {
        return WebXDialog.ROUTE_CHECK_IN;
    }
}
