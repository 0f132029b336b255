/*
 * Holds the player's sound, shake, animation and auto-login switches plus two volumes, and copies
 * them to and from the setting table. loadSettings reads the first returned row into the fields by
 * column position. saveSettings writes every field back as text to the row whose id is "1".
 * Switches are stored as "true"/"false" and volumes as decimal text.
 */
package unnamed;

import java.util.List;

//游戏设定数据
public class SettingsData {
	
	private boolean soundEnabled; //音乐是否有效
	private boolean shakeEnabled; //震动是否有效
	private boolean animateEnabled; //动画是否有效
	private boolean autoLoginEnabled; //自动登录是否有效
	private short soundVolume;
	private short musicVolume; //音量

	public void setSoundVolume(short volume) {
		this.soundVolume = volume;
	}

	public void setSoundEnabled(boolean enabled) {
		this.soundEnabled = enabled;
	}

	public boolean getSoundEnabled() {
		return this.soundEnabled;
	}

	public void setMusicVolume(short volume) {
		this.musicVolume = volume;
	}

	public void setShakeEnabled(boolean enabled) {
		this.shakeEnabled = enabled;
	}

	public boolean getShakeEnabled() {
		return this.shakeEnabled;
	}

	public void setAnimateEnabled(boolean enabled) {
		this.animateEnabled = enabled;
	}

	public boolean getAnimateEnabled() {
		return this.animateEnabled;
	}

	public void setAutoLoginEnabled(boolean enabled) {
		this.autoLoginEnabled = enabled;
	}

	public boolean getAutoLoginEnabled() {
		return this.autoLoginEnabled;
	}

	public short getSoundVolume() {
		return this.soundVolume;
	}

	public short getMusicVolume() {
		return this.musicVolume;
	}

	//读取玩家设置
	public void loadSettings() {
		// This column order fixes the indices below: 1 sound, 2 auto-login, 3 animate, 4 shake, 5
		// sound volume, 6 music volume.
		List<String[]> result = DbUtils.loadTableData("setting_table", new String[] {"id", "sound_enabled", "autologin_enabled", "animate_enabled", "shake_enabled", "sound_volume", "music_volume"}, null, null);
		// Only the first row is read, and an empty result makes get(0) throw. Boolean.parseBoolean
		// gives false for anything but "true" (ignoring case), so a null or malformed cell reads
		// as off.
		setSoundEnabled(Boolean.parseBoolean(result.get(0)[1]));
		setAutoLoginEnabled(Boolean.parseBoolean(result.get(0)[2]));
		setAnimateEnabled(Boolean.parseBoolean(result.get(0)[3]));
		setShakeEnabled(Boolean.parseBoolean(result.get(0)[4]));
		// Short.parseShort throws on non-numeric text such as "" or "50.0".
		setSoundVolume(Short.parseShort(result.get(0)[5]));
		setMusicVolume(Short.parseShort(result.get(0)[6]));
	}

	//保存玩家设置
	public void saveSettings() {
		String[] updateColumns = {"id", "sound_enabled", "autologin_enabled", "animate_enabled", "shake_enabled", "sound_volume", "music_volume"};
		// The defaults are all overwritten below except the id, which stays "1" and selects the
		// row to update.
		String[] updateData = {"1", "true", "true", "true", "false", "50", "50"};
		updateData[1] = String.valueOf(this.getSoundEnabled());
		updateData[2] = String.valueOf(this.getAutoLoginEnabled());
		updateData[3] = String.valueOf(this.getAnimateEnabled());
		updateData[4] = String.valueOf(this.getShakeEnabled());
		updateData[5] = String.valueOf(this.getSoundVolume());
		updateData[6] = String.valueOf(this.getMusicVolume());
		// The id column is both written and used as the match key, so only the row with id "1"
		// changes.
		DbUtils.updateTableData("setting_table", updateColumns, updateData, new String[] {updateColumns[0]}, new String[] {updateData[0]});
	}
}
