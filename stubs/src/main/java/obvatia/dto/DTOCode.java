// Stand-in for the ABSSolute ID-and-code DTO (outside code of the maker; not available). An ID with its code, e.g. a workstation.
package obvatia.dto;

import obvatia.bl.PersistentObject;

public class DTOCode extends PersistentObject {

	private String code;

	public DTOCode() {
	}

	public DTOCode(long id, String code) {
		setID(id);
		this.code = code;
	}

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
}
