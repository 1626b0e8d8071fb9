/*
 * Caches plant logos by plant ID in one application-wide map shared by all sessions. Each
 * session's current logo lives in an HTTP session attribute. refreshLogo reads the logo through
 * the cache and stores it in the calling session. getCurrentPlantLogoImageStream then wraps that
 * image's bytes as PrimeFaces streamed content. Database reads happen only on a cache miss.
 */
package obvatia.x.controller;

import obvatia.bl.plant.BusinessUnit;
import obvatia.util.ExceptionHandler;
import obvatia.util.InternalImage;
import obvatia.x.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Named;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

@Named
@ApplicationScoped
public class LogoPlantsController implements Serializable {

	/** Session attribute of the logo of the session's business unit's plant (this bean serves all sessions) */
	private static final String KEY_CURRENT_PLANT_IMAGE = "currentPlantImage";
	
    /**
     * Synchronized because the single instance serves concurrent requests from every session.
     */
    Map<Long, InternalImage> logoMap = Collections.synchronizedMap(new HashMap<>());

    public InternalImage getLogo(BusinessUnit bu) {
        // Keyed by plant ID, so all business units of one plant share a single cached logo.
        InternalImage logo = logoMap.get(bu.getPlant().getID());
        if (logo == null) {
            logo = getImageFromDB(bu.getPlant().getID());
            logoMap.put(bu.getPlant().getID(), logo);
        }
        return logo;
    }

    private InternalImage getImageFromDB(long plantID) {
        // no logo (read again next time) when it cannot be read
        InternalImage plantLogo = null;
        try {
        	plantLogo = Utils.getProxy().getSessionlessApplicationAccessMgr().getPlantLogo(plantID);
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers get null instead of an error.
            ExceptionHandler.handleWithLogOnly(e, "Error reading logo image!");
        }
        return plantLogo;
    }
    
    void refreshLogo(BusinessUnit currentBU) {
    	// Goes through the cache first, then publishes the result to the session that made the
    	// call.
    	setCurrentPlantImage(getLogo(currentBU));
    }

	/**
	 * @return the currentPlantImage
	 */
	public InternalImage getCurrentPlantImage() {
		return (InternalImage) Utils.getHttpSessionAttr(KEY_CURRENT_PLANT_IMAGE);
	}

	/**
	 * @param currentPlantImage the currentPlantImage to set
	 */
	public void setCurrentPlantImage(InternalImage currentPlantImage) {
		Utils.setHttpSessionAttr(KEY_CURRENT_PLANT_IMAGE, currentPlantImage);
	}

	public StreamedContent getCurrentPlantLogoImageStream() {
		// With no image in the session, this returns null instead of an empty stream.
		if (this.getCurrentPlantImage() == null) {
			return null;
		}

		// The lambda reads the session attribute again each time the stream is opened. It
		// therefore delivers the image current at that moment, not the one checked above.
		return DefaultStreamedContent.builder()
				.stream(() -> new ByteArrayInputStream(
						this.getCurrentPlantImage().getInternalImageData()))
				.build();
	}

}
