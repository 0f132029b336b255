package unnamed;

/**
 * Engine stand-in (AndEngine's Camera): the part of the scene that the render view shows, in scene
 * units (the game uses 0,0 800x480).
 */
public class ViewCamera {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	/**
	 * The bounds are fixed once built; with 0,0 800x480 the view spans x 0 to 800 and y 0 to 480.
	 */
	public ViewCamera(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
