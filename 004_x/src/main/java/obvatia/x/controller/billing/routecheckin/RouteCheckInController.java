/*
 * Backs the route check-in list screen. On creation it reads system settings, fills the route
 * manager combo for the selected driving date and loads the matching route control records into
 * the form as table rows. loadTableRecords builds a SelectionCriteria from the form state and the
 * session business unit, then fetches routes from the billing manager. Each route becomes a row
 * through fillRouteCheckinTableObject. The settings read in initSystemSettings drive the manager
 * filter, the soil report parameters and the report button visibility, so they must be loaded
 * before any refresh. Opening a row calls modifyAction, which refreshes the tab counts shared
 * through the conversation and redirects to the details screen.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.applicationaccess.ReportParam;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.customer.Language;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Employee;
import obvatia.newprintingengine.ReportEngineNew;
import obvatia.util.ABSResourceBundle;
import obvatia.util.SelectionCriteria;
import obvatia.x.annotations.SaveProperty;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.ReportServerExceptionHandler;
import obvatia.x.util.ReportUtils;
import obvatia.x.util.Utils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Class will represent controller for Route Check In Screen
 */

@Named
@ViewScoped
public class RouteCheckInController extends AbstractController<RouteCheckinTableObject, RouteCheckInForm> {
    private static final int TYPE_ALL_SOIL_COUNTS = 1;
    private static final int TYPE_UNREASONABLE_SOIL_COUNTS = 2;
    private static final int SOIL_HISTORY_PRINTED_BY_REPORT = 5;

    /**
     * Read from the ROUTECHECKINFILTER setting. A value of 1 filters routes by route manager and 2
     * by plant district manager. Any value above 0 shows the manager combo, and other values apply
     * no manager filter.
     */
    private int routeCheckInFilter;
    private boolean hasRASModule;
    private boolean settlementActive;
    /**
     * Both defaults are replaced by system settings in initSystemSettings during postConstruct.
     * They are sent to the soil reasonability report as the deviation and the weeks.
     */
    private int settingDeviation = 1;
    private int settingAverage = 5;

    // resource
    private transient ABSResourceBundle res = ABSResourceBundle.getBundle("WebClientX_RouteCheckIn_Res");

    @Inject
    private RouteCheckInForm form;

    /**
     * The order matters: settings must be loaded before refreshScreen, because the manager combo
     * and the manager filter both read routeCheckInFilter.
     */
    @PostConstruct
    public void postConstruct() {
        super.init();
        conversationBean.initConversation();
        logger.debug("ConversationBean " + conversationBean);
        logger.debug("CDI for class " + getClass().getName() + (conversationBean.getConversation() != null ? conversationBean.getConversation().getId() : " NULL"));
        initSystemSettings();
        refreshScreen();
    }

    /**
     * Method that prepares screen for display
     */
    public void refreshScreen() {
        // The combo is refreshed first because, when it runs, it resets the selected manager to
        // -1. The following load then applies no manager condition until the user picks one.
        refreshRouteManagerCmbList();
        loadTableRecords();
        //reset checkbox selection
        form.setSelectedObjects(new ArrayList<>());
    }

    private void initSystemSettings() {
        hasRASModule = Utils.getProxy().hasModule(ABSModules.RAS);
        settlementActive = Utils.getProxy().getBooleanSettingValue("SETTLEMENTACTIVE");
        routeCheckInFilter = Utils.getProxy().getIntegerSettingValue("ROUTECHECKINFILTER");
        // intValue truncates the float percentage, so 12.7 becomes 12 before it is passed to the
        // report.
        settingDeviation = Utils.getProxy().getFloatSettingValue("SOILDEVIATIONPERCENTAGE").intValue();
        settingAverage = Utils.getProxy().getIntegerSettingValue("SOILWEEKSFORAVERAGE");
    }

