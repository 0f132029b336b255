/*
 * Opens an asset as a prepared MediaPlayer, wraps it in a MusicPlayer and registers it with a
 * MusicGroup. A static base path, shared by every call, is put in front of each asset name.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicLoader
{
	private static String basePath = "";

	public static MusicPlayer load(final MusicGroup musicGroup, final Context context, final String path) throws IOException
	{
		final MediaPlayer mediaPlayer = new MediaPlayer();
		final AssetFileDescriptor afd = context.getAssets().openFd(basePath + path);
		mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		mediaPlayer.prepare();
		final MusicPlayer music = new MusicPlayer(musicGroup, mediaPlayer, basePath + path);
		musicGroup.addChild(music);
		return music;
	}

	public static void resetBasePath()
	{
		MusicLoader.setBasePath("");
	}

	public static void setBasePath(final String pAssetBasePath)
	{
		// Only an empty prefix or one ending in a slash is accepted: "music/" plus "a.ogg" opens
		// "music/a.ogg", while "music" throws.
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0)
		{
			throw new IllegalStateException("pAssetBasePath must end with '/' or be lenght zero.");
		}
		else
		{
			MusicLoader.basePath = pAssetBasePath;
		}
	}
}
