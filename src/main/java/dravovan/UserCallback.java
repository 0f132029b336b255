/*
 * User-center callback that only logs success or failure under an empty tag; the error flag and
 * the returned user are ignored.
 */
package dravovan;

import android.util.Log;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.main.OGSDKActivity;

public class UserCallback implements OGSdkIUCenter {
    final OGSDKActivity activity;

    public UserCallback(OGSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int flag) {
        Log.i("", "[renren].onError");
    }
    @Override
    public void onSuccess(OGSdkUser user) {
        Log.i("", "[renren].onSuccess");
    }
}
