// Stand-in for the ABSSolute versioned modules (outside code of the maker; not available). The web modules whose version is checked, with their module names.
package obvatia.bl;

public enum VersionEnum {
	WEBCLIENTX("webclientx");

	private final String moduleName;

	VersionEnum(String moduleName) {
		this.moduleName = moduleName;
	}

	/** The Implementation-Title of the module's own manifest. */
	public String getModuleName() {
		return moduleName;
	}
}
