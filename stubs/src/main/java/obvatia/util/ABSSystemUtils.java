// Stand-in for the ABSSolute system helpers (outside code of the maker; not available). Parses the naming server list.
package obvatia.util;

import java.util.ArrayList;

public final class ABSSystemUtils {

	private ABSSystemUtils() {
	}

	/**
	 * "host:port[,host:port...]"; an entry without a port takes nsPort. Entries without a valid port are left out,
	 * so a blank or wrong setting gives an empty list.
	 */
	public static ArrayList<ServerConfiguration> parseAvailableServers(String nsServer, String nsPort) {
		ArrayList<ServerConfiguration> servers = new ArrayList<>();
		if (nsServer == null) {
			return servers;
		}
		for (String entry : nsServer.split(",")) {
			String[] hostPort = entry.trim().split(":", 2);
			String port = hostPort.length == 2 ? hostPort[1].trim() : nsPort == null ? "" : nsPort.trim();
			if (!hostPort[0].isEmpty() && port.matches("\\d{1,5}")) {
				servers.add(new ServerConfiguration(hostPort[0], Integer.parseInt(port)));
			}
		}
		return servers;
	}
}
