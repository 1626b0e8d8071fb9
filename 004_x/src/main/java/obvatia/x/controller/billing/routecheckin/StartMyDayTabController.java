/*
 * View-scoped JSF bean behind a start-my-day tab for the route held in the conversation. On
 * creation it fetches that route's start-my-day record from the delivery manager, or makes an
 * empty one keyed by the route ID, puts it in the form, copies its review flag into the
 * conversation and computes two warning flags from integer settings. Saving notes and discarding
 * both reload through the same path, while toggling review updates server, form and conversation
 * in turn. The enable and style getters read the setting values cached by the last load.
 */
package obvatia.x.controller.billing.routecheckin;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.billing.RouteControlAD;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSStringUtils;
import obvatia.x.controller.AbstractController;
import obvatia.x.model.billing.routecheckin.StartMyDayForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class StartMyDayTabController
    extends AbstractController<RouteControlAD, StartMyDayForm>
{
  /**
   * A setting of 0 turns a check off; 2 shows its warning as an error, and any other value is
   * styled as a plain warning.
   */
  private static final int NO_CHECK = 0;
  private static final int CHECK_SHOW_ERROR = 2;

  private int ssSTARTMYDAYCOMPLETECHECK;

  private int ssSTARTMYDAYUSERCHECK;

  @Inject
  private StartMyDayForm form;

  @PostConstruct
  public void postConstruct()
  {
    super.init();
    loadInfo();
  }

  private void loadInfo()
  {
    RouteControl routeControl = RouteCheckInUtils.getCurrentRouteControl(conversationBean);
    // With no current route the form keeps whatever object it had and both settings stay 0.
    if (routeControl == null)
      return;
    try
    {
      RouteControlAD dto = Utils.getProxy().getDeliveryMgr().getStartMyDayInfo(routeControl.getID());
      if (dto == null)
        dto = new RouteControlAD(routeControl.getID());
      form.setCurrentObject(dto);
      RouteCheckInUtils.setStartMyDayReviewed(conversationBean, dto.isReview());
      setWarnings(dto);
    }
    catch (Exception e)
    {
      ExceptionHandler.handleException(e.getMessage(), e);
    }
  }

  private void setWarnings(RouteControlAD dto)
  {
    // Settings are re-read on every load, so a change shows up after a save or discard.
    ssSTARTMYDAYCOMPLETECHECK = Utils.getProxy().getIntegerSettingValue("STARTMYDAYCOMPLETECHECK");
    ssSTARTMYDAYUSERCHECK = Utils.getProxy().getIntegerSettingValue("STARTMYDAYUSERCHECK");


    // When a check is off its form flag is left as it was, not cleared.
    if (ssSTARTMYDAYCOMPLETECHECK > NO_CHECK)
    {
      form.setStartMyDayNotComplete(ABSStringUtils.isEmpty(dto.getAdUsername()));
    }
    if (ssSTARTMYDAYUSERCHECK > NO_CHECK)
    {
      String  adUsernameForCurrentUser = Utils.getProxy().getSysUserProfile().getDomainUser();
      // An empty domain user never counts as a match.
      form.setStartMyDaySameUser(!ABSStringUtils.isEmpty(adUsernameForCurrentUser) && adUsernameForCurrentUser.equals(dto.getAdUsername()));
    }
  }

  @Override
  public StartMyDayForm getForm()
  {
    return form;
  }

  @Override
  public void setForm(StartMyDayForm form)
  {
    this.form = form;
  }

  public String approveRejectAction()
  {
    try
    {
      RouteControlAD routeControlAD = form.getCurrentObject();
      // Example: notes cleared on a reviewed record give true, asking the server to reset the
      // review.
      boolean resetReview = routeControlAD.isReview() && ABSStringUtils.isEmpty(routeControlAD.getNotes());

      Utils.getProxy().getDeliveryMgr().saveStartMyDayNotes(routeControlAD.getID(), routeControlAD.getNotes(), resetReview);
      // Reloads so the form shows the saved state with its changed flag cleared.
      discardChanges();
    }
    catch (Exception e)
    {
      ExceptionHandler.handleException(e.getMessage(), e);
    }

    // Returning null keeps JSF on the same view.
    return null;
  }

  public void discardChanges()
  {
    form.setValuesChanged(false);
    loadInfo();
  }

  public boolean isDisabledBtnReviewed()
  {
    // With a raised warning, an error-level setting on either check keeps the button disabled; at
    // any other level it stays disabled only until notes are entered.
    return RouteCheckInUtils.isPreviewTab(conversationBean) || RouteCheckInUtils.isRouteSettled(conversationBean) ||
        (form.isStartMyDayNotComplete() || form.isStartMyDaySameUser()) && (ssSTARTMYDAYCOMPLETECHECK == CHECK_SHOW_ERROR || ssSTARTMYDAYUSERCHECK == CHECK_SHOW_ERROR || ABSStringUtils.isEmpty((form.getCurrentObject()).getNotes()));
  }

  public boolean isDisabledNotes()
  {
    // Notes are editable only while at least one warning is raised.
    return RouteCheckInUtils.isPreviewTab(conversationBean) || RouteCheckInUtils.isRouteSettled(conversationBean) || (!form.isStartMyDayNotComplete() && !form.isStartMyDaySameUser());
  }

  public void markReviewed() throws ServerArchipelException
  {
    boolean review = !form.getCurrentObject().isReview();
    // The server call comes first, so if it throws, the form and conversation keep the old value.
    Utils.getProxy().getDeliveryMgr().markStartMyDayReviewed(form.getCurrentObject().getID(), review);
    form.getCurrentObject().setReview(review);
    RouteCheckInUtils.setStartMyDayReviewed(conversationBean, form.getCurrentObject().isReview());
  }

  public String getClassStyleForLabelNotComplete()
  {
    return getClassStyleForWarnings(ssSTARTMYDAYCOMPLETECHECK);
  }

  public String getClassStyleForLabelSameUser()
  {
    return getClassStyleForWarnings(ssSTARTMYDAYUSERCHECK);
  }

  public String getClassStyleForWarnings(int ssValue)
  {
    if (ssValue == CHECK_SHOW_ERROR)
    {
      return "ui-g red-bg-white-text";
    }
    else
    {
      return "ui-g orange-bg-white-text";
    }
  }
}
