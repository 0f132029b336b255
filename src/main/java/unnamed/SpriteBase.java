package unnamed;

/**
 * Engine stand-in (AndEngine's Sprite): a sprite that shows a texture region.
 */
public class SpriteBase extends Sprite {
	private final Texture2 region;
	private float offsetX;
	private float offsetY;

	public SpriteBase(float x, float y, Texture2 region) {
		// The sprite takes the region's pixel size as its own width and height.
		this(x, y, region.getWidth(), region.getHeight(), region);
	}

	protected SpriteBase(float x, float y, float width, float height, Texture2 region) {
		super(x, y, width, height);
		this.region = region;
	}

	public Texture2 getTextureRegion() {
		return region;
	}

	/** Shifts where the image is drawn, in local units, without moving the sprite. */
	public void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	/** Texture name, scene position of the drawn image and scale, then the children. */
	@Override
	public void render(StringBuilder out) {
		// An invisible sprite returns before super.render, so its children are not written either.
		if (!isVisible()) {
			return;
		}
		float[] origin = {offsetX, offsetY};
		// The offset passes through the full transform, so scale and rotation apply to it; the
		// result is rounded to whole units.
		getTransform().mapPoints(origin);
		out.append(renderName()).append(" at ").append(Math.round(origin[0])).append(',').append(Math.round(origin[1]));
		out.append(" scale ").append(getScale()).append('\n');
		super.render(out);
	}

	protected String renderName() {
		return region.getName();
	}
}
