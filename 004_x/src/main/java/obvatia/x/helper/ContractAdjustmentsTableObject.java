/*
 * Carries one RouteTransaction plus a wide set of change, original and new values (quantities,
 * prices, frequencies, schedules, reasons and per-weekday quantities) that other code fills in
 * through setters and reads back through getters. Nothing here computes or checks these values,
 * and every field holds whatever was last set. The parent's fillDefaultValues hook is left empty.
 * Identity rests on the wrapped transaction: hashCode mixes the parent hash with rt, and equals
 * accepts only rows of the exact same class that the parent also deems equal and whose
 * transactions share an ID.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.RouteTransaction;

import java.util.Date;
import java.util.Objects;

public class ContractAdjustmentsTableObject extends PersistentObject {

	/**
	 * The transaction this row stands for. equals and hashCode both read it, so it must be set
	 * before the row is compared or hashed. Swapping it through setRt after the row is in a
	 * hash-based collection changes its hash.
	 */
	private RouteTransaction rt;
	private String transactionTypeDesc;
	private String productCode;
	private Date startDate;
	private Date endDate;
	private String billingMethod;
	/**
	 * The long quantity fields start at 0, so an unset change cannot be told apart from a real
	 * change of zero.
	 */
	private long changeInBillingQuantity;
	private long changeInCircInvQuantity;
	private double changeInRentPrice;
	/**
	 * Boxed, unlike the primitive rent, replacement and sales change fields, so it reads null
	 * until set rather than 0.0. Unboxing it into a double while it is null throws a
	 * NullPointerException.
	 */
	private Double changeInWashPrice;
	private String deliveryFrequency;
	private String changes;
	private String originalChanges;
	private String repeatFrequency;
	private double changeInReplacementPrice;
	private double changeInSalesPrice;
	private long originalBillingQuantity;
	private long newBillingQuantity;
	private long originalCircInventory;
	private long newCircInventory;
	private String originalDeliveryFrequency;
	private String lossReason;
	private String gainReason;
	/**
	 * These four contract and sold prices are also boxed Doubles and stay null until their setters
	 * run.
	 */
	private Double originalContractWashPrice;
	private Double newSoldWashPrice;
	private Double originalContractSalesPrice;
	private Double newSoldSalesPrice;
	private String departmentDesc;
	private String consumptionPointDesc;
	private String deliveryMethod;
	private String day;
	private long changeInDayQuantity;
	private String originalReturnSchedule;
	private String newReturnSchedule;
	/**
	 * The per-weekday quantities are kept as text, not numbers. Any arithmetic on them needs
	 * parsing by the caller, and a null or non-numeric value is stored as given.
	 */
	private String moQuantity;
	private String tuQuantity;
	private String weQuantity;
	private String thQuantity;
	private String frQuantity;
	private String saQuantity;
	private String suQuantity;

	/**
	 * Only rt is set here; every other field keeps its Java default until its setter is called.
	 */
	public ContractAdjustmentsTableObject(RouteTransaction rt) {
		this.rt = rt;
	}

	@Override
	public void fillDefaultValues() {

	}

	public RouteTransaction getRt() {
		return rt;
	}

	public void setRt(RouteTransaction rt) {
		this.rt = rt;
	}

	public String getTransactionTypeDesc() {
		return transactionTypeDesc;
	}

	public void setTransactionTypeDesc(String transactionTypeDesc) {
		this.transactionTypeDesc = transactionTypeDesc;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Keeps the caller's Date instance itself, so later changes to that object show up in this
	 * row; setStartDate behaves the same way.
	 */
	public void setEndDate(Date endDate) {

		this.endDate = endDate;
	}

	public String getBillingMethod() {
		return billingMethod;
	}

	public void setBillingMethod(String billingMethod) {
		this.billingMethod = billingMethod;
	}

	public long getChangeInBillingQuantity() {
		return changeInBillingQuantity;
	}

	public void setChangeInBillingQuantity(long changeInBillingQuantity) {
		this.changeInBillingQuantity = changeInBillingQuantity;
	}

	public long getChangeInCircInvQuantity() {
		return changeInCircInvQuantity;
	}

	public void setChangeInCircInvQuantity(long changeInCircInvQuantity) {
		this.changeInCircInvQuantity = changeInCircInvQuantity;
	}

	public double getChangeInRentPrice() {
		return changeInRentPrice;
	}

	public void setChangeInRentPrice(double changeInRentPrice) {
		this.changeInRentPrice = changeInRentPrice;
	}

	public Double getChangeInWashPrice() {
		return changeInWashPrice;
	}

	public void setChangeInWashPrice(Double changeInWashPrice) {
		this.changeInWashPrice = changeInWashPrice;
	}

	public String getDeliveryFrequency() {
		return deliveryFrequency;
	}

	public void setDeliveryFrequency(String deliveryFrequency) {
		this.deliveryFrequency = deliveryFrequency;
	}

	public String getChanges() {
		return changes;
	}

	public void setChanges(String changes) {
		this.changes = changes;
	}

	public String getOriginalChanges() {
		return originalChanges;
	}

	public void setOriginalChanges(String originalChanges) {
		this.originalChanges = originalChanges;
	}

	public String getRepeatFrequency() {
		return repeatFrequency;
	}

	public void setRepeatFrequency(String repeatFrequency) {
		this.repeatFrequency = repeatFrequency;
	}

	public double getChangeInReplacementPrice() {
		return changeInReplacementPrice;
	}

	public void setChangeInReplacementPrice(double changeInReplacementPrice) {
		this.changeInReplacementPrice = changeInReplacementPrice;
	}

	public double getChangeInSalesPrice() {
		return changeInSalesPrice;
	}

	public void setChangeInSalesPrice(double changeInSalesPrice) {
		this.changeInSalesPrice = changeInSalesPrice;
	}

	public long getOriginalBillingQuantity() {
		return originalBillingQuantity;
	}

	public void setOriginalBillingQuantity(long originalBillingQuantity) {
		this.originalBillingQuantity = originalBillingQuantity;
	}

	public long getNewBillingQuantity() {
		return newBillingQuantity;
	}

	public void setNewBillingQuantity(long newBillingQuantity) {
		this.newBillingQuantity = newBillingQuantity;
	}

	public long getOriginalCircInventory() {
		return originalCircInventory;
	}

	public void setOriginalCircInventory(long originalCircInventory) {
		this.originalCircInventory = originalCircInventory;
	}

	public long getNewCircInventory() {
		return newCircInventory;
	}

	public void setNewCircInventory(long newCircInventory) {
		this.newCircInventory = newCircInventory;
	}

	public String getOriginalDeliveryFrequency() {
		return originalDeliveryFrequency;
	}

	public void setOriginalDeliveryFrequency(String originalDeliveryFrequency) {
		this.originalDeliveryFrequency = originalDeliveryFrequency;
	}

	public String getLossReason() {
		return lossReason;
	}

	public void setLossReason(String lossReason) {
		this.lossReason = lossReason;
	}

	public String getGainReason() {
		return gainReason;
	}

	public void setGainReason(String gainReason) {
		this.gainReason = gainReason;
	}

	public Double getNewSoldWashPrice() {
		return newSoldWashPrice;
	}

	public void setNewSoldWashPrice(Double newSoldWashPrice) {
		this.newSoldWashPrice = newSoldWashPrice;
	}

	public Double getOriginalContractSalesPrice() {
		return originalContractSalesPrice;
	}

	public void setOriginalContractSalesPrice(Double originalContractSalesPrice) {
		this.originalContractSalesPrice = originalContractSalesPrice;
	}

	public Double getNewSoldSalesPrice() {
		return newSoldSalesPrice;
	}

	public void setNewSoldSalesPrice(Double newSoldSalesPrice) {
		this.newSoldSalesPrice = newSoldSalesPrice;
	}

	public Double getOriginalContractWashPrice() {
		return originalContractWashPrice;
	}

	public void setOriginalContractWashPrice(Double originalContractWashPrice) {
		this.originalContractWashPrice = originalContractWashPrice;
	}

	public String getDepartmentDesc() {
		return departmentDesc;
	}

	public void setDepartmentDesc(String departmentDesc) {
		this.departmentDesc = departmentDesc;
	}

	public String getConsumptionPointDesc() {
		return consumptionPointDesc;
	}

	public void setConsumptionPointDesc(String consumptionPointDesc) {
		this.consumptionPointDesc = consumptionPointDesc;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public long getChangeInDayQuantity() {
		return changeInDayQuantity;
	}

	public void setChangeInDayQuantity(long changeInDayQuantity) {
		this.changeInDayQuantity = changeInDayQuantity;
	}

	public String getOriginalReturnSchedule() {
		return originalReturnSchedule;
	}

	public void setOriginalReturnSchedule(String originalReturnSchedule) {
		this.originalReturnSchedule = originalReturnSchedule;
	}

	public String getNewReturnSchedule() {
		return newReturnSchedule;
	}

	public void setNewReturnSchedule(String newReturnSchedule) {
		this.newReturnSchedule = newReturnSchedule;
	}

	public String getMoQuantity() {
		return moQuantity;
	}

	public void setMoQuantity(String moQuantity) {
		this.moQuantity = moQuantity;
	}

	public String getTuQuantity() {
		return tuQuantity;
	}

	public void setTuQuantity(String tuQuantity) {
		this.tuQuantity = tuQuantity;
	}

	public String getWeQuantity() {
		return weQuantity;
	}

	public void setWeQuantity(String weQuantity) {
		this.weQuantity = weQuantity;
	}

	public String getThQuantity() {
		return thQuantity;
	}

	public void setThQuantity(String thQuantity) {
		this.thQuantity = thQuantity;
	}

	public String getFrQuantity() {
		return frQuantity;
	}

	public void setFrQuantity(String frQuantity) {
		this.frQuantity = frQuantity;
	}

	public String getSaQuantity() {
		return saQuantity;
	}

	public void setSaQuantity(String saQuantity) {
		this.saQuantity = saQuantity;
	}

	public String getSuQuantity() {
		return suQuantity;
	}

	public void setSuQuantity(String suQuantity) {
		this.suQuantity = suQuantity;
	}

	/**
	 * Combines the parent hash with rt's hash. Objects.hash(rt) is 31 + rt.hashCode(), or 31 when
	 * rt is null. Example: a parent hash of 5 and an rt hash of 100 give 31*5 + (31 + 100) = 286.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = super.hashCode();
		result = PRIME * result + Objects.hash(rt);
		return result;
	}

	/**
	 * Two rows are equal when they are the same object, or when the parent equals accepts them,
	 * their runtime classes match exactly, and their transactions report equal IDs.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent check comes first; when it fails the result is false without touching rt.
		if (super.equals(obj)) {
			// Exact class comparison, so a subclass instance never equals a plain
			// ContractAdjustmentsTableObject, even with the same transaction ID.
			if (getClass() != obj.getClass())
				return false;
			ContractAdjustmentsTableObject other = (ContractAdjustmentsTableObject) obj;
			// Objects.equals treats two null IDs as equal and never calls equals on a null one.
			// Both rows must have rt set, since rt and other.rt are dereferenced here.
			return Objects.equals(rt.getID(), other.rt.getID());
		} else
			return false;
	}
}
