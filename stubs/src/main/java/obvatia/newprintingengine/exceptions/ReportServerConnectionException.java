// Stand-in for the report engine's exception (outside code of the maker; not available). Thrown when could not connect to the report server.
package obvatia.newprintingengine.exceptions;

public class ReportServerConnectionException extends Exception {

	public ReportServerConnectionException(String message) {
		super(message);
	}
}
