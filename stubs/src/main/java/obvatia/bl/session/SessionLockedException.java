// Stand-in for the ABSSolute locked-session exception (outside code of the maker; not available). The user's server session is locked.
package obvatia.bl.session;

import obvatia.exceptions.ServerArchipelException;

public class SessionLockedException extends ServerArchipelException {

	public SessionLockedException(String message) {
		super(message);
	}
}
