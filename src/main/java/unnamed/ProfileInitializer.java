package unnamed;

/**
 * Holds only an init hook; the static blocks of Span, Label, Metrics2, Profile3 and Sample2 call
 * it before they set up their defaults.
 */
public final class ProfileInitializer {
    /**
     * Private constructor: the class is never instantiated.
     */
    private ProfileInitializer() {
    }

    // Called from the static initializers of the message classes; does nothing.
    public static void init() {}
}
