/*
 * Formats the cells of a view-scoped contract adjustments billing table in route check-in, one
 * RouteTransaction per row. Most getters read the billing screen ID from numberValue2 and return a
 * value only for matching screens, null otherwise. Screen 3 gives change counts, screen 8 gives
 * repeat frequency and sales prices, and every other screen gives wash prices. Before any action
 * is handled, the detail controller's tab index is stored in the conversation bean.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.x.controller.billing.routecheckin.RouteCheckInDetailsController;
import obvatia.x.helper.ContractAdjustmentsTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsBillingForm extends GenericTableForm<ContractAdjustmentsTableObject> {
	
	/**
	 * Billing screen IDs compared against numberValue2.
	 */
	private static final int BM_1_GARMENTS = 3;
	private static final int BM_4_SALES = 8;

	private int statusApprovedForAll;
	
	@Inject
	private RouteCheckInDetailsController routeCheckInDetailsController;
	
	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	public void initForm() {
		setExportFileName("RouteCheckInContractAdjustmentsBilling");
		setExportFileTitle("ContractAdjustmentsBilling");
	}

	public String getTableFormTitle() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res", "contractAdjustments.grid.title.billing");
	}

	public Date getStartDate(RouteTransaction rt) {
		if  (rt.getRouteTransactionType().getID() == 500L ||
			 rt.getRouteTransactionType().getID() == 504L ) {
			// Only transaction types 500 and 504 have a start date. It goes through toLocalDate
			// into a java.sql.Date, so the time of day is dropped. rt must carry a transaction
			// type here.
			return java.sql.Date.valueOf(rt.getDateValue1().toLocalDate());
		}
		
		return null;
	}

	public Date getEndDate(RouteTransaction rt) {
		// Only type 501 has an end date, read from the same dateValue1 field that holds start
		// dates for 500 and 504.
		if  (rt.getRouteTransactionType().getID() == 501L) {
			return java.sql.Date.valueOf(rt.getDateValue1().toLocalDate()) ;
		}
		
		return null;
	}

	public String getChanges(RouteTransaction rt) {
		if (getBillingScreenID(rt) == BM_1_GARMENTS) {
			return String.valueOf(rt.getNumberValue4());
		}
		
		return null;
	}
	
	private long getBillingScreenID(RouteTransaction rt) {
		return rt.getNumberValue2();
	}

	public String getOriginalChanges(RouteTransaction rt) {
		if (getBillingScreenID(rt) == BM_1_GARMENTS) {
			return String.valueOf(rt.getNumberValue3());
		}
		
		return null;
	}
	
	public String getRepeatFrequency(RouteTransaction rt) {
		if (getBillingScreenID(rt) == BM_4_SALES) {
			return String.valueOf(rt.getNumberValue6());
		}
		
		return null;
	}
	
	public Double getChangeInWashPrice(RouteTransaction rt) {
		if (getBillingScreenID(rt) != BM_4_SALES) {
			// The change is the new price minus the original, doubleValue10 - doubleValue9. For
			// example, 12.50 - 10.00 gives 2.50, and a price cut gives a negative value.
			return Double.valueOf(rt.getDoubleValue10() - rt.getDoubleValue9());
		}
		
		return null;
	}

	public Double getChangeInSalesPrice(RouteTransaction rt) {
		if (getBillingScreenID(rt) == BM_4_SALES) {
			return Double.valueOf(rt.getDoubleValue10() - rt.getDoubleValue9());
		}
		
		return null;
	}
	
	public String getLabelColorForNumbers(Object value) {
		String color = "black";

		// Only negative Integer, Long or Double values turn red. Zero, null and other types such
		// as BigDecimal or String stay black, so -0.5 is red and 0 is black.
		if ((value instanceof Integer && (Integer) value < 0) ||
			(value instanceof Long && (Long) value < 0) ||
			(value instanceof Double && (Double) value < 0) ) {
			color = "red";
		};

		return color;
	}
	
	public String getQuitTransactionTypeColor(RouteTransaction rt) {
		// A row without a transaction type is shown black.
		if (rt.getRouteTransactionType() != null && rt.getRouteTransactionType().getID() == 501L) {
			return "red";
		}
		
		return "black";
	}
	
	public Double getOriginalContractWashPrice(RouteTransaction rt) {
		if (getBillingScreenID(rt) != BM_4_SALES) {
			return Double.valueOf(rt.getDoubleValue9());
		}
		
		return null;
	}
	
	public Double getNewSoldWashPrice(RouteTransaction rt) {
		if (getBillingScreenID(rt) != BM_4_SALES) {
			return Double.valueOf(rt.getDoubleValue10());
		}
		
		return null;		
	}
	
	public Double getOriginalContractSalesPrice(RouteTransaction rt) {
		if (getBillingScreenID(rt) == BM_4_SALES) {
			return Double.valueOf(rt.getDoubleValue9());
		}
		
		return null;		
	}
	
	public Double getNewSoldSalesPrice(RouteTransaction rt) {
		if (getBillingScreenID(rt) == BM_4_SALES) {
			return Double.valueOf(rt.getDoubleValue10());
		}
		
		return null;		
	}
	
	public int getStatusApprovedForAll() {
		return statusApprovedForAll;
	}

	public void setStatusApprovedForAll(int statusApprovedForAll) {
		this.statusApprovedForAll = statusApprovedForAll;
	}

	public boolean isGarment(RouteTransaction rt) {
		// Returns false when plpc or its product is missing. Otherwise it is true only for
		// typeOfMerchandise 2; isLinen does the same check for 1.
		if (rt.getPlpc() != null && rt.getPlpc().getProduct() != null) { 
			return rt.getPlpc().getProduct().getTypeOfMerchandise() == 2;
		}
		
		return false;
	}

	public boolean isLinen(RouteTransaction rt) {
		if (rt.getPlpc() != null && rt.getPlpc().getProduct() != null) { 
			return rt.getPlpc().getProduct().getTypeOfMerchandise() == 1;
		}
		
		return false;		
	}

	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}

	@Override
	public String operationPerformed(String action, boolean ajaxCall) {
		// Saves the current tab index under RouteCheckInDetailsForm's tabIndexID key before the
		// inherited handling runs, so the index is recorded for every action.
		conversationBean.set(RouteCheckInDetailsForm.class, "tabIndexID", routeCheckInDetailsController.getTabIndex());

		return super.operationPerformed(action, ajaxCall);
	}
	
}
