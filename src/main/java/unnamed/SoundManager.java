/*
 * Keeps the game's audio and two shared textures in static fields: a table of 59 sound effects
 * loaded in batches of ten, a background music player, and button and gold sounds. Playback checks
 * the sound switch in the settings, and effects also check OGWorld's soundActive. The 0–100 volume
 * setting is scaled to 0–1. When effect loading reaches the end of the table, it sets GameRoom's
 * trusted flag.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public class SoundManager
{
	/**
	 * Creates and loads the two textures, 512 by 256 and 512 by 32, only on the first call.
	 */
	public static void initTextures()
	{
		if (!texturesReady)
		{
			texturesReady = true;
			textureA = new Texture(512, 256, TextureFormat.DEFAULT);
			textureB = new Texture(512, 32, TextureFormat.DEFAULT);
			OGWorld.instance.getEngine().getTextureManager().loadTextures(textureA, textureB);
		}
	}

	/**
	 * Each call loads batch soundIndex, which covers slots soundIndex*10 up to the next ten, and
	 * then advances soundIndex; an argument of -1 loads everything from the current batch start to
	 * the end. With 59 slots, the sixth call loads 50 to 58 and sets trusted, and a seventh call
	 * finds 60 > 59 and only sets trusted again.
	 */
	public static void loadSounds(int i)
	{
		DebugLog.log((new StringBuilder("[initSound].mInitSounds=")).append(soundIndex).append("/").append(i).toString());
		try
		{
			if (sounds == null)
			{
				sounds = new SoundEffect[59];
				SoundLoader.setBasePath("sound/");
			}
			int j = soundIndex * 10;
			if (j > sounds.length)
			{
				GameRoom.getInstance().setTrusted(true);
				return;
			}
			int k;
			if (i == -1)
			{
				GameRoom.getInstance().setTrusted(true);
				k = sounds.length;
			} else
			{
				j = soundIndex * 10;
				k = (soundIndex + 1) * 10;
				if (j > sounds.length)
				{
					GameRoom.getInstance().setTrusted(true);
					return;
				}
				if (k >= sounds.length)
				{
					k = sounds.length;
					GameRoom.getInstance().setTrusted(true);
				}
			}
			DebugLog.log((new StringBuilder("[initSound].iFrt=")).append(j).append("/").append(k).toString());
			for (; j < k; j++)
				try
				{
					DebugLog.log((new StringBuilder("init mSound:")).append(j).toString());
					// Slots that are already filled are skipped, so they are never loaded twice.
					if (sounds[j] == null)
						sounds[j] = SoundLoader.load2(OGWorld.instance.getEngine().getSoundPlayer(), OGWorld.instance, soundFiles[j]);
				}
				catch (Exception exception1)
				{
					DebugLog.log((new StringBuilder("___")).append(exception1.toString()).toString());
					// A failing file ends this batch early, but soundIndex still advances, so the
					// rest of the batch stays empty and playSound passes over those slots.
					break;
				}

			soundIndex++;
		}
		catch (Exception exception)
		{
		}
	}

	public static void loadMusic()
	{
		try
		{
			if (musicPlayer == null)
				musicPlayer = MusicLoader.load(OGWorld.instance.getEngine().getMusicPlayer(), OGWorld.instance, "sound/background.mp3");
		}
		catch (Exception exception)
		{
			DebugLog.log((new StringBuilder("[initMusic]")).append(exception.toString()).toString());
		}
	}

	/**
	 * Plays effect i only when sound is on, soundActive is set and the slot is loaded; a volume
	 * setting of 50 plays at scale 0.5.
	 */
	public static void playSound(int i)
	{
		boolean flag = GameData.settings.getSoundEnabled() && OGWorld.instance.soundActive;
		if (flag && sounds != null && sounds[i] != null)
		{
			sounds[i].setScale(GameData.settings.getSoundVolume() / 100F);
			DebugLog.log((new StringBuilder("[playSound]")).append(i).toString());
			sounds[i].play2();
		}
	}

	/**
	 * Each sound is loaded only once. Any failure is swallowed and leaves that sound null, in
	 * which case playGoldSound does nothing.
	 */
	public static void loadButtonSounds()
	{
		try
		{
			if (buttonSound == null)
			{
				SoundLoader.setBasePath("sound/");
				buttonSound = SoundLoader.load2(OGWorld.instance.getEngine().getSoundPlayer(), OGWorld.instance, "button.ogg");
			}
			if (goldSound == null)
			{
				SoundLoader.setBasePath("sound/");
				goldSound = SoundLoader.load2(OGWorld.instance.getEngine().getSoundPlayer(), OGWorld.instance, "gold.ogg");
			}
		}
		catch (Exception exception)
		{
		}
	}

	/**
	 * Starts the looping background music only when sound is on, the music is loaded and it is not
	 * already playing; the start time is recorded in lastMusicTime.
	 */
	public static void playMusic(int i)
	{
		boolean open = GameData.settings.getSoundEnabled() && musicPlayer != null && !musicPlayer.isPlaying();
		if (!open)
			return;

		float f = GameData.settings.getMusicVolume() / 100F;

		// a volume of zero is raised to a small audible minimum
		if (f == 0.0F)
			f = 0.01F;

		DebugLog.log((new StringBuilder("[playMusic]")).append(musicPlayer.isPlaying()).append("/").append(f).toString());
		musicPlayer.setScale(f);
		lastMusicTime = System.currentTimeMillis();
		musicPlayer.setLooping(true);
		musicPlayer.play();
	}

	public static void playGoldSound()
	{
		boolean flag = GameData.settings.getSoundEnabled() && OGWorld.instance.soundActive;
		if (flag && goldSound != null)
		{
			DebugLog.log("[playGoldSound]");
			goldSound.setScale(GameData.settings.getSoundVolume() / 100F);
			goldSound.play2();
		}
	}

	public static void stopMusic()
	{
		DebugLog.log((new StringBuilder("[stopMusic].mMusic=")).append(musicPlayer).toString());
		try
		{
			if (musicPlayer != null)
				musicPlayer.stop2();
		}
		catch (Exception exception)
		{
		}
	}

	public static MusicPlayer musicPlayer;
	public static long lastMusicTime;
	public static Texture textureA;
	public static Texture textureB;
	private static boolean texturesReady;
	private static SoundEffect buttonSound;
	private static SoundEffect goldSound;
	private static SoundEffect sounds[];
	private static int soundIndex;
	/**
	 * Index j of this table names the file for sounds[j] and for playSound(j); its 59 names match
	 * the array size.
	 */
	private static final String soundFiles[] = {
		"zero.mp3", "pure3.ogg", "four2.ogg", "pass3.mp3", "bomb.ogg", "rocket.ogg", "doubles.ogg", "staright.ogg", "time.mp3", "victory.mp3",
		"lose.mp3", "show_card.mp3", "break.mp3", "trust.mp3", "untrust.mp3", "zero_b.mp3", "pass3_b.mp3", "takeout.mp3", "threeone.ogg", "threetwo.ogg",
		"A.ogg", "2.ogg", "3.ogg", "4.ogg", "5.ogg", "6.ogg", "7.ogg", "8.ogg", "9.ogg", "10.ogg", 
		"J.ogg", "Q.ogg", "K.ogg", "dA.ogg", "d2.ogg", "d3.ogg", "d4.ogg", "d5.ogg", "d6.ogg", "d7.ogg", 
		"d8.ogg", "d9.ogg", "d10.ogg", "dJ.ogg", "dQ.ogg", "dK.ogg", "joker_l.ogg", "joker_s.ogg", "no_rob.mp3", "no_rob_female.mp3",
		"seen.mp3", "seen_female.mp3", "rob.mp3", "rob_female.mp3", "lord.mp3", "lord_female.mp3", "b_planeWithWing.mp3", "g_planeWithWing.mp3", "plane.ogg"
	};
}
