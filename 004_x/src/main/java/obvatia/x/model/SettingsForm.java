/*
 * A view-scoped holder for the settings page's menu type and font size choices. Both are free
 * strings that start null, and there is no validation or storage here.
 */
package obvatia.x.model;

import java.io.Serializable;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class SettingsForm implements Serializable {

	private String menuType;
	private String fontSizeType;

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getFontSizeType() {
		return fontSizeType;
	}

	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;
	}

}
