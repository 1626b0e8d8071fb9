/*
 * Backs the route check-in grid as a view-scoped JSF bean that turns each route's RouteControl
 * record into labels, icons, colours and totals for display. postConstruct calls initForm, which
 * records whether the VERTEXTAX module is present, sets the export names and sets the driving date
 * to today. The settlement label methods then branch on that flag, so it must be set first.
 * Per-row helpers map numeric status codes to translated text, icon CSS classes and colours. The
 * sumOf methods fold the rows from getCurrentObjectsList into grid totals, and the cash-in ones
 * make one billing manager call per row, giving 0 when no summary comes back.
 */
package obvatia.x.model.billing;

import obvatia.bl.ABSModules;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.plant.Employee;
import obvatia.dto.billing.DTOCashInSummary;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.annotations.SaveProperty;
import obvatia.x.helper.RouteCheckinTableObject;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped 
public class RouteCheckInForm extends GenericTableForm<RouteCheckinTableObject> {
	@SaveProperty
	private LocalDate selectedDrivingDate;
	/**
	 * Starts at -1 and keeps that value until setSelectedRouteManagerId changes it.
	 */
	@SaveProperty
	private long selectedRouteManagerId = -1;
	@SaveProperty
	private boolean hideProcessedRoutes=false;

	/**
	 * The setter stores the list reference it is given, and the getter returns that same
	 * reference.
	 */
	private List<Employee> routeManagerList;
	
	/**
	 * Set once in initForm; when true, getLabelSettlementStatus hands every call to the tax-aware
	 * label logic.
	 */
	boolean hasVERTEXTAX;

	@PostConstruct
	public void postConstruct() {
		initForm();
	}

	/**
	 * Also called from postConstruct, so calling it again resets the driving date to today and
	 * checks the module flag again.
	 */
	public void initForm() {
		hasVERTEXTAX = Utils.getProxy().hasModule(ABSModules.VERTEXTAX);
		setExportFileName("RouteCheckIn");
		setExportFileTitle("Routes");	
		selectedDrivingDate = LocalDate.now();
	}

