/*
 * Holds a no-op init(), which Sample2's static block calls; the private constructor keeps it from
 * being instantiated.
 */
package unnamed;

public final class Initializer 
{
    private Initializer() {}

    public static void init() {}
}
