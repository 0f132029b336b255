/*
 * Provides an empty init hook that message static blocks call first.
 */
package unnamed;

public final class ProtoInit {
    private ProtoInit() {
    }

    public static void init() {
    }
}
