/*
 * Holds one RouteControl, given at construction, with separately set route figures: amounts,
 * mileage, status labels, depot, district and truck code/description pairs, and manager and
 * employee details. Every value is stored exactly as passed and returned by its getter, with no
 * calculation or validation between fields. Because equals and hashCode are not overridden,
 * identity comes from PersistentObject rather than from the route control.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.RouteControl;

public class RouteCheckinTableObject extends PersistentObject {
	/**
	 * Set by the constructor and replaceable through setRc. No other field is read from it or kept
	 * in step with it.
	 */
	private RouteControl rc;
	/**
	 * Stored exactly as passed, and no calculation happens in this class despite the name.
	 */
	private double calculatedPrebillAmount;
	/**
	 * Status labels are plain text, and no set of allowed values is checked.
	 */
	private String labelPocketPCStatus;
	private String labelSettlementStatus;
	/**
	 * An int, so an unset value reads as 0, and any fractional distance must be rounded by the
	 * caller before setMiles.
	 */
	private int miles;
	/**
	 * These amounts are independent doubles, and none of them is summed from the others here.
	 */
	private double totalAdjustments;
	private double totalAmount;
	private double cashCollected;
	private double totalAmountUndelivered;
	private double cashDelays;
	private double paidInAdvance;
	/**
	 * Each code and its description have separate setters, so nothing keeps a pair consistent.
	 */
	private String routeDepotCode;
	private String routeDepotDesc;
	private String routeDistrictCode;
	private String routeDistrictDesc;
	private String routeTruckCode;
	private String routeTruckDesc;
	private String routeMgrName;
	/**
	 * A primitive long, so an unset number reads as 0 rather than null.
	 */
	private long districtPlantEmpNo;
	private String districtPlantEmpName;
	private double totalExpenses;
	private String labelReturnStatus;
		
	/**
	 * Only the route control is set here, so the other fields start at 0, 0.0 or null.
	 */
	public RouteCheckinTableObject(RouteControl rc) {
		super();
		this.rc = rc;
	}

	public double getCalculatedPrebillAmount() {
		return calculatedPrebillAmount;
	}

	public void setCalculatedPrebillAmount(double calculatedPrebillAmount) {
		this.calculatedPrebillAmount = calculatedPrebillAmount;
	}

	public String getLabelPocketPCStatus() {
		return labelPocketPCStatus;
	}

	public void setLabelPocketPCStatus(String labelPocketPCStatus) {
		this.labelPocketPCStatus = labelPocketPCStatus;
	}

	public int getMiles() {
		return miles;
	}

	public void setMiles(int miles) {
		this.miles = miles;
	}

	public double getTotalAdjustments() {
		return totalAdjustments;
	}

	public void setTotalAdjustments(double totalAdjustments) {
		this.totalAdjustments = totalAdjustments;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getCashCollected() {
		return cashCollected;
	}

	public void setCashCollected(double cashCollected) {
		this.cashCollected = cashCollected;
	}

	public double getTotalAmountUndelivered() {
		return totalAmountUndelivered;
	}

	public void setTotalAmountUndelivered(double totalAmountUndelivered) {
		this.totalAmountUndelivered = totalAmountUndelivered;
	}

	public double getCashDelays() {
		return cashDelays;
	}

	public void setCashDelays(double cashDelays) {
		this.cashDelays = cashDelays;
	}

	public double getPaidInAdvance() {
		return paidInAdvance;
	}

	public void setPaidInAdvance(double paidInAdvance) {
		this.paidInAdvance = paidInAdvance;
	}

	public String getRouteDepotCode() {
		return routeDepotCode;
	}

	public String getRouteDepotDesc() {
		return routeDepotDesc;
	}

	public String getRouteDistrictCode() {
		return routeDistrictCode;
	}

	public String getRouteDistrictDesc() {
		return routeDistrictDesc;
	}

	public void setRouteDepotCode(String routeDepotCode) {
		this.routeDepotCode = routeDepotCode;
	}

	public void setRouteDepotDesc(String routeDepotDesc) {
		this.routeDepotDesc = routeDepotDesc;
	}

	public void setRouteDistrictCode(String routeDistrictCode) {
		this.routeDistrictCode = routeDistrictCode;
	}

	public void setRouteDistrictDesc(String routeDistrictDesc) {
		this.routeDistrictDesc = routeDistrictDesc;
	}

	public String getRouteTruckCode() {
		return routeTruckCode;
	}

	public String getRouteTruckDesc() {
		return routeTruckDesc;
	}

	public String getRouteMgrName() {
		return routeMgrName;
	}

	public long getDistrictPlantEmpNo() {
		return districtPlantEmpNo;
	}

	public void setRouteTruckCode(String routeTruckCode) {
		this.routeTruckCode = routeTruckCode;
	}

	public void setRouteTruckDesc(String routeTruckDesc) {
		this.routeTruckDesc = routeTruckDesc;
	}

	public void setRouteMgrName(String routeMgrName) {
		this.routeMgrName = routeMgrName;
	}

	public void setDistrictPlantEmpNo(long districtPlantEmpNo) {
		this.districtPlantEmpNo = districtPlantEmpNo;
	}

	public String getDistrictPlantEmpName() {
		return districtPlantEmpName;
	}

	public void setDistrictPlantEmpName(String districtPlantEmpName) {
		this.districtPlantEmpName = districtPlantEmpName;
	}

	public double getTotalExpenses() {
		return totalExpenses;
	}

	public void setTotalExpenses(double totalExpenses) {
		this.totalExpenses = totalExpenses;
	}

	public String getLabelReturnStatus() {
		return labelReturnStatus;
	}

	public void setLabelReturnStatus(String labelReturnStatus) {
		this.labelReturnStatus = labelReturnStatus;
	}

	/**
	 * Leaves all fields untouched, so their construction values remain until setters run.
	 */
	@Override
	public void fillDefaultValues() {
		// no default values
		
	}

	public RouteControl getRc() {
		return rc;
	}

	public String getLabelSettlementStatus() {
		return labelSettlementStatus;
	}

	/**
	 * Swapping the route control does not refresh any of the derived-looking fields, which keep
	 * their old values.
	 */
	public void setRc(RouteControl rc) {
		this.rc = rc;
	}

	public void setLabelSettlementStatus(String labelSettlementStatus) {
		this.labelSettlementStatus = labelSettlementStatus;
	}


}
