/*
 * Plays one music asset through a MediaPlayer. Each channel's volume is the group volume times
 * this object's left or right scale. After a player error it reopens the same asset path and
 * prepares again.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.elteria.thran.OGWorld;

import java.io.IOException;

public class MusicPlayer extends ScaledAudio implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener
{
	private final MediaPlayer player;
	private String path;

	MusicPlayer(final MusicGroup mMusicGroup, final MediaPlayer mediaPlayer, final String path)
	{
		super(mMusicGroup);
		this.player = mediaPlayer;
		this.player.setOnErrorListener(this);
		this.path = path;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================/

	@Override
	protected VolumeSource getParent()
	{
		return getGroup();
	}

	public void setScale(final float pLeftValue, final float pRightValue)
	{
		super.setScale(pLeftValue, pRightValue);

		// Example: scales 0.5 and 1 with a group volume of 0.8 give player volumes of 0.4 and 0.8.
		final float volume = getGroup().getVolume();
		player.setVolume(pLeftValue * volume, volume * pRightValue);
	}

	public void setLooping(final boolean pLooping)
	{
		player.setLooping(pLooping);
	}

	@Override
	public void setVolume2(final float volume)
	{
		// The argument is ignored and the group volume is read back instead; from
		// AudioGroup.setVolume this is the same value, since the group field is set before members
		// are notified.
		this.setScale(this.scaleX, this.scaleY);
	}

	@Override
	public void stop2()
	{
		player.stop();
	}

	@Override
	public void release()
	{
		player.release();
	}

	public boolean isPlaying()
	{
		// Starts as true, so if isPlaying throws, as MediaPlayer does in an invalid state, this
		// reports playing.
		boolean status = true;
		try
		{
			status = player.isPlaying();
		}
		catch(Exception e)
		{
		}
		return status;
	}

	protected MusicGroup getGroup()
	{
		return (MusicGroup) super.getParent();
	}

	public void play()
	{
		player.start();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		try
		{
			// Reset returns the player to idle so a new data source can be set. The stored path
			// already includes the loader's base path. An IOException is swallowed and leaves the
			// player reset. Returning false lets MediaPlayer go on to its completion listener.
			player.reset();
			AssetFileDescriptor afd;
			afd = OGWorld.instance.getAssets().openFd(path);
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
			player.setOnPreparedListener(this);
		}
		catch(IOException be)
		{
		}
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp)
	{
		DebugLog.info("onPrepared");
		player.start();
	}
}
