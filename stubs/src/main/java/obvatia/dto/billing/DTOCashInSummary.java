// Stand-in for the ABSSolute cash-in summary DTO (outside code of the maker; not available). Money collected on one route control.
package obvatia.dto.billing;

import obvatia.bl.PersistentObject;

public class DTOCashInSummary extends PersistentObject {

	private long routeControlId;
	private double cashDelayCOD;
	private double paidInAdvanceCOD;
	private double totalCollectedCharge;
	private double totalCollectedCOD;
	private double totalCollectedTotals;
	private double totalCashCollectedCharge;
	private double totalCashCollectedCOD;
	private double totalCashCollectedTotals;

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public long getRouteControlId() {
		return routeControlId;
	}

	public void setRouteControlId(long routeControlId) {
		this.routeControlId = routeControlId;
	}

	public double getCashDelayCOD() {
		return cashDelayCOD;
	}

	public void setCashDelayCOD(double cashDelayCOD) {
		this.cashDelayCOD = cashDelayCOD;
	}

	public double getPaidInAdvanceCOD() {
		return paidInAdvanceCOD;
	}

	public void setPaidInAdvanceCOD(double paidInAdvanceCOD) {
		this.paidInAdvanceCOD = paidInAdvanceCOD;
	}

	public double getTotalCollectedCharge() {
		return totalCollectedCharge;
	}

	public void setTotalCollectedCharge(double totalCollectedCharge) {
		this.totalCollectedCharge = totalCollectedCharge;
	}

	public double getTotalCollectedCOD() {
		return totalCollectedCOD;
	}

	public void setTotalCollectedCOD(double totalCollectedCOD) {
		this.totalCollectedCOD = totalCollectedCOD;
	}

	public double getTotalCollectedTotals() {
		return totalCollectedTotals;
	}

	public void setTotalCollectedTotals(double totalCollectedTotals) {
		this.totalCollectedTotals = totalCollectedTotals;
	}

	public double getTotalCashCollectedCharge() {
		return totalCashCollectedCharge;
	}

	public void setTotalCashCollectedCharge(double totalCashCollectedCharge) {
		this.totalCashCollectedCharge = totalCashCollectedCharge;
	}

	public double getTotalCashCollectedCOD() {
		return totalCashCollectedCOD;
	}

	public void setTotalCashCollectedCOD(double totalCashCollectedCOD) {
		this.totalCashCollectedCOD = totalCashCollectedCOD;
	}

	public double getTotalCashCollectedTotals() {
		return totalCashCollectedTotals;
	}

	public void setTotalCashCollectedTotals(double totalCashCollectedTotals) {
		this.totalCashCollectedTotals = totalCashCollectedTotals;
	}
}
