/*
 * Runs SaveValuesInterceptor on mocked invocation contexts, without a container. Calling the
 * @SaveProperty method submit on one bean stores its routeFilter in a SessionParam. postConstruct
 * on a second bean then sets routeFilter back from that SessionParam.
 */
package obvatia.x.interceptors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Method;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.Test;

import obvatia.x.annotations.SaveProperty;
import obvatia.x.controller.SessionParam;

/** A controller's own @SaveProperty field kept in the session at a submit and restored in the next bean. */
class SaveValuesInterceptorTest {

	public static class Controller {
		@SaveProperty
		private String routeFilter;

		public String getRouteFilter() {
			return routeFilter;
		}

		public void setRouteFilter(String routeFilter) {
			this.routeFilter = routeFilter;
		}

		@SaveProperty
		public void submit() {
		}
	}

	/** What CDI hands the interceptor: a subclass of the bean class. */
	static class ControllerSubclass extends Controller {
	}

	/**
	 * Only the target and the method are stubbed; any other call on the mock returns Mockito's
	 * defaults.
	 */
	private static InvocationContext context(Object target, Method method) {
		InvocationContext ic = mock(InvocationContext.class);
		when(ic.getTarget()).thenReturn(target);
		when(ic.getMethod()).thenReturn(method);
		return ic;
	}

	@Test
	void controllersOwnFieldSavedAtSubmitAndRestoredInTheNextBean() throws Exception {
		SaveValuesInterceptor interceptor = new SaveValuesInterceptor();
		interceptor.sessionParam = new SessionParam();
		// Both beans are subclass instances, as CDI hands them, while the field and submit are
		// declared on Controller.
		Controller first = new ControllerSubclass();
		first.setRouteFilter("R01");
		interceptor.beanMethodCalled(context(first, Controller.class.getMethod("submit")));

		Controller next = new ControllerSubclass();
		// A null method stands for the construction call, where no business method is invoked.
		interceptor.postConstruct(context(next, null));
		assertEquals("R01", next.getRouteFilter());
	}
}
