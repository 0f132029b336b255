/*
 * Turns the auto-login checkbox into the "1"/"0" flags kept on the settings view, which the
 * confirm button later writes to the login user table.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class AutoLoginToggleListener implements OnCheckedChangeListener {

	private final SettingsView settingsView;

	AutoLoginToggleListener(SettingsView settingsView) {
		this.settingsView = settingsView;
	}

	//自动登录
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			// Enabling auto-login also turns remember-password on, while disabling it leaves
			// remember-password as it was.
			this.settingsView.autoLoginFlag = "1";
			this.settingsView.rememberPasswordFlag = "1";
		} else {
			this.settingsView.autoLoginFlag = "0";
		}
	}

}
