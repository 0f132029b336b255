/*
 * Holds the server address, port and service URLs in static fields shared across the app, and
 * fills them from one of three sources. loadConfig first tries stored preferences; if any
 * configKeys entry is missing or empty there, it reads a bundled resource instead.
 * requestServerInfo asks the SDK service for fresh values, which ServerInfoCallback writes into
 * these fields and then persists through saveToStorage. Each index of configKeys is tied to one
 * field in every loader and in saveToStorage, so adding or reordering a key means changing all of
 * them together.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Each field is null, or 0 for the port, until one of the loaders assigns it.
 */
public class ServerConfig {
	// 服务器IP地址
	public static String serverIp;
	// 服务器端口
	public static int serverPort;
	// 暂未使用
	public static String legacyField;

	// 充值详情地址
	public static String payDetailUrl;
	// 公告
	public static String noticeUrl;
	// 装备信息获取
	public static String itemListUrl;
	// 购买道具
	public static String buyItemUrl;
	// 即时充值入口
	public static String quickChargeUrl;
	/* 排行榜获取后台地址 */
	public static String rankUrl;
	/* 签到地址 */
	public static String checkinUrl;
	/* 项目信息 */
	public static String projectUrl;
	/* 活动图片信息 */
	public static String activityUrl;
	/* 活动领奖 */
	public static String activityAwardUrl;
	/* 版本更新 */
	public static String updateInfoUrl;
	/* 版本更新领奖 */
	public static String updateAwardUrl;
	/* 背包名称 */
	public static String getBagNameUrl;
	/* 背包列表 */
	public static String getBagListUrl;
	/* 背包领奖 */
	public static String getBagAwardUrl;
	// 举报后台
	public static String jubaoUrl;
	// 使用道具
	public static String useItemUrl;
	// The city lookup by the device's address (the chat's quick phrases name the player's city).
	public static String cityUrl;

	// 配置资源路径
	private static String resourcePath = "res/drawable/ini";
	// 配置项的key名称
	static String[] configKeys = {"common_ip", "common_port", "pay_detail",
							"item_list", "buy_item", "quick_charge", "notice","rank", "checkin", 
							"project","activity","activity_award","update_info","update_award",
							"get_bag_name","get_bag_list","get_bag_award","jubao","use_item"}; 

	/**
	 * Load configuration that can be used to initiate network connection.
	 */
	public static boolean loadConfig() {
		// Returns true when stored values were found or the resource parsed fully. Any exception,
		// such as a missing JSON key, is logged and yields false. Values read from the resource
		// are not written back to preferences here.
		boolean result = false;
		try {
			if (!loadFromStorage()) {
				ClassLoader cl = OGWorld.instance.getApplicationContext()
						.getClassLoader();
				InputStream in = cl.getResourceAsStream(resourcePath);
				String configStr = AppUtil.readStreamToString(in);

				// A null string ends the load with false. An empty string instead makes
				// substring(0, 1) throw, which the catch also turns into false.
				if (null != configStr) {
					// 首字符不为"0"时内容需要解密
					String configBase64 = configStr.substring(0, 1);
					// The first character is only a flag. For input 0{"common_ip":...} the JSON
					// parsed is {"common_ip":...}. Any other first character sends the remainder
					// through desDecrypt.
					if (configBase64.compareTo("0") != 0) {
						configStr = AppUtil.desDecrypt(configStr.substring(1));
					} else {
						configStr = configStr.substring(1);
					}

					// getString and getInt throw when a key is absent, so all 19 configKeys must
					// be present. optString makes city_lookup optional and leaves an empty string
					// when it is missing.
					JSONObject jsonObj = new JSONObject(configStr);
					serverIp = jsonObj.getString(configKeys[0]);
					serverPort = jsonObj.getInt(configKeys[1]);
					payDetailUrl = jsonObj.getString(configKeys[2]);
					itemListUrl = jsonObj.getString(configKeys[3]);
					buyItemUrl = jsonObj.getString(configKeys[4]);
					quickChargeUrl = jsonObj.getString(configKeys[5]);
					noticeUrl = jsonObj.getString(configKeys[6]);
					rankUrl = jsonObj.getString(configKeys[7]);
					checkinUrl = jsonObj.getString(configKeys[8]);
					projectUrl = jsonObj.getString(configKeys[9]);
					activityUrl = jsonObj.getString(configKeys[10]);
					activityAwardUrl = jsonObj.getString(configKeys[11]);
					updateInfoUrl = jsonObj.getString(configKeys[12]);
					updateAwardUrl = jsonObj.getString(configKeys[13]);
					getBagNameUrl = jsonObj.getString(configKeys[14]);
					getBagListUrl = jsonObj.getString(configKeys[15]);
					getBagAwardUrl = jsonObj.getString(configKeys[16]);
					jubaoUrl = jsonObj.getString(configKeys[17]);
					useItemUrl=jsonObj.getString(configKeys[18]);
					cityUrl = jsonObj.optString("city_lookup");
					
				} else {
					return result;
				}
			}

			result = true;
		} catch (Exception e) {
			DebugLog.error("________________________" + e.toString());
		}

		return result;
	}

