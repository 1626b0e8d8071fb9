package obvatia.x.menu;

/**
 * Enumeration that defines the access level for a given dialog
 */
public enum AccessLevel {
  FULL, READ_ONLY;
}
