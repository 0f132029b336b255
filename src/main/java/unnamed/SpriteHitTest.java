/*
 * Tests a point against a sprite's transformed rectangle. The corners (0,0), (w,0), (w,h), (0,h)
 * are mapped through the sprite's transform, and the resulting quad goes to the polygon test.
 */
package unnamed;

public class SpriteHitTest extends PolygonHitTest
{
	/**
	 * Shared static buffers, overwritten on each call.
	 */
	private static final float[] cornersA = new float[8];
	private static final float[] cornersB = new float[8];
	private static final float[] cornersC = new float[8];

	public static boolean containsPoint(final Sprite sprite, final float x, final float y)
	{
		fillCorners(sprite, cornersA);

		return contains(cornersA, 8, x, y);
	}

	public static void fillCorners(final Sprite sprite, final float[] v)
	{
		final float width = sprite.getWidth();
		final float height = sprite.getHeight();
		v[0] = 0;
		v[1] = 0;
		v[2] = width;
		v[3] = 0;
		v[4] = width;
		v[5] = height;
		v[6] = 0;
		v[7] = height;
		sprite.getTransform().mapPoints(v);
	}
}
