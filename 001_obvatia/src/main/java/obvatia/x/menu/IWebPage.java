package obvatia.x.menu;

/**
 * A page of a web application
 */
public interface IWebPage {

  /**
   * @return the view path without extension
   */
  public String getName();

  /**
   * @return the navigation outcome that redirects to the page
   */
  public String getNameRedirect();

  /**
   * @return the view path of the page file
   */
  public default String getXhtmlName() {
    return getName() + ".xhtml";
  }
}
