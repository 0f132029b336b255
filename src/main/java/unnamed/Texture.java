package unnamed;

/**
 * Engine stand-in (AndEngine's Texture): the atlas that regions are cut from. Without GL it holds
 * only its size and format.
 */
public class Texture {
	private final int width;
	private final int height;
	private final TextureFormat format;

	/**
	 * Values are stored as given; zero or negative sizes are not rejected.
	 */
	public Texture(int width, int height, TextureFormat format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}
}
