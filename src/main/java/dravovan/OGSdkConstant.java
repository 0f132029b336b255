package dravovan;

/**
 * The SDK's settings: URLs from the pro config (main) and from the server's URL map (backups),
 * module flags and the SDK's own directories. Strings are never null.
 */
public class OGSdkConstant {
	/**
	 * URL fields start as "" rather than null. Callers test their length to see whether one was
	 * set.
	 */
	public static String chargeUrl = "";
	public static String chargeBackupUrl = "";
	/**
	 * The Tag and Key fields are fixed names used to look URLs up, not URLs themselves.
	 */
	public static String chargeTag = "charge_url";
	public static String payListUrl = "";
	public static String payListBackupUrl = "";
	public static String payListLogTag = "payList_url";
	public static String changePasswordUrl = "";
	public static String changePasswordBackupUrl = "";
	public static String changePasswordTag = "changePassword_url";
	public static String serverInfoUrl = "";
	public static String serverInfoUrlAlt = "";
	public static String serverBackUrl = "";
	public static String serverListTag = "server_back_url";
	public static String sendUrl = "";
	public static String sendBackupUrl = "";
	/**
	 * LOG_TAG and sendUrlKey hold the same name.
	 */
	public static String LOG_TAG = "send_url";
	public static String sendUrlKey = "send_url";
	public static String bubUrl = "";
	public static String bubUrlKey = "bub_url";
	public static String sendBubUrl = "";
	public static String sendBubUrlKey = "sendBub_url";
	public static String loginUrl = "";
	public static String regUrl = "";
	public static String orderUrl = "";
	public static String identifyUrl = "";
	public static String displayNameUrl = "";
	public static String bindingUrl = "";
	public static String unbindingUrl = "";
	public static String shopListUrl = "";
	public static String shopListFormat = "0";
	public static String sdkPackageKeys = "";
	public static boolean getuiEnabled = false;
	public static boolean updateFlag = false;
	public static boolean uploadEnabled = false;
	public static String updateUrl = "";
	public static String isDelUrl = "";
	public static String channelType = "";
	/**
	 * unzipDir is the folder FileUtils reads and clears for the plugin files.
	 */
	public static String thranSdkDir = "";
	public static String unzipDir = "";
	public static String thranSdkUpPath = "";
	public static String thranSdkDbPath = "";
	public static String updateFilePath = "";
	/**
	 * A database file and its journal. FileUtils.deleteOldDb deletes both.
	 */
	public static String UPDATE_DATA_FILE = "/data/data/com.elteria.thran/databases/ThranSDKUP";
	public static String UPDATE_TEMP_FILE = "/data/data/com.elteria.thran/databases/ThranSDKUP-journal";
	public static String noLoadingUrl = "";
	public static boolean useAdChannelIds = false;
	public static boolean useExtraStoreChannelIds = false;
	public static boolean useStoreChannelIds = false;
	public static boolean useBaiduChannelIds = false;
	public static String authUrl = "";
	public static String userBindUrl = "";
	public static String filterKeyUrl = "";
	public static String productListUrl = "";
	public static String payTypeListUrl = "";
	public static boolean mashangEnabled = false;
	public static boolean majiangEnabled = false;
	public static boolean tiantianEnabled = false;
	public static boolean gdyEnabled = false;
	public static String downUrl = "";
	public static String mac = "";
	public static String currentGroupIndex = "";
}
