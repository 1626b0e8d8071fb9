// Stand-in for the ABSSolute domain model root (outside code of the maker; not available). Holds the ID; equality by ID.
package obvatia.bl;

import java.io.Serializable;

public abstract class PersistentObject implements Serializable {

	private long ID;

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		this.ID = id;
	}

	public abstract void fillDefaultValues();

	@Override
	public int hashCode() {
		return Long.hashCode(ID) + getClass().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && ((PersistentObject) obj).ID == ID;
	}
}
