/*
 * Drives a flag-picking dialog whose state lives in the injected SelectFlagPanel. The selectable
 * flags are loaded once and sorted, and a style string is built for each flag. On confirmation the
 * chosen flag is removed from the list, the dialog is closed and re-rendered, and a new item-flag
 * record is passed to the panel's parent controller. undoFlagSelection arms a one-shot skip that
 * makes the next selectFlag call do nothing. Descriptions use the language read from the session
 * when the bean is constructed.
 */
package obvatia.x.controller.selectflag;

import obvatia.bl.customer.Language;
import obvatia.bl.garment.Flag;
import obvatia.bl.pwb.UniqueResidentialItemFlag;
import obvatia.x.model.selectflag.SelectFlagPanel;
import obvatia.x.util.Utils;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.PrimeFaces;

@Named
@ViewScoped
public class SelectFlagController implements Serializable {

	@Inject
	private SelectFlagPanel selectFlagPanel;

	private Language language;

	@PostConstruct
	public void postConstruct() {
		// Read once per view; if the attribute is missing, language stays null and refreshColors
		// passes that null to getDescription.
		language = (Language) Utils.getHttpSessionAttr("currentLanguage");
	}

	public void loadAvailableFlags() {
		try {
			// flagsLoaded is set only after sorting and styling succeed, so a failed load is
			// retried on the next call.
			if (selectFlagPanel.isFlagsLoaded()) {
				return;
			}

			ArrayList<Flag> flagsList = Utils.getProxy().getGarmentMgr().getAllSelectableFlagsForDialog((short) 4, "OutscanSort", true,
					false);
			// Orders flags by the natural ordering of their codes; an exception here is swallowed
			// below and leaves the panel unloaded.
			flagsList.sort((a, b) -> a.getCode().compareTo(b.getCode()));

			selectFlagPanel.setFlags(flagsList);

			refreshColors();

			selectFlagPanel.setFlagsLoaded(true);

		} catch (Exception e) {
			// loading failures are ignored; the flags stay unloaded
		}
	}

	private void refreshColors() {
		ArrayList<String> colors = new ArrayList<String>();

		for (Flag f : selectFlagPanel.getFlags()) {
			// Overwrites each flag's description with the text for the session language.
			f.setDescription(f.getDescription(language).getDescription());
			// Entries line up by index with the flags list; spaces in the stored colour become
			// zeros, e.g. " 0FF00" gives "background: #00FF00;".
			colors.add("pointer-events: none; background: #" + f.getColor().replace(" ", "0") + ";");
		}

		selectFlagPanel.setFlagsColorList(colors);
	}

	public void flagClicked() {
		selectFlagPanel.setFlagSelected(true);
	}

	public void undoFlagSelection() {
		selectFlagPanel.setSkipFlagSelection(true);
	}

	public void cancelFlagSelection() {
		selectFlagPanel.setSelectedFlag(0L);
		selectFlagPanel.setFlagSelected(false);
	}

	public void selectFlag(final String parentFormId) {
		// Consumes the skip set by undoFlagSelection, so exactly one confirmation is ignored.
		if (selectFlagPanel.isSkipFlagSelection()) {
			selectFlagPanel.setSkipFlagSelection(false);
			return;
		}

		// Looked up before the removal below; if no ID matches, the result is null and no flag is
		// linked, but the dialog still closes.
		Flag selectedFlag = selectFlagPanel.getFlags().stream().filter(p -> p.getID() == selectFlagPanel.getSelectedFlag()).findFirst().orElse(null);

		// Captured before the remark is cleared two steps later.
		String flagRemark = selectFlagPanel.getFlagRemark();

		selectFlagPanel.getFlags().removeIf(p -> p.getID() == selectFlagPanel.getSelectedFlag());
		// Rebuilt after removal so the colour list stays aligned with the shortened flags list.
		refreshColors();
		selectFlagPanel.setFlagRemark(null);

		selectFlagPanel.setFlagSelected(false);

		PrimeFaces.current().executeScript("PF('selectFlagDlg').hide();");
		// For parentFormId "form1", this re-renders "form1:selectFlagDlgID".
		PrimeFaces.current().ajax().update(parentFormId + ":selectFlagDlgID");

		UniqueResidentialItemFlag uriF = createUriFlag(selectedFlag, flagRemark);

		if (uriF == null) {
			return;
		}

		selectFlagPanel.getParentController().linkSelectedFlagToItem(uriF);

	}

	private UniqueResidentialItemFlag createUriFlag(Flag flag, String remark) {
		if (flag == null) {
			return null;
		}

		UniqueResidentialItemFlag uniqueItemFlag = new UniqueResidentialItemFlag(flag.getID());
		uniqueItemFlag.setCode(flag.getCode());
		uniqueItemFlag.setAllDescriptions(flag.getAllDescriptions());
		uniqueItemFlag.setFreeText(remark);
		// Start date and timestamp both come from the current time.
		uniqueItemFlag.setStartDate(new Date(System.currentTimeMillis()));
		uniqueItemFlag.setSystemUserID(Utils.getProxy().getSysUserProfile().getID());
		uniqueItemFlag.setTimestamp(new Timestamp(System.currentTimeMillis()));
		uniqueItemFlag.setDbFlag('I');

		return uniqueItemFlag;
	}

}
