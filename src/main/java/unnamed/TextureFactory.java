package unnamed;

import java.util.HashSet;

/**
 * Engine stand-in (AndEngine's TextureManager): keeps the textures that are loaded. Without GL
 * nothing is uploaded.
 */
public class TextureFactory {
	private final HashSet loaded = new HashSet();

	/**
	 * False if this same texture object was already loaded; Texture keeps Object's identity
	 * equality.
	 */
	public boolean loadTexture(Texture texture) {
		return loaded.add(texture);
	}

	public void loadTextures(Texture... textures) {
		for (Texture texture : textures) {
			loadTexture(texture);
		}
	}
}
