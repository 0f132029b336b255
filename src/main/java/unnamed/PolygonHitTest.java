/*
 * Decides whether a point lies in a polygon given as flat x, y pairs by summing
 * SegmentHitTest.intersectCount over every edge, including the closing one.
 */
package unnamed;

public class PolygonHitTest extends SegmentHitTest
{

	public static boolean contains(final float[] vertices, final int verticesLength, final float x, final float y)
	{
		boolean contains = true;
		final int vertexCount = verticesLength / 2;

		int result = 0;

		// Example with four vertices in an array of length 8: i takes 4, 2, 0 for edges v2-v3,
		// v1-v2 and v0-v1, and the block below adds v3-v0. Any zero returns true at once;
		// otherwise the sum must be 4 or -4.
		for (int i = verticesLength - 4; i >= 0; i -= 2)
		{
			final float x1 = vertices[i];
			final float y1 = vertices[i + 1];

			final float x2 = vertices[i + 2];
			final float y2 = vertices[i + 3];

			final int localResult = intersectCount(x1, y1, x2, y2, x, y);
			if (localResult == 0)
			{
				return contains;
			}
			else
			{
				result += localResult;
			}
		}

		{
			final int localResult = intersectCount(vertices[verticesLength - 2], vertices[verticesLength - 1], vertices[0], vertices[2 - 1],

					x, y);
			if (localResult == 0)
			{
				return contains;
			}
			else
			{
				result += localResult;
			}
		}

		contains = (result == vertexCount || result == -vertexCount);

		return contains;
	}
}
