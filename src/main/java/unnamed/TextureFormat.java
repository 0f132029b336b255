package unnamed;

/**
 * Engine stand-in (AndEngine's TextureOptions): how a texture is filtered. Without GL it is only
 * recorded.
 */
public enum TextureFormat {
	/**
	 * Declaration order fixes ordinal(): NEAREST is 0, DEFAULT is 1.
	 */
	NEAREST, DEFAULT
}
