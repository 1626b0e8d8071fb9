// Stand-in for the ABSSolute contact follow-up note (outside code of the maker; not available). One note added to a contact, with its date, user and status.
package obvatia.bl.contact;

import java.io.Serializable;
import java.sql.Timestamp;

public class ContactNote implements Serializable {

	private String note;
	private int status;
	private String userName;
	private Timestamp noteDate;

	public ContactNote() {
	}

	public ContactNote(String note, int status, String userName, Timestamp noteDate) {
		this.note = note;
		this.status = status;
		this.userName = userName;
		this.noteDate = noteDate;
	}

	public String getNote() {
		return note;
	}

	public int getStatus() {
		return status;
	}

	public String getUserName() {
		return userName;
	}

	public Timestamp getNoteDate() {
		return noteDate;
	}
}
