/*
 * Backs the soil counts tab of route check-in. It loads the soil count rows of the selected route,
 * tracks edits, asks for confirmation when an entered value is large relative to inventory, saves
 * changed rows and toggles the reviewed flag. loadTableRecords runs when the view is built and
 * after every save or discard, and each time it re-reads the deviation percentage, the completed
 * state and the reviewed flag. An edit goes through statusChanged, which either marks the row
 * changed or opens a PrimeFaces dialog. After that dialog, actionYes marks the remembered row
 * changed, while clear blanks its value; both then close the dialog.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.dto.billing.DTOSoilCount;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.SoilCountsForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;
import obvatia.x.util.UtilsLocale;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.PrimeFaces;

@Named
@ViewScoped
public class SoilCountsController extends AbstractController<DTOSoilCount, SoilCountsForm> {

    /**
     * Type strings passed from the page to statusChanged, generateMessage, hideDialog and clear.
     * COUNT_EXCEEDS_INVENTORY only matters in hideDialog and clear, where it selects the
     * count-bigger dialog.
     */
    public static final String COUNT = "Count";
    public static final String COUNT_EXCEEDS_INVENTORY = "CountBigger";
    public static final String RUIN = "Ruin";
    public static final String LOSS = "Loss";
    public static final Integer GRIDROWS = 100;
    /**
     * Row from the most recent statusChanged call; actionYes and clear act on it after the dialog
     * is answered.
     */
    private DTOSoilCount changedDTO;
    /**
     * Value of the edited field, set by getValue; a null field counts as 0.
     */
    private int currentValue = 0;
    private boolean isSoilCountCompleted;
    /**
     * Percentage threshold from settings; 0 turns the confirmation dialogs off.
     */
    private int soilDeviationPercentage;
    private boolean reviewed;

    @Inject
    private SoilCountsForm form;

    @PostConstruct
    public void postConstruct() {
        // Base initialisation has to run before rows are loaded.
        super.init();
        loadTableRecords();
    }

    @Override
    public SoilCountsForm getForm() {
        return form;
    }

    @Override
    public void setForm(SoilCountsForm form) {
        this.form = form;
    }

    public void loadTableRecords() {
        RouteControl routeControl = getCurrentRouteControl();
        if (routeControl == null) {
            return;
        }

        // The setting is a float truncated to int, so 12.7 becomes 12.
        soilDeviationPercentage = Utils.getProxy().getFloatSettingValue("SOILDEVIATIONPERCENTAGE").intValue();
        // Soil count status 3 means completed, the same value saveSoilCounts checks for.
        this.isSoilCountCompleted = routeControl.getSoilcountstatus() == 3;
        this.setReviewed(routeControl.getRouteControlExtraInfo().isSoilCountReview());

        try {
            List<DTOSoilCount> data = Utils.getProxy().getSoilCountMgr().getSoilCountsForRouteControl(
                    routeControl.getID(), form.isShowCOG(), form.isShowUSAGE());
            // With the AUSCUSTOM module present and include-OW unchecked, rows are dropped when
            // billing method is 4, soil count method is above 0 and merchandise type is 3.
            if (hasAUSCustom() && !form.isIncludeOW()) {
                data.removeIf((e) -> e.getProductListPerCustomer().getBillingMethod() == 4
                        && e.getProductListPerCustomer().getSoilCountMethod() > 0
                        && e.getProductListPerCustomer().getProduct().getTypeOfMerchandise() == 3);
            }
            form.setObjectsList(data);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    public boolean hasAUSCustom() {
        return Utils.getProxy().hasModule(ABSModules.AUSCUSTOM);
    }

    public boolean hasUNFCustom() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM);
    }

    /**
     * Requires both the module and the setting to be enabled.
     */
    public boolean hasSoilCountLoss() {
        return Utils.getProxy().hasModule(ABSModules.SOILCOUNTLOSS)
                && Utils.getProxy().getBooleanSettingValue("SOILCOUNTLOSS");
    }

    public boolean isSoilCountCompleted() {
        return isSoilCountCompleted;
    }

    public void saveSoilCounts() throws ServerArchipelException {
        RouteControl currentRouteControl = getCurrentRouteControl();
        if (currentRouteControl == null) {
            return;
        }
        // Re-reads the status from the server. If it has changed to 3 since loading, the route is
        // updated locally and a warning is shown. Edits are then discarded, the soil tab badge is
        // set to 0, and nothing is saved.
        int currentSoilCountStatus = Utils.getProxy().getSoilCountMgr().retrieveCurentSoilCountStatus(currentRouteControl);
        if (currentSoilCountStatus != currentRouteControl.getSoilcountstatus()
                && currentSoilCountStatus == 3) {
            currentRouteControl.setSoilcountstatus(currentSoilCountStatus);
            String soilCountComplete = UtilResources.getMessageResourceString("WebClientX_RouteCheckIn_Res", "soilCounts.soilCountCompleted", null, UtilsLocale.getLocale());
            FacesMessage message = new FacesMessage(soilCountComplete);
            message.setSeverity(FacesMessage.SEVERITY_WARN);
            FacesContext.getCurrentInstance().addMessage(null, message);
            discardChanges();
            RouteCheckInUtils.updateTabCount(conversationBean, 0, RouteCheckInDetailsController.TAB_SOIL_COUNTS);
            conversationBean.set(SoilCountsForm.class, "currentObject", currentRouteControl);
            return;
        }
        form.setObjectsList(form.getCurrentObjectsList());

        try {
            // Only rows recorded as changed are sent. On success the form is reset and reloaded
            // from the server; on failure the error is handled and the edits stay in place.
            List<DTOSoilCount> changedList = new ArrayList<DTOSoilCount>(form.getChangedRowObjectSet());
            Utils.getProxy().getSoilCountMgr().updateSoilCountsValues(changedList);
            discardChanges();
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    public void discardChanges() {
        form.setValuesChanged(false);
        form.resetDataTable();
        loadTableRecords();
    }

    /**
     * Compares the edited value with the row's inventory. Example with inventory 40 and deviation
     * 25: a count of 9 is 22.5%, so the row is marked changed. A count of 10 is 25% and opens the
     * count dialog. A count of 50 is 125% and greater than 40, so it opens the count-bigger
     * dialog. The row's statusChanged flag is set in every case, but the form records it only
     * directly or through actionYes.
     */
    public void statusChanged(DTOSoilCount dtoSoilCount, String type) {
        int inventory = dtoSoilCount.getSoilTicketLine().getInventory();
        getValue(dtoSoilCount, type);
        dtoSoilCount.setStatusChanged(true);
        changedDTO = dtoSoilCount;
        if (isPercentageHigherThanDeviation(currentValue, inventory)) {
            boolean isValueGreaterThanInventory = currentValue > inventory;
            execute(type, isValueGreaterThanInventory);
        } else {
            setChangedForm(dtoSoilCount);
        }
    }

    public void setChangedForm(DTOSoilCount dtoSoilCount) {
        form.setValuesChanged(true);
        form.updateChangedRowObjects(dtoSoilCount);
    }

    /**
     * A type other than COUNT, RUIN or LOSS opens no dialog.
     */
    public void execute(String type, boolean isValueGreaterThanInventory) {
        switch (type) {
            case COUNT:
                if (isValueGreaterThanInventory) {
                    PrimeFaces.current().executeScript("PF('countBiggerDialog').show();");
                } else {
                    PrimeFaces.current().executeScript("PF('countDialog').show();");
                }
                break;
            case RUIN:
                PrimeFaces.current().executeScript("PF('ruinDialog').show();");
                break;
            case LOSS:
                PrimeFaces.current().executeScript("PF('lossDialog').show();");
                break;
            default:
                return;
        }
    }

    public boolean isPercentageHigherThanDeviation(int value, int inventory) {
        // Uses floating-point division, so fractions are kept. Returns false when the threshold or
        // the inventory is 0, so rows with no inventory never ask for confirmation.
        return soilDeviationPercentage != 0 && inventory != 0 && ((value * 100.0) / inventory) >= soilDeviationPercentage;
    }

    /**
     * The text is the type-specific message, a space, the percentage, then the are-you-sure
     * resource with no separator. COUNT_EXCEEDS_INVENTORY and unknown types give an empty string.
     */
    public String generateMessage(String type) {
        String message = "";
        switch (type) {
            case COUNT:
                message = UtilResources.getMessageResourceString("WebClientX_RouteCheckIn_Res", "soilCounts.soilCountExceeds", null, UtilsLocale.getLocale());
                break;
            case RUIN:
                message = UtilResources.getMessageResourceString("WebClientX_RouteCheckIn_Res", "soilCounts.ruinExceeds", null, UtilsLocale.getLocale());
                break;
            case LOSS:
                message = UtilResources.getMessageResourceString("WebClientX_RouteCheckIn_Res", "soilCounts.lossExceeds", null, UtilsLocale.getLocale());
                break;
            default:
                return "";
        }
        message += " " + soilDeviationPercentage + UtilResources.getMessageResourceString("WebClientX_RouteCheckIn_Res", "soilCounts.areYouSure", null, UtilsLocale.getLocale());
        return message;
    }

    public int getSoilDeviationPercentage() {
        return soilDeviationPercentage;
    }

    public void actionYes(String type) {
        setChangedForm(changedDTO);
        hideDialog(type);
    }

    public void hideDialog(String type) {
        switch (type) {
            case COUNT:
                PrimeFaces.current().executeScript("PF('countDialog').hide()");
                break;
            case COUNT_EXCEEDS_INVENTORY:
                PrimeFaces.current().executeScript("PF('countBiggerDialog').hide()");
                break;
            case RUIN:
                PrimeFaces.current().executeScript("PF('ruinDialog').hide()");
                break;
            case LOSS:
                PrimeFaces.current().executeScript("PF('lossDialog').hide()");
                break;
            default:
                return;
        }
    }

    /**
     * Blanks the field named by type in every loaded row whose soil ticket line ID matches the
     * remembered row. When a matching row meets an unknown type, the method returns before hiding
     * any dialog.
     */
    public void clear(String type) {
        List<DTOSoilCount> objectList = form.getObjectsList();
        for (DTOSoilCount dtoSoilCount : objectList) {
            if (dtoSoilCount.getSoilTicketLine().getID() == changedDTO.getSoilTicketLine().getID()) {
                switch (type) {
                    case COUNT:
                    case COUNT_EXCEEDS_INVENTORY:
                        dtoSoilCount.setCount(null);
                        break;
                    case RUIN:
                        dtoSoilCount.setRuin(null);
                        break;
                    case LOSS:
                        dtoSoilCount.setLoss(null);
                        break;
                    default:
                        return;
                }
            }
        }
        hideDialog(type);
    }

    private RouteControl getCurrentRouteControl() {
        Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
        return currentObject instanceof RouteCheckinTableObject ? ((RouteCheckinTableObject) currentObject).getRc() : null;
    }

    /**
     * Returns nothing; it stores the field's value in currentValue. An unknown type leaves the
     * previous currentValue in place.
     */
    public void getValue(DTOSoilCount dtoSoilCount, String type) {
        switch (type) {
            case COUNT:
                currentValue = (null != dtoSoilCount.getCount()) ? dtoSoilCount.getCount().intValue() : 0;
                break;
            case RUIN:
                currentValue = (null != dtoSoilCount.getRuin()) ? dtoSoilCount.getRuin().intValue() : 0;
                break;
            case LOSS:
                currentValue = (null != dtoSoilCount.getLoss()) ? dtoSoilCount.getLoss().intValue() : 0;
                break;
            default:
                return;
        }
    }

    public void reviewedSoilCounts() throws ServerArchipelException {
        RouteControl routeControl = getCurrentRouteControl();
        if (routeControl == null) {
            return;
        }
        // The negated flag goes to the server first, so if that call throws, the local flag is
        // unchanged. The flag is flipped only after the server call, and the route's extra info
        // then takes the flipped value.
        Utils.getProxy().getBillingMgr().markRouteControlExtraInfoFieldReviewed("SOILCOUNTREVIEW", routeControl.getID(), !reviewed);
        setReviewed(!reviewed);
        routeControl.getRouteControlExtraInfo().setSoilCountReview(reviewed);
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }
}
