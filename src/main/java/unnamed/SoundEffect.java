/*
 * Plays one SoundPool sample at its scale times the group volume. It keeps the id of the stream it
 * last started, so volume changes and stop reach the sound while it plays.
 */
package unnamed;

public class SoundEffect extends ScaledAudio
{
	private final int soundId;
	/**
	 * Zero means no stream yet, which is also what SoundPool.play returns on failure; setScale and
	 * stop2 skip the pool in that case.
	 */
	private int streamId = 0;
	private int loop = 0;
	private float rate = 1f;

	// ===========================================================
	// Constructors
	// ===========================================================

	SoundEffect(final SoundGroup mSoundGroup, final int soundId)
	{
		super(mSoundGroup);

		this.soundId = soundId;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	protected VolumeSource getParent()
	{
		return this.getGroup();
	}

	@Override
	public void setScale(final float pLeftValue, final float pRightValue)
	{
		super.setScale(pLeftValue, pRightValue);

		if (streamId != 0)
		{
			final float volume = this.getEffectiveVolume();
			this.getGroup().getSoundPool().setVolume(this.streamId, pLeftValue * volume, pRightValue * volume);
		}
	}

	@Override
	public void setVolume2(final float volume)
	{
		this.setScale(this.scaleX, this.scaleY);
	}

	@Override
	public void stop2()
	{
		if (streamId != 0)
		{
			this.getGroup().getSoundPool().stop(this.streamId);
		}
	}

	@Override
	public void release()
	{
		// Nothing to do.
	}

	protected SoundGroup getGroup()
	{
		return (SoundGroup) super.getParent();
	}

	public void play2()
	{
		final float volume = this.getEffectiveVolume();
		final float leftVolume = this.scaleX * volume;
		final float rightVolume = this.scaleY * volume;
		// Priority 1, loop 0 plays once, and rate 1 is normal speed. Each play replaces the stored
		// stream id, so later calls affect only the newest stream.
		this.streamId = this.getGroup().getSoundPool().play(this.soundId, leftVolume, rightVolume, 1, this.loop, rate);
	}
}
