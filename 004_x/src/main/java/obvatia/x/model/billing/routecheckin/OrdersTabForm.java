/*
 * Backs the route check-in orders tab, which is titled and exported as wearer maintenance when the
 * UNFCUSTOM module is present. Rows are RouteTransactions shown with colours, remarks and product
 * or size data. For types 801 and 805 that data is read from the wearer inventory, and for other
 * types from the plpc. Reason codes for a row's combo come from the transaction type list that the
 * caller sets. An approval status change runs as a sequence: the value-change listener stores the
 * old status, updateApprovalStatus either records the row or opens a confirmation dialog, and the
 * dialog's Yes and No handlers finish with the pending row.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.DescriptionObject;
import obvatia.bl.billing.RouteTransTypeReasonCode;
import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.billing.RouteTransactionType;
import obvatia.bl.garment.ReasonCode;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.helper.OrdersTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.event.ValueChangeEvent;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

import org.primefaces.PrimeFaces;

@Named
@ViewScoped
public class OrdersTabForm extends GenericTableForm<OrdersTableObject> {

    /**
     * Starts empty rather than null, so getReasonCodesListForCombo returns an empty list until the
     * setter supplies types.
     */
    private List<RouteTransactionType> routeTransactionTypeList = new ArrayList<>();
    /**
     * Only exposed through its getter and setter here.
     */
    private int statusApprovedForAll;
    /**
     * Old approval status captured by approvalStatusIsChanging; confirmRejectApprovedNo restores
     * it when the change is declined.
     */
    private int prevApprovalStatus;
    /**
     * Row waiting on the confirmation dialog; it is set only in updateApprovalStatus, so the Yes
     * and No handlers depend on that call having shown the dialog first.
     */
    private OrdersTableObject confirmRejectApprovedRouteTransaction;

    @PostConstruct
    public void postConstruct() {
        initForm();
    }

    /**
     * The module check decides both the export name and the title, matching the tab title chosen
     * in getTableFormTitle.
     */
    public void initForm() {
        setExportFileName(hasUnfCustomModule() ? "RouteCheckInWearerMaintenance" : "RouteCheckInOrders");
        setExportFileTitle(hasUnfCustomModule() ? "WearerMaintenance" : "Orders");
    }

    public String getTableFormTitle() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res",
                hasUnfCustomModule() ? "routeCheckInDetails.tab.WearerMaintenance" : "routeCheckInDetails.tab.Orders");
    }

    /**
     * Queries the proxy on every call instead of caching the answer, so the title and export names
     * follow the current module state.
     */
    private boolean hasUnfCustomModule() {
        return Utils.getProxy().hasModule(ABSModules.UNFCUSTOM);
    }

    public List<RouteTransactionType> getRouteTransactionTypeList() {
        return routeTransactionTypeList;
    }

    public void setRouteTransactionTypeList(List<RouteTransactionType> routeTransactionTypeList) {
        this.routeTransactionTypeList = routeTransactionTypeList;

    }

    /**
     * Finds the first type in the stored list with the same ID as the argument and maps its
     * RouteTransTypeReasonCode entries to their ReasonCodes; no list, no match or a null entry
     * list each give an empty result.
     */
    public ArrayList<ReasonCode> getReasonCodesListForCombo(RouteTransactionType routeTransactionType) {
        List<RouteTransTypeReasonCode> routeTransTypeReasonCodeList = new ArrayList<>();
        if (routeTransactionTypeList != null) {
            Optional<RouteTransactionType> firstRouteTransactionType =
                    routeTransactionTypeList.stream().filter(rtt -> rtt.getID() == routeTransactionType.getID()).findFirst();
            if(firstRouteTransactionType.isPresent()){
                routeTransTypeReasonCodeList = firstRouteTransactionType.get().getRouteTransTypeReasonCodes();
            }
        }
        // When no type matches, the variable still holds the empty list created above, so the
        // stream yields an empty list.
        return routeTransTypeReasonCodeList != null ?
                (ArrayList<ReasonCode>) routeTransTypeReasonCodeList.stream()
                        .map(RouteTransTypeReasonCode::getReasonCode)
                        .collect(Collectors.toList()) : new ArrayList<>();
    }

    @Override
    public void updateChangedRowObjects(OrdersTableObject object) {
        super.updateChangedRowObjects(object);
        setValuesChanged(true);
    }

    public int getStatusApprovedForAll() {
        return statusApprovedForAll;
    }

    public void setStatusApprovedForAll(int statusApprovedForAll) {
        this.statusApprovedForAll = statusApprovedForAll;
    }

    /**
     * Type IDs 301, 303, 306 and 308 are red; a transaction with no type and all other IDs are
     * black.
     */
    public String getTransactionTypeColor(RouteTransaction rt) {
        if (rt.getRouteTransactionType() != null
                && (rt.getRouteTransactionType()
                                        .getID() == 301L
                || rt.getRouteTransactionType()
                     .getID() == 303L
                || rt.getRouteTransactionType()
                     .getID() == 306L
                || rt.getRouteTransactionType()
                     .getID() == 308L)) {
            return "red";
        }
        return "black";
    }

    /**
     * Only types 314 and 300 show stringValue7 as the remark; other types show an empty string,
     * and the type itself must not be null.
     */
    public String getWearerInventoryRemark(RouteTransaction rt) {
        return (rt.getRouteTransactionType()
                   .getID() == 314L) ||
                (rt.getRouteTransactionType()
                   .getID() == 300L) ?
                rt.getStringValue7() : "";
    }

    /**
     * Only type 350 exposes stringValue1 as the transfer value; all others give an empty string.
     */
    public String getTransferValue(RouteTransaction rt) {
        return (rt.getRouteTransactionType()
                   .getID() == 350L) ?
                rt.getStringValue1() : "";
    }

    public IWebDialog getLicenseDialogCode() {
        return WebXDialog.ROUTE_CHECK_IN;
    }

    /**
     * Value-change listener that must fire before updateApprovalStatus so the old status is
     * available if the user later answers No.
     */
    public void approvalStatusIsChanging(ValueChangeEvent valueChangedEvent) {
        prevApprovalStatus = (Integer) valueChangedEvent.getOldValue();
    }

    /**
     * Confirmation is needed only when the new status is 2, hasDecreased holds for the type ID,
     * and the billing manager reports a loss adjustment transaction for the row's stop and wearer
     * inventory; in every other case the row is recorded right away.
     */
    public void updateApprovalStatus(OrdersTableObject ordersObj) {
        RouteTransaction rt = ordersObj.getRt();
        boolean existsInvoiceLineLossAdjustmentTransaction = false;
        if (rt.getApprovalStatus() == 2 &&
                RouteTransaction.hasDecreased(rt.getRouteTransactionType()
                                                .getID())) {
            try {
                existsInvoiceLineLossAdjustmentTransaction = Utils.getProxy()
                                                                  .getBillingMgr()
                                                                  .existsInvoiceLineLossAdjustmentTransaction(
                                                                          rt.getStop()
                                                                            .getID(),
                                                                          rt.getWearerInventory()
                                                                            .getID());
            } catch (ServerArchipelException ex) {
                ExceptionHandler.handleException(ex.getMessage(), ex);
            }
            // The row is parked and the client-side dialog opened by script; nothing is recorded
            // until the user answers.
            if (existsInvoiceLineLossAdjustmentTransaction) {
                confirmRejectApprovedRouteTransaction = ordersObj;
                PrimeFaces.current()
                          .executeScript("PF('confirmRejectApprovedDlg').show();");
            }
        }
        // Skipped while the dialog is pending so the change is not recorded twice.
        if (!existsInvoiceLineLossAdjustmentTransaction) {
            updateChangedRowObjects(ordersObj);
        }
    }

    /**
     * Goes through this class's override, so the row is recorded and the values-changed flag is
     * set.
     */
    public void confirmRejectApprovedYes() {
        updateChangedRowObjects(confirmRejectApprovedRouteTransaction);
    }

    /**
     * Puts the stored old status back on the pending row before recording it.
     */
    public void confirmRejectApprovedNo() {
        confirmRejectApprovedRouteTransaction.getRt()
                                             .setApprovalStatus(prevApprovalStatus);
        // Calls the base method directly, bypassing this class's override, so this path does not
        // set the values-changed flag.
        super.updateChangedRowObjects(confirmRejectApprovedRouteTransaction);
    }

    /**
     * For types 801 and 805 the product comes from the wearer inventory; every other type reads it
     * from the plpc, which must then be present.
     */
    public String getProductCode(RouteTransaction routeTransaction)
    {
        if(isRouteTransactionOfTypeModifyWIorGarmentReplace(routeTransaction))
        {
            return routeTransaction.getWearerInventory().getProduct().getCode();
        }
        return routeTransaction.getPlpc().getProduct().getCode();
    }

    public DescriptionObject getProductDescription(RouteTransaction routeTransaction)
    {
        if(isRouteTransactionOfTypeModifyWIorGarmentReplace(routeTransaction))
        {
            return routeTransaction.getWearerInventory().getProduct().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage());
        }
        return routeTransaction.getPlpc().getProduct().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage());
    }

    public String getSizeDefinitionCode(RouteTransaction routeTransaction)
    {
        if(isRouteTransactionOfTypeModifyWIorGarmentReplace(routeTransaction))
        {
            return routeTransaction.getWearerInventory().getSizeDefinition().getCode();
        }
        return routeTransaction.getPlpc().getSizeDefinition().getCode();
    }

    public DescriptionObject getSizeDescription(RouteTransaction routeTransaction)
    {
        if(isRouteTransactionOfTypeModifyWIorGarmentReplace(routeTransaction))
        {
            return routeTransaction.getWearerInventory().getSizeDefinition().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage());
        }
        return routeTransaction.getPlpc().getSizeDefinition().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage());
    }

    /**
     * Decides the data source for the product and size helpers; it reads the type's ID without a
     * null check.
     */
    public boolean isRouteTransactionOfTypeModifyWIorGarmentReplace(RouteTransaction routeTransaction)
    {
        return  routeTransaction.getRouteTransactionType().getID() == 801L ||
                routeTransaction.getRouteTransactionType().getID() == 805L;
    }

}
