package unnamed;

/**
 * Engine stand-in (AndEngine's PhysicsHandler): an update handler that moves one entity each frame
 * by the velocity, acceleration and angular velocity its subclass applies.
 */
public abstract class ActionBase implements TickHandler {
	private final CardGroup target;
	protected boolean enabled = true;
	protected float velocityX;
	protected float velocityY;
	protected float accelerationX;
	protected float accelerationY;
	protected float angularVelocity;

	public ActionBase(CardGroup target) {
		this.target = target;
	}

	public void onTick(float seconds) {
		// The seconds since the last update go straight to the subclass.
		updateEntity(seconds, target);
	}

	protected abstract void updateEntity(float seconds, CardGroup target);

	/** Units per second. */
	public void setVelocity(float x, float y) {
		velocityX = x;
		velocityY = y;
	}

	/**
	 * Leaves enabled unchanged.
	 */
	public void resetMotion() {
		velocityX = 0;
		velocityY = 0;
		accelerationX = 0;
		accelerationY = 0;
		angularVelocity = 0;
	}
}
