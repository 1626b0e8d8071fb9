// Stand-in for the ABSSolute server's application exception (outside code of the maker; not available). A server call failed.
package obvatia.exceptions;

public class ServerArchipelException extends Exception {

	public ServerArchipelException(String message) {
		super(message);
	}

	public ServerArchipelException(String message, Throwable cause) {
		super(message, cause);
	}
}
