/*
 * Adds page-specific state to the generic table form for the packing instructions page. The rows,
 * selection and filtering come from GenericTableForm. Three extra bean properties, with no logic
 * of their own, keep whether a batch is loaded, the batch's packing content and a reset-table
 * flag.
 */
package obvatia.cleanroom.model.packinginstructions;

import obvatia.cleanroom.menu.WebDialog;
import obvatia.dto.ors.DTOCleanroomBatchPacking;
import obvatia.dto.ors.DTOCleanroomBatchPackingInstructions;
import obvatia.x.menu.IWebDialog;
import obvatia.x.model.GenericTableForm;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * Form of the packing instructions page: the packing list of the scanned batch
 */
@Named
@ViewScoped
public class PackingInstructionsForm extends GenericTableForm<DTOCleanroomBatchPackingInstructions> {

	/**
	 * Starts false, so each new view begins with no batch loaded.
	 */
	private boolean batchLoaded;
	private DTOCleanroomBatchPacking batchContent;
	private boolean resetTable;

	public boolean isBatchLoaded() {
		return batchLoaded;
	}

	public void setBatchLoaded(boolean batchLoaded) {
		this.batchLoaded = batchLoaded;
	}

	public DTOCleanroomBatchPacking getBatchContent() {
		return batchContent;
	}

	public void setBatchContent(DTOCleanroomBatchPacking batchContent) {
		this.batchContent = batchContent;
	}

	public boolean isResetTable() {
		return resetTable;
	}

	public void setResetTable(boolean resetTable) {
		this.resetTable = resetTable;
	}

	/**
	 * Answers IGenericForm's licence query with the full-access dialog, so that dialog's licence
	 * access level applies to this form.
	 */
	public IWebDialog getLicenseDialogCode() {
		return WebDialog.Full_Access_Dialog;
	}

}
