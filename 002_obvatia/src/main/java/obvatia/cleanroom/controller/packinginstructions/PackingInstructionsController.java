package obvatia.cleanroom.controller.packinginstructions;

import obvatia.bl.garment.SoundConfiguration;
import obvatia.bl.plant.BusinessUnit;
import obvatia.cleanroom.menu.WebPage;
import obvatia.cleanroom.model.packinginstructions.PackingInstructionsForm;
import obvatia.dto.ors.DTOCleanroomBatchPacking;
import obvatia.dto.ors.DTOCleanroomBatchPackingInstructions;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.WebClientProxyAppServer;
import obvatia.x.controller.AbstractController;
import obvatia.x.model.scan.ScanPanel;
import obvatia.x.util.UtilNavigation;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.primefaces.PrimeFaces;

/**
 * View-scoped, so the last scanned code and scroll flag carry over between scans on the same view.
 */
@ViewScoped @Named
public class PackingInstructionsController extends AbstractController<DTOCleanroomBatchPackingInstructions, PackingInstructionsForm> {

	@Inject private PackingInstructionsForm form;
	@Inject private ScanPanel scanBatchPanel;

	private DTOCleanroomBatchPacking batchContent;
	private WebClientProxyAppServer proxy;
	private String lastScannedIDCode = "";
	private boolean shouldScroll;
	private byte[] scanSoundError;
	private byte[] scanSoundOK;

	@Override
	@PostConstruct
	public void init(){
		super.init();
		initializeProxyAndData();
		resetForm();
		logger.debug("ConversationBean " + conversationBean);
		logger.debug("CDI for class " + this.getClass().getName() + (conversationBean.getConversation() != null ? conversationBean.getConversation().getId() : " NULL"));
	}

	/**
	 * Initialize the proxy and data for the current page
	 */
	private void initializeProxyAndData() {
		ExternalContext   context    = FacesContext.getCurrentInstance().getExternalContext();
		ServletContext    ctx        = (ServletContext) context.getContext();
		HttpServletRequest request   = (HttpServletRequest) context.getRequest();
		HttpSession        session   = request.getSession();
		Map<String, String> parameterMap = context.getRequestParameterMap();
		proxy = (WebClientProxyAppServer)ctx.getAttribute("KEY_PROXYAPPSERVER");

		String buCode = parameterMap.get("buCode");
		if(buCode == null){
			UtilNavigation.navigateToPageRedirect(WebPage.NO_BUSINESS_UNIT_DEFINED);
			// Returns without loading sounds or locale; init still goes on to reset the form.
			return;
		}

		try{
			//retrieve business unit from DB
			BusinessUnit currentBU = proxy.getCleanroomMgr().getBusinessUnitByCode(buCode);
			if(currentBU == null){
				UtilNavigation.navigateToPageRedirect(WebPage.NO_BUSINESS_UNIT_DEFINED);
			} else {
				session.setAttribute("currentBusinessUnit", currentBU);
				session.setAttribute("currentLanguage", currentBU.getPlant().getLanguage());
				proxy.getUserSession().setBusinessUnit(currentBU);
				initializeScanSoundsAndTimeSettings();
				FacesContext.getCurrentInstance().getViewRoot().setLocale(currentBU.getPlant().getLanguage().getLocale());
			}
		} catch(Exception ex){
			logger.error(ex);
			UtilNavigation.navigateToPageRedirect(WebPage.GENERIC_ERROR_PAGE);
		}
	}

	/**
	 * Loads the scan message time and the sounds for good and error scans
	 */
	private void initializeScanSoundsAndTimeSettings() throws ServerArchipelException {
		scanBatchPanel.setScanMessageTime(proxy.getIntegerSettingValue("SCANMESSAGETIME"));
		SoundConfiguration soundOK = proxy.getGarmentMgr().getSoundConfigurationForEvent("Scanning","Good Scan");
		SoundConfiguration soundError = proxy.getGarmentMgr().getSoundConfigurationForEvent("Scanning","Error Scan");
		// A missing sound configuration leaves the byte array null, and its getter returns null.
		if (soundOK != null){
			scanSoundOK = soundOK.getSound().getSoundData();
		}
		if (soundError != null){
			scanSoundError = soundError.getSound().getSoundData();
		}
	}

	@Override
	public PackingInstructionsForm getForm() {
		return form;
	}

