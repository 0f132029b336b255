/*
 * Applies the music seek bar position when the user lets go, storing it as a percent in
 * GameData.settings and setting the music player to the same fraction.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.elteria.thran.OGWorld;

class MusicVolumeListener implements OnSeekBarChangeListener {

	private final SettingsView settingsView;
	private final SeekBar seekBar;

	MusicVolumeListener(SettingsView settingsView, SeekBar seekBar) {
		this.settingsView = settingsView;
		this.seekBar = seekBar;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Integer percent, for example progress 37 of max 50 gives 3700/50 = 74, which becomes
		// 0.74 for the player; the bar's max must be above zero.
		int volume = this.seekBar.getProgress() * 100 / this.seekBar.getMax();
		GameData.settings.setMusicVolume((short) volume);
		OGWorld.instance.getEngine().getMusicPlayer().setVolume((float) volume / 100);
	}

}
