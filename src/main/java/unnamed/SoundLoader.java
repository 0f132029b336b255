/*
 * Loads an asset into a group's SoundPool, wraps the returned sample id in a SoundEffect and adds
 * it to the group. A shared static base path, empty or ending in a slash, goes in front of each
 * asset name.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public class SoundLoader
{
	private static String basePath = "";

	public static SoundEffect load2(final SoundGroup soundGroup, final Context context, final String path) throws IOException
	{
		// SoundPool loads asynchronously, so a play right after this may not sound.
		final int soundId = soundGroup.getSoundPool().load(context.getAssets().openFd(basePath + path),1);
		final SoundEffect sound = new SoundEffect(soundGroup, soundId);
		soundGroup.addChild(sound);
		return sound;
	}

	public static void resetBasePath()
	{
		SoundLoader.setBasePath("");
	}

	public static void setBasePath(final String pAssetBasePath)
	{
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0)
		{
			throw new IllegalStateException("pAssetBasePath must end with '/' or be lenght zero.");
		}
		else
		{
			SoundLoader.basePath = pAssetBasePath;
		}
	}
}
