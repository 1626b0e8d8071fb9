// Stand-in supertype for the web client's AppClient (outside code of the maker; not available). What the proxy reads from its client.
package obvatia.proxy;

import java.util.List;

import obvatia.util.ServerConfiguration;

public interface ProxyClient {

	List<ServerConfiguration> getAvailableServerConfigurations();
}
