// Stand-in for the ABSSolute sound (outside code of the maker; not available). A sound file's data.
package obvatia.bl.garment;

import java.io.Serializable;

public class Sound implements Serializable {

	private byte[] soundData;

	public byte[] getSoundData() {
		return soundData;
	}
}
