/*
 * Receives the SDK's server-info reply as a JSON string, copies each recognized property into the
 * static fields of ServerConfig, and persists the result. The reply is read as a "data" array of
 * objects. Each object holds a "propName" compared against ServerConfig.configKeys and a string
 * "propValue".
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.serverInfo.OGSdkServerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServerInfoCallback
		implements
			OGSdkServerInfo {

	@Override
	public void onIdentifyResult(String resultInfo) {
		OGLogger.writeLog1("[getServInfo].resultInfo=" + resultInfo, false);

		// A null or empty reply leaves ServerConfig and the stored values untouched.
		if (resultInfo != null && resultInfo.length() > 0) {
			try {
				JSONObject jsonObj = new JSONObject(resultInfo);
				JSONArray imgUrlJsonArr = jsonObj.getJSONArray("data");
				// Each entry is compared against configKeys[0] to [18] in turn. A name that
				// matches none of them, city_lookup included, is skipped, so cityUrl keeps its
				// earlier value and is saved as it is. When a name appears twice, the later value
				// wins. After the loop every field is saved, including ones the reply did not
				// mention, even when data is empty.
				for (int i = 0; i < imgUrlJsonArr.length(); i++) {
					// configKeys[1] is the port, which arrives as a string and is converted with
					// Integer.parseInt. A non-numeric value throws NumberFormatException, which
					// the JSONException catch below does not handle. A missing propName or
					// propValue throws JSONException and stops the loop.
					if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[0]))
						ServerConfig.serverIp = imgUrlJsonArr
								.getJSONObject(i).getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[1]))
						ServerConfig.serverPort = Integer.parseInt(imgUrlJsonArr
								.getJSONObject(i).getString("propValue"));
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[2]))
						ServerConfig.payDetailUrl = imgUrlJsonArr
								.getJSONObject(i).getString("propValue");

					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[3]))
						ServerConfig.itemListUrl = imgUrlJsonArr
								.getJSONObject(i).getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[4]))
						ServerConfig.buyItemUrl = imgUrlJsonArr
								.getJSONObject(i).getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[5]))
						ServerConfig.quickChargeUrl = imgUrlJsonArr
								.getJSONObject(i).getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[6]))
						ServerConfig.noticeUrl = imgUrlJsonArr
								.getJSONObject(i).getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[7]))
						ServerConfig.rankUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[8]))
						ServerConfig.checkinUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[9]))
						ServerConfig.projectUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[10]))
						ServerConfig.activityUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[11]))
						ServerConfig.activityAwardUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[12]))
						ServerConfig.updateInfoUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[13]))
						ServerConfig.updateAwardUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[14]))
						ServerConfig.getBagNameUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[15]))
						ServerConfig.getBagListUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[16]))
						ServerConfig.getBagAwardUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[17]))
						ServerConfig.jubaoUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					else if (imgUrlJsonArr.getJSONObject(i).getString("propName")
							.equals(ServerConfig.configKeys[18]))
						ServerConfig.useItemUrl = imgUrlJsonArr.getJSONObject(i)
								.getString("propValue");
					
					
				}

				// 保存到本地
				ServerConfig.saveToStorage();
			} catch (JSONException e) {
				// Fields already assigned in the loop keep their new values, but saveToStorage is
				// skipped, so the stored preferences stay as they were.
				OGLogger.writeLog1("[getServInfo].err=" + e.toString(), false);
			}
		}
	}

}
