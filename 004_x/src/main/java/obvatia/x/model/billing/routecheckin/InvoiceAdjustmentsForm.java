/*
 * Backs the route check-in table of invoice adjustment rows as a view-scoped JSF bean that turns
 * each row's RouteTransaction into display text and colours. The per-row helpers inspect the
 * transaction's invoice line. Product-line fields come only from InvoiceLineProduct and the
 * percentage only from InvoiceLineVarious, and each helper returns null when the line is the other
 * kind or the nested object is absent. Reason codes come from a map that the caller must supply
 * through the setter before any lookup, and editing a row both records it and raises the form's
 * values-changed flag.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.InvoiceLineProduct;
import obvatia.bl.billing.InvoiceLineVarious;
import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.billing.RouteTransactionType;
import obvatia.bl.customer.Language;
import obvatia.bl.garment.ReasonCode;
import obvatia.x.helper.InvoiceAdjustmentsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class InvoiceAdjustmentsForm extends GenericTableForm<InvoiceAdjustmentsTableObject> {

    /**
     * Map key whose reason-code list applies to every transaction type;
     * getReasonCodeByRouteTransType falls back to it when a type has no list of its own.
     */
    public static final long TRANSACTION_TYPE_ALL_REASON_CODES = 0;
    /**
     * Set once at construction from whether the UNFCUSTOM module is licensed; the setter can
     * override it later.
     */
    private boolean showAdjustedSpecialChargeLines;
    /**
     * Has no initializer and is not set in initForm, so it stays false until the setter is called.
     */
    private boolean showAdjustedTaxLines;
    /**
     * Keyed by route transaction type ID, plus the all-types key; it stays null until
     * setRouteTransTypeIdReasonCodeMap is called, and getReasonCodeByRouteTransType reads it
     * without a null check.
     */
    private Map<Long, List<ReasonCode>> routeTransTypeIdReasonCodeMap;
    private static final String COLOR_BLACK = "black";
    private static final String COLOR_RED = "red";

    @PostConstruct
    public void postConstruct() {
        initForm();
    }

    /**
     * Runs once per view through postConstruct and fixes the export file name and title used by
     * the inherited table export.
     */
    public void initForm() {
        setExportFileName("RouteCheckInInvoiceAdjustments");
        setExportFileTitle("InvoiceAdjustments");
        showAdjustedSpecialChargeLines = Utils.getProxy()
                                              .hasModule(ABSModules.UNFCUSTOM);
    }

    public boolean isShowAdjustedSpecialChargeLines() {
        return showAdjustedSpecialChargeLines;
    }

    public void setShowAdjustedSpecialChargeLines(boolean showAdjustedSpecialChargeLines) {
        this.showAdjustedSpecialChargeLines = showAdjustedSpecialChargeLines;
    }

    public boolean isShowAdjustedTaxLines() {
        return showAdjustedTaxLines;
    }

    public void setShowAdjustedTaxLines(boolean showAdjustedTaxLines) {
        this.showAdjustedTaxLines = showAdjustedTaxLines;
    }

    public String getTableFormTitle() {
        return UtilResources.translate("WebClientX_RouteCheckIn_Res", "invoiceAdjustments.grid.title");
    }

    /**
     * Both the instanceof test and the null check on the wearer employment must pass before the
     * chain is followed; a various line or a product line without an employment gives null, and
     * the wearer number is turned into text with String.valueOf.
     */
    public String getWearerNumber(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct &&
                ((InvoiceLineProduct) rt.getInvoiceLine()).getWearerEmployment() != null) {
            return String.valueOf(((InvoiceLineProduct) rt.getInvoiceLine()).getWearerEmployment()
                                                                            .getWearer()
                                                                            .getWearerNumber());
        }
        return null;
    }

    public String getWearerName(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct
                && ((InvoiceLineProduct) rt.getInvoiceLine()).getWearerEmployment() != null) {
            return ((InvoiceLineProduct) rt.getInvoiceLine()).getWearerEmployment()
                                                             .getWearer()
                                                             .getFullName();
        }
        return null;
    }

    public String getSizeCode(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct
                && ((InvoiceLineProduct) rt.getInvoiceLine()).getSizeDefinition() != null) {
            return ((InvoiceLineProduct) rt.getInvoiceLine()).getSizeDefinition()
                                                             .getCode();
        }

        return null;

    }

    /**
     * The description language is read from the "currentLanguage" HTTP session attribute on each
     * call and cast to Language.
     */
    public String getSizeDescription(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct
                && ((InvoiceLineProduct) rt.getInvoiceLine()).getSizeDefinition() != null) {
            return String.valueOf(((InvoiceLineProduct) rt.getInvoiceLine()).getSizeDefinition()
                                                                             .getDescription((Language) Utils.getHttpSessionAttr("currentLanguage")));
        }

        return null;

    }



    public String getFinishingMethodCode(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct
                && ((InvoiceLineProduct) rt.getInvoiceLine()).getFinishingMethod() != null) {
            return ((InvoiceLineProduct) rt.getInvoiceLine()).getFinishingMethod()
                                                             .getCode();
        }

        return null;
    }


    public String getFinishingMethodDescription(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct
                && ((InvoiceLineProduct) rt.getInvoiceLine()).getFinishingMethod() != null) {
            return String.valueOf(((InvoiceLineProduct) rt.getInvoiceLine()).getFinishingMethod()
                                                                             .getDescription((Language) Utils.getHttpSessionAttr("currentLanguage")));
        }

        return null;
    }

    /**
     * Shows the invoice line's delivered quantity before the adjustment; non-product lines give
     * null rather than zero.
     */
    public String getPrebilledDeliveredQty(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct) {
            return String.valueOf(((InvoiceLineProduct) rt.getInvoiceLine()).getDeliveredQty());
        }
        return null;
    }

    /**
     * Adds the transaction's numberValue1 to the prebilled quantity in double arithmetic, for
     * example delivered 5 and numberValue1 -2 give "3.0"; a non-product line starts from 0, so
     * numberValue1 4 alone gives "4.0".
     */
    public String getAdjustedDeliveredQty(RouteTransaction rt) {
        double deliveredQty = 0;
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct) {
            deliveredQty = ((InvoiceLineProduct) rt.getInvoiceLine()).getDeliveredQty();
        }
        return String.valueOf(deliveredQty + rt.getNumberValue1());

    }

    /**
     * Only various lines carry a percentage; product lines give null.
     */
    public String getPercentage(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineVarious) {
            return String.valueOf((((InvoiceLineVarious) rt.getInvoiceLine()).getPercentage()));
        }
        return null;
    }

    public String getBillingMethod(RouteTransaction rt) {
        if (rt.getInvoiceLine() instanceof InvoiceLineProduct) {
            return String.valueOf(((InvoiceLineProduct) rt.getInvoiceLine()).getBillingMethod());
        }
        return null;
    }

    /**
     * Looks up the user name through the server proxy on every call, keyed by the transaction's
     * system user ID.
     */
    public String getSystemUser(RouteTransaction rt) {
        return Utils.getProxy()
                    .getSysUserName(rt.getSystemUserID());
    }

    /**
     * Only the type with ID 701 is shown in red; a null type and every other ID are black.
     */
    public String getTransactionTypeColor(RouteTransactionType transactionType) {
        if (transactionType != null &&
                transactionType.getID() == 701L) {
            return COLOR_RED;
        }
        return COLOR_BLACK;
    }

    /**
     * Negative quantities are red; zero and positive values are black, so 0 stays black.
     */
    public String getAdjustedQuantityColor(long qty) {
        if (qty < 0) {
            return COLOR_RED;
        }
        return COLOR_BLACK;
    }

    public String getAdjustmentAmountColor(double qty) {
        if (qty < 0) {
            return COLOR_RED;
        }
        return COLOR_BLACK;
    }

    public IWebDialog getLicenseDialogCode() {
        return WebXDialog.ROUTE_CHECK_IN;
    }

    public Map<Long, List<ReasonCode>> getRouteTransTypeIdReasonCodeMap() {
        return routeTransTypeIdReasonCodeMap;
    }

    public void setRouteTransTypeIdReasonCodeMap(
            Map<Long, List<ReasonCode>> routeTransTypeIdReasonCodeMap) {
        this.routeTransTypeIdReasonCodeMap = routeTransTypeIdReasonCodeMap;
    }

    /**
     * Returns the type-specific list, else the all-types list, else a new empty list, so callers
     * never get null; for example a type ID with no map entry while key 0 holds codes returns the
     * key 0 codes, and a null type goes straight to the key 0 lookup.
     */
    public List<ReasonCode> getReasonCodeByRouteTransType(RouteTransactionType transactionType) {
        List<ReasonCode> reasonCodeList = null;
        if (transactionType != null) {
            reasonCodeList = routeTransTypeIdReasonCodeMap.get(transactionType.getID());
        }

        // fall back to the reason codes registered for all transaction types
        if (reasonCodeList == null) {
            reasonCodeList = routeTransTypeIdReasonCodeMap.get(TRANSACTION_TYPE_ALL_REASON_CODES);
        }

        // Returning a fresh empty list lets a combo render with no options instead of failing on
        // null.
        return reasonCodeList != null ? reasonCodeList : new ArrayList<>();
    }

    /**
     * Records the edited row through the base class first, then sets the values-changed flag.
     */
    @Override
    public void updateChangedRowObjects(InvoiceAdjustmentsTableObject rt) {
        super.updateChangedRowObjects(rt);
        setValuesChanged(true);
    }



}
