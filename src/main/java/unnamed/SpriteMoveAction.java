/*
 * Moves and rotates a sprite toward a target in fixed per-update steps, worked out once in the
 * constructor from where the sprite is at that moment. A repeating ProgressEvent drives update,
 * which subtracts the elapsed amount from the remaining duration. Once nothing remains, it snaps
 * the sprite to the exact target and unregisters the handler.
 */
package unnamed;

import android.graphics.Point;

public class SpriteMoveAction
{
	private float targetValue;
	private Point target;
	private float[] step;
	private static final int STATE_RUNNING = 1;
	private static final int STATE_STOPPED = 2;
	private static final int STATE_STAND_BY = 0;
	private ProgressEvent mTimerHandler;
	private SpriteBase sprite;
	private int state;
	private int duration;

	public SpriteMoveAction(SpriteBase sprite, int x, int y, float targetValue, int duration)
	{
		this.sprite = sprite;
		this.target = new Point(x, y);
		this.targetValue = targetValue;
		this.duration = duration;
		state = STATE_STAND_BY;
		computeSteps();
	}

	final void update(float secondsElapsed)
	{
		// Truncated to an int on every call.
		duration = (int) (duration - secondsElapsed);
		if (duration > 0)
		{
			sprite.setPosition(sprite.getX() + step[0], sprite.getY() + step[1]);
			sprite.setRotation(sprite.getRotation() + step[2]);
		}
		else
		{
			if (mTimerHandler != null)
			{
				sprite.unregisterUpdateHandler(mTimerHandler);
				mTimerHandler = null;
				DebugLog.log("[OGActionSprite.onUpdated()].mTimerHandler=" + mTimerHandler);
			}
			sprite.setPosition(this.target.x, this.target.y);
			sprite.setRotation(this.targetValue);

			state = STATE_STOPPED;
		}
		// The offset is reset at the end of every frame.
		sprite.setOffset(0, 0);
	}

	private void computeSteps()
	{
		step = new float[3];
		duration = duration == 0 ? 1 : duration;
		// A duration that is a multiple of 10 gets 10 more, so 500 becomes 510.
		if (duration % 10.f == 0)
		{
			duration += 10.f;
		}
		Point start = new Point((int) sprite.getX(), (int) sprite.getY());
		if (target.equals(start))
		{
			step[0] = 0.f;
			step[1] = 0.f;
		}
		else
		{
			// Step = delta times 10 divided by duration. Example: 100 pixels over 510 gives about
			// 1.96 per update. If each update subtracts 10, 50 updates cover about 98 pixels and
			// the final snap covers the rest.
			step[0] = (((target.x - start.x) * (1000) * 0.01f) / duration);
			step[1] = (((target.y - start.y) * (1000) * 0.01f) / duration);
		}

		float start2 = sprite.getRotation();
		step[2] = (((targetValue - start2) * (1000) * 0.01f) / duration);
	}

	/**
	 * The handler is created and registered only once; later calls only re-enable and restart it,
	 * without recomputing steps or duration.
	 */
	public void start()
	{
		if (mTimerHandler == null)
		{
			mTimerHandler = new ProgressEvent(0.01f, true, new SpriteMoveCallback(this));
			mTimerHandler.setEnabled(false);
			mTimerHandler.setRepeating(true);
			sprite.registerUpdateHandler(mTimerHandler);
		}
		state = STATE_RUNNING;
		mTimerHandler.setEnabled(true);
		mTimerHandler.restart();
	}

	public void cancel()
	{
		if (mTimerHandler != null)
		{
			if (sprite != null)
			{
				sprite.unregisterUpdateHandler(mTimerHandler);
			}
			mTimerHandler = null;
		}
	}
}
