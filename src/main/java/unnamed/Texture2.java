package unnamed;

/**
 * Engine stand-in (AndEngine's TextureRegion, not the atlas entry unnamed.TextureRegion): a
 * rectangle of a texture, named after the image it shows.
 */
public class Texture2 {
	private final Texture texture;
	private final String name;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	/**
	 * The name is what SpriteBase prints on render, and width and height give a SpriteBase its
	 * default size.
	 */
	public Texture2(Texture texture, String name, int x, int y, int width, int height) {
		this.texture = texture;
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
