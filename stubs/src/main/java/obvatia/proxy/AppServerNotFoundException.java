// Stand-in for the ABSSolute proxy's exception (outside code of the maker; not available). No server could be reached.
package obvatia.proxy;

public class AppServerNotFoundException extends Exception {

	public AppServerNotFoundException(String message) {
		super(message);
	}
}
