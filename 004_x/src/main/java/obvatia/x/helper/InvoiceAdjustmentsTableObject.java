/*
 * Carries one RouteTransaction together with descriptive codes and texts, adjusted amounts and
 * quantities, and a percentage. All of these are supplied through setters and read back through
 * getters without any computation or checks. The parent's fillDefaultValues hook is left empty, so
 * only rt is set at construction. hashCode mixes the parent hash with rt. equals requires the
 * parent's approval, the exact same class and matching transaction IDs.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.RouteTransaction;

import java.util.Objects;

public class InvoiceAdjustmentsTableObject extends PersistentObject {

	private String transactionTypeDesc;
	private String wearerName;
	private String deliveryPointCode;
	private String deliveryPointDesc;
	private String sizeCode;
	private String sizeDesc;
	private String finMethCode;
	private String finMethDesc;
	private String wearerNumber;
	private String invoiceLineTypeDesc;
	/**
	 * The adjusted quantity and amount are primitive doubles, so they read 0.0 until set and can
	 * never be null.
	 */
	private double adjustedQty;
	private double adjustedAmt;
	/**
	 * Delivered quantities and the percentage are held as strings; the row stores them as given
	 * and parses nothing.
	 */
	private String prebilledDeliveredQty;
	private String adjustedDeliveredQty;
	private String percentage;
	private String billingMethod;
	/**
	 * Read by equals and hashCode, so it must be non-null before rows are compared. Replacing it
	 * via setRt changes the hash of a row already stored in a hash-based collection.
	 */
	private RouteTransaction rt;

	public InvoiceAdjustmentsTableObject(RouteTransaction rt) {
		this.rt = rt;
	}

	@Override
	public void fillDefaultValues() {

	}

	// TRANSACTION TYPE DESC
	public String getTransactionTypeDesc() {
		return transactionTypeDesc;
	}

	// WEARER NAME
	public String getWearerName() {
		return wearerName;
	}

	// DELIVERY POINT CODE
	public String getDeliveryPointCode() {
		return deliveryPointCode;
	}

	// DELIVERY POINT DESC
	public String getDeliveryPointDesc() {
		return deliveryPointDesc;
	}

	// SIZE CODE
	public String getSizeCode() {
		return sizeCode;
	}

	// SIZE DESC
	public String getSizeDesc() {
		return sizeDesc;
	}

	// FINANCIAL METHOD CODE
	public String getFinMethCode() {
		return finMethCode;
	}

	// FINANCIAL METHOD DESC
	public String getFinMethDesc() {
		return finMethDesc;
	}

	// WEARER NUMBER
	public String getWearerNumber() {
		return wearerNumber;
	}

	// INVOICE LINE TYPE DESC
	public String getInvoiceLineTypeDesc() {
		return invoiceLineTypeDesc;
	}

	// ADJUSTED QTY
	public double getAdjustedQty() {
		return adjustedQty;
	}

	// ADJUSTED AMT
	public double getAdjustedAmt() {
		return adjustedAmt;
	}

	// PREBILLED DELIVERED QTY
	public String getPrebilledDeliveredQty() {
		return prebilledDeliveredQty;
	}

	// ADJUSTED DELIVERED QTY
	public String getAdjustedDeliveredQty() {
		return adjustedDeliveredQty;
	}

	// PERCENTAGE
	public String getPercentage() {
		return percentage;
	}

	// BILLING METHOD
	public String getBillingMethod() {
		return billingMethod;
	}

	public void setTransactionTypeDesc(String transactionTypeDesc) {
		this.transactionTypeDesc = transactionTypeDesc;
	}

	public void setWearerName(String wearerName) {
		this.wearerName = wearerName;
	}

	public void setDeliveryPointCode(String deliveryPointCode) {
		this.deliveryPointCode = deliveryPointCode;
	}

	public void setDeliveryPointDesc(String deliveryPointDesc) {
		this.deliveryPointDesc = deliveryPointDesc;
	}

	public void setSizeCode(String sizeCode) {
		this.sizeCode = sizeCode;
	}

	public void setSizeDesc(String sizeDesc) {
		this.sizeDesc = sizeDesc;
	}

	public void setFinMethCode(String finMethCode) {
		this.finMethCode = finMethCode;
	}

	public void setFinMethDesc(String finMethDesc) {
		this.finMethDesc = finMethDesc;
	}

	public void setWearerNumber(String wearerNumber) {
		this.wearerNumber = wearerNumber;
	}

	public void setInvoiceLineTypeDesc(String invoiceLineTypeDesc) {
		this.invoiceLineTypeDesc = invoiceLineTypeDesc;
	}

	public void setAdjustedQty(double adjustedQty) {
		this.adjustedQty = adjustedQty;
	}

	public void setAdjustedAmt(double adjustedAmt) {
		this.adjustedAmt = adjustedAmt;
	}

	public void setPrebilledDeliveredQty(String prebilledDeliveredQty) {
		this.prebilledDeliveredQty = prebilledDeliveredQty;
	}

	public void setAdjustedDeliveredQty(String adjustedDeliveredQty) {
		this.adjustedDeliveredQty = adjustedDeliveredQty;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public void setBillingMethod(String billingMethod) {
		this.billingMethod = billingMethod;
	}
	
	
	// RouteTransaction
	public RouteTransaction getRt() {
		return rt;
	}

	public void setRt(RouteTransaction rt) {
		this.rt = rt;
	}

	/**
	 * Objects.hash(rt) adds 31 + rt.hashCode() (31 for a null rt) to 31 times the parent hash. For
	 * a parent hash of 2 and an rt hash of 10 that is 62 + 41 = 103.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = super.hashCode();
		result = PRIME * result + Objects.hash(rt);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Returns false whenever the parent equals rejects obj, before the class test or any
		// access to rt.
		if (super.equals(obj)) {
			// Exact class match, so subclasses never compare equal to this class.
			if (getClass() != obj.getClass())
				return false;
			InvoiceAdjustmentsTableObject other = (InvoiceAdjustmentsTableObject) obj;
			// Both rows must have rt set, because each is dereferenced to read its ID.
			return rt.getID() == other.rt.getID();
		} else
			return false;
	}

}
