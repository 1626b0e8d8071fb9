/*
 * Backing bean for one view that keeps only the delivery-type contract adjustment rows and
 * enriches each with display fields before handing them to the injected form. loadTableRecords
 * runs every row through checkAndFillDeliveryTransaction, which both filters and fills in place,
 * then passes the kept rows to the form. The fill step draws values from the row's route
 * transaction through static helper calls, the form's formatters and the injected helper instance.
 * modifyAction records a conversation flag and then redirects to the delivery details page.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteTransaction;
import obvatia.x.controller.AbstractController;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.WebXPage;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsDeliveryDetailsForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsDeliveryForm;
import obvatia.x.model.billing.routecheckin.ContractAdjustmentsHelper;
import obvatia.x.util.Utils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsDeliveryController extends AbstractController<ContractAdjustmentsTableObject, ContractAdjustmentsDeliveryForm> {

    @Inject
    private ContractAdjustmentsDeliveryForm form;

    @Inject
    private ContractAdjustmentsHelper contractAdjustmentsHelper;

    @PostConstruct
    public void postConstruct() {
        // Runs after injection has set the form and helper, so the base controller's setup can see
        // them.
        super.init();
    }

    public String modifyAction(Object selectedObject) {
        // The flag is stored under the details form's class key with the value false, before the
        // redirect to the details page.
        conversationBean.set(ContractAdjustmentsDeliveryDetailsForm.class,
                "comingFromBillingScreen",
                false);
        return WebXPage.ROUTE_CHECK_IN_CONTRACT_ADJUSTMENT_DETAILS_DELIVERY.getNameRedirect();
    }

    public void loadTableRecords(List<ContractAdjustmentsTableObject> data) {
        // The filter predicate has a side effect: matching rows are filled in place, while dropped
        // rows stay untouched; an empty list loads an empty table.
        List<ContractAdjustmentsTableObject> deliveryObjects = data.stream().filter(this::checkAndFillDeliveryTransaction).collect(Collectors.toList());
        form.loadTableRecords(deliveryObjects);
    }

    /**
     * For example, a row of type 506 is filled and kept, while one of type 504 is skipped and
     * dropped.
     */
    private boolean checkAndFillDeliveryTransaction(ContractAdjustmentsTableObject ca) {
        long transactionType = ca.getRt().getRouteTransactionType().getID();

        // transaction types 505, 506 and 507 are delivery contract adjustments
        boolean isDeliveryTransaction = transactionType == 505L
                || transactionType == 506L
                || transactionType == 507L;

        if (isDeliveryTransaction) {
            fillContractAdjustmentDeliveryObject(ca);
        }

        return isDeliveryTransaction;
    }

    @Override
    public ContractAdjustmentsDeliveryForm getForm() {
        return form;
    }

    @Override
    public void setForm(ContractAdjustmentsDeliveryForm form) {
        this.form = form;
    }

    private void fillContractAdjustmentDeliveryObject(ContractAdjustmentsTableObject obj) {
        RouteTransaction rt = obj.getRt();

        obj.setDepartmentDesc(ContractAdjustmentsHelper.getDepartmentDesc(rt));
        obj.setConsumptionPointDesc(ContractAdjustmentsHelper.getConsumptionPointDesc(rt));
        obj.setDeliveryMethod(form.getDeliveryMethod(rt));
        // A missing description for the current language leaves transactionTypeDesc at whatever
        // value the row already had.
        if (rt.getRouteTransactionType().getDescription(Utils.getProxy()
                .getUserSession().getCurrentLanguage()) != null) {
            obj.setTransactionTypeDesc(rt.getRouteTransactionType()
                    .getDescription(Utils.getProxy().getUserSession().getCurrentLanguage())
                    .getDescription());
        }
        obj.setProductCode(ContractAdjustmentsHelper.getProductCode(rt));
        obj.setStartDate(form.getStartDate(rt));
        obj.setEndDate(form.getEndDate(rt));
        obj.setDay(form.getDayString(rt));
        // Difference of the two transaction values, for example 12 minus 10 gives 2; the result is
        // negative when value 8 is below value 7.
        obj.setChangeInDayQuantity(rt.getNumberValue8() - rt.getNumberValue7());
        obj.setDeliveryFrequency(contractAdjustmentsHelper.getDeliveryFrequency(rt));
        obj.setOriginalReturnSchedule(form.getOriginalReturnSchedule(rt));
        obj.setNewReturnSchedule(form.getNewReturnSchedule(rt));
    }

    public boolean isDeliveryApprovalHeaderDisabled(RouteControl rc) {
        // Either condition alone disables the header: an empty form list, or a route control whose
        // settlement status equals 3.
        return form.getObjectsList().isEmpty() || rc.getSettlementstatus() == 3;
    }

}
