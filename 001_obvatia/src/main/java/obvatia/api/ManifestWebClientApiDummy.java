package obvatia.api;

/**
 * Dummy class of the web client API jar (this library): creating it loads the jar whose manifest
 * holds the web client API version read by the version check.
 */
public class ManifestWebClientApiDummy {
}
