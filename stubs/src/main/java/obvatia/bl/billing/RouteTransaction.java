// Stand-in for the ABSSolute route transaction (outside code of the maker; not available). One transaction (order, adjustment, scan...) recorded on a route control.
package obvatia.bl.billing;

import java.util.Set;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.GainLostReason;
import obvatia.bl.garment.ReasonCode;
import obvatia.bl.garment.Wearer;
import obvatia.bl.garment.WearerInventory;

public class RouteTransaction extends PersistentObject {

	private long routeControlID;
	private RouteTransactionType routeTransactionType;
	private Stop stop;
	private ProductListPerCustomer plpc;
	private InvoiceLine invoiceLine;
	private Wearer wearer;
	private WearerInventory wearerInventory;
	private GainLostReason gainLostReason;
	private ReasonCode reasonCode;
	private int approvalStatus;
	private long systemUserID;
	private long creationSystemUserID;
	private long approvedBySystemUserID;
	private long processedBySystemUserID;
	private java.sql.Date dateValue1;
	private String qualityGradeDesc;
	private String stringValue1;
	private String stringValue2;
	private String stringValue3;
	private String stringValue7;
	private double doubleValue1;
	private double doubleValue2;
	private double doubleValue3;
	private double doubleValue4;
	private double doubleValue9;
	private double doubleValue10;
	private long numberValue1;
	private long numberValue2;
	private long numberValue3;
	private long numberValue4;
	private long numberValue5;
	private long numberValue6;
	private long numberValue7;
	private long numberValue8;
	private long numberValue9;
	private long numberValue10;
	private long numberValue11;
	private long numberValue12;
	private long numberValue13;

	@Override
	public void fillDefaultValues() {
	}

	public RouteTransactionType getRouteTransactionType() {
		return routeTransactionType;
	}

	public void setRouteTransactionType(RouteTransactionType routeTransactionType) {
		this.routeTransactionType = routeTransactionType;
	}

	public void setRouteControlID(long routeControlID) {
		this.routeControlID = routeControlID;
	}

	public Stop getStop() {
		return stop;
	}

	public ProductListPerCustomer getPlpc() {
		return plpc;
	}

	public InvoiceLine getInvoiceLine() {
		return invoiceLine;
	}

	public Wearer getWearer() {
		return wearer;
	}

	public WearerInventory getWearerInventory() {
		return wearerInventory;
	}

	public GainLostReason getGainLostReason() {
		return gainLostReason;
	}

	public ReasonCode getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(ReasonCode reasonCode) {
		this.reasonCode = reasonCode;
	}

	public int getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(int approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public long getSystemUserID() {
		return systemUserID;
	}

	public long getCreationSystemUserID() {
		return creationSystemUserID;
	}

	public long getApprovedBySystemUserID() {
		return approvedBySystemUserID;
	}

	public void setApprovedBySystemUserID(long approvedBySystemUserID) {
		this.approvedBySystemUserID = approvedBySystemUserID;
	}

	public long getProcessedBySystemUserID() {
		return processedBySystemUserID;
	}

	public java.sql.Date getDateValue1() {
		return dateValue1;
	}

	public String getQualityGradeDesc() {
		return qualityGradeDesc;
	}

	public String getStringValue1() {
		return stringValue1;
	}

	public String getStringValue2() {
		return stringValue2;
	}

	public String getStringValue3() {
		return stringValue3;
	}

	public String getStringValue7() {
		return stringValue7;
	}

	public double getDoubleValue1() {
		return doubleValue1;
	}

	public double getDoubleValue2() {
		return doubleValue2;
	}

	public double getDoubleValue3() {
		return doubleValue3;
	}

	public double getDoubleValue4() {
		return doubleValue4;
	}

	public double getDoubleValue9() {
		return doubleValue9;
	}

	public double getDoubleValue10() {
		return doubleValue10;
	}

	public long getNumberValue1() {
		return numberValue1;
	}

	public void setNumberValue1(long numberValue1) {
		this.numberValue1 = numberValue1;
	}

	public long getNumberValue2() {
		return numberValue2;
	}

	public long getNumberValue3() {
		return numberValue3;
	}

	public long getNumberValue4() {
		return numberValue4;
	}

	public long getNumberValue5() {
		return numberValue5;
	}

	public long getNumberValue6() {
		return numberValue6;
	}

	public long getNumberValue7() {
		return numberValue7;
	}

	public long getNumberValue8() {
		return numberValue8;
	}

	public long getNumberValue9() {
		return numberValue9;
	}

	public long getNumberValue10() {
		return numberValue10;
	}

	public long getNumberValue11() {
		return numberValue11;
	}

	public long getNumberValue12() {
		return numberValue12;
	}

	public long getNumberValue13() {
		return numberValue13;
	}

	/** Route transaction types (lost, stopped... garments) that decrease the customer's inventory. */
	private static final Set<Long> DECREASING_TYPES = Set.of(301L, 303L, 306L, 308L);

	/** Whether transactions of this route transaction type decrease the customer's inventory. */
	public static boolean hasDecreased(long routeTransactionTypeID) {
		return DECREASING_TYPES.contains(routeTransactionTypeID);
	}
}
