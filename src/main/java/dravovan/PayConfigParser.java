/*
 * Parses a JSON config that holds a "pay" array. It records every entry's name-to-package pair in
 * the shared payPackageMap and returns the upper-cased name of the entry whose typlist equals the
 * given number.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayConfigParser {

	public static Map payPackageMap = new HashMap();

	public static String findPayNameByType(String json, int typLst) {
		String pay = null;
		try {
			JSONObject result = new JSONObject(json);
			JSONArray payArray = result.getJSONArray("pay");
			if (payArray.length() > 0) {
				for (int i = 0; i < payArray.length(); i++) {
					payPackageMap.put(payArray.getJSONObject(i).getString("name"),
							payArray.getJSONObject(i).getString("package"));
					// Matching is by string, so typLst 5 matches typlist "5" only. When several
					// entries match, the last one wins. With no match, or on a JSON error, the
					// result is null.
					if (payArray.getJSONObject(i).getString("typlist").equals("" + typLst)) {
						String name = payArray.getJSONObject(i).getString("name");
						pay = name.toUpperCase();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		OGSdkPub.writeFileLog(1, "[getPay]遍历完 = " + pay);
		return pay;
	}
}
