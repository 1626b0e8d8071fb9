/*
 * Maps reason codes to and from the text shown for them, using the codes held by the
 * invoiceAdjustmentsController bean. Those codes sit in a map of lists keyed by route transaction
 * type. getAsObject flattens every list into one and compares each code's rendered text with the
 * submitted value. Because that comparison reuses getAsString, matching follows the same fallback
 * to the first description.
 */
package obvatia.x.converters;

import obvatia.bl.garment.ReasonCode;
import obvatia.util.ABSStringUtils;
import obvatia.x.controller.billing.routecheckin.InvoiceAdjustmentsController;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("reasonCodeDescriptionConverter")
public class ReasonCodeDescriptionConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String description) {
        ValueExpression vex = fc.getApplication().getExpressionFactory()
            .createValueExpression(fc.getELContext(), "#{invoiceAdjustmentsController}", InvoiceAdjustmentsController.class);

        InvoiceAdjustmentsController controller = (InvoiceAdjustmentsController) vex.getValue(fc.getELContext());

        // Flattening merges all transaction types, so a code listed under several keys appears
        // more than once; findFirst still returns a single code.
        List<ReasonCode> allReasonCodes = controller.getForm().getRouteTransTypeIdReasonCodeMap()
                .values().stream().flatMap(Collection::stream).collect(Collectors.toList());

        Optional<ReasonCode> reasonCodeOptional = allReasonCodes.stream()
                .filter((rc)-> description.equals(getAsString(fc, uic, rc))).findFirst();

        if(reasonCodeOptional.isPresent() ){
            return reasonCodeOptional.get();
        }

        // Reached when no code renders to the submitted text.
        return null;
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }else if (o instanceof ReasonCode){
            ReasonCode rc = (ReasonCode)o;

            String description = rc.getDescription();
            // For example, a code with an empty own description and a first description of "Torn"
            // renders as "Torn"; with no first description the code's own description is returned
            // unchanged.
            if(ABSStringUtils.isEmpty(description) && rc.getFirstDescription()!=null){
               description = rc.getFirstDescription().getDescription();
            }

            return description;
        }else{
            return null;
        }

    }
}
