// Stand-in for the report engine's exception (outside code of the maker; not available). Thrown when the report server did not answer in time.
package obvatia.newprintingengine.exceptions;

public class ReportServerTimeoutException extends Exception {

	public ReportServerTimeoutException(String message) {
		super(message);
	}
}
