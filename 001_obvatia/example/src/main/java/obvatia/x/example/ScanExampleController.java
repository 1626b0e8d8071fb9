package obvatia.x.example;

import obvatia.bl.garment.Flag;
import obvatia.bl.pwb.UniqueResidentialItem;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.util.ServerConfiguration;
import obvatia.x.controller.scan.ITSScanController;
import obvatia.x.controller.scan.ITSSelectFlagController;
import obvatia.x.model.scan.ScanPanel;
import obvatia.x.model.selectflag.SelectFlagPanel;
import obvatia.x.util.AppClient;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.IResourceFileBasic;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.Instance;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Caller of the library's scan, flags and select-flag panels: looks up the scanned item and its flags, stores the processed
 * scan with its scan flags and links a selected flag to the item.
 */
@Named
@ViewScoped
public class ScanExampleController implements ITSScanController, ITSSelectFlagController, Serializable {

	/** Got only after sign-in: the scan panel reads the session's proxy when it is created. */
	@Inject
	private Instance<ScanPanel> scanPanel;

	@Inject
	private SelectFlagPanel selectFlagPanel;

	private UniqueResidentialItem item;
	private List<ScanFlagVO> scanFlags;
	private String lastIdCode;

	/**
	 * Opening the page: signs the session in to the server stand-in (once) and makes this controller the panels' parent.
	 */
	public void start() throws Exception {
		if (Utils.getProxy() == null) {
			AppClient.getInstance().setAvailableServerConfigurations(new ArrayList<>(List.of(new ServerConfiguration("127.0.0.1", 1099))));
			WebClientProxyAppServer proxy = new WebClientProxyAppServer(AppClient.getInstance(), false);
			proxy.login("clerk", "clerk");
			Utils.setHttpSessionAttr(Utils.KEY_SESSION_PROXY, proxy);
		}
		scanPanel.get().setParentController(this);
		selectFlagPanel.setParentController(this);
	}

	@Override
	public void actionsBeforeScanning() {
		resetForm();
	}

	@Override
	public void actionScan(String idCode) throws Exception {
		item = Utils.getProxy().getGarmentMgr().getUniqueResidentialItemByIdCode(idCode);
		if (item == null) {
			throw new IllegalArgumentException("No item with id code " + idCode);
		}
	}

	@Override
	public void handleException(Exception e) {
		if (e instanceof IllegalArgumentException) {
			Utils.addErrorMessage(IResourceFileBasic.GENERAL, "scan.idCode.unknown", new Object[] { scanPanel.get().getIdCode() });
		} else {
			ExceptionHandler.handleException(e);
		}
	}

	@Override
	public void resetForm() {
		item = null;
		scanFlags = null;
	}

	@Override
	public void setLastIdCode() {
		lastIdCode = scanPanel.get().getIdCode();
	}

	@Override
	public List<Flag> getFlagList() {
		return new ArrayList<>(item.getFlags());
	}

	@Override
	public void actionProcessScan() throws ServerArchipelException {
		Utils.getProxy().getGarmentMgr().processUniqueResidentialItemScan(item.getID(), scanFlags);
	}

	@Override
	public void actionAfterProcessScan() {
		// the scan panel shows the processed scan; nothing more to do
	}

	@Override
	public void setScanFlags(List<ScanFlagVO> flags) {
		scanFlags = new ArrayList<>(flags);
	}

	@Override
	public void clearScanFlagPanel() {
		scanPanel.get().clear();
	}

	@Override
	public void linkSelectedFlagToItem(UniqueResidentialItemFlag uriF) {
		try {
			Utils.getProxy().getGarmentMgr().addFlagToUniqueResidentialItem(item.getID(), uriF);
			item.getFlags().add(uriF);
		} catch (ServerArchipelException e) {
			ExceptionHandler.handleException(e);
		}
	}

	public UniqueResidentialItem getItem() {
		return item;
	}

	public String getLastIdCode() {
		return lastIdCode;
	}
}
