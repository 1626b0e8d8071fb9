/*
 * Converts between a DTOContractPONumber and its numeric ID string for a JSF component.
 * getAsObject builds a new DTOContractPONumber from the submitted ID, and getAsString renders the
 * ID back while passing String values through unchanged.
 */
package obvatia.x.converters;

import obvatia.dto.contract.DTOContractPONumber;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("ChangePOConvertor")
public class ChangePOConvertor implements Converter {

 
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        // An empty submission means no selection, so it maps to null instead of being parsed.
        if ("".equals(string)){
            return null;
        }else{
            return new DTOContractPONumber(Integer.valueOf(string));
        }
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }else if (o instanceof DTOContractPONumber){
            DTOContractPONumber obj = (DTOContractPONumber)o;
            return String.valueOf(obj.getID());
        }else if (o instanceof String){
            return (String)o;
        }else{
            return null;
        }
    }

    
}
