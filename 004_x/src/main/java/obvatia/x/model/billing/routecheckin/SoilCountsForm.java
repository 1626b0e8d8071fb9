/*
 * Table bean for the soil counts grid on route check-in. Right after construction it sets the
 * export file name and title. It holds three column or filter toggles that the page binds to.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.dto.billing.DTOSoilCount;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class SoilCountsForm extends GenericTableForm<DTOSoilCount> {

    private boolean includeOW;
    /**
     * Both show flags start true and includeOW starts false, so by default the page displays both
     * columns.
     */
    private boolean showCOG = true;
    private boolean showUSAGE = true;


    /**
     * Runs after injection, so the export names are in place before the first export.
     */
    @PostConstruct
    public void postConstruct() {
        initForm();
    }

    public void initForm() {
        // Base name used for exported files; the title is set on the next line.
        setExportFileName("RouteCheckSoilCounts");
        setExportFileTitle("SoilCounts");
    }

    public String getTableFormTitle() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res", "soilCounts.grid.title");
    }

    public boolean isIncludeOW() {
        return includeOW;
    }

    public void setIncludeOW(boolean includeOW) {
        this.includeOW = includeOW;
    }

    public boolean isShowCOG() {
        return showCOG;
    }

    public void setShowCOG(boolean showCOG) {
        this.showCOG = showCOG;
    }

    public boolean isShowUSAGE() {
        return showUSAGE;
    }

    public void setShowUSAGE(boolean showUSAGE) {
        this.showUSAGE = showUSAGE;
    }

    public IWebDialog getLicenseDialogCode() {
        return WebXDialog.ROUTE_CHECK_IN;
    }

}
