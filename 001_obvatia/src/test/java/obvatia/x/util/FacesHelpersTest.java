/*
 * Tests ExceptionHandler, ReportServerExceptionHandler, UtilsLocale and UtilsSecurity inside a
 * mocked JSF request. Before each test, a Mockito FacesContext with external context, session and
 * application mocks is installed by reflection as the current instance. Added messages land in the
 * messages list and session attributes are read from the session map, so a test changes request
 * state by editing those collections. After each test, the current instance is cleared so no mock
 * reaches other tests. The captcha test runs a local HTTPS verification service with a freshly
 * generated key.
 */
package obvatia.x.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import obvatia.bl.customer.Language;
import obvatia.exceptions.AccessRightsViolationException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.newprintingengine.exceptions.ReportServerTimeoutException;
import obvatia.proxy.AppServerNotFoundException;

/** Error messages, locale patterns and the captcha check, each in a (mocked) JSF request. */
class FacesHelpersTest {

	/**
	 * Collects every message added with a null client id; getMessageList returns this same list,
	 * so the code under test and the assertions see one list.
	 */
	private final List<FacesMessage> messages = new ArrayList<>();
	/**
	 * Backs the mocked HttpSession's getAttribute, so putting a value here makes it visible to the
	 * code under test without stubbing again.
	 */
	private final Map<String, Object> session = new HashMap<>();
	private FacesContext faces;
	private ExternalContext external;

	@BeforeEach
	void request() throws Exception {
		faces = mock(FacesContext.class);
		external = mock(ExternalContext.class);
		HttpSession httpSession = mock(HttpSession.class);
		Application application = mock(Application.class);
		when(faces.getExternalContext()).thenReturn(external);
		when(faces.getApplication()).thenReturn(application);
		when(faces.getMessageList()).thenReturn(messages);
		// addMessage returns void, so doAnswer is needed. Only calls with a null client id are
		// captured, which are global messages.
		doAnswer(i -> messages.add(i.getArgument(1))).when(faces).addMessage(isNull(), any());
		when(application.getMessageBundle()).thenReturn(IResourceFileBasic.GENERAL);
		when(external.getSession(true)).thenReturn(httpSession);
		// With no currentLanguage in the session, UtilsLocale.getLocale falls back to this US
		// request locale, as the locale test shows.
		when(external.getRequestLocale()).thenReturn(Locale.US);
		when(httpSession.getAttribute(anyString())).thenAnswer(i -> session.get(i.getArgument(0)));
		setCurrentInstance(faces);
	}

	@AfterEach
	void endRequest() throws Exception {
		setCurrentInstance(null);
	}

	private static void setCurrentInstance(FacesContext context) throws Exception {
		// setCurrentInstance is protected on FacesContext, so it is reached by reflection. It is
		// static, hence the null target passed to invoke.
		Method set = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
		set.setAccessible(true);
		set.invoke(null, context);
	}

	@Test
	void messageOfEachKindOfErrorShownOnce() {
		ExceptionHandler.handleException(new AccessRightsViolationException("read only"));
		ExceptionHandler.handleException(new ServerArchipelException("failed"));
		ExceptionHandler.handleException(new AppServerNotFoundException("no server"));
		ExceptionHandler.handleException(new IllegalStateException("bug"));
		// Six calls yield five messages. The text "again" is not among them and the server-problem
		// summary appears once, so this second server error of the same kind adds nothing.
		ExceptionHandler.handleException("again", new ServerArchipelException("failed again"), faces, FacesMessage.SEVERITY_WARN);
		ReportServerExceptionHandler.handleException(new ReportServerTimeoutException("slow"), FacesMessage.SEVERITY_WARN);

		assertEquals(List.of("You are not allowed to modify this data.", "An unexpected problem occurred on the ABSSolute server.",
				"Could not connect to the ABSSolute server.", "Your request cannot be processed.", "Could not connect to the report server."),
				messages.stream().map(FacesMessage::getSummary).collect(Collectors.toList()));
		assertEquals(FacesMessage.SEVERITY_ERROR, messages.get(0).getSeverity());
		// Index 4 is the last of the five messages, the report-server one, and it carries the
		// severity passed in rather than the error severity of the first.
		assertEquals(FacesMessage.SEVERITY_WARN, messages.get(4).getSeverity());
	}

