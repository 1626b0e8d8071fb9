/*
 * Checks that FaceletsResourceResolver asks the resolver it wraps first, falls back to the
 * library's pages under META-INF/resources/xhtml, and returns null when neither has the path.
 */
package obvatia.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;

import javax.faces.view.facelets.ResourceResolver;

import org.junit.jupiter.api.Test;

class FaceletsResourceResolverTest {

	@Test
	void theAppsPageFirstThenTheLibrarysPage() throws Exception {
		URL appPage = new URL("file:/app/page.xhtml");
		// The wrapped resolver knows only /page.xhtml and /scan/flagsPanel.xhtml, so flagsPanel
		// comes from the app, scanPanel from the library, and missing.xhtml from neither.
		FaceletsResourceResolver resolver = new FaceletsResourceResolver(new ResourceResolver() {
			@Override
			public URL resolveUrl(String path) {
				return "/page.xhtml".equals(path) || "/scan/flagsPanel.xhtml".equals(path) ? appPage : null;
			}
		});
		assertEquals(appPage, resolver.resolveUrl("/page.xhtml"));
		assertEquals(appPage, resolver.resolveUrl("/scan/flagsPanel.xhtml"));
		assertTrue(resolver.resolveUrl("/scan/scanPanel.xhtml").toString().endsWith("/META-INF/resources/xhtml/scan/scanPanel.xhtml"));
		assertNull(resolver.resolveUrl("/missing.xhtml"));
	}
}
