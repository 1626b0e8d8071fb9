// Stand-in for the ABSSolute server address (outside code of the maker; not available). Host and port of one naming server.
package obvatia.util;

import java.io.Serializable;

public class ServerConfiguration implements Serializable {

	private final String host;
	private final int port;

	public ServerConfiguration(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	@Override
	public String toString() {
		return host + ":" + port;
	}
}
