// Stand-in for the ABSSolute proxy's listener (outside code of the maker; not available). Told when the server stops.
package obvatia.proxy;

public interface AppServerStoppedListener {

	void appServerStopped();
}
