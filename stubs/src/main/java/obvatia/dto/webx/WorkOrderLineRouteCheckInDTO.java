// Stand-in for the ABSSolute web order line DTO (outside code of the maker; not available). One web order line to approve or reject in route check-in.
package obvatia.dto.webx;

import obvatia.bl.PersistentObject;
import obvatia.bl.garment.ReasonCode;

public class WorkOrderLineRouteCheckInDTO extends PersistentObject {

	private long routeControlId;
	private String routeCode;
	private String workOrderNumber;
	private String description;
	private int quantity;
	private int stateApproveReject;
	private ReasonCode reasonCode;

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

	public String getRouteCode() {
		return routeCode;
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getStateApproveReject() {
		return stateApproveReject;
	}

	public void setStateApproveReject(int stateApproveReject) {
		this.stateApproveReject = stateApproveReject;
	}

	public ReasonCode getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(ReasonCode reasonCode) {
		this.reasonCode = reasonCode;
	}
}
