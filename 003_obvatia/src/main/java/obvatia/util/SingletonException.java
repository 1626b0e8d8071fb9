package obvatia.util;

/**
 * Thrown when a second instance of a class that may exist only once per JVM is created.
 */
public class SingletonException extends Exception {

    /**
     * Exception is Serializable, so the class gets a fixed version id.
     */
    private static final long serialVersionUID = 1L;

    public SingletonException(String message) {
        super(message);
    }
}
