/*
 * Session-scoped named bean that holds the state of a flag-selection view: the loaded flags and
 * their colour list, the selected flag id, a remark, and switches for skipping selection and for
 * whether flags were loaded. It has no logic of its own, since each accessor reads or writes one
 * field. The parent controller is stored here for callers to reach. The undo display time is a
 * fixed constant, also returned by an instance getter.
 */
package obvatia.x.model.selectflag;

import obvatia.bl.garment.Flag;
import obvatia.x.controller.scan.ITSSelectFlagController;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named
@SessionScoped
public class SelectFlagPanel implements Serializable {

	/**
	 * 3000 ms, or 3 seconds, which getUndoTime returns unchanged.
	 */
	public static final long UNDO_DISPLAY_TIME_MS = 3000L;

	private ArrayList<String> flagsColorList;

	/**
	 * Stays null until setFlags is called; the setter stores the caller's list itself, so later
	 * changes to that list show here too.
	 */
	private ArrayList<Flag> flags;

	private boolean flagSelected;

	/**
	 * A primitive, so it reads 0 until set. Whether a choice exists is kept apart in flagSelected.
	 */
	private long selectedFlag;

	private String flagRemark;

	private boolean skipFlagSelection;

	private boolean flagsLoaded;

	private ITSSelectFlagController parentController;

	/**
	 * Left empty, so every field keeps its Java default (null, false or 0) until a caller sets it.
	 */
	@PostConstruct
	public void postConstruct() {
	}

	public ArrayList<String> getFlagsColorList() {
		return flagsColorList;
	}

	public void setFlagsColorList(ArrayList<String> flagsColorList) {
		this.flagsColorList = flagsColorList;
	}

	public boolean isFlagSelected() {
		return flagSelected;
	}

	public void setFlagSelected(boolean flagSelected) {
		this.flagSelected = flagSelected;
	}

	public long getSelectedFlag() {
		return selectedFlag;
	}

	public void setSelectedFlag(long selectedFlag) {
		this.selectedFlag = selectedFlag;
	}

	public ArrayList<Flag> getFlags() {
		return flags;
	}

	public void setFlags(ArrayList<Flag> flags) {
		this.flags = flags;
	}

	public boolean isSkipFlagSelection() {
		return skipFlagSelection;
	}

	public void setSkipFlagSelection(boolean skipFlagSelection) {
		this.skipFlagSelection = skipFlagSelection;
	}

	public String getFlagRemark() {
		return flagRemark;
	}

	public void setFlagRemark(String flagRemark) {
		this.flagRemark = flagRemark;
	}

	public boolean isFlagsLoaded() {
		return flagsLoaded;
	}

	public void setFlagsLoaded(boolean flagsLoaded) {
		this.flagsLoaded = flagsLoaded;
	}

	public void setParentController(ITSSelectFlagController parentController) {
		this.parentController = parentController;
	}

	public ITSSelectFlagController getParentController() {
		return this.parentController;
	}

	public long getUndoTime() {
		return UNDO_DISPLAY_TIME_MS;
	}

}
