/*
 * Forwards the sound checkbox to the event queue: checked queues ENABLE_SOUND, unchecked queues
 * DISABLE_SOUND, which UiController turns into the sound setting and starting or stopping music.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class ShakeToggleListener implements OnCheckedChangeListener {

	private final SettingsView settingsView;

	ShakeToggleListener(SettingsView settingsView) {
		this.settingsView = settingsView;
	}

	//声音开启
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			OGEvent event = new OGEvent(SettingsView.ENABLE_SOUND);
			EventQueue.getInstance().addEvent(event);
		} else {
			OGEvent event = new OGEvent(SettingsView.DISABLE_SOUND);
			EventQueue.getInstance().addEvent(event);
		}
	}

}
