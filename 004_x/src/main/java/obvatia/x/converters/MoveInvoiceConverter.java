/*
 * Converts between a DTORoute and its ID as text for a JSF select, resolving submitted IDs against
 * the route list of the moveInvoiceController bean found through EL. getAsString renders the ID
 * with String.valueOf, and getAsObject matches by rendering each candidate's ID the same way, so
 * the two directions agree. Null or any non-route object gives null.
 */
package obvatia.x.converters;

import obvatia.dto.delivery.DTORoute;
import obvatia.x.controller.billing.routecheckin.MoveInvoiceController;

import java.util.Optional;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("MoveInvoiceConverter")
public class MoveInvoiceConverter implements Converter{
    
    

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        ValueExpression vex = fc.getApplication().getExpressionFactory()
                .createValueExpression(fc.getELContext(), "#{moveInvoiceController}", MoveInvoiceController.class);

            MoveInvoiceController moveInvoiceController = (MoveInvoiceController) vex.getValue(fc.getELContext());
        
        try{
            // For example, a submitted value of "42" matches the route whose getID() renders as
            // "42"; if several routes share that ID, the first in the list is returned.
            Optional<DTORoute> firstDTORoute = moveInvoiceController.getDtoRouteList().stream()
                                                                        .filter((r)->String.valueOf(r.getID()).equals(string))
                                                                        .findFirst();
                if(!firstDTORoute.isPresent()){
                return null;
            }else{
                return firstDTORoute.get();
            }
        }catch(Exception ex){
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }else if (o instanceof DTORoute){
            DTORoute obj = (DTORoute)o;
            return String.valueOf(obj.getID());
        }else{
            return null;
        }
    }
    
    
}
