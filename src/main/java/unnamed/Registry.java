package unnamed;

/**
 * Holds only an init hook that the message static blocks call to force this class to load.
 */
public final class Registry {
    private Registry() {
    }

    // Called from the static initializers of the message classes; does nothing.
    public static void init() {}
}
