/*
 * Bundles one Stop, supplied at construction, with mutable values: visit status, amounts, codes,
 * address parts and purchase order. Callers fill these in through setters and read them back
 * through getters. No value is computed or checked here, so the amounts are only as consistent as
 * the code that sets them. Identity follows the stop: equals compares stop IDs on top of the
 * superclass check, and hashCode mixes the stop into the superclass hash.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.Stop;

import java.util.Objects;

public class OverviewTableObject extends PersistentObject {

	/**
	 * Set by the constructor and replaceable through setSt. Once super.equals passes, equals calls
	 * getID on this field for both objects, so it must be non-null by then.
	 */
	private Stop st;
	private String visitStatus;
	/**
	 * These amounts are independent doubles, and nothing here derives totalAmount from
	 * preBillAmount and totalAdjustments, so callers must set each one.
	 */
	private double preBillAmount;
	private double totalAdjustments;
	private double totalAmount;
	private String reasonCode;
	private String deliveryPointCode;
	private String deliveryPointDesc;
	private String stopType;
	private String paymentMethod;
	private String stopStatus;
	/**
	 * Held as text rather than a boolean, and any string is accepted.
	 */
	private String chargeDeliveryFee;
	private String visitAddressStreet;
	private String visitAddressStreet2;
	private String visitAddressCity;
	private String visitAddressZipCode;
	private String visitAddressState;
	private double totalAmountUndelivered;
	private String purchaseOrder;
	
	/**
	 * Only the stop is set here, so every other field stays null or 0.0 until its setter is
	 * called.
	 */
	public OverviewTableObject(Stop st) {
		super();
		this.st = st;
	}

	public Stop getSt() {
		return st;
	}

	/**
	 * Replacing the stop changes both hashCode and equals, so an instance should not be re-pointed
	 * while it is held in a hash-based set or used as a map key.
	 */
	public void setSt(Stop st) {
		this.st = st;
	}

	public String getVisitStatus() {
		return visitStatus;
	}

	public void setVisitStatus(String visitStatus) {
		this.visitStatus = visitStatus;
	}

	public double getPreBillAmount() {
		return preBillAmount;
	}

	public void setPreBillAmount(double preBillAmount) {
		this.preBillAmount = preBillAmount;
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

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getDeliveryPointCode() {
		return deliveryPointCode;
	}

	public void setDeliveryPointCode(String deliveryPointCode) {
		this.deliveryPointCode = deliveryPointCode;
	}

	public String getDeliveryPointDesc() {
		return deliveryPointDesc;
	}

	public void setDeliveryPointDesc(String deliveryPointDesc) {
		this.deliveryPointDesc = deliveryPointDesc;
	}

	public String getStopType() {
		return stopType;
	}

	public void setStopType(String stopType) {
		this.stopType = stopType;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getStopStatus() {
		return stopStatus;
	}

	public void setStopStatus(String stopStatus) {
		this.stopStatus = stopStatus;
	}

	public String getChargeDeliveryFee() {
		return chargeDeliveryFee;
	}

	public void setChargeDeliveryFee(String chargeDeliveryFee) {
		this.chargeDeliveryFee = chargeDeliveryFee;
	}

	public String getVisitAddressStreet() {
		return visitAddressStreet;
	}

	public void setVisitAddressStreet(String visitAddressStreet) {
		this.visitAddressStreet = visitAddressStreet;
	}

	public String getVisitAddressStreet2() {
		return visitAddressStreet2;
	}

	public void setVisitAddressStreet2(String visitAddressStreet2) {
		this.visitAddressStreet2 = visitAddressStreet2;
	}

	public String getVisitAddressCity() {
		return visitAddressCity;
	}

	public void setVisitAddressCity(String visitAddressCity) {
		this.visitAddressCity = visitAddressCity;
	}

	public String getVisitAddressZipCode() {
		return visitAddressZipCode;
	}

	public void setVisitAddressZipCode(String visitAddressZipCode) {
		this.visitAddressZipCode = visitAddressZipCode;
	}

	public String getVisitAddressState() {
		return visitAddressState;
	}

	public void setVisitAddressState(String visitAddressState) {
		this.visitAddressState = visitAddressState;
	}

	

	public double getTotalAmountUndelivered() {
		return totalAmountUndelivered;
	}

	public void setTotalAmountUndelivered(double totalAmountUndelivered) {
		this.totalAmountUndelivered = totalAmountUndelivered;
	}

	/**
	 * Sets nothing, so fields keep their values, null or 0.0 right after construction.
	 */
	@Override
	public void fillDefaultValues() {		
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = super.hashCode();
		// Objects.hash(st) is 31 plus the stop's hash, or just 31 when st is null. If the
		// superclass hash is 5 and the stop's hash is 7, the result is 31*5 + 38 = 193.
		result = PRIME * result + Objects.hash(st);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The getClass comparison keeps subclasses from matching, and the superclass must agree
		// before the stop IDs are compared.
		if (super.equals(obj) && getClass() == obj.getClass()) {
			OverviewTableObject other = (OverviewTableObject) obj;			
			return Objects.equals(st.getID(), other.st.getID());
		}
		return false;
	}

	public String getPurchaseOrder() {
		return purchaseOrder;
	}

	public void setPurchaseOrder(String purchaseOrder) {
		this.purchaseOrder = purchaseOrder;
	}
	

}
