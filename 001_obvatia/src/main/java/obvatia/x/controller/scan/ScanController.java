/*
 * Runs one scan cycle for a page. doScan has the parent controller scan the entered id code, then
 * either hands the resulting flags to the flags panel for answers or, when there are none,
 * processes the scan at once. Failures reset the form and go to the parent controller's exception
 * handler.
 */
package obvatia.x.controller.scan;

import obvatia.bl.garment.Flag;
import obvatia.x.model.scan.FlagsPanel;
import obvatia.x.model.scan.ScanPanel;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class ScanController implements Serializable {

	@Inject
	private ScanPanel scanPanel;

	@Inject
	private FlagsPanel flagsPanel;

	@PostConstruct
	public void postConstruct() {
		// Links each panel back to this controller and the flags panel to the scan panel, which
		// denyFlag later reaches through getParentForm.
		flagsPanel.setParentForm(scanPanel);
		flagsPanel.setScanController(this);
		scanPanel.setScanController(this);

	}

	public void doScan() {
		if (!scanPanel.getParentController().shouldScan()) {
			return;
		}

		// Clears the previous scan's flag answers so processScan does not pass stale ones on.
		flagsPanel.setDisplayFlag(false);
		flagsPanel.getScanFlags().clear();
		flagsPanel.setNextButtonVisible(false);
		scanPanel.setScanned(false);
		scanPanel.getParentController().actionsBeforeScanning();

		String idCode = scanPanel.getIdCode();

		try {
			scanPanel.getParentController().actionScan(idCode);

			if (!scanPanel.getParentController().waitForUserInput()) {
				setFlagList(scanPanel.getParentController().getFlagList());
				scanPanel.setShowFlagPanel(true);
			}
		} catch (Exception e) {
			rejectScan();
			scanPanel.getParentController().handleException(e);
			return;
		} finally {
			// The finally block runs on success and on the failure return alike, so the last id is
			// always recorded and the input cleared.
			scanPanel.getParentController().setLastIdCode();
			scanPanel.resetScannedIdCode();
		}
	}

	public void rejectScan() {
		flagsPanel.setDisplayFlag(false);
		scanPanel.setScanOk(false);
		scanPanel.setScanNotPossible(false);
		scanPanel.getParentController().resetForm();
	}

	public void processScan() {
		try {
			scanPanel.getParentController().setScanFlags(flagsPanel.getScanFlags());
			scanPanel.getParentController().actionProcessScan();
			scanPanel.setScanOk(true);

			if (flagsPanel.getCurrentFlagOptions() != null
					&& (flagsPanel.getCurrentFlagOptions().isAskAccept() || flagsPanel.getCurrentFlagOptions().isConfirm())) {
				flagsPanel.setDisplayFlag(false);
			}

			scanPanel.getParentController().actionAfterProcessScan();

		} catch (Exception e) {
			scanPanel.getParentController().resetForm();
			scanPanel.getParentController().handleException(e);
		}
	}
	
	public void setFlagList(List<Flag> flagList) {
		// A null or empty list skips the flag questions and processes the scan straight away.
		if(flagList != null && !flagList.isEmpty()) {
			flagsPanel.setFlagList(flagList);
		} else {
			processScan();
		}
	}

}
