/*
 * Converts between a system user profile and its full name for a JSF input, resolving names
 * against the user list held by the contactDetailsController bean. getAsObject looks that bean up
 * through an EL expression on every call, so it works only where the bean can be resolved.
 * getAsString emits the full name, and null or any other type gives null.
 */
package obvatia.x.converters;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.x.controller.billing.routecheckin.ContactDetailsController;

import java.util.Optional;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("FollowUpByUserConverter")
public class FollowUpByUserConverter implements Converter{
    
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {

            ValueExpression vex = fc.getApplication().getExpressionFactory()
                .createValueExpression(fc.getELContext(), "#{contactDetailsController}", ContactDetailsController.class);
                
                // Evaluating the expression yields the controller instance the current view uses.
                ContactDetailsController contactDetailsController = (ContactDetailsController)vex.getValue(fc.getELContext());
            try{
                // The first user whose full name equals the submitted text wins, so two users with
                // the same full name both convert to the earlier one in the list.
                Optional<SysUserProfile>  user = contactDetailsController.getForm().getSystemUserList()
                                                                          .stream().filter((su)->su.getFullName().equals(string))
                                                                          .findFirst();
                
                if(!user.isPresent()){
                    return null;
                }else{
                    return user.get();
                }
            }catch(Exception ex){
                return null;
            }
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        }else if (o instanceof SysUserProfile){
            SysUserProfile obj = (SysUserProfile)o;
            return obj.getFullName();
        }else{
            return null;
        }
    }
    
    
}
