/*
 * Owns one SoundPool, with five streams by default on the music stream type, shared by all its
 * SoundEffect members.
 */
package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundGroup extends AudioGroup
{
	private final SoundPool soundPool;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SoundGroup()
	{
		this(5);
	}

	public SoundGroup(final int maxSoundAtOnce)
	{
		this.soundPool = new SoundPool(maxSoundAtOnce, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public void releaseAll()
	{
		// Members stop their streams through the pool first, and only then is the pool released.
		super.releaseAll();

		this.soundPool.release();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	SoundPool getSoundPool()
	{
		return this.soundPool;
	}
}
