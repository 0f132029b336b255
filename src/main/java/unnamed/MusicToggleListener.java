/*
 * Forwards the animation checkbox to the event queue: checked queues ENABLE_ANIMATE, unchecked
 * queues DISABLE_ANIMATE, and UiController applies either one to the animate setting.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class MusicToggleListener implements OnCheckedChangeListener {

	private final SettingsView settingsView;

	MusicToggleListener(SettingsView settingsView) {
		this.settingsView = settingsView;
	}

	//动画开启
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			OGEvent event = new OGEvent(SettingsView.ENABLE_ANIMATE);
			EventQueue.getInstance().addEvent(event);
		} else {
			OGEvent event = new OGEvent(SettingsView.DISABLE_ANIMATE);
			EventQueue.getInstance().addEvent(event);
		}
	}

}
