/*
 * A view-scoped bean whose actions answer the current flag on the injected panel. Accepting or
 * confirming records "Y" and deny-but-accept records "N", and each of these then moves on to the
 * next flag.
 */
package obvatia.x.controller.scan;

import obvatia.x.model.scan.FlagsPanel;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class FlagsController implements Serializable {
	
	@Inject
	private FlagsPanel flagsPanel;
	
	@PostConstruct
	public void postConstruct() {
		
	}

	public void confirmFlag() {
		flagsPanel.createScanFlags("Y");
		flagsPanel.getNextFlag();
	}

	public void acceptFlag() {

		flagsPanel.createScanFlags("Y");
		flagsPanel.getNextFlag();
	}

	/**
	 * Records no answer and does not advance, instead hiding the flag and marking the parent form
	 * as flag not accepted.
	 */
	public void denyFlag() {

		flagsPanel.setFlagAccepted(false);
		flagsPanel.setDisplayFlag(false);
		flagsPanel.getParentForm().setScanNotPossible(false);
		flagsPanel.getParentForm().setFlagNotAccepted(true);
	}

	public void denyFlagAcceptScan() {

		flagsPanel.createScanFlags("N");
		flagsPanel.getNextFlag();
	}

}
