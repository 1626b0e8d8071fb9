// Stand-in for obvatia.util.PropertiesChecked (outside code of the maker; not available). A properties file read by name, with checked typed getters.
package obvatia.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesChecked extends Properties {

	private static final long serialVersionUID = 1L;

	public PropertiesChecked(Properties defaults) {
		super(defaults);
	}

	public void load(String fileName) throws IOException {
		try (InputStream in = new FileInputStream(fileName)) {
			load(in);
		}
	}

	/** The trimmed value, or null when missing; a missing mandatory property is an error. */
	public String getProperty(String name, boolean mandatory) {
		String value = getProperty(name);
		if (value == null && mandatory) {
			throw new IllegalArgumentException("Missing property " + name);
		}
		return (value == null) ? null : value.trim();
	}

	/** The value as a number, 0 when missing or not a number; a missing mandatory property is an error. */
	public long getLongProperty(String name, boolean mandatory) {
		String value = getProperty(name, mandatory);
		try {
			return (value == null) ? 0L : Long.parseLong(value);
		} catch (NumberFormatException e) {
			return 0L;
		}
	}
}
