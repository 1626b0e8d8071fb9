/*
 * A JSF phase listener registered for every lifecycle phase; its before and after hooks have empty
 * bodies, so each phase runs unchanged.
 */
package obvatia.x.listener;

import obvatia.x.util.WebClientLogger;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

public class DebugLifeCycleListener implements PhaseListener {

  private static final boolean DEBUG = false;
  private final transient WebClientLogger logger = new WebClientLogger(getClass());

  @Override
  public PhaseId getPhaseId() {
    // ANY_PHASE makes the runtime call both hooks around each phase of a request.
    return PhaseId.ANY_PHASE;
  }

  @Override
  public void beforePhase(PhaseEvent event) {
  }

  @Override
  public void afterPhase(PhaseEvent event) {
  }

}
