package obvatia.api;

/**
 * Dummy class of the API jar: creating it loads the jar whose manifest holds the API version
 * read by the version check.
 */
public class ManifestApiDummy {
}
