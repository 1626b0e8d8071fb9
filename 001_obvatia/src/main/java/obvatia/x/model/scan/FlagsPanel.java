/*
 * Session-scoped panel model that walks a list of flags one at a time and collects one ScanFlagVO
 * per flag before handing over to the scan controller. setFlagList starts the walk at index 0, and
 * updateCurrentFlag picks the panel kind from the FlagOptions whose ID matches the flag. Confirm
 * and accept/reject panels block scanning on the parent form until getNextFlag moves on. scanFlags
 * grows in flag order, so its size is also the index of the first flag still without a result.
 * processScan is called when every flag has a result, or when getNextFlag runs past the last flag.
 */
package obvatia.x.model.scan;

import obvatia.bl.garment.Flag;
import obvatia.bl.garment.FlagOptions;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.bl.scan.ScanFlag;
import obvatia.bl.scan.ScanFlagVO;
import obvatia.x.controller.scan.ScanController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named
@SessionScoped
public class FlagsPanel implements Serializable {

	/**
	 * Panel kinds kept in panelType; updateCurrentFlag tests panelType > PANEL_TYPE_MESSAGE, so
	 * both non-message kinds must stay above 0.
	 */
	public static final int PANEL_TYPE_MESSAGE = 0;
	public static final int PANEL_TYPE_CONFIRM = 1;
	public static final int PANEL_TYPE_ACCEPT_REJECT = 2;

	private List<Flag> flagList;
	private List<FlagOptions> flagOptions;
	private FlagOptions currentFlagOptions;
	private Flag currentFlag;

	private int panelType;
	private boolean displayFlag;
	private boolean flagAccepted;
	/**
	 * List of scan flags
	 */
	private ArrayList<ScanFlagVO> scanFlags;

	/**
	 * Not serialized with the session bean, so it is null after the session is restored until
	 * setParentForm runs again.
	 */
	private transient ITSScanFlag parentForm;

	private ScanController scanController;

	/**
	 * Position of currentFlag in flagList; setFlagList resets it to 0 and only getNextFlag moves
	 * it on.
	 */
	private int currentFlagIndex;

	private boolean nextButtonVisible;

	@PostConstruct
	public void postConstruct() {
		scanFlags = new ArrayList<>();
	}

	public List<Flag> getFlagList() {
		return flagList;
	}

	public void setFlagList(List<Flag> flagList) {
		this.flagList = flagList;
		this.currentFlagIndex = 0;
		// On an empty list the index is still reset, but flagOptions, currentFlag and the panel
		// state keep their earlier values.
		if (!flagList.isEmpty()) {
			// Options are read only from the first flag's getAllFlagOptions and used for every
			// flag in the list; a null becomes an empty list, so later lookups find nothing and
			// each flag is shown as a message.
			this.flagOptions = (this.flagList.get(currentFlagIndex).getAllFlagOptions() != null ? this.flagList
					.get(currentFlagIndex).getAllFlagOptions() : new ArrayList<FlagOptions>());
			updateCurrentFlag();
		}

	}

	public void updateCurrentFlag() {
		currentFlag = flagList.get(currentFlagIndex);
		displayFlag = true;
		// Count before this call, used at the end to tell whether this call added scan flags.
		int scanFlagsBefore = scanFlags.size();

		Optional<FlagOptions> firstFlagOptions = flagOptions.stream().filter(fo -> fo.getID() == currentFlag.getID())
				.findFirst();
		// a flag without options is shown as a message, like the show-only flags
		currentFlagOptions = firstFlagOptions.orElse(null);

		// Order matters: ask-accept wins over confirm, and confirm over show; options that set
		// none of the three leave panelType as it was.
		if (currentFlagOptions != null && currentFlagOptions.isAskAccept()) {
			setPanelType(PANEL_TYPE_ACCEPT_REJECT);
		} else if (currentFlagOptions != null && currentFlagOptions.isConfirm()) {
			setPanelType(PANEL_TYPE_CONFIRM);
		} else if (currentFlagOptions == null || currentFlagOptions.isShow()) {
			setPanelType(PANEL_TYPE_MESSAGE);
			// The next button shows only when a flag follows, e.g. with 3 flags index 1 gives 3 >
			// 2, true, and index 2 gives false.
			if (flagList.size() > (currentFlagIndex + 1))
				this.nextButtonVisible = true;
			else
				this.nextButtonVisible = false;

			createScanFlagsForAllShowOnlyFlags();
		}

		// Confirm and accept/reject panels need an answer, so scanning stays blocked until
		// getNextFlag clears it.
		if (getPanelType() > PANEL_TYPE_MESSAGE) {
			getParentForm().setScanNotPossible(true);
		}

		// Example: with 3 flags, flag 0 is confirmed through createScanFlags (size 1), then
		// getNextFlag moves to index 1, which is show-only; filling adds results for indices 1 and
		// 2, size goes from 1 to 3 and equals the flag count, so the scan is processed.
		if (flagList.size() == scanFlags.size() && scanFlags.size() > scanFlagsBefore) {
			getScanController().processScan();
		}
	}

