// Stand-in for the ABSSolute client socket logger (outside code of the maker; not available). Singleton; the stand-in sends no log to a server, so there is nothing to stop.
package obvatia.rmi.log;

public class ClientSocketLogger {

	private static final ClientSocketLogger INSTANCE = new ClientSocketLogger();

	public static ClientSocketLogger getInstance() {
		return INSTANCE;
	}

	public void stopLogging() {
		// no socket is open in the stand-in
	}
}
