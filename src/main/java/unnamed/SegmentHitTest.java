package unnamed;

/**
 * Engine stand-in (AndEngine's collision checker base): on which side of the segment from (x1,y1)
 * to (x2,y2) a point lies.
 */
public class SegmentHitTest {
	/**
	 * Returns 1 or -1 for the two sides, and for points on the line beyond either end; 0 when the
	 * point lies on the segment.
	 */
	public static int intersectCount(float x1, float y1, float x2, float y2, float px, float py) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float qx = px - x1;
		float qy = py - y1;
		// Cross product of the segment and the point offset: its sign gives the side, and 0 means
		// on the line.
		float side = qx * dy - qy * dx;
		if (side == 0) {
			// On the line: negative before the start, positive past the end, 0 in between.
			side = qx * dx + qy * dy;
			if (side > 0) {
				// Past the end: for segment (0,0)-(2,0) and point (3,0), (3-2)*2 = 2 > 0 gives 1;
				// point (1,0) gives -2, so 0.
				side = (qx - dx) * dx + (qy - dy) * dy;
				if (side < 0) {
					side = 0;
				}
			}
		}
		return side < 0 ? -1 : (side > 0 ? 1 : 0);
	}
}
