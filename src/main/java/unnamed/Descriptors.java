package unnamed;

/**
 * Holds only an init hook. Message static blocks call it to force this class to load before their
 * defaults are used.
 */
public final class Descriptors {
    private Descriptors() {
    }

    // Called from the static initializers of the message classes; does nothing.
    public static void init() {}
}
