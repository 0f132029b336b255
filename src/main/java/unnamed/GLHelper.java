package unnamed;

/**
 * Engine stand-in (AndEngine's GLHelper). There is no GL here, so no GL extension is present.
 */
public class GLHelper {
	/**
	 * Stays false because there is no GL to query. Being non-final, it can still be assigned.
	 */
	public static boolean EXTENSIONS_GL_APPLE_TEXTURE_2D_LIMITED_NPOT = false;
}
