/*
 * Builds the settings panel by inflating its layout into OGWorld.instance.bottomBar. Each view is
 * then looked up and resized with AppUtil.adjustLayout when OGWorld.scaled is set, and two buttons
 * are wired. mIBSettingIP opens the system wireless settings through
 * WirelessSettingsClickListener, and mIBInfo exits the app through InfoClickListener. Unlike
 * NoticePopup.init, nothing is pushed onto HallController.backStack, so the back-stack checks
 * elsewhere do not see this panel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class SettingsPanel extends LayoutLoader{

    /**
     * The lookups go through OGWorld.instance.findViewById after the inflate, so they find the
     * views just added to bottomBar.
     */
    public void init() {
        LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903077, OGWorld.instance.bottomBar);
        // The scaled check is repeated for each view. Because OGWorld.scaled is read each time,
        // either every view is adjusted or none is.
        TextView mTVSettingTittle = (TextView) OGWorld.instance.findViewById(2131297843);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mTVSettingTittle);
        }
        TextView mTVSettingMain = (TextView) OGWorld.instance.findViewById(2131297844);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mTVSettingMain);
        }
        TextView mTVSettingBg = (TextView) OGWorld.instance.findViewById(2131297849);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mTVSettingBg);
        }
        TextView mTVNetworkTips = (TextView) OGWorld.instance.findViewById(2131297852);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mTVNetworkTips);
        }
        RelativeLayout mRLSettingSetting = (RelativeLayout) OGWorld.instance.findViewById(2131297845);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mRLSettingSetting);
        }
        RelativeLayout mRLSettingMain = (RelativeLayout) OGWorld.instance.findViewById(2131297847);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mRLSettingMain);
        }
        RelativeLayout mRLSettingBg = (RelativeLayout) OGWorld.instance.findViewById(2131297850);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mRLSettingBg);
        }
        RelativeLayout mRLSettingEffect = (RelativeLayout) OGWorld.instance.findViewById(2131297840);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mRLSettingEffect);
        }
        RelativeLayout mRLVibration = (RelativeLayout) OGWorld.instance.findViewById(2131297841);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mRLVibration);
        }
        RelativeLayout mRLLocation = (RelativeLayout) OGWorld.instance.findViewById(2131297842);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mRLLocation);
        }
        ImageButton mIBSettingIP = (ImageButton) OGWorld.instance.findViewById(2131297848);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mIBSettingIP);
        }
        // Both listeners get this panel as owner. Their handlers act through OGWorld.instance and
        // AppUtil.
        mIBSettingIP.setOnClickListener(new WirelessSettingsClickListener(this));
        ImageButton mIBInfo = (ImageButton) OGWorld.instance.findViewById(2131297851);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(mIBInfo);
        }
        // Clicking this button ends the app through AppUtil.exitApp().
        mIBInfo.setOnClickListener(new InfoClickListener(this));
    }
}
