/*
 * Backs the route check-in service tab as a view-scoped JSF bean that fixes the export name and
 * title once per view. The table title is translated from the route check-in resource bundle.
 * Transaction types with ID 853 or 854 are shown in red, and every other type is black, including
 * a null type.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransactionType;
import obvatia.x.helper.ServiceTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ServiceTabForm extends GenericTableForm<ServiceTableObject> {

    private static final String COLOR_BLACK = "black";
    private static final String COLOR_RED = "red";

    @PostConstruct
    public void postConstruct() {
        initForm();
    }

    public void initForm() {
        setExportFileName("RouteCheckInService");
        setExportFileTitle("Service");
    }

    public IWebDialog getLicenseDialogCode() {
        return WebXDialog.ROUTE_CHECK_IN;
    }

    public String getTableFormTitle() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res", "service.grid.title.service");
    }

    /**
     * The null check comes first, so a row without a type gets black instead of failing.
     */
    public String getTransactionTypeColor(RouteTransactionType transactionType) {
        if (transactionType != null && (transactionType.getID()
                == 853L
                || transactionType.getID()
                           == 854L)) {
            return COLOR_RED;
        }
        return COLOR_BLACK;
    }

}
