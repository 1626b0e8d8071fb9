// Stand-in for the ABSSolute route control (outside code of the maker; not available). One route driven on one day, with its check-in totals and statuses.
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;

public class RouteControl extends PersistentObject {

	private java.sql.Date drivingDate;
	private Route route;
	private RouteControlExtraInfo routeControlExtraInfo;
	private obvatia.bl.plant.Plant plant;
	private int pocketPCStatus;
	private int returnStatus;
	private int settlementstatus;
	private int soilcountstatus;
	private double endMileage;
	private double expensefood;
	private double expensefuel;
	private double expenselodging;
	private double expenseparking;
	private double expenserepair;
	private double expensetolls;
	private double lossAndRuinAmnt;
	private double paidInAdvanceUsed;
	private double startMileage;
	private double totalCashCollected;
	private double totalChargeCollections;
	private double totalChargeMinusAdj;
	private double totalChargePayThisAmnt;
	private double totalChargePlusAdj;
	private double totalChargePreBilled;
	private double totalChargeUndelivered;
	private double totalCodMinusAdj;
	private double totalCodPayThisAmnt;
	private double totalCodPlusAdj;
	private double totalCodPreBilled;
	private double totalCodUndelivered;
	private double voucherAmount;
	private long noOfInvoiceLineAdjTransactions;
	private long noOfOrderTransactions;
	private long noOfRejectedTransactions;
	private long noOfTotalTransactions;
	private long noOfTransactionsForApproval;
	private long noOfUndeliveredStops;

	@Override
	public void fillDefaultValues() {
	}

	public java.sql.Date getDrivingDate() {
		return drivingDate;
	}

	public Route getRoute() {
		return route;
	}

	public RouteControlExtraInfo getRouteControlExtraInfo() {
		return routeControlExtraInfo;
	}

	public int getPocketPCStatus() {
		return pocketPCStatus;
	}

	public int getReturnStatus() {
		return returnStatus;
	}

	public int getSettlementstatus() {
		return settlementstatus;
	}

	public int getSoilcountstatus() {
		return soilcountstatus;
	}

	public void setSoilcountstatus(int soilcountstatus) {
		this.soilcountstatus = soilcountstatus;
	}

	public double getEndMileage() {
		return endMileage;
	}

	public double getExpensefood() {
		return expensefood;
	}

	public double getExpensefuel() {
		return expensefuel;
	}

	public double getExpenselodging() {
		return expenselodging;
	}

	public double getExpenseparking() {
		return expenseparking;
	}

	public double getExpenserepair() {
		return expenserepair;
	}

	public double getExpensetolls() {
		return expensetolls;
	}

	public double getLossAndRuinAmnt() {
		return lossAndRuinAmnt;
	}

	public double getPaidInAdvanceUsed() {
		return paidInAdvanceUsed;
	}

	public double getStartMileage() {
		return startMileage;
	}

	public double getTotalCashCollected() {
		return totalCashCollected;
	}

	public double getTotalChargeCollections() {
		return totalChargeCollections;
	}

	public double getTotalChargeMinusAdj() {
		return totalChargeMinusAdj;
	}

	public double getTotalChargePayThisAmnt() {
		return totalChargePayThisAmnt;
	}

	public double getTotalChargePlusAdj() {
		return totalChargePlusAdj;
	}

	public double getTotalChargePreBilled() {
		return totalChargePreBilled;
	}

	public double getTotalChargeUndelivered() {
		return totalChargeUndelivered;
	}

	public double getTotalCodMinusAdj() {
		return totalCodMinusAdj;
	}

	public double getTotalCodPayThisAmnt() {
		return totalCodPayThisAmnt;
	}

	public double getTotalCodPlusAdj() {
		return totalCodPlusAdj;
	}

	public double getTotalCodPreBilled() {
		return totalCodPreBilled;
	}

	public double getTotalCodUndelivered() {
		return totalCodUndelivered;
	}

	public double getVoucherAmount() {
		return voucherAmount;
	}

	public long getNoOfInvoiceLineAdjTransactions() {
		return noOfInvoiceLineAdjTransactions;
	}

	public long getNoOfOrderTransactions() {
		return noOfOrderTransactions;
	}

	public long getNoOfRejectedTransactions() {
		return noOfRejectedTransactions;
	}

	public long getNoOfTotalTransactions() {
		return noOfTotalTransactions;
	}

	public long getNoOfTransactionsForApproval() {
		return noOfTransactionsForApproval;
	}

	public long getNoOfUndeliveredStops() {
		return noOfUndeliveredStops;
	}
}
