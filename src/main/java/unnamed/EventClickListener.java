/*
 * On a tap, reports the Umeng analytics event UMENG_HALL_PLUGIN, then closes the hall panel with
 * action code 11.
 */
package unnamed;

import android.view.View;

import com.elteria.thran.OGWorld;
import com.umeng.analytics.MobclickAgent;

class EventClickListener implements View.OnClickListener {
	final HallPanel owner;

	EventClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(OGWorld.instance, "UMENG_HALL_PLUGIN");
		owner.dismiss(11);
	}
}
