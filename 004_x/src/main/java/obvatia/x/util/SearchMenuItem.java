package obvatia.x.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * Item of the menu search: the label of a menu item
 */
public class SearchMenuItem implements Serializable {

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Equality and hash use only the title, so items with the same label count as one. Two null
	 * titles are equal.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(title);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SearchMenuItem && Objects.equals(title, ((SearchMenuItem) obj).title);
	}

}
