/*
 * Base class for a form that edits one persistent object of type T. It shares navigation state
 * with its parent table form through the conversation bean: the filtered row list and the current
 * row index are stored under parentFormClass. next and previous move that index, then reuse
 * redirectToModify, which stores the object and the operation and asks a controller function for
 * the page name. setController and setParentFormClass must be called before navigating.
 * disableUIComponent disables a view subtree only when the licence access level is read-only.
 */
package obvatia.x.model;

import obvatia.bl.PersistentObject;
import obvatia.x.controller.AbstractController;
import obvatia.x.controller.AbstractControllerFunction;
import obvatia.x.menu.AccessLevel;
import obvatia.x.menu.ILicenseMenus;
import obvatia.x.util.ConversationBean;
import obvatia.x.util.UtilNavigation;
import obvatia.x.util.UtilUI;
import obvatia.x.util.WebClientLogger;

import java.util.Collections;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.inject.Inject;

public abstract class GenericForm<T extends PersistentObject> implements IGenericForm {

  protected final WebClientLogger logger = new WebClientLogger(getClass());

  protected AbstractController<T, ? extends GenericForm<T>> controller;

  protected Class<? extends GenericForm<T>> parentFormClass;

  @Inject
  protected ConversationBean conversationBean;


  @Inject
  private ILicenseMenus licenseMenus;

  protected String operation;

  protected T currentObject;

  protected boolean valuesChanged;

  @Override
  public boolean hasPrevious() {
    return hasNextOrPrevious(false);
  }

  @Override
  public boolean hasNext() {
    return hasNextOrPrevious(true);
  }

  private boolean hasNextOrPrevious(boolean next) {

    // A null list means no parent table has stored its rows, so navigation is off in both
    // directions.
    Object objectList =
        conversationBean.get(parentFormClass, "parentTableFilteredList");

    if (objectList == null) {
      return false;
    }

    if (next) {
      // With 5 rows, index 3 gives 3 < 4, so there is a next row; index 4 does not. The index must
      // have been stored with the list, or unboxing null throws.
      return (int) conversationBean.get(parentFormClass,
          "indexOfCurrentObject") < ((List<T>) objectList).size() - 1;
    } else {
      return (int) conversationBean.get(parentFormClass,
          "indexOfCurrentObject") > 0;
    }

  }


  /**
   * Redirect to modify an object in the form
   */
  public <M extends GenericForm<T>> String redirectToModify(Class<M> classForm, T selectedObject,
      boolean ajaxCall, AbstractControllerFunction<T, String> method) {

    // The fields are set on this instance, but the conversation entries go under classForm, which
    // may be a different form's key.
    this.operation = "MODIFY";

    this.currentObject = selectedObject;

    conversationBean.set(classForm, "currentObject", currentObject);

    conversationBean.set(classForm, "operation", operation);

    // The page name comes from the caller's function applied to the selected object.
    String pageName = method.accept(selectedObject);

    // A redirect carrying the conversation id is issued only for ajax calls with an active
    // conversation; otherwise the page name is just returned.
    if (ajaxCall) {
      if (conversationBean.getConversation() != null) {
        UtilNavigation.navigateToPageRedirectWithCID(pageName,
            conversationBean.getConversation().getId());
      }
    }

    return pageName;
  }


  public String next() {
    return nextOrPrevious(true);
  }

  public String previous() {
    return nextOrPrevious(false);
  }

  private String nextOrPrevious(boolean next) {

    @SuppressWarnings("unchecked")
    List<T> list = (List<T>) conversationBean.get(parentFormClass,
        "parentTableFilteredList");

    int index = (int) conversationBean.get(parentFormClass,
        "indexOfCurrentObject");

    // The new index is written first so that hasNext and hasPrevious reflect the new position
    // after navigation.
    conversationBean.set(parentFormClass, "indexOfCurrentObject",
        next ? index + 1 : index - 1);

    // Callers must check hasNext or hasPrevious first, because list.get throws for an index
    // outside the list.
    return redirectToModify(parentFormClass, list.get(next ? index + 1 : index - 1), false,
        controller::nextPreviousAction);

  }


  @Override
  public void setOperation(String operation) {
    this.operation = operation;
  }

  public T getCurrentObject() {
    return currentObject;
  }

  public void setCurrentObject(T currentObject) {
    this.currentObject = currentObject;
  }

  public void setController(AbstractController<T, ? extends GenericForm<T>> controller) {
    this.controller = controller;
  }

  public void setParentFormClass(Class<? extends GenericForm<T>> parentFormClass) {
    this.parentFormClass = parentFormClass;
  }


  /**
   * Subclasses override this to keep some component ids enabled in read-only mode; by default none
   * are exempt.
   */
  public List<String> getListOfComponentsIDsAlwaysEnabled() {
    return Collections.emptyList();
  }


  /**
   * Disables the children and facets of the given component when the dialog is read-only
   */
  public void disableUIComponent(String uiComponentName) {

    // Only READ_ONLY disables anything; other access levels leave the view editable.
    if (licenseMenus.getAccessLevel(getLicenseDialogCode()) == AccessLevel.READ_ONLY) {

      UIComponent component =
          FacesContext.getCurrentInstance().getViewRoot().findComponent(uiComponentName);

      if (component != null) {

        UtilUI.disableAllComponents(component.getChildren(), getListOfComponentsIDsAlwaysEnabled());

        // Facets are handled separately because JSF does not include them in getChildren.
        if (component.getFacetCount() > 0) {
          component.getFacets().values().stream()
              .forEach(c -> UtilUI.disableAllComponents(c.getChildren(),
                  getListOfComponentsIDsAlwaysEnabled()));
        }

      }

    }
  }


  public void setValuesChanged(boolean valuesChanged) {
    this.valuesChanged = valuesChanged;
  }

  public boolean isValuesChanged() {
    return this.valuesChanged;
  }


}
