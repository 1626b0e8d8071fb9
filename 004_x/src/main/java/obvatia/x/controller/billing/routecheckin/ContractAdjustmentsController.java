/*
 * View-scoped JSF backing bean for the contract adjustments tab of route check-in: it loads the
 * route transactions of the current route control, fills their shared display fields, and hands
 * the same rows to a billing and a delivery sub-controller. Approval status edits flow from
 * billing rows to delivery rows that match on value 3 and customer, and each edit is recorded in
 * the forms' changed-row sets. Saving sends the changed rows of both forms to the billing manager,
 * then refreshes the tab count and reloads. The raw transaction list from the last load backs
 * every quantity calculation.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.controller.AbstractBasicController;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.model.billing.RouteCheckInForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsHelper;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsController extends AbstractBasicController {

    @Inject
    private ContractAdjustmentsBillingController billingController;

    @Inject
    private ContractAdjustmentsDeliveryController deliveryController;

    @Inject
    private ContractAdjustmentsHelper contractAdjustmentsHelper;

    /**
     * Raw transactions from the last successful load; the quantity getters stream over it, so it
     * must be loaded before they run, and it keeps its old value when no route control is
     * available.
     */
    List<RouteTransaction> allContractAdjustments;

    /**
     * Read once at construction from the module set and exposed to the view through
     * isHasUniqueItemService.
     */
    private boolean hasUniqueItemService;

    /**
     * Runs base initialization first, then reads the module flag, then loads rows.
     */
    @PostConstruct
    public void postConstruct() {
        super.init();
        initSystemSettings();
        loadTableRecords();
    }

    private void initSystemSettings() {
        hasUniqueItemService = Utils.getProxy().hasModule(ABSModules.UNIQUEITEMSERVICE);
    }

    /**
     * The current object is taken from the RouteCheckInForm conversation entry; anything that is
     * not a RouteCheckinTableObject, or one without a route control, ends the load silently with
     * both sub-controllers untouched.
     */
    public void loadTableRecords() {
        Object currentObject = getConversationBean().get(RouteCheckInForm.class, "currentObject");
        RouteControl rc = currentObject instanceof RouteCheckinTableObject
                ? ((RouteCheckinTableObject) currentObject).getRc() : null;

        if (rc == null) {
            return;
        }

        SelectionCriteria conditions = buildSelectionCriteria(rc);

        try {
            // Must be assigned before the rows are filled, because the quantity getters called
            // while filling look up associated transactions in this list.
            allContractAdjustments = Utils.getProxy().getBillingMgr().getContractAdjustmentsTransactionsForCheckInScreen(conditions);

            List<ContractAdjustmentsTableObject> gridData = allContractAdjustments
                    .stream()
                    .map(ContractAdjustmentsTableObject::new)
                    .collect(Collectors.toList());

            gridData.stream().forEach(this::fillContractAdjustmentObjectCommon);

            // Both sub-controllers receive the same list of row objects, so a row object shared
            // between them is the same instance in each.
            billingController.loadTableRecords(gridData);
            deliveryController.loadTableRecords(gridData);
        } catch (Exception ex) {
            // Any failure in the fetch or fill is reported through ExceptionHandler, leaving the
            // sub-controllers with their previous rows.
            ExceptionHandler.handleException(ex.getMessage(), ex);
        }
    }

    private void fillContractAdjustmentObjectCommon(
            ContractAdjustmentsTableObject obj) {
        RouteTransaction e = obj.getRt();

        // The description is set only when one exists for the user's current language; otherwise
        // the row keeps whatever description it had.
        if (e.getRouteTransactionType().getDescription(Utils.getProxy()
                .getUserSession().getCurrentLanguage()) != null) {
            obj.setTransactionTypeDesc(e.getRouteTransactionType()
                    .getDescription(Utils.getProxy().getUserSession().getCurrentLanguage())
                    .getDescription());
        }
        obj.setProductCode(ContractAdjustmentsHelper.getProductCode(e));
        // Each change is new minus original; for example, a new billing quantity of 7 and an
        // original of 4 give 3, and a drop gives a negative value.
        obj.setChangeInBillingQuantity(getChangeInBillingQuantity(e));
        obj.setChangeInCircInvQuantity(getChangeInCircInvQuantity(e));
        obj.setOriginalBillingQuantity(getOriginalBillingQuantity(e));
        obj.setNewBillingQuantity(getNewBillingQuantity(e));
        obj.setOriginalCircInventory(getOriginalCircInventory(e));
        obj.setNewCircInventory(getNewCircInventory(e));
    }

    /**
     * Filters only by the route control's ID.
     */
    private SelectionCriteria buildSelectionCriteria(RouteControl rc) {
        SelectionCriteria conditions = new SelectionCriteria();

        conditions.addCondition("ROUTECONTROL_ID", 1, rc.getID(), 9);

        return conditions;
    }

    public ContractAdjustmentsBillingController getBillingController() {
        return billingController;
    }

    public void setBillingController(ContractAdjustmentsBillingController billingController) {
        this.billingController = billingController;
    }

    public ContractAdjustmentsDeliveryController getDeliveryController() {
        return deliveryController;
    }

    public void setDeliveryController(ContractAdjustmentsDeliveryController deliveryController) {
        this.deliveryController = deliveryController;
    }

    /**
     * Clears the changed flag and both bulk status selectors, resets both tables and reloads from
     * the server, so unsaved edits are lost; returning null keeps JSF on the same view.
     */
    public String discardChanges() {
        billingController.getForm().setValuesChanged(false);
        billingController.getForm().setStatusApprovedForAll(0);
        deliveryController.getForm().setStatusApprovedForAll(0);
        billingController.getForm().resetDataTable();
        deliveryController.getForm().resetDataTable();
        loadTableRecords();
        return null;
    }

    /**
     * Two transactions belong together when their number value 3 and their stop's customer ID both
     * match; this is the link used both for status propagation and for quantity lookups.
     */
    private boolean isTheAssociatedTransaction(RouteTransaction rt1, RouteTransaction rt2) {
        return rt1.getNumberValue3() == rt2.getNumberValue3()
                && rt1.getStop().getCustomer().getID() == rt2.getStop().getCustomer().getID();
    }

    /**
     * A single billing row's approval status is copied onto every delivery row associated with it,
     * and those delivery rows are marked changed so they are saved too.
     */
    public void statusChanged(ContractAdjustmentsTableObject routeTransaction) {
        billingController.getForm().setValuesChanged(true);
        billingController.getForm().updateChangedRowObjects(routeTransaction);

        List<ContractAdjustmentsTableObject> list = deliveryController.getForm().getObjectsList();

        List<ContractAdjustmentsTableObject> newList = list.stream().peek(rt -> {
            if (isTheAssociatedTransaction(routeTransaction.getRt(), rt.getRt())) {
                rt.getRt().setApprovalStatus(routeTransaction.getRt().getApprovalStatus());
                deliveryController.getForm().updateChangedRowObjects(rt);
            }
        }).collect(Collectors.toList());
        deliveryController.getForm().setObjectsList(newList);
    }

    /**
     * The shared unsaved-changes flag lives on the billing form, so delivery edits also set it
     * there.
     */
    public void deliveryStatusChanged(ContractAdjustmentsTableObject routeTransaction) {
        billingController.getForm().setValuesChanged(true);
        deliveryController.getForm().updateChangedRowObjects(routeTransaction);
    }

    /**
     * Every billing row is marked changed, but only rows whose type is approved manually and whose
     * route is not yet processed get the bulk status; the others are saved with their current
     * status.
     */
    public void statusChangedForAll() {
        billingController.getForm().setValuesChanged(true);
        int status = billingController.getForm().getStatusApprovedForAll();
        List<ContractAdjustmentsTableObject> list = billingController.getForm().getObjectsList();
        billingController.getForm().setChangedRowObjects(new HashSet<>(list));

        List<ContractAdjustmentsTableObject> newList = list.stream()
                .peek(rt -> {
                    if (rt.getRt().getRouteTransactionType().isApproveManually_YN()
                            && !contractAdjustmentsHelper.isRouteProcessed(rt.getRt())) {
                        rt.getRt().setApprovalStatus(status);
                    }
                }
                ).collect(Collectors.toList());

        Set<ContractAdjustmentsTableObject> newdeliveryList = new HashSet<>();

        // For each billing row the whole delivery list is scanned and added to the set, so the set
        // gathers every delivery row, with associated ones taking the billing row's status; with
        // an empty billing list the set stays empty. Collecting into a HashSet does not keep the
        // table order.
        for (ContractAdjustmentsTableObject routeTransaction : newList) {
            List<ContractAdjustmentsTableObject> deliveryList = deliveryController.getForm().getObjectsList();
            newdeliveryList.addAll(deliveryList.stream().peek(rt -> {
                if (isTheAssociatedTransaction(routeTransaction.getRt(), rt.getRt())) {
                    rt.getRt().setApprovalStatus(routeTransaction.getRt().getApprovalStatus());
                }
            }).collect(Collectors.toSet()));
        }
        deliveryController.getForm().setObjectsList(new ArrayList<>(newdeliveryList));
        deliveryController.getForm().setChangedRowObjects(newdeliveryList);
    }

    /**
     * Same rule as the billing bulk change, but it does not propagate anything back to the billing
     * rows.
     */
    public void statusChangedForAllDeliveries() {
        billingController.getForm().setValuesChanged(true);
        int status = deliveryController.getForm().getStatusApprovedForAll();
        List<ContractAdjustmentsTableObject> list = deliveryController.getForm().getObjectsList();

        List<ContractAdjustmentsTableObject> newList = list.stream()
                .peek(rt -> {
                    if (rt.getRt().getRouteTransactionType().isApproveManually_YN()
                            && !contractAdjustmentsHelper.isRouteProcessed(rt.getRt())) {
                        rt.getRt().setApprovalStatus(status);
                    }
                }
                ).collect(Collectors.toList());
        deliveryController.getForm().setObjectsList(newList);
        deliveryController.getForm().setChangedRowObjects(new HashSet<>(newList));
    }

    /**
     * Changed rows of both forms are merged and saved in one call; on ServerArchipelException the
     * error is shown and the edits stay in place, while a success recounts the tab and then
     * reloads through discardChanges.
     */
    public String saveRouteTransactions() {
        List<ContractAdjustmentsTableObject> list = new ArrayList<>(billingController.getForm().getChangedRowObjectSet());
        list.addAll(new ArrayList<>(deliveryController.getForm().getChangedRowObjectSet()));
        try {
            Utils.getProxy().getBillingMgr().saveApprovalStatusForRouteTransactions(list.stream().map(r -> r.getRt())
                    .collect(Collectors.toList()));
        } catch (ServerArchipelException ex) {
            ExceptionHandler.handleException(ex.getMessage(), ex);
            return null;
        }
        updateTabCount();
        discardChanges();
        return null;
    }

    /**
     * Counts rows with approval status 0 in both lists, treating a null list as 0; for example 2
     * billing and 1 delivery row give a tab count of 3. It runs before the reload in
     * saveRouteTransactions, so it uses the in-memory statuses just saved.
     */
    private void updateTabCount() {
        int billingTransPending = (int) (billingController.getForm().getObjectsList() != null
                ? billingController.getForm().getObjectsList().stream()
                        .filter(rt -> rt.getRt().getApprovalStatus() == 0).count()
                : 0);
        int deliveryTransPending = (int) (deliveryController.getForm().getObjectsList() != null
                ? deliveryController.getForm().getObjectsList().stream()
                        .filter(rt -> rt.getRt().getApprovalStatus() == 0).count()
                : 0);

        RouteCheckInUtils.updateTabCount(conversationBean, (billingTransPending + deliveryTransPending), RouteCheckInDetailsController.TAB_CONTRACT_ADJUSTMENT);
    }

    /**
     * Sums value 12 over the associated transactions, passed through a distinctByKey filter keyed
     * on the wearer's distribution point ID; the three other quantity getters follow the same
     * pattern with values 13, 10 and 11.
     */
    public long getOriginalBillingQuantity(RouteTransaction currentTransaction) {
        List<RouteTransaction> associatedObjects = getAssociatedDeliveryRouteTransactions(currentTransaction);
        return associatedObjects.stream()
                .filter(Utils.distinctByKey(rt -> rt.getWearerInventory().getWearerEmployment().getDistributionPoint().getID()))
                .mapToLong(RouteTransaction::getNumberValue12).sum();
    }

    public long getNewBillingQuantity(RouteTransaction currentTransaction) {
        List<RouteTransaction> associatedObjects = getAssociatedDeliveryRouteTransactions(currentTransaction);
        return associatedObjects.stream()
                .filter(Utils.distinctByKey(rt -> rt.getWearerInventory().getWearerEmployment().getDistributionPoint().getID()))
                .mapToLong(RouteTransaction::getNumberValue13).sum();
    }

    /**
     * Looks up the associated transactions twice, once per side of the subtraction.
     */
    public long getChangeInBillingQuantity(RouteTransaction currentTransaction) {
        return getNewBillingQuantity(currentTransaction) - getOriginalBillingQuantity(currentTransaction);
    }

    public long getOriginalCircInventory(RouteTransaction currentTransaction) {
        List<RouteTransaction> associatedObjects = getAssociatedDeliveryRouteTransactions(currentTransaction);
        return associatedObjects.stream()
                .filter(Utils.distinctByKey(rt -> rt.getWearerInventory().getWearerEmployment().getDistributionPoint().getID()))
                .mapToLong(RouteTransaction::getNumberValue10).sum();
    }

    public long getNewCircInventory(RouteTransaction currentTransaction) {
        List<RouteTransaction> associatedObjects = getAssociatedDeliveryRouteTransactions(currentTransaction);
        return associatedObjects.stream()
                .filter(Utils.distinctByKey(rt -> rt.getWearerInventory().getWearerEmployment().getDistributionPoint().getID()))
                .mapToLong(RouteTransaction::getNumberValue11).sum();
    }

    public long getChangeInCircInvQuantity(RouteTransaction currentTransaction) {
        return getNewCircInventory(currentTransaction) - getOriginalCircInventory(currentTransaction);
    }

    /**
     * Relies on allContractAdjustments from the last load and returns an empty list when nothing
     * matches, which makes every quantity sum 0.
     */
    public List<RouteTransaction> getAssociatedDeliveryRouteTransactions(RouteTransaction currentTransaction) {
        // transaction types 505 and 507 carry the billing and circulating inventory quantities
        return allContractAdjustments.stream()
                .filter(rt -> isTheAssociatedTransaction(currentTransaction, rt)
                        && (rt.getRouteTransactionType().getID() == 505L
                        || rt.getRouteTransactionType().getID() == 507L)).collect(Collectors.toList());
    }

    public boolean isHasUniqueItemService() {
        return hasUniqueItemService;
    }
}
