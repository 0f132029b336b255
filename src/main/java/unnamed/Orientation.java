package unnamed;

/**
 * Engine stand-in (AndEngine's ScreenOrientation): the orientation the activity asks for.
 */
public enum Orientation {
	/**
	 * The only value, so landscape is the only orientation offered.
	 */
	LANDSCAPE
}
