package obvatia.x.menu;

import java.io.Serializable;

/**
 * Interface for license menus
 * 
 */
public interface ILicenseMenus extends Serializable {


  /**
   * Get the access level for the given dialog
   * 
   * @param dialogCode the dialog
   * @return the access level, full by default
   */
  public default AccessLevel getAccessLevel(IWebDialog dialogCode) {


    return AccessLevel.FULL;

  }



}