	@Test
	void patternsOfTheViewLocaleAndLocaleOfTheSessionLanguage() {
		UIViewRoot viewRoot = mock(UIViewRoot.class);
		when(viewRoot.getLocale()).thenReturn(Locale.GERMANY);
		when(faces.getViewRoot()).thenReturn(viewRoot);
		UtilsLocale utilsLocale = new UtilsLocale();
		// The view root's German locale decides the patterns, giving dd.MM.yy and a 24-hour HH:mm.
		assertEquals("dd.MM.yy", utilsLocale.getShortDatePattern());
		assertEquals("EEEE - dd.MM.yy", utilsLocale.getDatePatternIncludingDayOfWeek());
		assertEquals("HH:mm", utilsLocale.getTimePattern());
		assertEquals("dd.MM.yy, HH:mm", utilsLocale.getDateTimePattern());
		// 14:30:00 formatted with HH:mm gives 14:30.
		assertEquals("14:30", utilsLocale.getFormattedTime(Time.valueOf("14:30:00")));

		// getLocale is static and follows the session's currentLanguage, not the view root, so it
		// gives US here although the view is German.
		assertEquals(Locale.US, UtilsLocale.getLocale());
		session.put("currentLanguage", new Language(2, "FR"));
		// A Language with code FR maps to the French language locale, which has no country.
		assertEquals(Locale.FRENCH, UtilsLocale.getLocale());
	}

	@Test
	void captchaResponseCheckedAtTheVerificationService() throws Exception {
		// One context serves the HTTPS service and, set as the default socket factory below, the
		// client side, so the client accepts the generated key.
		SSLContext ssl = selfSignedTls();
		HttpsServer service = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		service.setHttpsConfigurator(new HttpsConfigurator(ssl));
		service.createContext("/siteverify", exchange -> {
			Map<String, String> form = new HashMap<>();
			// Splits the form body on & and =, then URL-decodes each value; for example, answer+42
			// and answer%2042 both decode to answer 42.
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			// Success comes only when both the secret and the response match, so the three checks
			// below cover a right pair, a wrong response and a wrong secret.
			boolean success = "s3cret".equals(form.get("secret")) && "answer 42".equals(form.get("response"));
			byte[] body = ("{\n  \"success\": " + success + ",\n  \"hostname\": \"127.0.0.1\"\n}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		service.start();
		// The JVM-wide default factory is saved and restored in finally, because setting it
		// changes every later HttpsURLConnection in this JVM.
		SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		try {
			when(external.getInitParameter("urlCheckGoogleCaptcha")).thenReturn("https://127.0.0.1:" + service.getAddress().getPort() + "/siteverify");
			assertTrue(UtilsSecurity.isValidCaptchaResponse("answer 42", "s3cret"));
			assertFalse(UtilsSecurity.isValidCaptchaResponse("answer 41", "s3cret"));
			assertFalse(UtilsSecurity.isValidCaptchaResponse("answer 42", "other secret"));
			// No context is registered for /gone, so the JDK server answers 404, and the check
			// must then answer false.
			when(external.getInitParameter("urlCheckGoogleCaptcha")).thenReturn("https://127.0.0.1:" + service.getAddress().getPort() + "/gone");
			assertFalse(UtilsSecurity.isValidCaptchaResponse("answer 42", "s3cret"));
		} finally {
			HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
			// stop(0) closes the service at once without waiting for open exchanges.
			service.stop(0);
		}
	}

	/** A TLS context with a key generated for 127.0.0.1 that trusts only that key. */
	private static SSLContext selfSignedTls() throws Exception {
		// A fresh temporary directory ensures keytool never meets an existing store or alias of
		// that name.
		Path keyStore = Files.createTempDirectory("captcha").resolve("service.p12");
		Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "service",
				"-keyalg", "RSA", "-validity", "1", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
				"-keystore", keyStore.toString(), "-storepass", "changeit").inheritIO().start();
		// A non-zero keytool exit code fails the test here rather than later, when the store is
		// loaded.
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(keyStore)) {
			keys.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "changeit".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Initialising trust from the same store makes the self-signed certificate its own trust
		// anchor.
		tmf.init(keys);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		return ssl;
	}
}
