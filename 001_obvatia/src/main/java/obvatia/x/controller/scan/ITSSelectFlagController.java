/*
 * A callback for linking a chosen residential item flag to an item.
 */
package obvatia.x.controller.scan;

import obvatia.bl.pwb.UniqueResidentialItemFlag;

public interface ITSSelectFlagController {
	public void linkSelectedFlagToItem(UniqueResidentialItemFlag uriF);
}
