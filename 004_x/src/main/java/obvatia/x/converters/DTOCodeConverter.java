/*
 * Maps a workstation ID string to the matching DTOCode in the loginController bean's workstation
 * list, and maps a DTOCode back to its ID. Two sentinel inputs instead produce a placeholder entry
 * for adding a new workstation.
 */
package obvatia.x.converters;

import obvatia.dto.DTOCode;
import obvatia.x.controller.LoginController;

import java.util.Optional;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("DTOCodeConverter")
public class DTOCodeConverter implements Converter{
    
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        if ("".equals(string)){
            return null;
        }else if (("Add a new workstation".equals(string)) || ("anew".equals(string))){
            return new DTOCode(-100L, "");
        }else{            
            ValueExpression vex = fc.getApplication().getExpressionFactory()
                .createValueExpression(fc.getELContext(), "#{loginController}", LoginController.class);
                
                LoginController loginController = (LoginController)vex.getValue(fc.getELContext());
            try{
                Optional<DTOCode>  firstDTOCode = loginController.getWorkstationList().stream().filter((p)->p.getID()==Long.parseLong(string)).findFirst();
                if(!firstDTOCode.isPresent()){
                    return null;
                }else{
                    return firstDTOCode.get();
                }
            }catch(Exception ex){
                return null;
            }

        }
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }else if (o instanceof DTOCode){
            DTOCode obj = (DTOCode)o;
            return String.valueOf(obj.getID());
        }else{
            return null;
        }
    }
    
    
}
