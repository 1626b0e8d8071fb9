// Stand-in for the ABSSolute flag options (outside code of the maker; not available). How a flag behaves when scanned: show, confirm, ask accept, remove.
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class FlagOptions extends PersistentObject {

	private boolean askAccept;
	private boolean confirm;
	private boolean remove;
	private boolean show;

	@Override
	public void fillDefaultValues() {
	}

	public boolean isAskAccept() {
		return askAccept;
	}

	public boolean isConfirm() {
		return confirm;
	}

	public boolean isRemove() {
		return remove;
	}

	public boolean isShow() {
		return show;
	}
}
