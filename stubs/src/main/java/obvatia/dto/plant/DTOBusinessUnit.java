// Stand-in for the ABSSolute business unit DTO (outside code of the maker; not available). A business unit a user may choose.
package obvatia.dto.plant;

import obvatia.bl.PersistentObject;

public class DTOBusinessUnit extends PersistentObject {

	private String code;
	private String description;

	@Override
	public void fillDefaultValues() {
		// no defaults
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
