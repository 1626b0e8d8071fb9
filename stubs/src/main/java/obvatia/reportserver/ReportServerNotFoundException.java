// Stand-in for the report server lookup exception (outside code of the maker; not available). Thrown when no report server is known.
package obvatia.reportserver;

public class ReportServerNotFoundException extends Exception {

	public ReportServerNotFoundException(String message) {
		super(message);
	}
}
