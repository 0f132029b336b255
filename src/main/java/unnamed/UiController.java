/*
 * Registered module that runs the settings screen. Registering opens the view through an
 * OPEN_SETTINGSVIEW event, and each update passes this module to the shared event queue.
 * handleEvent applies settings events to GameData.settings, or builds and tears down the view.
 * Unregistering saves the settings, removes the setting button from the bottom bar and releases
 * the view.
 */
package unnamed;

import com.elteria.thran.R;
import android.content.Context;

import com.elteria.thran.OGWorld;

//其他UI主控
public class UiController extends RegisteredModule {
	
	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static UiController instance; //单例
	public Context context = null;
	private SettingsView settingsView; //设定画面

	public static UiController getInstance() {
		if (instance == null) {
			instance = new UiController();
		}
		return instance;
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
			case SettingsView.OPEN_SETTINGSVIEW:
				UiController.getInstance().getSettingsView().initView();
				break;
			case SettingsView.CLOSE_SETTINGSVIEW:
				UiController.getInstance().destroy();
				break;
			case SettingsView.ENABLE_SHAKE:
				GameData.settings.setShakeEnabled(true);
				break;
			case SettingsView.DISABLE_SHAKE:
				GameData.settings.setShakeEnabled(false);
				break;
			case SettingsView.ENABLE_ANIMATE:
				GameData.settings.setAnimateEnabled(true);
				break;
			case SettingsView.DISABLE_ANIMATE:
				GameData.settings.setAnimateEnabled(false);
				break;
			case SettingsView.ENABLE_AUTOLOGIN:
				GameData.settings.setAutoLoginEnabled(true);
				break;
			case SettingsView.DISABLE_AUTOLOGIN:
				GameData.settings.setAutoLoginEnabled(false);
				break;
			case SettingsView.ENABLE_SOUND:
				GameData.settings.setSoundEnabled(true);
				//开启音乐
				if (GameRoom.getInstance().running) {
					SoundManager.playMusic(0);
				}
				break;
			case SettingsView.DISABLE_SOUND:
				GameData.settings.setSoundEnabled(false);
				//关闭音乐
				SoundManager.stopMusic();
				break;
		}
	}

	@Override
	public void onRegister() {
		getSettingsView().open();
	}

	@Override
	public void onUnregister() {
		GameData.settings.saveSettings();
		//移除设定按钮
		int settingBtnIndex = AppUtil.indexOfChildInRelativeLayout(R.id.settingButton);
		// -1 means the bottom bar has no setting button, so nothing is removed.
		if (settingBtnIndex != -1) {
			OGWorld.instance.bottomBar.removeViewAt(settingBtnIndex);
		}
		// The view is created on demand, so it may be null here; clearing it makes the next
		// getSettingsView build a fresh one.
		if (this.settingsView != null) {
            this.settingsView.release();
            this.settingsView = null;
        }
	}

	@Override
	public int getId() {
		return 0x180000;
	}

	@Override
	public int getHandle() {
		return StateController.getPreviousState();
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	//设定画面
	public SettingsView getSettingsView() {
		// Creates the view on first use; onUnregister resets it to null.
		if (this.settingsView == null) {
			this.settingsView = new SettingsView();
		}
		return this.settingsView;
	}
	
}
