// Stand-in for the ABSSolute server's version manager (outside code of the maker; not available). Gives the stand-in server's version.
package obvatia.proxy;

public class ServerVersionCheckMgr {

	public String getServerVersion() {
		return StandInStore.get().getServerVersion();
	}
}