	@Override
	public void setForm(PackingInstructionsForm form) {
		this.form = form;
	}

	public void actionScan (String idCode) throws Exception{
		//logic call to get content of batch to display packing instructions
		batchContent = proxy.getCleanroomMgr().getCleanroomBatchPackingInstructions(idCode, proxy.getUserSession().getBusinessUnit().getID());
		// Any response code other than 1 fails the scan. The code becomes the exception message,
		// so handleException looks up "error.scan3" for code 3.
		if (batchContent.getResponseCode() != 1) throw new Exception(String.valueOf(batchContent.getResponseCode()));
		Utils.addInfoMessage("WebClient_CleanroomPackingInstructions_Res", "info.scanok", null);
		form.setObjectsList(batchContent.getBatchPackingList());
		// Scanning the same code twice in a row, ignoring case, flips the flag; any other code
		// clears it. Codes A, A, A give false, true, false. The panel's code is still the scanned
		// one here because it is only reset in doScan's finally block.
		if (lastScannedIDCode != null && lastScannedIDCode.equalsIgnoreCase(scanBatchPanel.getIdCode()))
			shouldScroll = !shouldScroll;
		else shouldScroll = false;
	}

	/**
	 * Does the actual scan and sets the scan ok flag based on the scan result
	 */
	public void doScan(){
		// Read before the try because the finally block still needs it after the panel is reset.
		String idCode = scanBatchPanel.getIdCode();
		try{
			actionScan(idCode);
			processScan();
		}catch (Exception e){
			rejectScan();
			handleException(e);
		} finally {
			// Set even when the scan fails, so a failed code still counts as the previous scan for
			// the scroll toggle.
			lastScannedIDCode = idCode;
			// Must stay after actionScan, which reads the panel's code for the scroll comparison.
			scanBatchPanel.resetScannedIdCode();
			// Refreshes the whole form after both success and failure so messages and the table
			// show.
			PrimeFaces.current().ajax().update("packingInstructionsForm");
		}
	}

	/**
	 * Resets all scan flags
	 */
	public void rejectScan() {
		scanBatchPanel.setScanOk(false);
		form.setBatchLoaded(false);
		form.setBatchContent(null);
		resetForm();
	}

	/**
	 * Implement the processor logic for a specific controller
	 */
	public void processScan(){
		try {
			form.setBatchContent(batchContent);
			scanBatchPanel.setScanOk(true);
			form.setBatchLoaded(true);
		}catch (Exception e){
			resetForm();
			handleException(e);
		}
	}

	/**
	 * Utilitary method to properly handle exceptions during scan
	 * @param e the exception
	 */
	public void handleException(Exception e){
		// The resource key is "error.scan" plus the exception message, so every possible message
		// needs its own key in the bundle.
		logger.error(UtilResources.translate("WebClient_CleanroomPackingInstructions_Res", "error.scan" + e.getMessage()), e);
		Utils.addErrorMessage("WebClient_CleanroomPackingInstructions_Res","error.scan"+ e.getMessage(), null);
	}

	/**
	 * Utility method that set a generic tick for resetting the form
	 */
	public void resetForm(){
		form.setResetTable(true);
	}

	/**
	 * Retrieve the byte stream of the scanSoundError
	 * @return the scanSoundError
	 */
	public byte[] getScanSoundError() {
		return scanSoundError;
	}

	/**
	 * Set the byte stream for an error scan sound
	 * @param scanSoundError the scanSoundError to set
	 */
	public void setScanSoundError(byte[] scanSoundError) {
		this.scanSoundError = scanSoundError;
	}

	/**
	 * Retrieve the byte stream of the scanSoundOK
	 * @return the scanSoundOK
	 */
	public byte[] getScanSoundOK() {
		return scanSoundOK;
	}

	/**
	 * Set the byte stream for a OK scan sound
	 * @param scanSoundOK the scanSoundOK to set
	 */
	public void setScanSoundOK(byte[] scanSoundOK) {
		this.scanSoundOK = scanSoundOK;
	}

	/**
	 * @return the shouldScroll
	 */
	public boolean isShouldScroll() {
		return shouldScroll;
	}

	/**
	 * @param shouldScroll the shouldScroll to set
	 */
	public void setShouldScroll(boolean shouldScroll) {
		this.shouldScroll = shouldScroll;
	}
}
