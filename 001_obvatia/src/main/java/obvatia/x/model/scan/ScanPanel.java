/*
 * Session-scoped named bean that holds one session's state for a scan view: the last scanned id
 * code, the scan result flags, how long the scan message shows and whether the flag panel is
 * visible. It implements ITSScanFlag, so code that holds it through that interface can report a
 * refused flag or an impossible scan, and those calls land in scanOk and scanNotPossible. The
 * parent and scan controllers are plain references that others set and read; this bean never calls
 * them.
 */
package obvatia.x.model.scan;

import obvatia.x.controller.scan.ITSScanController;
import obvatia.x.controller.scan.ScanController;
import obvatia.x.util.Utils;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named
@SessionScoped
public class ScanPanel implements Serializable, ITSScanFlag {

	private String idCode;
	private boolean scanned;
	private boolean scanOk;
	/**
	 * Read from the proxy settings once, when the bean is built for a session; the field is not
	 * read again, so only setScanMessageTime changes it after that.
	 */
	private int scanMessageTime = Utils.getProxy().getIntegerSettingValue("SCANMESSAGETIME");
	private boolean scanNotPossible;
	private boolean showFlagPanel;

	private ITSScanController parentController;
	private ScanController scanController;

	/**
	 * Runs after injection, so each new session starts with an empty id code and the flag panel
	 * shown.
	 */
	@PostConstruct
	public void postConstruct() {
		this.resetScannedIdCode();
		this.showFlagPanel = true;
	}

	public String getIdCode() {
		return idCode;
	}

	public void setIdCode(String idCode) {
		this.idCode = idCode;
	}

	public void resetScannedIdCode() {
		setIdCode("");
	}

	public boolean isScanned() {
		return scanned;
	}

	public void setScanned(boolean scanned) {
		this.scanned = scanned;
	}

	public int getScanMessageTime() {
		return scanMessageTime;
	}

	public void setScanMessageTime(int scanMessageTime) {
		this.scanMessageTime = scanMessageTime;
	}

	/**
	 * Inverted mapping: passing true (flag not accepted) stores scanOk as false, and passing false
	 * stores it as true.
	 */
	@Override
	public void setFlagNotAccepted(boolean flagNotAccepted) {
		setScanOk(!flagNotAccepted);
	}

	@Override
	public void setScanNotPossible(boolean scanNotPossible) {
		this.scanNotPossible = scanNotPossible;
	}

	public boolean isScanNotPossible() {
		return this.scanNotPossible;
	}

	public boolean isScanOk() {
		return scanOk;
	}

	public void setScanOk(boolean scanOk) {
		this.scanOk = scanOk;
	}

	public ITSScanController getParentController() {
		return parentController;
	}

	public void setParentController(ITSScanController parentController) {
		this.parentController = parentController;
	}

	/**
	 * Only hides the flag panel; the id code and all scan flags keep their values.
	 */
	public void clear() {
		this.showFlagPanel = false;
	}

	public boolean isShowFlagPanel() {
		return showFlagPanel;
	}

	public void setShowFlagPanel(boolean showFlagPanel) {
		this.showFlagPanel = showFlagPanel;
	}

	public ScanController getScanController() {
		return scanController;
	}

	public void setScanController(ScanController scanController) {
		this.scanController = scanController;
	}

}
