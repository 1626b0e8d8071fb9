package obvatia.cleanroom.util;

import java.util.Base64;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Named;

/**
 * Scan sounds in pages: the sound data as a data URI for an audio element
 */
@Named
@ApplicationScoped
public class UtilSound {

    public String dataUri(byte[] soundData) {
        return soundData == null ? "" : "data:audio/wav;base64," + Base64.getEncoder().encodeToString(soundData);
    }
}
