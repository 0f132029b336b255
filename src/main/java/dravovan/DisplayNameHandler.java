/*
 * Forwards every message this Android Handler receives, on its looper's thread, to the
 * display-name center passed to the constructor.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.DisplayName.OGSdkDisplayNameCenter;

public class DisplayNameHandler extends Handler {
	final OGSdkDisplayNameCenter	mCenter;

	public DisplayNameHandler(OGSdkDisplayNameCenter center)
	{
		mCenter = center;
	}

	@Override
	public void handleMessage(Message msg)
	{
		mCenter.handleMessage(msg);
	}
}
