package unnamed;

/**
 * Engine stand-in (AndEngine's IUpdateHandler): called once per frame of the update loop with the
 * seconds since the last frame.
 */
public interface TickHandler {
	/**
	 * seconds is a fraction per frame, about 0.0167 at 60 frames per second.
	 */
	void onTick(float seconds);
}