	public String getTableFormTitle() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.title");
	}
	
	public LocalDate getSelectedDrivingDate() {
		return selectedDrivingDate;
	}

	public void setSelectedDrivingDate(LocalDate selectedDrivingDate) {
		this.selectedDrivingDate = selectedDrivingDate;
	}
	
	/**
	 * Sync status codes 0 to 3 each get their own translated label; any other code falls back to
	 * the general not-implemented text.
	 */
	public String getLabelPocketPCStatus(int status) {
		switch (status) {
		case 0:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSyncStatus.notReady");
		case 1:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSyncStatus.transfered");
		case 2:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSyncStatus.completed");
		case 3:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSyncStatus.ready");
		default:
			return UtilResources.translate("WebClientX_General_Res","grid.notImplemented");
		}
	}

	/**
	 * Returns CSS class strings for the status icon; any code outside 0 to 3 gets an empty string,
	 * so no icon class is applied.
	 */
	public String getIconPocketPCStatus(int status) {
		switch (status) {
		case 0:
			return "black statusIcon ui-icon ui-c ui-icon-phonelink-erase";
		case 1:
			return "black statusIcon ui-icon ui-c ui-icon-phone-android";
		case 2:
			return "grey statusIcon ui-icon ui-c ui-icon-check-circle";
		case 3:
			return "black statusIcon ui-icon ui-c ui-icon-phonelink-ring";
		default:
			return "";
		}
	}
	
	/**
	 * Only status 2 is grey, which matches the grey class that getIconPocketPCStatus returns for
	 * the same code.
	 */
	public String getColorPocketPCStatus(int status) {
		if (status == 2) {
			return "grey";
		} else {
			return "black";
		}
	}
	
	/**
	 * Without the tax module, settlement codes 1 to 5 map straight to labels, and any other code
	 * gets the not-implemented text.
	 */
	public String getLabelSettlementStatus(RouteControl routeControl) {
		if (hasVERTEXTAX)
			return getVertexTaxLabelSettlementStatus(routeControl);
		switch (routeControl.getSettlementstatus()) {
		case 1:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.notStarted");
		case 2:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.inProgress");
		case 3:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.completed");
		case 4:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.done");
		case 5:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.error");
			default:
				return UtilResources.translate("WebClientX_General_Res","grid.notImplemented");
		}
	}

	// Settlement status label combined with the tax distribution status of the route
	private static String getVertexTaxLabelSettlementStatus(RouteControl routeControl) {
		// A route with no extra info is treated as tax status 0, so it takes the "below 4"
		// branches below.
		int taxStatus = routeControl.getRouteControlExtraInfo() != null ? routeControl.getRouteControlExtraInfo().getTaxStatus() : 0;
		
		switch (routeControl.getSettlementstatus()) {
		// Tax status 4, 5 or anything above 6 breaks out and yields the not-implemented text; tax
		// status 0 to 3 or exactly 6 shows "not started".
		case 1:
			if (taxStatus>=4 && taxStatus!=6) 
				break;
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.notStarted");
		
		// Only tax status below 4 or exactly 4 gets a label here; for example, settlement 2 with
		// tax status 5 breaks out to the not-implemented text.
		case 2:
			if(taxStatus < 4)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.inProgress");
			
			if(taxStatus == 4)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.inProgressAndTaxDistributionInProgress");
			break;
		// Tax status 0 to 3, 4, 5 and 6 each have a label; a tax status above 6 breaks out.
		case 3:
			if(taxStatus < 4)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.completeNoTaxDistribution");
			
			if(taxStatus == 4)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.completeTaxDistributionInProgress");
			
			if(taxStatus == 5)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.completeAndTaxDistributed");
			
			if(taxStatus == 6)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.completeAndTaxDistributedFailed");
			break;
		// Same tax status split as case 3, using the part-done labels; a tax status above 6 breaks
		// out.
		case 4:
			if(taxStatus < 4)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.partDoneNoTaxDistribution");
			
			if(taxStatus == 4)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.taxDistributionInProgress");
			
			if(taxStatus == 5)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.partDoneTaxDistributed");
			
			if(taxStatus == 6)
				return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.partDoneTaxDistributionIncomplete");
			break;
		// An error in settlement status shows the error label whatever the tax status is.
		case 5:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblSettlementStatus.error");
		
		default:
			return UtilResources.translate("WebClientX_General_Res","grid.notImplemented");
		}

		// Reached only by the break statements above, so it covers the settlement and tax
		// combinations that have no label of their own.
		return UtilResources.translate("WebClientX_General_Res","grid.notImplemented");
	}
	
	/**
	 * Settlement codes 1 and 5 share the stop icon; code 4 and any unlisted code get an empty
	 * class string.
	 */
	public String getIconSettlementStatus(int status) {
		switch (status) {
		case 1:
			return "black statusIcon ui-icon ui-c ui-icon-stop";
		case 2:
			return "black statusIcon ui-icon ui-c ui-icon-play-arrow";
		case 3:
			return "black statusIcon ui-icon ui-c ui-icon-check-circle";
		case 5:
			return "black statusIcon ui-icon ui-c ui-icon-stop";
			default:
				return "";
		}
	}
	
	/**
	 * Only the completed code 3 is grey; every other settlement code is black.
	 */
	public String getColorSettlementStatus(int status) {
		if (status == 3) {
			return "grey";
		} else {
			return "black";
		}
	}
	
	/**
	 * Return codes 1 to 3 each have a label; any other code gets the general not-implemented text.
	 */
	public String getLabelReturnStatus(int status) {
		switch (status) {
		case 1:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblReturnStatus.notStarted");
		case 2:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblReturnStatus.inProgress");
		case 3:
			return UtilResources.translate("WebClientX_RouteCheckIn_Res", "routeCheckIn.grid.lblReturnStatus.completed");
			default:
				return UtilResources.translate("WebClientX_General_Res","grid.notImplemented");
		}
	}

	public String getIconReturnStatus(int status) {
		switch (status) {
		case 1:
			return "black statusIcon ui-icon ui-c ui-icon-stop";
		case 2:
			return "black statusIcon ui-icon ui-c ui-icon-play-arrow";
		case 3:
			return "black statusIcon ui-icon ui-c ui-icon-check-circle";
		default:
			return "";
		}
	}
	/**
	 * Grey only for completed return status 3, in step with the check icon that
	 * getIconReturnStatus gives it.
	 */
	public String getColorReturnStatus(int status) {
		if (status == 3) {
			return "grey";
		} else {
			return "black";
		}
	}
	
	/**
	 * Builds a new fixed-size list on every call, naming the filter and report controls that stay
	 * enabled whatever else on the page is disabled.
	 */
	public List<String> getListOfComponentsIDsAlwaysEnabled() {
		return Arrays.asList("calDrivingDate", "idRouteManagerCmb", "idProcessRoutesSwitch", "idPrintSoilReasonabilityReportBtn");
	}
	
	public boolean isHideProcessedRoutes() {
		return hideProcessedRoutes;
	}

	public void setHideProcessedRoutes(boolean hideProcessedRoutes) {
		this.hideProcessedRoutes = hideProcessedRoutes;
	}

	public long getSelectedRouteManagerId() {
		return selectedRouteManagerId;
	}

	public void setSelectedRouteManagerId(long selectedRouteManagerId) {
		this.selectedRouteManagerId = selectedRouteManagerId;
	}
	
	public List<Employee> getRouteManagerList() {
		return routeManagerList;
	}

	public void setRouteManagerList(List<Employee> list) {
		this.routeManagerList = list;
	}

	/**
	 * Net adjustment is the COD and charge plus adjustments minus their minus adjustments; for
	 * example, COD +10, COD −3, charge +5 and charge −2 give 10.
	 */
	public double getTotalAdjustments(RouteControl rc) {
		return rc.getTotalCodPlusAdj() - rc.getTotalCodMinusAdj() + rc.getTotalChargePlusAdj() -	rc.getTotalChargeMinusAdj();	
	}
	
	/**
	 * True when any one of the four adjustment fields is nonzero, so a route whose adjustments
	 * cancel out, such as +5 and −5, still renders its total of 0.
	 */
	public boolean renderTotalAdjustments(RouteControl rc) {
		return (rc.getTotalCodPlusAdj() != 0
				|| rc.getTotalCodMinusAdj() != 0
				|| rc.getTotalChargePlusAdj() != 0
				|| rc.getTotalChargeMinusAdj() != 0);
	}
	/**
	 * Adds the six expense categories and the voucher amount into one per-route expense total.
	 */
	public double getTotalExpenses(RouteControl rc) {
		return rc.getExpenseparking()+
				rc.getExpensetolls() +
				rc.getExpensefuel() +
				rc.getExpenserepair() +
				rc.getExpensefood()+
				rc.getExpenselodging()+
				rc.getVoucherAmount();
	}
	
	/**
	 * Mileage difference rounded to the nearest whole mile; an end of 1234.6 and a start of 1200.2
	 * give 34.4, which becomes 34.
	 */
	public int getMiles(RouteControl rc) {
		return (int) Math.round(rc.getEndMileage()-rc.getStartMileage());
	}
	
	
	
	/**
	 * Per row, adds the COD and charge pre-billed amounts, then sums those across all current
	 * rows.
	 */
	public double sumOfPreBillAmounts() {
		return getCurrentObjectsList().stream()
				.mapToDouble(rc -> rc.getRc().getTotalCodPreBilled() + rc.getRc().getTotalChargePreBilled()).sum();
	}

	public double sumOfTotalAdjustments() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> getTotalAdjustments(rc.getRc())).sum();
	}
	
	/**
	 * Unlike renderTotalAdjustments, this tests each row's net total, so rows whose adjustments
	 * cancel to 0 do not count.
	 */
	public boolean renderSumOfTotalAdjustments() {
		return getCurrentObjectsList().stream().anyMatch(rc -> getTotalAdjustments(rc.getRc()) != 0);
	}
	
	/**
	 * Sums each row's COD and charge pay-this amounts across all current rows.
	 */
	public double sumOfTotalAmounts() {
		return getCurrentObjectsList().stream()
				.mapToDouble(rc -> rc.getRc().getTotalCodPayThisAmnt() + rc.getRc().getTotalChargePayThisAmnt()).sum();
	}

	public double sumOfLossRuin() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getLossAndRuinAmnt()).sum(); 
	}
							
	/**
	 * Adds each row's cash collected to its charge collections, summed over all current rows.
	 */
	public double sumOfCashCollected() {
		return getCurrentObjectsList().stream()
				.mapToDouble(rc -> rc.getRc().getTotalCashCollected() + rc.getRc().getTotalChargeCollections()).sum();
	}

	public double sumOfTotalAmountUndelivered() {
		return getCurrentObjectsList().stream()
				.mapToDouble(rc -> rc.getRc().getTotalCodUndelivered() + rc.getRc().getTotalChargeUndelivered()).sum();
	}
	
	public double sumOfVoucherAmount() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getVoucherAmount()).sum();
	}

	public long sumOfNoOfTotalTransactions() {
		return getCurrentObjectsList().stream().mapToLong(rc -> rc.getRc().getNoOfTotalTransactions()).sum();
	}
	
	public long sumOfNoOfTransactionsForApproval() {
		return getCurrentObjectsList().stream().mapToLong(rc -> rc.getRc().getNoOfTransactionsForApproval()).sum();
	}
	
	public long sumOfRejectedTransactions() {
		return getCurrentObjectsList().stream().mapToLong(rc -> rc.getRc().getNoOfRejectedTransactions()).sum();
	}
	
	public long sumOfInvoiceLineAdjustments() {
		return getCurrentObjectsList().stream().mapToLong(rc -> rc.getRc().getNoOfInvoiceLineAdjTransactions()).sum();
	}

	/**
	 * Fetches the route's cash-in summary from the server on every call.
	 */
	public double getCashDelayCOD(RouteControl rc) {
		return getCashDelayCODfromDTOCashInSummary(rc);
	}
	
	/**
	 * If the billing manager throws, the exception goes to ExceptionHandler and dto stays null, so
	 * a failed lookup reads as 0, just like a missing summary.
	 */
	private double getCashDelayCODfromDTOCashInSummary(RouteControl rc) {		
		DTOCashInSummary dto = null;
		try {
			dto = Utils.getProxy().getBillingMgr().getDTOCashInSummary(rc.getID());
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}
		if (dto == null)
			return 0;
		return dto.getCashDelayCOD();
	}

	/**
	 * Makes one server lookup per row each time this is evaluated, so the cost grows with the
	 * number of rows shown.
	 */
	public double sumOfCashDelays() {		
		return getCurrentObjectsList().stream().mapToDouble(rc -> getCashDelayCODfromDTOCashInSummary(rc.getRc())).sum();
	}
	
	/**
	 * Repeats the lookup and the null-to-0 rule of getPaidInAdvanceCODperRouteControl inline, but
	 * reads the paid-in-advance COD amount for each row.
	 */
	public double sumOfPaidInAdvanceCOD() {
		return getCurrentObjectsList().stream()
				.mapToDouble(rc -> {
					DTOCashInSummary dto = null;
					try {
						dto = Utils.getProxy().getBillingMgr().getDTOCashInSummary(rc.getRc().getID());
					} catch (ServerArchipelException e) {
						ExceptionHandler.handleException(e.getMessage(), e);
					}
					if (dto == null) {
						return 0;
					}
					return dto.getPaidInAdvanceCOD();})
				.sum();
	}

	/**
	 * Sums the undelivered-stop counts as a long across all current rows.
	 */
	public long sumOfUndeliverableStops() {
		return getCurrentObjectsList().stream().mapToLong(rc -> rc.getRc().getNoOfUndeliveredStops()).sum();
	}

	
	public long sumOfNoOfTransaction() {
		return getCurrentObjectsList().stream().mapToLong(rc -> rc.getRc().getNoOfOrderTransactions()).sum();
	}
	
	public double sumOfTotalCODPreBilled() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalCodPreBilled()).sum();
	}
	public double sumOfChargePreBilled() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalChargePreBilled()).sum();
	}
	public double sumOfTotalCODPlusAdj() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalCodPlusAdj()).sum();
	}
	public double sumOfTotalCODMinAdj() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalCodMinusAdj()).sum();
	}
	public double sumOfTotalChargePlusAdj() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalChargePlusAdj()).sum();
	}
	public double sumOfTotalChargeMinusAdj() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalChargeMinusAdj()).sum();
	}
	public double sumOfTotalCODPayThisAmnt() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalCodPayThisAmnt()).sum();
	}
	public double sumOfTotalChargePayThisAmnt() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalChargePayThisAmnt()).sum();
	}
	public double sumOfTotalCashCollected() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalCashCollected()).sum();
	}
	public double sumOfTotalChargeCollections() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalChargeCollections()).sum();
	}
	public double sumOfTotalCodUndelivered() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalCodUndelivered()).sum();
	}
	public double sumOfTotalChargeUndelivered() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getTotalChargeUndelivered()).sum();
	}
	public double sumOfExpenseparking() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getExpenseparking()).sum();
	}
	public double sumOfExpenseTolls() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getExpensetolls()).sum();
	}
	public double sumOfExpenseFuel() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getExpensefuel()).sum();
	}
	public double sumOfExpenseRepair() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getExpenserepair()).sum();
	}
	public double sumOfExpenseFood() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getExpensefood()).sum();
	}
	public double sumOfExpenseLodging() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getExpenselodging()).sum();
	}
	/**
	 * Reuses getTotalExpenses per row, so the grid total includes voucher amounts as well as the
	 * six expense fields.
	 */
	public double sumOfTotalExpenses() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> getTotalExpenses(rc.getRc())).sum();
	}
	
	/**
	 * Same server lookup and failure handling as getCashDelayCODfromDTOCashInSummary, returning
	 * the paid-in-advance COD amount instead.
	 */
	public double getPaidInAdvanceCODperRouteControl(RouteControl rc) {
		DTOCashInSummary dto = null;
		try {				
			dto = Utils.getProxy().getBillingMgr().getDTOCashInSummary(rc.getID());
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e.getMessage(), e);
		}
		if (dto == null) {
			return 0;
		}
		return dto.getPaidInAdvanceCOD();
	}

	/**
	 * Supplies the dialog code that the base form uses for this page's license dialog.
	 */
	@Override
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.ROUTE_CHECK_IN;
	}
	
	/**
	 * Reads paidInAdvanceUsed straight from each RouteControl with no server call, unlike
	 * sumOfPaidInAdvanceCOD, which reads it from the cash-in summaries.
	 */
	public double sumOfOpenPayments() {
		return getCurrentObjectsList().stream().mapToDouble(rc -> rc.getRc().getPaidInAdvanceUsed()).sum();
	}
}
