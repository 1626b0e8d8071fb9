package obvatia.x.util;

import java.util.List;

import javax.faces.component.ActionSource;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;

/**
 * Helpers for UI components
 */
public class UtilUI {

	private UtilUI() {
	}

	/**
	 * Disables the inputs and commands among the components and their children and facets,
	 * except the components (with their contents) whose id is in alwaysEnabledIds
	 */
	public static void disableAllComponents(List<UIComponent> components, List<String> alwaysEnabledIds) {
		for (UIComponent component : components) {
			if (alwaysEnabledIds.contains(component.getId())) {
				continue;
			}
			if (component instanceof EditableValueHolder || component instanceof ActionSource) {
				component.getAttributes().put("disabled", true);
			}
			disableAllComponents(component.getChildren(), alwaysEnabledIds);
			for (UIComponent facet : component.getFacets().values()) {
				disableAllComponents(List.of(facet), alwaysEnabledIds);
			}
		}
	}
}
