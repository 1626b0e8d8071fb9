// Stand-in for the ABSSolute flag (outside code of the maker; not available). A flag that can be put on a garment, with descriptions, color and options.
package obvatia.bl.garment;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import obvatia.bl.DescriptionObject;
import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Language;
import obvatia.bl.pwb.UniqueResidentialItemFlag;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "@type", defaultImpl = Flag.class)
@JsonSubTypes(@JsonSubTypes.Type(UniqueResidentialItemFlag.class))
public class Flag extends PersistentObject {

	private String code;
	private String color;
	private String description;
	private List<DescriptionObject> allDescriptions;
	private List<FlagOptions> allFlagOptions;
	private short flagType;
	private List<String> selectableInDialogs;

	@Override
	public void fillDefaultValues() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getColor() {
		return color;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<DescriptionObject> getAllDescriptions() {
		return allDescriptions;
	}

	public void setAllDescriptions(List<DescriptionObject> allDescriptions) {
		this.allDescriptions = allDescriptions;
	}

	public List<FlagOptions> getAllFlagOptions() {
		return allFlagOptions;
	}

	public void setAllFlagOptions(List<FlagOptions> allFlagOptions) {
		this.allFlagOptions = allFlagOptions;
	}

	public DescriptionObject getDescription(Language language) {
		return DescriptionObject.forLanguage(allDescriptions, language);
	}
}
