package unnamed;

/**
 * Holds only an init hook; the message static blocks call it before they set up their defaults.
 */
public final class SchemaInit {
    /**
     * Private constructor: only the static hook is used.
     */
    private SchemaInit() {
    }

    // Called from the static initializers of the message classes; does nothing.
    public static void ensureInitialized() {}
}
