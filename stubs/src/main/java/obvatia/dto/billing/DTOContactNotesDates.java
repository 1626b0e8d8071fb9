// Stand-in for the ABSSolute contact notes dates DTO (outside code of the maker; not available). Held by the contact details form only.
package obvatia.dto.billing;

import java.io.Serializable;

public class DTOContactNotesDates implements Serializable {
}
