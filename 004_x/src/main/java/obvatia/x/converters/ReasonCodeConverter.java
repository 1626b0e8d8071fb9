/*
 * Turns a reason code ID string into the matching ReasonCode from the form held by the
 * webOrdersTabController bean, and turns a ReasonCode back into its ID string. The bean is looked
 * up through EL on each call, so the search reflects the form's current reason code list.
 */
package obvatia.x.converters;

import obvatia.bl.garment.ReasonCode;
import obvatia.x.controller.billing.routecheckin.WebOrdersTabController;

import java.util.Optional;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("reasonCodeConverter")
public class ReasonCodeConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String reasonCodeID) {
        if ("".equals(reasonCodeID)){
            return null;
        }

        ValueExpression vex = fc.getApplication().getExpressionFactory()
            .createValueExpression(fc.getELContext(), "#{webOrdersTabController}", WebOrdersTabController.class);

        WebOrdersTabController controller = (WebOrdersTabController) vex.getValue(fc.getELContext());

        // The ID is parsed once for each element compared. There is no try block, so a parse
        // failure propagates to the caller, while an ID that is not in the list returns null.
        Optional<ReasonCode> reasonCodeSelected = controller.getForm().getReasonCodeList().stream()
                .filter((rc)-> rc.getID() == Long.parseLong(reasonCodeID)).findFirst();

        if(reasonCodeSelected.isPresent() ){
            return reasonCodeSelected.get();
        }

        return null;
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }else if (o instanceof ReasonCode){
            ReasonCode rc = (ReasonCode)o;
            return  String.valueOf(rc.getID());
        }else{
            return null;
        }

    }
}
