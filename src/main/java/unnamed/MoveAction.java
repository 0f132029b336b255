/*
 * Moves a CardGroup toward a target point each frame, using the velocity, acceleration and angular
 * velocity held in ActionBase, and snaps it onto the target once it arrives. The direction flags
 * tell which way each axis travels, and a reached flag marks an axis that needs no travel. The
 * callback from setCallback gets onUpdate after each moving frame and onMoveEnd on arrival. reset
 * reuses the same action for a new target.
 */
package unnamed;

public class MoveAction extends ActionBase {

	/**
	 * 目标x,y
	 */
	public float targetX;
	public float targetY;
	/**
	 * True when that axis travels toward larger values, so arrival on it is tested with >= rather
	 * than <=.
	 */
	private boolean positiveX;
	private boolean positiveY;
	/**
	 * Set when an axis already sits on the target, so only the other axis is tested.
	 */
	private boolean xReached;
	private boolean yReached;

	private MoveActionCallback callback;

	public MoveAction(CardGroup target, float targetX, float targetY,
			boolean posX, boolean posY) {
		super(target);
		this.targetX = targetX;
		this.targetY = targetY;
		positiveX = posX;
		positiveY = posY;
		// Exact float equality: a start even slightly off the target counts as not reached.
		xReached = target.getX() == targetX;
		yReached = target.getY() == targetY;
		DebugLog.log("[OGMoveAction]" + positiveX + "/" + positiveY + "/"
				+ xReached + "/" + yReached);
	}

	/**
	 * Unlike the constructor, takes the reached flags from the caller instead of comparing against
	 * the target's current position.
	 */
	public void reset(float targetX, float targetY, boolean posX, boolean posY,
			boolean xR, boolean yR) {
		resetMotion();

		this.targetX = targetX;
		this.targetY = targetY;
		positiveX = posX;
		positiveY = posY;
		xReached = xR;
		yReached = yR;
		DebugLog.log("[initAction]" + positiveX + "/" + positiveY + "/"
				+ xReached + "/" + yReached + "/" + this.targetX + "/"
				+ this.targetY);
	}

	@Override
	protected void updateEntity(float elapsed, CardGroup pTarget) {
		boolean flag = true;
		if (this.enabled == true) {
			float accX = this.accelerationX;
			float accY = this.accelerationY;
			if ((accX != 0.0F) || (accY != 0.0F)) {
				this.velocityX += accX * elapsed;
				this.velocityY += accY * elapsed;
			}
			if (this.angularVelocity != 0.0F) {
				pTarget.setRotation(pTarget.getRotation() + this.angularVelocity * elapsed);
			}
			float velX = this.velocityX;
			float velY = this.velocityY;
			if ((velX != 0.0F) || (velY != 0.0F)) {
				// The flags pick which axes are tested. For example, with positiveX and yReached,
				// starting at x=100 with targetX=300, velX=200 and elapsed=0.5, x goes to 200 and
				// then 300. On the next frame 300 < 300 fails, so the group snaps and onMoveEnd
				// fires.
				if (positiveX) {
					if (positiveY) {
						// When both axes move, motion continues while either axis is short. An
						// axis that arrives first can overshoot until the other arrives, and the
						// snap then corrects it.
						if ((pTarget.getX() < targetX)
								|| (pTarget.getY() < targetY)) {
							pTarget.setPosition(
									pTarget.getX() + velX * elapsed,
									pTarget.getY() + velY * elapsed);
							flag = false;
						} else {
							pTarget.setPosition(targetX, targetY);
							callback.onMoveEnd(this);
						}
					} else if (yReached) {
						if (pTarget.getX() < targetX) {
							pTarget.setPosition(
									pTarget.getX() + velX * elapsed,
									pTarget.getY() + velY * elapsed);
							flag = false;
						} else {
							pTarget.setPosition(targetX, targetY);
							callback.onMoveEnd(this);
						}
					} else if ((pTarget.getX() < targetX)
							|| (pTarget.getY() > targetY)) {
						pTarget.setPosition(pTarget.getX() + velX * elapsed,
								pTarget.getY() + velY * elapsed);
						flag = false;
					} else {
						pTarget.setPosition(targetX, targetY);
						callback.onMoveEnd(this);
					}
				} else if (xReached) {
					if (positiveY) {
						if (pTarget.getY() < targetY) {
							pTarget.setPosition(
									pTarget.getX() + velX * elapsed,
									pTarget.getY() + velY * elapsed);
							flag = false;
						} else {
							pTarget.setPosition(targetX, targetY);
							callback.onMoveEnd(this);
						}
					} else if (pTarget.getY() > targetY) {
						pTarget.setPosition(pTarget.getX() + velX * elapsed,
								pTarget.getY() + velY * elapsed);
						flag = false;
					} else {
						pTarget.setPosition(targetX, targetY);
						callback.onMoveEnd(this);
					}
				} else if (positiveY) {
					if ((pTarget.getX() > targetX)
							|| (pTarget.getY() < targetY)) {
						pTarget.setPosition(pTarget.getX() + velX * elapsed,
								pTarget.getY() + velY * elapsed);
						flag = false;
					} else {
						pTarget.setPosition(targetX, targetY);
						callback.onMoveEnd(this);
					}
				} else if ((pTarget.getX() > targetX)
						|| (pTarget.getY() > targetY)) {
					pTarget.setPosition(pTarget.getX() + velX * elapsed,
							pTarget.getY() + velY * elapsed);
					flag = false;
				} else {
					pTarget.setPosition(targetX, targetY);
					callback.onMoveEnd(this);
				}
				// onUpdate fires only on frames that moved. Nothing here disables the action after
				// arrival, so onMoveEnd repeats each frame until the callback unregisters it.
				if (!flag) {
					callback.onUpdate();
				}
			}
		}
	}

	public void setCallback(MoveActionCallback callback) {
		this.callback = callback;
	}
}
