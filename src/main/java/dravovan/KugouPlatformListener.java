package dravovan;

import android.os.Bundle;
import com.kuyou.platform.ui.api.OnPlatformEventListener;
import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkKugou;

/**
 * The Kugou platform's second listener (platform events other than sign-in); they are only logged.
 */
public class KugouPlatformListener implements OnPlatformEventListener {
	final OGSdkKugou kugou;

	private KugouPlatformListener(OGSdkKugou ogsdkkugou) {
		kugou = ogsdkkugou;
	}

	/**
	 * The second argument is never read; this only forwards to the private constructor.
	 */
	public KugouPlatformListener(OGSdkKugou ogsdkkugou, KugouPlatformListener unused) {
		this(ogsdkkugou);
	}

	public void onEventOccur(int event, Bundle bundle) {
		// Events are logged and nothing else is done.
		OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class, "OGSdkKugou-->platform event " + event);
	}
}
