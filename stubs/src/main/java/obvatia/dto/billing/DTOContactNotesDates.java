// Stand-in for the ABSSolute contact notes dates DTO (outside code of the maker; not available). Dates of a contact's first and last follow-up notes.
package obvatia.dto.billing;

import java.io.Serializable;
import java.sql.Timestamp;

public class DTOContactNotesDates implements Serializable {

	private Timestamp firstNoteDate;
	private Timestamp lastNoteDate;

	public DTOContactNotesDates() {
	}

	public DTOContactNotesDates(Timestamp firstNoteDate, Timestamp lastNoteDate) {
		this.firstNoteDate = firstNoteDate;
		this.lastNoteDate = lastNoteDate;
	}

	public Timestamp getFirstNoteDate() {
		return firstNoteDate;
	}

	public Timestamp getLastNoteDate() {
		return lastNoteDate;
	}
}
