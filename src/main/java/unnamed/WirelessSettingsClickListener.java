/*
 * Opens the system wireless settings screen with an android.settings.WIRELESS_SETTINGS intent,
 * then queues event 1114143. startActivity returns at once, so the event is queued while the
 * settings screen is still opening.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elteria.thran.OGWorld;

class WirelessSettingsClickListener implements View.OnClickListener {

    final SettingsPanel owner;

    WirelessSettingsClickListener(SettingsPanel settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void onClick(View v)
    {
        OGWorld.instance.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        OGEvent event = new OGEvent(1114143);
        EventQueue.getInstance().addEvent(event);
    }

}
