/*
 * Maps a business unit ID string to the matching DTOBusinessUnit in the loginController bean's
 * business unit list, and maps a DTOBusinessUnit back to its ID. Because getAsObject returns an
 * element of that list rather than a new object, the selected value is the same instance the list
 * holds.
 */
package obvatia.x.converters;

import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.x.controller.LoginController;

import java.util.Optional;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("DTOBusinessUnitConverter")
public class DTOBusinessUnitConverter implements Converter{
    
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        if ("".equals(string)){
            return null;
        }else{
            // The loginController bean is looked up through EL on each call, so the search uses
            // whatever list that bean holds at that moment.
            ValueExpression vex = fc.getApplication().getExpressionFactory()
                .createValueExpression(fc.getELContext(), "#{loginController}", LoginController.class);
                
                LoginController loginController = (LoginController)vex.getValue(fc.getELContext());
            try{
                Optional<DTOBusinessUnit>  firstDTOBusinessUnit = loginController.getBusinessUnitList().stream().filter((p)->p.getID()==Long.parseLong(string)).findFirst();
                if(!firstDTOBusinessUnit.isPresent()){
                    return null;
                }else{
                    return firstDTOBusinessUnit.get();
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
        }else if (o instanceof DTOBusinessUnit){
            DTOBusinessUnit obj = (DTOBusinessUnit)o;
            return String.valueOf(obj.getID());
        }else{
            return null;
        }
    }
    
    
}
