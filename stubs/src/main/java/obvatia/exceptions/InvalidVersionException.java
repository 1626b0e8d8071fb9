// Stand-in for the ABSSolute version-check exception (outside code of the maker; not available). Web module and server versions differ.
package obvatia.exceptions;

public class InvalidVersionException extends Exception {

	private final String originalMessage;

	public InvalidVersionException(String originalMessage) {
		super(originalMessage);
		this.originalMessage = originalMessage;
	}

	public String getOriginalMessage() {
		return originalMessage;
	}
}
