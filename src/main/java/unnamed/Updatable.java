package unnamed;

/**
 * Engine stand-in (AndEngine's update hook of its pools and modifier lists): advanced by seconds.
 */
public interface Updatable {
	/**
	 * seconds is the step since the last call, not a running total.
	 */
	void update(float seconds);
}