	/**
	 * Get server information from SDK web-service.
	 */
	public static void requestServerInfo() {
		// The reply is delivered to ServerInfoCallback.onIdentifyResult, not returned from here.
		OGSdkServerInfoCenter center = OGSdkServerInfoCenter.getInstance();

		center.getServerInfo(OGWorld.instance, AppUtil.getAppId(),
				new ServerInfoCallback());
	}

	/**
	 * Load server configurations from storage if possible.
	 * 
	 * @return True when server configuration already in storage, otherwise
	 *         false.
	 */
	private static boolean loadFromStorage() {
		boolean result = false;
		// 做一下校验，当配置中有一项不存在表示没有存储到本地
		for (String key : configKeys) {
			if (AppUtil.getAnnouncementPref(key) == null
					|| AppUtil.getAnnouncementPref(key).length() == 0)
				return result;
		}

		try {
			serverIp = AppUtil.getAnnouncementPref(configKeys[0]);
			// A port that is not a number makes parseInt throw, and the catch returns false.
			// serverIp has already been set at that point; loadConfig then overwrites it if the
			// resource loads.
			serverPort = Integer.parseInt(AppUtil
					.getAnnouncementPref(configKeys[1]));
			payDetailUrl = AppUtil.getAnnouncementPref(configKeys[2]);

			itemListUrl = AppUtil.getAnnouncementPref(configKeys[3]);
			buyItemUrl = AppUtil.getAnnouncementPref(configKeys[4]);
			quickChargeUrl = AppUtil.getAnnouncementPref(configKeys[5]);
			noticeUrl = AppUtil.getAnnouncementPref(configKeys[6]);
			rankUrl = AppUtil.getAnnouncementPref(configKeys[7]);
			checkinUrl = AppUtil.getAnnouncementPref(configKeys[8]);
			projectUrl = AppUtil.getAnnouncementPref(configKeys[9]);
			activityUrl = AppUtil.getAnnouncementPref(configKeys[10]);
			activityAwardUrl = AppUtil.getAnnouncementPref(configKeys[11]);
			updateInfoUrl = AppUtil.getAnnouncementPref(configKeys[12]);
			updateAwardUrl = AppUtil.getAnnouncementPref(configKeys[13]);
			getBagNameUrl = AppUtil.getAnnouncementPref(configKeys[14]);
			getBagListUrl = AppUtil.getAnnouncementPref(configKeys[15]);
			getBagAwardUrl = AppUtil.getAnnouncementPref(configKeys[16]);
			jubaoUrl = AppUtil.getAnnouncementPref(configKeys[17]);
			useItemUrl=AppUtil.getAnnouncementPref(configKeys[18]);
			cityUrl = AppUtil.getAnnouncementPref("city_lookup");
			
			

			result = true;
		} catch (Exception ignored) {
		}

		return result;
	}

	/**
	 * Save server configurations to storage.
	 */
	static void saveToStorage() {
		// Writes the same keys that loadFromStorage checks, in configKeys order, plus city_lookup.
		// The port is stored as its decimal string so that parseInt can read it back.
		AppUtil.savePreference(configKeys[0], serverIp);
		AppUtil.savePreference(configKeys[1], String.valueOf(serverPort));
		AppUtil.savePreference(configKeys[2], payDetailUrl);
		AppUtil.savePreference(configKeys[3], itemListUrl);
		AppUtil.savePreference(configKeys[4], buyItemUrl);
		AppUtil.savePreference(configKeys[5], quickChargeUrl);
		AppUtil.savePreference(configKeys[6], noticeUrl);
		AppUtil.savePreference(configKeys[7], rankUrl);
		AppUtil.savePreference(configKeys[8], checkinUrl);
		AppUtil.savePreference(configKeys[9], projectUrl);
		AppUtil.savePreference(configKeys[10], activityUrl);
		AppUtil.savePreference(configKeys[11], activityAwardUrl);
		AppUtil.savePreference(configKeys[12], updateInfoUrl);
		AppUtil.savePreference(configKeys[13], updateAwardUrl);
		AppUtil.savePreference(configKeys[14], getBagNameUrl);
		AppUtil.savePreference(configKeys[15], getBagListUrl);
		AppUtil.savePreference(configKeys[16], getBagAwardUrl);
		AppUtil.savePreference(configKeys[17], jubaoUrl);
		AppUtil.savePreference(configKeys[18], useItemUrl);
		AppUtil.savePreference("city_lookup", cityUrl);
		
	}
}
