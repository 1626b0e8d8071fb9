package obvatia.x.controller;

import obvatia.bl.PersistentObject;
import obvatia.x.model.GenericForm;

import javax.faces.context.FacesContext;

/**
 * Base of the page controllers: a controller with its form of objects of type T
 */
public abstract class AbstractController<T extends PersistentObject, F extends GenericForm<T>> extends AbstractBasicController {

	/**
	 * Joins the form to this controller
	 */
	@Override
	public void init() {
		super.init();
		getForm().setController(this);
	}

	public abstract F getForm();

	public abstract void setForm(F form);

	/**
	 * @return the page that opens the object selected in the form's table, null to stay on the page
	 */
	public String modifyAction(Object selectedObject) {
		return null;
	}

	/**
	 * @return the page that shows the next or previous object: the current page again
	 */
	public String nextPreviousAction(T selectedObject) {
		return FacesContext.getCurrentInstance().getViewRoot().getViewId() + "?faces-redirect=true";
	}

}
