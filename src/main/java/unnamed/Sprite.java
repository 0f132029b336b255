package unnamed;

/**
 * Engine stand-in (AndEngine's RectangularShape): an entity with a size that can be hit and
 * touched. Scaling and rotation keep its centre in place until setScaleCenter moves that point.
 */
public class Sprite extends Entity {
	private final float width;
	private final float height;

	public Sprite(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
		// The scale centre starts at the middle in local units; a 64x32 sprite gets 32,16.
		scaleCenterX = width / 2;
		scaleCenterY = height / 2;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** Whether the scene point lies on the sprite as it is placed, scaled and rotated. */
	public boolean contains(float x, float y) {
		return SpriteHitTest.containsPoint(this, x, y);
	}

	/**
	 * A touch on this touch area; x and y are measured from the sprite's placed origin, in scene
	 * units. True when the touch is used up.
	 */
	public boolean onTouchEvent(TouchEvent event, float x, float y) {
		// The base sprite never uses up a touch; subclasses return true to consume it.
		return false;
	}
}
