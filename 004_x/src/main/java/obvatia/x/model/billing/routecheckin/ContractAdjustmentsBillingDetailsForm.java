/*
 * Backs a view-scoped JSF table form that lists contract-adjustment rows for a route check-in and
 * decides which detail panels and labels the page shows. Most panel-visibility methods read
 * `billingRT.getNumberValue2()` and test it against fixed code sets. The date label and card
 * titles are chosen by the route transaction type ID and translated from the
 * `WebClientX_RouteCheckIn_Res` bundle. `billingRT` must be set before any of these methods runs,
 * or the dereference throws a `NullPointerException`. The product and size descriptions read the
 * inherited `currentObject`, so a row must be selected first.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.customer.GainLostReason;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsBillingDetailsForm extends GenericTableForm<ContractAdjustmentsTableObject> {

	private RouteTransaction billingRT;
	private long circInventoryContract;
	private long billingQtyContract;
	private long circInventoryNew;
	private long billingQtyNew;
	private long totalValueContract;
	private String contractDescription;
	private Date startDate;
	/**
	 * The three editable flags start as `true`, so every section is editable until a caller turns
	 * one off.
	 */
	private boolean billingEditable = true;
	private boolean logisticEditable = true;
	private boolean insuranceEditable = true;
	private int typeOfMerchandise;
	private List<GainLostReason> gainReasonList = new ArrayList<>();

	public RouteTransaction getBillingRT() {
		return billingRT;
	}

	public void setBillingRT(RouteTransaction billingRT) {
		this.billingRT = billingRT;
	}
	
	
	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	/**
	 * Runs once from `postConstruct`; it links this form to its parent form and names the export
	 * file and title.
	 */
	public void initForm() {
		setParentFormClass(ContractAdjustmentsBillingForm.class);
		setExportFileName("RouteCheckInContractAdjustmentsDelivery");
		setExportFileTitle("ContractAdjustmentsDelivery");
	}
	
	public String getTableFormTitle() {
		return "Delivery";
	}
	
	/**
	 * The code sets overlap, so one code can open several panels. For example, code 6 shows the
	 * rent, wash, replacement and circulating-inventory panels, and the SRC panel when
	 * `typeOfMerchandise` is 1.
	 */
	public boolean showRentPanel() {
		return Arrays.asList(1l,2l,3l,4l,5l,6l,10l,11l).contains(billingRT.getNumberValue2());
	}
	
	public boolean showWashPanel() {
		return Arrays.asList(6l,7l,9l).contains(billingRT.getNumberValue2());
	}
	
	/**
	 * Code 8 is the only code that shows the sales panel, and it is also the only one that hides
	 * the insurance panel.
	 */
	public boolean showSalesPanel() {
		return billingRT.getNumberValue2() == 8l;
	}
	
	public boolean showReplacementPanel() {
		return Arrays.asList(1l,2l,3l,4l,5l,6l,10l).contains(billingRT.getNumberValue2());
	}
	
	public boolean showMinimumPanel() {
		return billingRT.getNumberValue2() == 4l;
	}
	
	/**
	 * This panel needs two conditions: a matching code and a `typeOfMerchandise` equal to 1. A
	 * code of 4 with merchandise type 2 hides it.
	 */
	public boolean showSRCPanel() {
		return Arrays.asList(4l,5l,6l,7l,9l,10l).contains(billingRT.getNumberValue2()) && typeOfMerchandise == 1;
	}
	
	public boolean showCircInventoryPanel() {
		return Arrays.asList(1l,4l,5l,6l,7l).contains(billingRT.getNumberValue2());
	}
	
	public boolean showDeliveryFreqPanel() {
		return billingRT.getNumberValue2() == 1l;
	}
	
	public boolean showBillingQtyPanel() {
		return Arrays.asList(1l,2l,8l,10l).contains(billingRT.getNumberValue2());
	}
	
	public boolean showTotalValuePanel() {
		return Arrays.asList(1l,2l,4l,10l).contains(billingRT.getNumberValue2());
	}
	
	public String getNameOfDateLabel() {		
		// Type 501 labels the date as an end date; every other type labels it as a start date.
		if (billingRT.getRouteTransactionType().getID() == 501L) {
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "contractAdjustmentsDetails.lblEndDate");
		} else {
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "contractAdjustmentsDetails.lblStartDate");			
		}
	}
	
	public boolean showInsurancePanel() {
		return billingRT.getNumberValue2() != 8l;
	}

	
	public boolean isBillingEditable() {
		return billingEditable;
	}

	public boolean isLogisticEditable() {
		return logisticEditable;
	}

	public boolean isInsuranceEditable() {
		return insuranceEditable;
	}
	
	public boolean showTitleColumn2Card2() {
		return billingRT.getRouteTransactionType().getID() != 506L;
	}
	
	public String getTitleColumn1Card2() {
		// Type 500 titles the first column "contract"; other types title it "existing".
		if (billingRT.getRouteTransactionType().getID() == 500L) {
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "contractAdjustmentsDetails.lblContract");
		} else {
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "contractAdjustmentsDetails.lblExisting");			
		}
	}
	
	public String getTitleColumn2Card2() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res", "contractAdjustmentsDetails.lblNew");
	}
	
	/**
	 * Builds one weekday cell. If `weekday` equals `numberValue6`, the cell shows `numberValue8`
	 * when that value is positive and "x" when it is zero or negative; otherwise the cell is
	 * empty. For example, weekday 3 with values 3 and 12 gives "12", and weekday 3 with values 3
	 * and 0 gives "x".
	 */
	public String getQuantityForDay(int weekday, RouteTransaction rt) {
		if (rt.getNumberValue6() == weekday) {
			if (rt.getNumberValue8() > 0) {
				return String.valueOf(rt.getNumberValue8());
			} else {
				return "x";
			}
		} else {
			return "";
		}
	}
	
	@Override
	public String operationPerformed(String action) {
		return super.operationPerformed(action);
	}

	public long getCircInventoryContract() {
		return circInventoryContract;
	}

	public void setCircInventoryContract(long circInventoryContract) {
		this.circInventoryContract = circInventoryContract;
	}

	public long getCircInventoryNew() {
		return circInventoryNew;
	}

	public void setCircInventoryNew(long circInventoryNew) {
		this.circInventoryNew = circInventoryNew;
	}

	public long getBillingQtyNew() {
		return billingQtyNew;
	}

	public void setBillingQtyNew(long billingQtyNew) {
		this.billingQtyNew = billingQtyNew;
	}

	public long getBillingQtyContract() {
		return billingQtyContract;
	}

	public void setBillingQtyContract(long billingQtyContract) {
		this.billingQtyContract = billingQtyContract;
	}

	public long getTotalValueContract() {
		return totalValueContract;
	}

	/**
	 * The `int` argument is widened to fill the `long` field.
	 */
	public void setTotalValueContract(int totalValueContract) {
		this.totalValueContract = totalValueContract;
	}

	public String getContractDescription() {
		return contractDescription;
	}

	public void setContractDescription(String contractDescription) {
		this.contractDescription = contractDescription;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setBillingEditable(boolean billingEditable) {
		this.billingEditable = billingEditable;
	}

	public void setLogisticEditable(boolean logisticEditable) {
		this.logisticEditable = logisticEditable;
	}

	public void setInsuranceEditable(boolean insuranceEditable) {
		this.insuranceEditable = insuranceEditable;
	}

	public List<GainLostReason> getGainReasonList() {
		return gainReasonList;
	}

	public void setGainReasonList(List<GainLostReason> gainReasonList) {
		this.gainReasonList = gainReasonList;
	}

	public int getTypeOfMerchandise() {
		return typeOfMerchandise;
	}

	public void setTypeOfMerchandise(int typeOfMerchandise) {
		this.typeOfMerchandise = typeOfMerchandise;
	}

	@Override
	public void updateChangedRowObjects(ContractAdjustmentsTableObject object) {
		// Runs after the base class records the row, so the form is flagged as changed for every
		// edited row.
		super.updateChangedRowObjects(object);
		setValuesChanged(true);
	}

	public List<String> getListOfComponentsIDsAlwaysEnabled() {
		// These navigation buttons stay enabled even when the form disables its other components.
		return Arrays.asList(new String[] { "previousButton", "nextButton" } );
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

	public String getProductDescription() {
		// Uses the plain description when it is not null. Otherwise it falls back to the
		// description for the current session language and converts that to a string.
		if (currentObject.getRt().getPlpc().getProduct().getDescription() != null) {
			return currentObject.getRt().getPlpc().getProduct().getDescription();
		}
		
		return currentObject.getRt().getPlpc().getProduct().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).toString();
	}

	public String getSizeDescription() {
		// Follows the same null fallback as the product description, this time for the size
		// definition of the selected row.
		if (currentObject.getRt().getPlpc().getSizeDefinition().getDescription() != null) {
			return currentObject.getRt().getPlpc().getSizeDefinition().getDescription();
		}
		
		return currentObject.getRt().getPlpc().getSizeDefinition().getDescription(Utils.getProxy().getUserSession().getCurrentLanguage()).toString();
	}
	
}
