/*
 * Forwards the shake checkbox to the event queue: checked queues ENABLE_SHAKE, unchecked queues
 * DISABLE_SHAKE, and UiController applies either one to the shake setting.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SoundToggleListener implements OnCheckedChangeListener {

	private final SettingsView settingsView;

	SoundToggleListener(SettingsView settingsView) {
		this.settingsView = settingsView;
	}

	//震动开启
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			OGEvent event = new OGEvent(SettingsView.ENABLE_SHAKE);
			EventQueue.getInstance().addEvent(event);
		} else {
			OGEvent event = new OGEvent(SettingsView.DISABLE_SHAKE);
			EventQueue.getInstance().addEvent(event);
		}
	}

}
