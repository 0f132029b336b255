package unnamed;

/**
 * Engine stand-in (AndEngine's TouchEvent): one touch in scene units. The action is MotionEvent's
 * (0 down, 1 up, 2 move).
 */
public class TouchEvent {
	private final int action;
	private final float x;
	private final float y;

	/**
	 * Coordinates are stored as given; no conversion from screen pixels happens here.
	 */
	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
