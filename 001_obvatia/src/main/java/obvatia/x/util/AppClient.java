package obvatia.x.util;

import obvatia.proxy.ProxyClient;
import obvatia.util.ServerConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The web client as a client of the ABSSolute server: the servers it may connect to
 */
public class AppClient implements ProxyClient {

	private static final AppClient instance = new AppClient();

	private List<ServerConfiguration> availableServerConfigurations = new ArrayList<>();

	private AppClient() {
	}

	public static AppClient getInstance() {
		return instance;
	}

	@Override
	public List<ServerConfiguration> getAvailableServerConfigurations() {
		return availableServerConfigurations;
	}

	public void setAvailableServerConfigurations(ArrayList<ServerConfiguration> availableServerConfigurations) {
		this.availableServerConfigurations = availableServerConfigurations;
	}
}
