// Stand-in for the ABSSolute sound configuration (outside code of the maker; not available). The sound played for an event of an event group.
package obvatia.bl.garment;

import java.io.Serializable;

public class SoundConfiguration implements Serializable {

	private String eventGroup;
	private String event;
	private Sound sound;

	public Sound getSound() {
		return sound;
	}
}
