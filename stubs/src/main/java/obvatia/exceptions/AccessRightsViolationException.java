// Stand-in for the ABSSolute server's access-rights exception (outside code of the maker; not available). The user may not change this data.
package obvatia.exceptions;

public class AccessRightsViolationException extends ServerArchipelException {

	public AccessRightsViolationException(String message) {
		super(message);
	}
}