    /**
     * Method will load route control records based on filter
     */
    public void loadTableRecords() {
        SelectionCriteria conditions = new SelectionCriteria();
        // A settlement status condition is added only when processed routes are hidden; otherwise
        // routes of every settlement status are listed.
        if (form.isHideProcessedRoutes()) {
            conditions.addCondition("settlementstatus", 2, 3, 9);
        }
        conditions.addCondition("drivingDate", 1, Date.valueOf(form.getSelectedDrivingDate()), 9);
        BusinessUnit bu = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
        if (bu != null) {
            conditions.addCondition("plant", 1, bu.getPlant().getID(), 9);
        }
        // -1 means no manager is chosen. A selected ID is matched against the route manager or the
        // plant district manager depending on routeCheckInFilter, and any other filter value
        // ignores the selection.
        if (form.getSelectedRouteManagerId() > -1) {
            if (this.routeCheckInFilter == 1) {
                conditions.addCondition("routeManager", 1, form.getSelectedRouteManagerId(), 9);
            } else if (this.routeCheckInFilter == 2) {
                conditions.addCondition("plantDistrictManager", 1, form.getSelectedRouteManagerId(), 9);
            }
        }

        // On any failure the handler reports the error and the form keeps its previous rows. The
        // form's loadTableRecords is only reached after the fetch and the conversion of every
        // route succeed.
        try {
            List<RouteControl> data = Utils.getProxy().getBillingMgr().getRoutesForCheckInScreen(conditions);
            List<RouteCheckinTableObject> gridData = new ArrayList<>();
            data.forEach(e -> fillRouteCheckinTableObject(gridData, e));
            form.loadTableRecords(gridData);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    /**
     * Turns one route control into a table row, deriving totals that include charges. For example,
     * 100 of COD pre-billed plus 15 of charges gives a pre-billed total of 115. Depot, district,
     * truck and manager details are copied only when the route has them, so missing parts leave
     * those row fields unset.
     */
    private void fillRouteCheckinTableObject(List<RouteCheckinTableObject> gridData, RouteControl e) {
        RouteCheckinTableObject obj = new RouteCheckinTableObject(e);
        // calculated :Prebill Total  (including charges)
        obj.setCalculatedPrebillAmount(e.getTotalCodPreBilled() + e.getTotalChargePreBilled());
        obj.setLabelPocketPCStatus(form.getLabelPocketPCStatus(e.getPocketPCStatus()));
        obj.setLabelSettlementStatus(form.getLabelSettlementStatus(e));
        obj.setMiles(form.getMiles(e));
        // Calculate the total Adjustments amount
        obj.setTotalAdjustments(form.getTotalAdjustments(e));
        // calculated: total amount for this route (including charges)
        obj.setTotalAmount(e.getTotalCodPayThisAmnt() + e.getTotalChargePayThisAmnt());
        // calculated: Cash collected (including charges)
        obj.setCashCollected(e.getTotalCashCollected() + e.getTotalChargeCollections());
        // calculated: Total undelivered (including charges)
        obj.setTotalAmountUndelivered(e.getTotalCodUndelivered() + e.getTotalChargeUndelivered());
        obj.setCashDelays(form.getCashDelayCOD(e));
        obj.setPaidInAdvance(form.getPaidInAdvanceCODperRouteControl(e));
        if (e.getRoute().getDepot() != null) {
            obj.setRouteDepotCode(e.getRoute().getDepot().getCode());
            obj.setRouteDepotDesc(e.getRoute().getDepot().getDescription());
        }
        if (e.getRoute().getDistrictPlant() != null) {
            obj.setRouteDistrictCode(e.getRoute().getDistrictPlant().getCode());
            obj.setRouteDistrictDesc(e.getRoute().getDistrictPlant().getDescription());
        }
        if (e.getRoute().getTruck() != null) {
            obj.setRouteTruckCode(e.getRoute().getTruck().getCode());
            obj.setRouteTruckDesc(e.getRoute().getTruck().getDescription());
        }
        if (e.getRoute().getRouteManager() != null) {
            obj.setRouteMgrName(e.getRoute().getRouteManager().getName());
        }
        if (e.getRoute().getDistrictPlant() != null) {
            obj.setDistrictPlantEmpNo(e.getRoute().getDistrictPlant().getEmployee().getEmployeeNumber());
            obj.setDistrictPlantEmpName(e.getRoute().getDistrictPlant().getEmployee().getName());
        }

        obj.setTotalExpenses(form.getTotalExpenses(e));
        obj.setLabelReturnStatus(form.getLabelReturnStatus(e.getReturnStatus()));
        // Rows are appended in the order the billing manager returned the routes.
        gridData.add(obj);
    }

    /**
     * This method will load Collection for Route District Manager Combo for selected RouteCheckInFilter
     */
    public void refreshRouteManagerCmbList() {
        try {
            // Without a driving date, or with the filter setting at 0 or below, the combo is left
            // untouched and the selected manager is not reset.
            if (form.getSelectedDrivingDate() == null || !isRouteCheckInFilterManagerCmb()) {
                return;
            }

            SelectionCriteria conditions = new SelectionCriteria();
            // The current filter setting is sent as a condition of the combo query, together with
            // the driving date and the plant.
            conditions.addCondition("routeCheckInFilter", 1, routeCheckInFilter, 9);
            conditions.addCondition("drivingDate", 1, Date.valueOf(form.getSelectedDrivingDate()), 9);
            BusinessUnit bu = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
            if (bu != null) {
                conditions.addCondition("plant", 1, bu.getPlant().getID(), 9);
            }
            List<Employee> list = Utils.getProxy().getBillingMgr().getCollectionForRouteDistrictManagerCombo(conditions);
            // Resetting to -1 clears any earlier choice and makes the next loadTableRecords skip
            // the manager filter.
            form.setSelectedRouteManagerId(-1);
            form.setRouteManagerList(list);
        } catch (Exception ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    /**
     * Method that will generate and print soil count reasonability report.
     */
    public void printSoilReasonabilityReport() {
        // Stays -1 if creating the report parameters fails; the value is only used to pass the run
        // ID to the report.
        long reportRunID = -1;
        try {
            int type = TYPE_ALL_SOIL_COUNTS;
            ReportEngineNew ren = new ReportEngineNew("SoilReasonability.rpt");

            BusinessUnit bu = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
            Language language = bu.getPlant().getLanguage();
            // The plant's language is reloaded by its ID before its code is read for the report
            // and for each parameter row.
            language = (Language) Utils.getProxy().getHelperMgr().genericLoad(language.getID(), Language.class);
            ren.setParameter("{?PARAM_LANGUAGECODE}", String.valueOf(language.getCode()));
            ren.setParameter("{?PARAM_PLANT}", bu.getPlant().getName());
            ren.setParameter("{?PARAM_DEVIATION}", String.valueOf(settingDeviation));
            ren.setParameter("{?PARAM_WEEKS}", String.valueOf(settingAverage));
            ren.setParameter("{?PARAM_REPORT_TYPE}", String.valueOf(type));
            List<ReportParam> parameters = new ArrayList<>();

            ReportParam rp = null;

            List<RouteCheckinTableObject> selectedRoutes = form.getSelectedObjects();
            // One ReportParam row is built per selected route, holding the route control ID, route
            // ID, type, deviation, weeks value and driving date. The enable check normally allows
            // exactly one selection.
            Iterator<RouteCheckinTableObject> it = selectedRoutes.iterator();
            while (it.hasNext()) {
                RouteCheckinTableObject rc = it.next();
                rp = new ReportParam(0L);
                rp.setNumberValue(rc.getRc().getID());
                rp.setNumber1Value(rc.getRc().getRoute().getID());
                rp.setNumber2Value(type);
                rp.setNumber3Value(settingDeviation);
                // With type fixed at TYPE_ALL_SOIL_COUNTS, this always stores
                // SOIL_HISTORY_PRINTED_BY_REPORT (5) rather than the weeks-for-average setting.
                rp.setNumber4Value(type == TYPE_UNREASONABLE_SOIL_COUNTS ? settingAverage : SOIL_HISTORY_PRINTED_BY_REPORT);
                rp.setDateValue1(rc.getRc().getDrivingDate());
                rp.setStringValue(language.getCode());
                parameters.add(rp);
            }
            // The rows are saved in one call that returns a run ID, which the report receives as
            // PARAM_REPORT_RUN_ID.
            reportRunID = Utils.getProxy().getApplicationAccessMgr().createReportParams(parameters);
            ren.setParameter("{?PARAM_REPORT_RUN_ID}", String.valueOf(reportRunID));
            ReportUtils.printReport(ren);
        } catch (Exception e) {
            // Report and parameter failures are shown as error-severity messages instead of
            // propagating to the page.
            ReportServerExceptionHandler.handleException(e, FacesMessage.SEVERITY_ERROR);
        }
    }

    @Override
    public RouteCheckInForm getForm() {
        return this.form;
    }

    @Override
    public void setForm(RouteCheckInForm form) {
        this.form = form;
    }

    /**
     * Refreshes the tab counts held in the conversation before leaving. Users with the UNFCUSTOM
     * module go to the start-my-day tab and all others to the overview tab, matching the details
     * screen, where start-my-day is only visible with that module.
     */
    @SaveProperty
    public String modifyAction(Object selectedObject) {
        RouteCheckInUtils.refreshCounts(conversationBean);
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM) ? WebXPage.ROUTE_CHECK_IN_START_MY_DAY.getNameRedirect() : WebXPage.ROUTE_CHECK_IN_DETAILS_OVERVIEW.getNameRedirect();
    }

    // Getter and Setter

    public boolean isRouteCheckInFilterManagerCmb() {
        return routeCheckInFilter > 0;
    }

    /**
     * Enabled only when exactly one route is selected and its soil count status is 2 or 3; an
     * empty or multiple selection disables printing.
     */
    public boolean isPrintSoilReasonabilityReportBtnEnabled() {
        List<RouteCheckinTableObject> selectedRoutes = form.getSelectedObjects();
        return selectedRoutes.size() == 1 && (selectedRoutes.get(0).getRc().getSoilcountstatus() == 2 || selectedRoutes.get(0).getRc().getSoilcountstatus() == 3);
    }

    /**
     * Both flags are read once in initSystemSettings, so a settings change shows only after the
     * view is created again.
     */
    public boolean isPrintSoilReasonabilityReportBtnVisible() {
        return this.hasRASModule && this.settlementActive;
    }

    /**
     * The UNFCUSTOM module switches the driver captions between the RSR and route manager resource
     * keys, and the module is checked on every call.
     */
    public String getDriversNameLabel() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM) ? res.getString("routeCheckInDetails.labelRSR") : res.getString("routeCheckInDetails.labelRouteMan");
    }

    public String getDriversNoLabel() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM) ? res.getString("routeCheckInDetails.labelRSRNo") : res.getString("routeCheckInDetails.labelRouteManNo");
    }
}
