/*
 * Settings screen. open queues OPEN_SETTINGSVIEW, and UiController answers it by calling initView,
 * which inflates the layout, seeds each control from GameData.settings or the login user table,
 * and attaches listeners. Checkbox changes go back as queued events, and volume changes are
 * written straight into GameData.settings. The auto-login and remember-password flags stay on this
 * view until the confirm button stores them. The event id constants are matched in UiController's
 * switch and must stay distinct.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.elteria.thran.OGWorld;

import java.util.List;

//玩家个人设定界面
public class SettingsView extends LayoutLoader {

	//进入设定画面
	public static final int OPEN_SETTINGSVIEW = 0x180001;
	//离开设定画面
	public static final int CLOSE_SETTINGSVIEW = 0x180003;
	public static final int ENABLE_SHAKE = 0x180004;
	public static final int DISABLE_SHAKE = 0x180005;
	public static final int ENABLE_ANIMATE = 0x180006;
	public static final int DISABLE_ANIMATE = 0x180007;
	public static final int ENABLE_AUTOLOGIN = 0x180008;
	public static final int DISABLE_AUTOLOGIN = 0x180009;
	public static final int ENABLE_SOUND = 0x18000A;
	public static final int DISABLE_SOUND = 0x18000B;

	/**
	 * "1" or "0" text as stored in the login user table; initView replaces it from the table when
	 * a row exists.
	 */
	String autoLoginFlag = "1";
	String rememberPasswordFlag = "1";
	/**
	 * Set by initView; false when no login row matches the username, which makes the confirm
	 * button skip writing the flags.
	 */
	boolean hasLoginUser = true; //设定画面中是否有账户

	//进入设定画面
	public void open() {
		OGEvent event = new OGEvent(OPEN_SETTINGSVIEW);
		EventQueue.getInstance().addEvent(event);
	}

	protected void initView() {
		LayoutInflater.from(
                OGWorld.instance.appContext).inflate(R.layout.setting_main, OGWorld.instance.bottomBar);

        ImageButton confirmButton = (ImageButton)OGWorld.instance.findViewById(R.id.confirmButton);
        if (OGWorld.scaled) {
        	AppUtil.adjustLayout(confirmButton);
        }
        confirmButton.setOnClickListener(new SettingsSaveListener(this));

        CheckBox shake = (CheckBox)OGWorld.instance.findViewById(R.id.shake);
    	shake.setChecked(GameData.settings.getShakeEnabled());
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(shake);
        }
    	// The listener is attached after setChecked, so setting the starting state queues no
    	// event; the other controls below follow the same order.
    	shake.setOnCheckedChangeListener(new SoundToggleListener(this));
    	
        CheckBox animate = (CheckBox)OGWorld.instance.findViewById(R.id.animate);
    	animate.setChecked(GameData.settings.getAnimateEnabled());
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(animate);
        }
    	animate.setOnCheckedChangeListener(new MusicToggleListener(this));

        CheckBox autologin = (CheckBox)OGWorld.instance.findViewById(R.id.autologin);
        // In this column list, index 5 is the auto-login flag and 6 the remember-password flag.
        List<String[]> result = DbUtils.loadTableData("login_user_table", new String[] {"id", "account", "password", "ischanpas", "headurl", "autologin", "remeberpas", "isvisiablepas", "acmentnum"}, new String[] {"account"}, new String[] {GameData.getUsername()});
        if (result == null || result.size() == 0) {
        	hasLoginUser = false;
        } else {
        	hasLoginUser = true;
        	autoLoginFlag = result.get(0)[5];
        	rememberPasswordFlag = result.get(0)[6];
        	// Any stored value other than "1" (ignoring case) shows unchecked; with no row, the
        	// checkbox keeps its layout default.
        	if (autoLoginFlag.equalsIgnoreCase("1")) {
        		autologin.setChecked(true);
            } else {
            	autologin.setChecked(false);
            }
        }
        if (OGWorld.scaled) {
        	AppUtil.adjustLayout(autologin);
        }
        autologin.setOnCheckedChangeListener(new AutoLoginToggleListener(this));
        
        CheckBox sound = (CheckBox)OGWorld.instance.findViewById(R.id.sound);
    	sound.setChecked(GameData.settings.getSoundEnabled());
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(sound);
        }
        sound.setOnCheckedChangeListener(new ShakeToggleListener(this));

        SeekBar sound_seek = (SeekBar)OGWorld.instance.findViewById(R.id.sound_seek);
		// Stored volumes are percents, for example 50 with a bar max of 200 gives progress 100.
		sound_seek.setProgress(GameData.settings.getSoundVolume() * sound_seek.getMax() / 100);
		if (OGWorld.scaled) {
        	AppUtil.adjustLayout(sound_seek);
        }
		// The listener keeps this bar and reads its position when the user lets go.
		sound_seek.setOnSeekBarChangeListener(new SoundVolumeListener(this, sound_seek));

		SeekBar music_seek = (SeekBar)OGWorld.instance.findViewById(R.id.music_seek);
		music_seek.setProgress(GameData.settings.getMusicVolume() * music_seek.getMax() / 100);
		if (OGWorld.scaled) {
        	AppUtil.adjustLayout(music_seek);
        }
		music_seek.setOnSeekBarChangeListener(new MusicVolumeListener(this, music_seek));
	}

	/**
	 * Called by UiController on unregister; this view holds nothing to free.
	 */
	protected void release() {
	}
}
