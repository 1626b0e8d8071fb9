package obvatia.x.model.scan;

/**
 * Scan form told by the flags panel whether scanning may go on and whether a flag was rejected
 */
public interface ITSScanFlag {

	void setFlagNotAccepted(boolean flagNotAccepted);

	void setScanNotPossible(boolean scanNotPossible);
}
