// Stand-in for the ABSSolute property encryption (outside code of the maker; not available). AES-encrypts web.xml parameters as ENC(base64) and decrypts them.
package obvatia.util;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import obvatia.exceptions.ServerArchipelException;

public final class EncryptionUtils {

	private static final String PREFIX = "ENC(";
	private static final String SUFFIX = ")";
	// the build of the stand-in puts no keys in place of the placeholders, so these are its key strings
	private static final String PROPERTY_KEY = "<PROPERTY_KEY_PLACEHOLDER>";
	private static final String PICO_KEY = "<PICO_KEY_PLACEHOLDER>";

	private EncryptionUtils() {
	}

	/** The value decrypted when it is ENC(...), else the value as it is (null stays null). */
	public static String getDecryptedPropertyValue(String name, String value, String propertyKey, String picoKey) throws ServerArchipelException {
		if (!isEncrypted(value)) {
			return value;
		}
		try {
			byte[] data = Base64.getDecoder().decode(value.substring(PREFIX.length(), value.length() - SUFFIX.length()));
			return new String(cipher(Cipher.DECRYPT_MODE, propertyKey, picoKey).doFinal(data), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new ServerArchipelException("Cannot decrypt the value of property " + name, e);
		}
	}

	public static boolean shouldEncryptProperty(String value) {
		return value != null && !value.isBlank() && !isEncrypted(value);
	}

	/** Writes the given values encrypted into the matching param-value of realPath/WEB-INF/web.xml; a missing file or name is skipped. */
	public static void encryptPropertiesInXMLFile(String realPath, Map<String, String> properties) throws Exception {
		Path webXml = realPath == null ? null : Path.of(realPath, "WEB-INF", "web.xml");
		if (webXml == null || !Files.isRegularFile(webXml)) {
			return;
		}
		String xml = Files.readString(webXml);
		String changed = xml;
		for (Map.Entry<String, String> property : properties.entrySet()) {
			Matcher m = Pattern.compile("<param-name>\\s*" + Pattern.quote(property.getKey())
					+ "\\s*</param-name>\\s*<param-value>([^<]*)</param-value>").matcher(changed);
			if (m.find() && shouldEncryptProperty(m.group(1).trim()) && shouldEncryptProperty(property.getValue())) {
				byte[] data = cipher(Cipher.ENCRYPT_MODE, PROPERTY_KEY, PICO_KEY).doFinal(property.getValue().getBytes(StandardCharsets.UTF_8));
				changed = changed.substring(0, m.start(1)) + PREFIX + Base64.getEncoder().encodeToString(data) + SUFFIX + changed.substring(m.end(1));
			}
		}
		if (!changed.equals(xml)) {
			Files.writeString(webXml, changed);
		}
	}

	private static boolean isEncrypted(String value) {
		return value != null && value.startsWith(PREFIX) && value.endsWith(SUFFIX);
	}

	private static Cipher cipher(int mode, String propertyKey, String picoKey) throws GeneralSecurityException {
		byte[] key = MessageDigest.getInstance("SHA-256").digest((propertyKey + picoKey).getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
		return cipher;
	}
}
