// Stand-in for the ABSSolute logging exception (outside code of the maker; not available). No log4j2 configuration was found for the web application.
package obvatia.bl.applicationaccess.log4j2;

public class LoggerNotFoundException extends RuntimeException {

	public LoggerNotFoundException() {
		super("No log4j2 configuration found");
	}
}
