// Stand-in for the ABSSolute version check (outside code of the maker; not available). Reads the web module's version and compares it with the server's.
package obvatia.bl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import obvatia.exceptions.InvalidVersionException;
import obvatia.proxy.ServerVersionCheckMgr;
import obvatia.util.ErrorLog;

public final class Version {

	private static final Version INSTANCE = new Version();

	private String absWebVersion;
	private String buildInfo;
	private String serverVersion;

	private Version() {
	}

	public static Version getInstance() {
		return INSTANCE;
	}

	/**
	 * Web version: attribute Implementation-Version of realPath/META-INF/MANIFEST.MF, else of the class path manifest whose
	 * Implementation-Title is the module's name; build info: its Implementation-Build. Server version: from the server.
	 */
	public void fillVersionForWebModule(ServerVersionCheckMgr mgr, ErrorLog errorLog, String realPath, VersionEnum module) {
		Attributes attributes = null;
		try {
			if (realPath != null) {
				Path file = Path.of(realPath, "META-INF", "MANIFEST.MF");
				if (Files.isRegularFile(file)) {
					try (InputStream in = Files.newInputStream(file)) {
						attributes = new Manifest(in).getMainAttributes();
					}
				}
			}
			if (attributes == null || attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION) == null) {
				attributes = moduleManifest(module);
			}
		} catch (IOException e) {
			errorLog.log("Cannot read the version of the web module " + module.getModuleName(), e);
		}
		absWebVersion = attributes == null ? null : attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
		buildInfo = attributes == null ? null : attributes.getValue("Implementation-Build");
		serverVersion = mgr.getServerVersion();
	}

	private static Attributes moduleManifest(VersionEnum module) throws IOException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL url : Collections.list((loader != null ? loader : Version.class.getClassLoader()).getResources("META-INF/MANIFEST.MF"))) {
			try (InputStream in = url.openStream()) {
				Attributes a = new Manifest(in).getMainAttributes();
				if (module.getModuleName().equalsIgnoreCase(a.getValue(Attributes.Name.IMPLEMENTATION_TITLE))
						&& a.getValue(Attributes.Name.IMPLEMENTATION_VERSION) != null) {
					return a;
				}
			}
		}
		return null;
	}

	public String getAbsWebVersion() {
		return absWebVersion;
	}

	public String getAbsWebVersionFull() {
		return absWebVersion == null || buildInfo == null ? absWebVersion : absWebVersion + " (build " + buildInfo + ")";
	}

	/** Web and server versions must agree in major.minor.revision (major.minor with noRevision). */
	public void checkVersion(int clientType, boolean noRevision) throws InvalidVersionException {
		if (absWebVersion == null || serverVersion == null) {
			throw new InvalidVersionException("The version cannot be determined.\nWeb module: " + absWebVersion + "\nABSSolute server: " + serverVersion);
		}
		String[] web = absWebVersion.trim().split("\\.");
		String[] server = serverVersion.trim().split("\\.");
		for (int i = 0; i < (noRevision ? 2 : 3); i++) {
			if (!part(web, i).equals(part(server, i))) {
				throw new InvalidVersionException("The web module version differs from the ABSSolute server version.\nWeb module: " + absWebVersion
						+ "\nABSSolute server: " + serverVersion);
			}
		}
	}

	private static String part(String[] parts, int i) {
		return i < parts.length ? parts[i].replaceFirst("^0+(?=\\d)", "") : "0";
	}
}
