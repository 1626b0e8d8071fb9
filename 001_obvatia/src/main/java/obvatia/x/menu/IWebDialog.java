/*
 * Contract for a serializable dialog that identifies itself by a string code.
 */
package obvatia.x.menu;

import java.io.Serializable;

public interface IWebDialog extends Serializable {
  public String getCode();
}
