/*
 * Converts search menu entries to their title and back. getAsObject does not look up an existing
 * entry; it builds a new SearchMenuItem and sets only its title from the submitted string.
 */
package obvatia.x.converters;

import obvatia.x.util.SearchMenuItem;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("searchedItemConverter")
public class SearchedItemConverter implements Converter{
    
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        SearchMenuItem si = new SearchMenuItem();
        si.setTitle(string);
        return si;
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        // Null and any object that is not a SearchMenuItem render as null.
        if (o == null) {
            return null;
        }else if (o instanceof SearchMenuItem){
            SearchMenuItem si = (SearchMenuItem)o;
            return si.getTitle();
        }else{
            return null;
        }
    }
    
}
