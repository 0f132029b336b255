/*
 * Exits the app through AppUtil.exitApp() when clicked. SettingsPanel attaches it to its mIBInfo
 * button.
 */
package unnamed;

import android.view.View;

class InfoClickListener implements View.OnClickListener {

    final SettingsPanel owner;

    InfoClickListener(SettingsPanel settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void onClick(View v)
    {
        AppUtil.exitApp();
    }

}
