/*
 * Checks the profile form and copies it into the user profile, then queues an OGEvent with code
 * 1441824. It does nothing without network, and an empty account or age field shows a toast and
 * stops. Otherwise it writes age, display name, nickname, gender index, birth year, month and day,
 * zodiac and constellation indexes and the height, weight and hobby texts to GameData.userProfile
 * fields in the order below. The blood-type index goes to the static NetworkLabels.cacheVersion
 * instead, and the event is queued only after every field is written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.elteria.thran.OGWorld;

class SubmitProfileClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    SubmitProfileClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        if (AppUtil.checkNetworkOrToast()) {
            // equalsIgnoreCase("") matches only the empty string, so text made of spaces passes
            // this check.
            if (this.panel.accountEdit.getText().toString().equalsIgnoreCase("") || this.panel.accountEdit.getText().toString() == null) {
                Toast.makeText(OGWorld.instance, "\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a", 1000).show();
            }
            else if (this.panel.ageText.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(OGWorld.instance, "\u5e74\u9f84\u4e0d\u80fd\u4e3a\u7a7a", 1000).show();
            }
            else {
                final NetworkLabels userProfile = GameData.userProfile;
                // A non-numeric age throws NumberFormatException here, before any profile field
                // changes.
                userProfile.networkType = Integer.valueOf(this.panel.ageText.getText().toString());
                GameData.setDisplayName(this.panel.accountEdit.getText().toString());
                GameData.userProfile.cache = this.panel.nicknameEdit.getText().toString();
                GameData.userProfile.pageIndex = this.panel.genderIndex;
                // The blood-type index goes to a static field on NetworkLabels, not to the
                // userProfile instance.
                NetworkLabels.cacheVersion = this.panel.bloodTypeIndex;
                // Year, month and day are each parsed with Integer.valueOf; a non-numeric one
                // throws and leaves the fields written above already changed.
                GameData.userProfile.screenHeight = Integer.valueOf(this.panel.birthYearText.getText().toString());
                GameData.userProfile.dpi = Integer.valueOf(this.panel.birthMonthText.getText().toString());
                GameData.userProfile.batteryLevel = Integer.valueOf(this.panel.birthDayText.getText().toString());
                // The zodiac text is compared in turn against eleven fixed strings, giving indexes
                // 0 to 10; any other text, including an empty one, gives 11.
                if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u9f20")) {
                    this.panel.pendingCountA = 0;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u725b")) {
                    this.panel.pendingCountA = 1;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u864e")) {
                    this.panel.pendingCountA = 2;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u5154")) {
                    this.panel.pendingCountA = 3;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u9f99")) {
                    this.panel.pendingCountA = 4;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u86c7")) {
                    this.panel.pendingCountA = 5;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u9a6c")) {
                    this.panel.pendingCountA = 6;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u7f8a")) {
                    this.panel.pendingCountA = 7;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u7334")) {
                    this.panel.pendingCountA = 8;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u9e21")) {
                    this.panel.pendingCountA = 9;
                }
                else if (this.panel.zodiacText.getText().toString().equalsIgnoreCase("\u72d7")) {
                    this.panel.pendingCountA = 10;
                }
                else {
                    this.panel.pendingCountA = 11;
                }
                // pendingCountA stays on the panel after being copied to signalLevel.
                GameData.userProfile.signalLevel = this.panel.pendingCountA;
                // Same scheme for the constellation text: eleven fixed strings give 0 to 10,
                // anything else gives 11, and the result is copied to screenWidth.
                if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u767d\u7f8a\u5ea7")) {
                    this.panel.pendingCountB = 0;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u91d1\u725b\u5ea7")) {
                    this.panel.pendingCountB = 1;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u53cc\u5b50\u5ea7")) {
                    this.panel.pendingCountB = 2;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u5de8\u87f9\u5ea7")) {
                    this.panel.pendingCountB = 3;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u72ee\u5b50\u5ea7")) {
                    this.panel.pendingCountB = 4;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u5904\u5973\u5ea7")) {
                    this.panel.pendingCountB = 5;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u5929\u79e4\u5ea7")) {
                    this.panel.pendingCountB = 6;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u5929\u874e\u5ea7")) {
                    this.panel.pendingCountB = 7;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u5c04\u624b\u5ea7")) {
                    this.panel.pendingCountB = 8;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u6469\u7faf\u5ea7")) {
                    this.panel.pendingCountB = 9;
                }
                else if (this.panel.constellationText.getText().toString().equalsIgnoreCase("\u6c34\u74f6\u5ea7")) {
                    this.panel.pendingCountB = 10;
                }
                else {
                    this.panel.pendingCountB = 11;
                }
                GameData.userProfile.screenWidth = this.panel.pendingCountB;
                // Height, weight and hobby are stored as raw text with no check.
                GameData.userProfile.userName = this.panel.heightEdit.getText().toString();
                GameData.userProfile.userToken = this.panel.weightEdit.getText().toString();
                GameData.userProfile.serverUrl = this.panel.hobbyEdit.getText().toString();
                // Queued last, so the event is added only after every profile field above has been
                // written.
                final OGEvent ogEvent = new OGEvent(1441824);
                EventQueue.getInstance().addEvent(ogEvent);
            }
        }
    }
}
