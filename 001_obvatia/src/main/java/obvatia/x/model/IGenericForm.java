package obvatia.x.model;

import obvatia.x.menu.IWebDialog;

import java.io.Serializable;

/**
 * Common contract of the page forms
 */
public interface IGenericForm extends Serializable {

  /**
   * @return the dialog whose licence access level applies to the form
   */
  public IWebDialog getLicenseDialogCode();

  public boolean hasPrevious();

  public boolean hasNext();

  public void setOperation(String operation);

}
