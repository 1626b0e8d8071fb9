// Stand-in for the commercial PrimeFaces Ultima theme's menu component (outside code of the maker; not available). A plain PrimeFaces menu.
package org.primefaces.ultima.component.menu;

import org.primefaces.component.menu.Menu;

public class UltimaMenu extends Menu {
}
