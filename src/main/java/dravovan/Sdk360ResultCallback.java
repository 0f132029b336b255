/*
 * Parses a 360 SDK result string as JSON and updates the shared OGSdk360.tokenValid flag from its
 * error_code.
 */
package dravovan;

import android.text.TextUtils;
import android.widget.Toast;

import com.og.unite.third.OGSdk360;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Sdk360ResultCallback implements IDispatcherCallback {
	final OGSdk360 sdk;
	
	public Sdk360ResultCallback(OGSdk360 _sdk)
	{
		sdk = _sdk;
	}
	@Override
	public void onFinished(String data) {
		// An empty or null result returns at once, leaving tokenValid unchanged and showing no
		// toast.
		if (TextUtils.isEmpty(data)) {
			return;
		}
		boolean isSuccess = false;
		try {
			JSONObject joData = new JSONObject(data);
			// optInt yields 0 when error_code is missing or not numeric, so such a response takes
			// the first branch and marks the token valid.
			int error_code = joData.optInt("error_code");
			switch (error_code) {
			case -2:
			case -1:
			case 0:
			case 1: {
				OGSdk360.tokenValid = true;
				joData.optString("error_msg");
				isSuccess = true;
				break;
			}
			// Code 4010201 clears tokenValid. Any code not listed leaves the flag as it was.
			case 4010201: {
				// 无效的token
				OGSdk360.tokenValid = false;
				isSuccess = true;
				break;
			}
			default:
				isSuccess = true;
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// only a response that cannot be parsed shows the error toast
		if (!isSuccess) {
			Toast.makeText(OGSdk360.getActivity(sdk), "严重错误！！接口返回数据格式错误！！", Toast.LENGTH_LONG).show();
		}
	}

}
