/*
 * Looks up Facelets views through the wrapped resolver first and falls back to classpath resources
 * under a fixed folder.
 */
package obvatia.api;

import java.net.URL;

import javax.faces.view.facelets.ResourceResolver;

public class FaceletsResourceResolver extends ResourceResolver {
	private ResourceResolver parent;
	private String basePath;

	public FaceletsResourceResolver(ResourceResolver parent) {
		this.parent = parent;

		this.basePath = "/META-INF/resources/xhtml";
	}

	@Override
	public URL resolveUrl(String path) {
		URL url = parent.resolveUrl(path);
		if (url == null) {
			// The path is appended as is, so "/a.xhtml" resolves to
			// "/META-INF/resources/xhtml/a.xhtml".
			url = this.getClass().getResource(basePath + path);
		}
		return url;
	}
}
