/*
 * Handles the settings confirm button: it stores the current account's auto-login and
 * remember-password flags, then queues CLOSE_SETTINGSVIEW, which UiController handles by calling
 * destroy.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class SettingsSaveListener implements OnClickListener {

	private final SettingsView settingsView;

	SettingsSaveListener(SettingsView settingsView) {
		this.settingsView = settingsView;
	}

	@Override
	public void onClick(View v) {
		// The write is skipped when initView found no login row for the current username.
		if (this.settingsView.hasLoginUser) {
			DbUtils.updateTableData("login_user_table", new String[] {"autologin", "remeberpas"}, new String[] {this.settingsView.autoLoginFlag, this.settingsView.rememberPasswordFlag}, new String[] {"account"}, new String[] {GameData.getUsername()});
		}
		OGEvent event = new OGEvent(SettingsView.CLOSE_SETTINGSVIEW);
		EventQueue.getInstance().addEvent(event);
	}

}
