package unnamed;

/**
 * Engine stand-in (AndEngine's MathUtils): angle conversion.
 */
public class MathUtil {
	public static float toRadians(float degrees) {
		// For example, 90 degrees gives π/2 ≈ 1.5707964f. The product is computed in double, then
		// narrowed to float.
		return (float) (degrees * Math.PI / 180.0);
	}
}
