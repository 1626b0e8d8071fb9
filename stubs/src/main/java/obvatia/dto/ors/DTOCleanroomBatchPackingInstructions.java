// Stand-in for the ABSSolute cleanroom packing instruction DTO (outside code of the maker; not available). One packing row of a cleanroom batch.
package obvatia.dto.ors;

import obvatia.bl.PersistentObject;

public class DTOCleanroomBatchPackingInstructions extends PersistentObject {

	private String batchIdCode;
	private long businessUnitId;
	private String productCode;
	private String productDescription;
	private int quantity;
	private String instruction;

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public String getBatchIdCode() {
		return batchIdCode;
	}

	public void setBatchIdCode(String batchIdCode) {
		this.batchIdCode = batchIdCode;
	}

	public long getBusinessUnitId() {
		return businessUnitId;
	}

	public void setBusinessUnitId(long businessUnitId) {
		this.businessUnitId = businessUnitId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}
}