	public void createScanFlagsForAllShowOnlyFlags() {
		// the flags from the first one that has no scan flag yet
		for (int i = scanFlags.size(); i < flagList.size(); i++) {
			// Every remaining flag gets a VO with a null response, whatever its own options say.
			long id = flagList.get(i).getID();
			Optional<FlagOptions> firstTempFlagOptions = flagOptions.stream().filter(fo -> fo.getID() == id).findFirst();
			FlagOptions tempFlagOptions = null;
			if(firstTempFlagOptions.isPresent())
				tempFlagOptions = firstTempFlagOptions.get();
			
			ScanFlag sf = new ScanFlag(flagList.get(i), null);
			this.scanFlags.add(sf.createVO());

			// A unique residential item whose options ask for removal is marked with the 'D' db
			// flag.
			if (flagList.get(i) instanceof UniqueResidentialItemFlag && tempFlagOptions != null && tempFlagOptions.isRemove()) {
				UniqueResidentialItemFlag uif = (UniqueResidentialItemFlag) flagList.get(i);
				uif.setDbFlag('D');
			}
		}
	}

	public List<FlagOptions> getFlagOptions() {
		return flagOptions;
	}

	public void setFlagOptions(List<FlagOptions> flagOptions) {
		this.flagOptions = flagOptions;
	}

	public Flag getCurrentFlag() {
		return currentFlag;
	}

	public void setCurrentFlag(Flag currentFlag) {
		this.currentFlag = currentFlag;
	}

	public boolean isDisplayFlag() {
		return displayFlag;
	}

	public void setDisplayFlag(boolean displayFlag) {
		this.displayFlag = displayFlag;
	}

	public int getPanelType() {
		return panelType;
	}

	/**
	 * Message panels count as accepted at once; the other kinds reset flagAccepted to false until
	 * the user answers.
	 */
	public void setPanelType(int panelType) {
		this.panelType = panelType;
		// clear last user response!
		this.flagAccepted = isMessageType();
	}

	public boolean isMessageType() {
		return this.panelType == PANEL_TYPE_MESSAGE;
	}

	public boolean isConfirmType() {
		return this.panelType == PANEL_TYPE_CONFIRM;
	}

	public boolean isAcceptRejectType() {
		return this.panelType == PANEL_TYPE_ACCEPT_REJECT;
	}

	public boolean isFlagAccepted() {
		return flagAccepted;
	}

	public void setFlagAccepted(boolean flagAccepted) {
		this.flagAccepted = flagAccepted;
	}

	public ArrayList<ScanFlagVO> getScanFlags() {
		return this.scanFlags;
	}

	public FlagOptions getCurrentFlagOptions() {
		return currentFlagOptions;
	}

	public void setCurrentFlagOptions(FlagOptions currentFlagOptions) {
		this.currentFlagOptions = currentFlagOptions;
	}

	public ITSScanFlag getParentForm() {
		return parentForm;
	}

	public void setParentForm(ITSScanFlag parentForm) {
		this.parentForm = parentForm;
	}

	/**
	 * Moves on to the next flag, or processes the scan when no flags are left.
	 */
	public void getNextFlag() {

		// Reached from any panel kind, so the flag is marked accepted and scanning is allowed
		// again before the index moves.
		setFlagAccepted(true);
		getParentForm().setScanNotPossible(false);

		currentFlagIndex++;

		if (flagList.size() > currentFlagIndex) {
			updateCurrentFlag();
		} else {
			getScanController().processScan();
		}
	}

	public boolean isNextButtonVisible() {
		return nextButtonVisible;
	}

	public void setNextButtonVisible(boolean nextButtonVisible) {
		this.nextButtonVisible = nextButtonVisible;
	}

	/**
	 * Call this method when the specific flag selection has been made.
	 * @param response
	 */
	public void createScanFlags(String response)
	{
		// Appends the response as the next entry, keeping the size of scanFlags in step with the
		// flag index.
		ScanFlag sf = new ScanFlag(this.currentFlag, response);
		this.scanFlags.add(sf.createVO());

		// Same marking as for the filled-in flags, here using the options of the current flag.
		if ((this.currentFlag instanceof UniqueResidentialItemFlag) && this.currentFlagOptions.isRemove()) {

			UniqueResidentialItemFlag uif = (UniqueResidentialItemFlag) this.currentFlag;
			uif.setDbFlag('D');
		}
	}

	
	public ScanController getScanController() {
		return scanController;
	}

	public void setScanController(ScanController scanController) {
		this.scanController = scanController;
	}
	
}
