/*
 * Represents one row of an orders table: a RouteTransaction plus text columns for descriptions,
 * delivery point, wearer details, emblem template, SU values and transfer. A row is built from a
 * transaction, and each column is then filled through its setter. Only the superclass state and
 * the transaction take part in equality; the text columns never do. Two rows holding different
 * transaction objects with the same ID can compare equal even when their texts differ.
 */
package obvatia.x.helper;

import obvatia.bl.PersistentObject;
import obvatia.bl.billing.RouteTransaction;

import java.util.Objects;

public class OrdersTableObject extends PersistentObject {

	/**
	 * Transaction shown by this row; equals reads its ID, so it must not be null on either row
	 * when equals runs.
	 */
	private RouteTransaction rt;

	private String transactionTypeDesc;

	private String productCodeDesc;

	private String sizeDescription;

	private String deviantGrade;

	private String delPointCode;

	private String delPointDescription;

	private String finMethodDesc;

	private String wearerGender;

	private String wearerBank;

	private String wearerLocker;

	private String wearerInventoryRemark;

	private String emblemTemplateCode;

	private String emblemTemplateDesc;

	private String creationSU;

	private String approvalSU;

	private String processedSU;

	private String transfer;

	private String wearerFunctionDesc;

	/**
	 * Only the transaction is stored; every text column stays null until its setter is called.
	 */
	public OrdersTableObject(RouteTransaction rt) {
		this.rt = rt;
	}

	/**
	 * Has an empty body, so the text columns keep whatever values they already hold.
	 */
	public void fillDefaultValues() {

	}

	public String getTransactionTypeDesc() {
		return transactionTypeDesc;
	}

	public void setTransactionTypeDesc(String transactionTypeDesc) {
		this.transactionTypeDesc = transactionTypeDesc;
	}
	
	public String getProductCodeDesc() {
		return productCodeDesc;
	}
	
	
	public void setProductCodeDesc(String productDesc) {
		this.productCodeDesc = productDesc;
	}
	
	
	
	

	public String getSizeDescription() {
		return sizeDescription;
	}

	public void setSizeDescription(String sizeDescription) {
		this.sizeDescription = sizeDescription;
	}

	public RouteTransaction getRt() {
		return rt;
	}

	public String getDeviantGrade() {
		return deviantGrade;
	}

	public String getDelPointCode() {
		return delPointCode;
	}

	public String getDelPointDescription() {
		return delPointDescription;
	}

	public String getFinMethodDesc() {
		return finMethodDesc;
	}

	public String getWearerGender() {
		return wearerGender;
	}

	public String getWearerBank() {
		return wearerBank;
	}

	public String getWearerLocker() {
		return wearerLocker;
	}

	public String getWearerInventoryRemark() {
		return wearerInventoryRemark;
	}

	public String getEmblemTemplateCode() {
		return emblemTemplateCode;
	}

	public String getEmblemTemplateDesc() {
		return emblemTemplateDesc;
	}

	public String getCreationSU() {
		return creationSU;
	}

	public String getApprovalSU() {
		return approvalSU;
	}

	public String getProcessedSU() {
		return processedSU;
	}

	public String getTransfer() {
		return transfer;
	}

	public String getWearerFunctionDesc() {
		return wearerFunctionDesc;
	}

	/**
	 * Changing the transaction changes hashCode, so a row must not get a new transaction while it
	 * sits in a hash-based collection.
	 */
	public void setRt(RouteTransaction rt) {
		this.rt = rt;
	}

	public void setDeviantGrade(String deviantGrade) {
		this.deviantGrade = deviantGrade;
	}

	public void setDelPointCode(String delPointCode) {
		this.delPointCode = delPointCode;
	}

	public void setDelPointDescription(String delPointDescription) {
		this.delPointDescription = delPointDescription;
	}

	public void setFinMethodDesc(String finMethodDesc) {
		this.finMethodDesc = finMethodDesc;
	}

	public void setWearerGender(String wearerGender) {
		this.wearerGender = wearerGender;
	}

	public void setWearerBank(String wearerBank) {
		this.wearerBank = wearerBank;
	}

	public void setWearerLocker(String wearerLocker) {
		this.wearerLocker = wearerLocker;
	}

	public void setWearerInventoryRemark(String wearerInventoryRemark) {
		this.wearerInventoryRemark = wearerInventoryRemark;
	}

	public void setEmblemTemplateCode(String emblemTemplateCode) {
		this.emblemTemplateCode = emblemTemplateCode;
	}

	public void setEmblemTemplateDesc(String emblemTemplateDesc) {
		this.emblemTemplateDesc = emblemTemplateDesc;
	}

	public void setCreationSU(String creationSU) {
		this.creationSU = creationSU;
	}

	public void setApprovalSU(String approvalSU) {
		this.approvalSU = approvalSU;
	}

	public void setProcessedSU(String processedSU) {
		this.processedSU = processedSU;
	}

	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}

	public void setWearerFunctionDesc(String wearerFunctionDesc) {
		this.wearerFunctionDesc = wearerFunctionDesc;
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		// Starts from the superclass hash so that state held there is included.
		int result = super.hashCode();
		// Objects.hash with one argument gives 31 plus the argument's hash, or 31 for null; with a
		// superclass hash of 7 and a transaction hash of 100 the result is 31*7 + 131 = 348.
		result = PRIME * result + Objects.hash(rt);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass must accept the object first, so a null or unrelated object is rejected
		// before any cast.
		if (super.equals(obj)) {
			// Requires the exact same class, so a subclass row never equals a row of this class.
			if (getClass() != obj.getClass())
				return false;
			OrdersTableObject other = (OrdersTableObject) obj;
			// Compares only the transaction IDs, not the whole transactions; Objects.equals also
			// treats two null IDs as equal.
			return Objects.equals(rt.getID(), other.rt.getID());
		}

		else
			return false;
	}

}
