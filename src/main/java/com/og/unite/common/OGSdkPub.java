/*
 * Static helpers for an Android SDK that collect device, SIM, network and package details, keep
 * small values in a shared preferences file and single-row SQLite login tables, wrap DES/Base64
 * string encryption, and show loading dialogs, toasts and alerts. Most helpers reach the host
 * through the static OGSdkThran.mApp, so getAppId or getChannel, which assign it, or another
 * caller must set it before the others run. Preferences are opened lazily into the shared prefs
 * and prefsEditor fields, and the channel is worked out in steps that share the static channel
 * field. Logging goes through writeFileLog and only happens when OGSDKUserConfig.isConnectLog() is
 * true.
 */
package com.og.unite.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.og.unite.main.OGSdkThran;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import dravovan.ChannelIdMap;
import dravovan.DownloadConfig;
import dravovan.PayCancelClickListener;
import dravovan.PayConfirmClickListener;
import dravovan.PayDialogListener;
import dravovan.ResourceFinder;
import dravovan.ServerUnreachableToast;
import dravovan.SqliteUtils;
import dravovan.TimeOutListener;
import dravovan.TimeoutProgressDialog;

import org.json.JSONObject;

public class OGSdkPub {
	/**
	 * Public mutable flags and strings shared with the rest of the SDK; only some are read or
	 * written in this class.
	 */
	public static boolean sdkInitialized = false;
	private static String cachedValue = "";
	public static String charsetName = "UTF-8";
	public static boolean debugMode = false;
	public static boolean isChannelResolved = false;
	/**
	 * Channel found so far: parseChannel writes the raw APK value here, resolveChannel swaps it
	 * for its mapped key, and getChannel falls back to it.
	 */
	public static String channel = "";
	public static String defaultAppId = "";
	public static String extraInfo = "";
	/**
	 * Opened lazily on the preferences file "test" by whichever helper needs it first; the editor
	 * is created from it and then reused for every write.
	 */
	public static SharedPreferences prefs = null;
	public static SharedPreferences.Editor prefsEditor = null;
	/**
	 * Lookup table searched by value in resolveChannel to turn the raw channel from the APK into
	 * its key.
	 */
	public static Map channelMap = new ChannelIdMap();
	public static String phoneLoginTable = "phoneLogin";
	public static String ogLoginTable = "ogLogin";
	public static String lastLoginTable = "lastLoginType";
	/**
	 * Column sets for the single-row login tables; the first column holds the row key, always
	 * written as "1".
	 */
	public static String[] loginColumns = new String[]{"", "account",
			"password", "type"};
	public static String[] loginTypeColumns = new String[]{"", "type"};
	/**
	 * Two separate loading UIs: loadingDialog is the custom layout from createLoadingDialog,
	 * progressDialog the timed dialog from TimeoutProgressDialog.
	 */
	private static Dialog loadingDialog;
	private static TimeoutProgressDialog progressDialog;
	private static Toast toast;

	/**
	 * Clears the field as well, so isLoadingShowing reports false afterwards and showLoading
	 * builds a fresh dialog.
	 */
	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * Encrypts the UTF-8 bytes with DES/CBC/PKCS5 and returns Base64 without line breaks. Null or
	 * empty input, or any failure, gives null, because exceptions are swallowed.
	 */
	public static String DESEncrypt(String encryptString){
		String s1 = null;
		byte[] plainChar = {};
		byte[] password = {};
		IvParameterSpec iv;
		if(encryptString != null && encryptString.length() > 0){
			try {
				byte[] plainText = encryptString.getBytes("utf-8");
				SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
				SecretKey secretKey = keyfactory.generateSecret(new DESKeySpec(password));
				iv = new IvParameterSpec(plainChar);
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
				byte[] b = cipher.doFinal(plainText);
				if (b != null) {
					s1 = Base64.encodeToString(b, Base64.NO_WRAP);
				}
			} catch (Exception e) {
				
			}
		}
		return s1;
	}

	// Splits a bit mask into the indexes of its set bits, each followed by ";"
	public static String getPayTypes(int i) {
		String payTypes = "";
		// Takes off the highest set bit each round, so indexes come out from high to low: i = 5
		// gives log2 ≈ 2.32, bit 2, i becomes 1, then bit 0, so the result is "2;0;". Zero or a
		// negative mask gives "".
		while (i > 0) {
			int bit = (int) (Math.log(i) / Math.log(2.0));
			i -= (int) Math.pow(2.0, bit);
			payTypes = payTypes + bit + ";";
			writeFileLog(1, "sPayType:" + payTypes);
		}
		return payTypes;
	}

	/**
	 * Hashes the bytes and renders the first 16 digest bytes as 32 lower-case hex characters. Any
	 * failure is logged and null is returned.
	 */
	public static String md5Hex(byte[] encryptString) {
		String md5String = null;
		char[] ret = null;
		char[] items = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
				'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest messagedigest = MessageDigest
					.getInstance("");
			messagedigest.update(encryptString);
			byte[] bytes = messagedigest.digest();
			ret = new char[32];
			// 把密文转换成十六进制的字符串形式
			int k = 0;
			for (int i = 0; i < 16; i++) {
				byte byte0 = bytes[i];
				// The mask after the shift keeps only the high nibble even though the byte is
				// sign-extended to an int: -1 (0xff) gives 0xf, then 0xf, so "ff".
				ret[k++] = items[byte0 >>> 4 & 0x0f];
				ret[k++] = items[byte0 & 0x0f];
			}
			md5String = new String(ret);
		} catch (Exception e) {
			writeFileLog(1, "[getMD5].err=" + e.toString());
		}
		return md5String;
	}

	/**
	 * Free space on external storage in bytes, or -1 when it is not mounted.
	 */
	public static long getAvailableSdSize() {
		long size = -1L;
		if (isSdCardMounted()) {
			File path = new File(Environment.getExternalStorageDirectory()
					.getPath());
			StatFs fs = new StatFs(path.getPath());
			long i = fs.getBlockSize();
			long j = fs.getAvailableBlocks();
			// Four blocks are held back: 1000 free blocks of 4096 bytes report (1000 - 4) * 4096 =
			// 4,079,616.
			size = (j - 4L) * i;
		}
		return size;
	}

	/**
	 * Also opens prefs if needed, which saveMac later relies on. A missing entry comes back as "".
	 */
	private static String getSavedMac() {
		if (prefs == null)
			prefs = OGSdkThran.mApp
					.getSharedPreferences("test", 0);
		String mac = prefs.getString("mac", "");
		if (mac.equals("")) {
			return "";
		}
		return mac;
	}

	/**
	 * Reverse of encryptWithDefaultKey: Base64-decode, DES/CBC/PKCS5 decrypt, read as UTF-8. Only
	 * null is rejected up front; a failure is logged with the input and null is returned.
	 */
	public static String decryptWithDefaultKey(String str) {
		String s1 = null;
		byte[] plainChar = {};
		byte[] password = {};
		if (str != null) {
			try {
				IvParameterSpec iv;
				byte[] b = Base64.decode(str, Base64.NO_WRAP);
				SecretKeyFactory keyfactory = SecretKeyFactory
						.getInstance("DES");
				SecretKey secretKey = keyfactory
						.generateSecret(new DESKeySpec(password));
				iv = new IvParameterSpec(plainChar);
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
				b = ((Cipher) cipher).doFinal(b);
				if (b != null) {
					s1 = new String(b, "utf-8");
				}
			} catch (Exception e) {
				writeFileLog(1, "[OGSdkPub].getDecrypt.err = " + e.toString()
						+ "" + str);
			}
		}
		return s1;
	}

	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Free bytes on the data partition: free blocks times block size. Unlike getAvailableSdSize,
	 * no blocks are held back.
	 */
	public static long getFreeDataSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long i = stat.getBlockSize();
		long size = stat.getFreeBlocks() * i;
		return size;
	}

	/**
	 * Writes a string to the "test" preferences and commits at once, creating prefs and editor on
	 * first use.
	 */
	public static void savePref(String name, String value) {
		if (prefs == null)
			prefs = OGSdkThran.mApp
					.getSharedPreferences("test", 0);
		if (prefsEditor == null)
			prefsEditor = prefs.edit();
		prefsEditor.putString(name, value);
		prefsEditor.commit();
	}

	public static String getPref(String name) {
		if (prefs == null)
			prefs = OGSdkThran.mApp
					.getSharedPreferences("test", 0);
		return prefs.getString(name, "");
	}

	public static String getEmptyPlaceholder(Activity act) {
		return "";
	}

	/**
	 * Returns 0 with no app, no connectivity service, no active network or any other network kind,
	 * 1 for Wi-Fi, 2 for a mobile link that isFastMobileNetwork rates slow, and 3 for a fast one.
	 */
	public static int getNetworkType() {
		Activity oApplication = OGSdkThran.mApp;
		int iNetworkType = 0;
		if (oApplication != null) {
			ConnectivityManager oConnectivityManager = (ConnectivityManager) oApplication
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (oConnectivityManager != null) {
				NetworkInfo oNetworkInfo = oConnectivityManager
						.getActiveNetworkInfo();
				if (oNetworkInfo != null) {
					int type = oNetworkInfo.getType();
					switch (type) {
					case ConnectivityManager.TYPE_MOBILE:
						if (!isFastMobileNetwork()) {
							iNetworkType = 2;
						} else {
							iNetworkType = 3;
						}
						break;
					case ConnectivityManager.TYPE_WIFI:
						iNetworkType = 1;
						break;
					default:
						break;
					}
				}
			}
		}
		return iNetworkType;
	}

	/**
	 * Last tab index written by saveTabState, 0 if none.
	 */
	public static int getTabState() {
		if (prefs == null)
			prefs = OGSdkThran.mApp
					.getSharedPreferences("test", 0);
		return prefs.getInt("TabState", 0);
	}

	/**
	 * A null number or any failure, such as a missing permission, gives "".
	 */
	public static String getPhoneNumber(Activity activity) {
		String phoneNumber = "";
		try {
			TelephonyManager telephonyManager;
			telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			phoneNumber = telephonyManager.getLine1Number();
			if (phoneNumber == null)
				phoneNumber = "";
		} catch (Exception e1) {
			phoneNumber = "";
		}
		return phoneNumber;
	}

	/**
	 * Keeps one phone-login row: if no row keyed "1" is found the table is created, otherwise the
	 * old row is deleted, then the new row "1", account, password, type is inserted. saveOgLogin
	 * and saveLastLoginType follow the same steps on their own tables.
	 */
	public static void savePhoneLogin(String s1, String s2, int i) {
		if (SqliteUtils.queryRecords(phoneLoginTable, loginColumns,
				new String[] { "" }, new String[] { "1" }) == null) {
			SqliteUtils.createTable(phoneLoginTable, loginColumns);
		} else {
			SqliteUtils.deleteRecords(phoneLoginTable, new String[] { "" },
					new String[] { "1" });
		}
		SqliteUtils
				.insertRecord(phoneLoginTable, loginColumns, new String[] { "1", s1, s2,
						String.valueOf(i) }, true);
	}

	/**
	 * Classifies by subscriber-id prefix: "46000…" or "46002…" gives 1, "46001…" gives 2, "46003…"
	 * gives 3. Any other prefix, a null id or an exception gives 0.
	 */
	public static int getCarrierType() {
		int carrier = 0;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) OGSdkThran.mApp
					.getSystemService(Context.TELEPHONY_SERVICE);
			String subscribeId = telephonyManager.getSubscriberId();
			if (subscribeId != null) {
				if (subscribeId.startsWith("46000")
						|| subscribeId.startsWith("46002")) {
					carrier = 1;
				} else if (subscribeId.startsWith("46001")) {
					carrier = 2;
				} else if (subscribeId.startsWith("46003")) {
					carrier = 3;
				}
			}
		} catch (Exception e1) {
			carrier = 0;
		}
		return carrier;
	}

	/**
	 * Compares the whole SIM operator string: only "46000", "46002" and "46007" give true. Every
	 * other value, null, or an exception gives false.
	 */
	public static boolean isChinaMobileSim() {
		boolean isChinaMobile;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) OGSdkThran.mApp
					.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperator = telephonyManager.getSimOperator();
			if (simOperator != null) {
				if (simOperator.equals("46000") || simOperator.equals("46002")
						|| simOperator.equals("46007")) {
					return true;
				}
				if (simOperator.equals("46001")) {
					return false;
				}
				if (simOperator.equals("46003")) {
					return false;
				}
			}
			isChinaMobile = false;
		} catch (Exception e) {
			e.printStackTrace();
			isChinaMobile = false;
		}
		return isChinaMobile;
	}

	/**
	 * The argument is only logged. A MAC saved earlier is returned unchanged; otherwise Wi-Fi is
	 * switched on if it is off, the MAC of the current connection is read and stored with saveMac,
	 * and it is returned. On failure the result is "".
	 */
	public static String getUniqueID(int i) {
		String uniqueId = "";
		writeFileLog(1, "  mac==============================" + i);
		
		// getSavedMac must run before saveMac is reached, because saveMac uses prefs without
		// opening it.
		if (!getSavedMac().equals("")) {
			uniqueId = getSavedMac();
		}else{
			String mac = "";
			try {
				WifiManager wifiManager = ((WifiManager) OGSdkThran.mApp
						.getSystemService("wifi"));
				if (wifiManager != null) {
					if (!wifiManager.isWifiEnabled()) {
						wifiManager.setWifiEnabled(true);
					}
					
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					if (wifiInfo != null) {
						mac = wifiInfo.getMacAddress();
						saveMac(mac);
					}
				}
			} catch (Exception e) {
				writeFileLog(1, "[getUniqueID].err = " + e.toString());
			}
			uniqueId = mac;
			writeFileLog(1, "[getUniqueID].sRet = " + uniqueId);
				if (uniqueId.equals("")){
					uniqueId = "";
				}
		}
		return uniqueId;
	}
	
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * Looks up every resource by name through ResourceFinder, so the host app must ship the
	 * thransdk_* layout, view ids, strings, animation and style. The message argument is not
	 * shown; the text comes from the thransdk_loading string.
	 */
	public static Dialog createLoadingDialog(Context context, String message) {
		writeFileLog(1, "new loading --------------------------------------------->");
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(ResourceFinder
				.getInstance(context).getLayoutId("thransdk_quickdialog_loading"), null);
		LinearLayout dialoglayout = (LinearLayout) view
				.findViewById(ResourceFinder.getInstance(context)
						.getViewId("dialog_view"));
		ImageView img = (ImageView) view.findViewById(ResourceFinder
				.getInstance(context).getViewId("img"));
		TextView textView = (TextView) view.findViewById(ResourceFinder
				.getInstance(context).getViewId("loading_pro"));
		textView.setText(context.getString(ResourceFinder.getInstance(
				context).getStringId("thransdk_loading")));
		TextView loading_title = (TextView) view
				.findViewById(ResourceFinder
						.getInstance(context).getViewId("loading_title"));
		
		// Fixed ARGB colour for the title text, given as a signed int.
		loading_title.setTextColor(-10736128);
		
		loading_title.setText(ResourceFinder
				.getInstance(context).getStringId("thransdk_dialog_title"));
		int iloading_gif = ResourceFinder.getInstance(context)
				.getAnimId("thransdk_loading_animation");
		Animation loadingAnimation = AnimationUtils.loadAnimation(context,
				iloading_gif);
		img.startAnimation(loadingAnimation);
		int iLoading_dialog = ResourceFinder.getInstance(context)
				.getStyleId("thransdk_loading_dialog");
		Dialog oDialog = new Dialog(context, iLoading_dialog);
		// Not cancelable, so the user cannot close it with Back; only dismissLoading or
		// showLoading removes it.
		oDialog.setCancelable(false);
		oDialog.setContentView(dialoglayout,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		return oDialog;
	}

	public static String getPlatformName() {
		return "Android";
	}

	/**
	 * Null and empty values are ignored so a failed read never overwrites a stored MAC. prefs must
	 * already be open, as getSavedMac ensures inside getUniqueID.
	 */
	public static void saveMac(String mac) {
		if (prefsEditor == null)
			prefsEditor = prefs.edit();
		if (mac == null) {
			return;
		}
		if (mac.equals("") || mac.equals("")) {
			return;
		}
		prefsEditor.putString("mac", mac);
		prefsEditor.commit();
	}

	/**
	 * Keeps a single row keyed "1" holding the login type that getLastLoginType reads.
	 */
	public static void saveLastLoginType(int iLoginType) {
		if (SqliteUtils.queryRecords(lastLoginTable, loginTypeColumns,
				new String[] { "" }, new String[] { "1" }) == null) {
			SqliteUtils.createTable(lastLoginTable, loginTypeColumns);
		} else {
			SqliteUtils.deleteRecords(lastLoginTable, new String[] { "" },
					new String[] { "1" });
		}
		SqliteUtils.insertRecord(lastLoginTable, loginTypeColumns, new String[] { "1",
				String.valueOf(iLoginType) }, true);
	}

	/**
	 * Same DES/CBC/PKCS5 plus Base64 steps as DESEncrypt; null or empty input and failures give
	 * null.
	 */
	public static String encryptWithDefaultKey(String str) {
		String s1 = null;
		byte[] plainChar = {};
		byte[] password = {};
		if (str != null && str.length() > 0) {
			try {
				IvParameterSpec iv;
				byte abyte0[] = str.getBytes("utf-8");
				SecretKeyFactory keyfactory = SecretKeyFactory
						.getInstance("DES");
				SecretKey secretKey = keyfactory
						.generateSecret(new DESKeySpec(password));
				iv = new IvParameterSpec(plainChar);
				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
				byte abyte[] = cipher.doFinal(abyte0);
				if (abyte != null) {
					s1 = Base64.encodeToString(abyte, Base64.NO_WRAP);
				}
			} catch (Exception e) {
			}
		}
		return s1;
	}

	/**
	 * Like encryptWithDefaultKey but with a caller-supplied key; a null key is replaced by the
	 * bytes of "". Unlike the other helpers it returns "" instead of null for empty input or
	 * failure, and it logs the error.
	 */
	public static String encryptWithKey(String s, byte[] key) {
		String result = "";
		try {
			byte[] plainChar = "".getBytes();
			if (key == null) {
				key = "".getBytes();
			}
			if (s != null && s.length() > 0) {
				byte data[] = s.getBytes("utf-8");
				IvParameterSpec iv;
				SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
				SecretKey secretkey = factory.generateSecret(new DESKeySpec(key));

				iv = new IvParameterSpec(plainChar);

				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				// Mode 1 is Cipher.ENCRYPT_MODE.
				cipher.init(1, secretkey, iv);
				byte data1[] = cipher.doFinal(data);
				if (data1 != null) {
					result = Base64.encodeToString(data1, Base64.NO_WRAP);
				}
			}
		} catch (Exception e) {
			writeFileLog(1, "[OGSdkPub].getEncrypt.err = "
					+ e.toString());
		}
		return result;
	}

	/**
	 * Subscriber id, logged, with "" for null or on any exception.
	 */
	public static String getImsi(Activity activity) {
		String imsi = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = telephonyManager.getSubscriberId();
			writeFileLog(1, "[getImsi].imsi = " + imsi);
			if (imsi == null)
				imsi = "";
		} catch (Exception exception) {
			imsi = "";
		}
		return imsi;
	}

	/**
	 * SIM serial number, logged, with "" for null or on exception; the stack trace is printed.
	 */
	public static String getIccid(Activity activity) {
		String iccid = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			iccid = telephonyManager.getSimSerialNumber();
			writeFileLog(1, "[getIccid].iccid = " + iccid);
			if (iccid == null)
				iccid = "";
		} catch (Exception e1) {
			e1.printStackTrace();
			iccid = "";
		}
		return iccid;
	}

	public static String getBrand() {
		return android.os.Build.BRAND;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * versionName from the package manager, or "" when the lookup throws.
	 */
	public static String getVersionName(Activity activity) {
		String versionName = "";
		try {
			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception exception) {
			versionName = "";
		}
		return versionName;
	}

	public static String getLanguage(Activity activity) {
		String language = "";
		try {
			language = activity.getResources().getConfiguration().locale
					.getLanguage();
		} catch (Exception exception) {
		}
		return language;
	}

	/**
	 * Builds a UUID from the ANDROID_ID hash as the high 64 bits and from the device-id hash
	 * shifted into the upper half, OR-ed with the SIM-serial hash, as the low 64 bits. String
	 * concatenation turns a null value into "null", so missing ids still hash; any exception gives
	 * "".
	 */
	public static String getDeviceUuid(Activity activity) {
		String uuid = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = "" + telephonyManager.getDeviceId();
			String simSerial = "" + telephonyManager.getSimSerialNumber();
			String androidId = "" + Settings.Secure.getString(
					activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			uuid = new UUID(androidId.hashCode(),
					(long) deviceId.hashCode() << 32 | simSerial.hashCode()).toString();
		} catch (Exception exception) {
		}
		return uuid;
	}

	/**
	 * True only if the package requests SEND_SMS. A null permission list throws inside the loop
	 * and is caught, giving false.
	 */
	public static boolean hasSmsPermission(Activity activity) {
		boolean permission = false;
		try {
			PackageManager localPackageManager = activity.getPackageManager();
			String str = activity.getPackageName();

			PackageInfo localPackageInfo = localPackageManager.getPackageInfo(
					str, PackageManager.GET_PERMISSIONS);

			String[] sUsesPermissionNames = localPackageInfo.requestedPermissions;
			for (int i = 0; i < sUsesPermissionNames.length; i++) {
				String str2 = sUsesPermissionNames[i];
				System.out.println("usesPermissionName=" + str2);
				if (str2.equals("android.permission.SEND_SMS")) {
					return true;
				}
			}
		} catch (Exception ex) {
		}
		return permission;
	}

	/**
	 * Device id, logged, with "" for null or on exception.
	 */
	public static String getImei(Activity activity) {
		String imei = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
			writeFileLog(1, "[getImei].imei = " + imei);
			if (imei == null)
				imei = "";
		} catch (Exception exception) {
			exception.printStackTrace();
			imei = "";
		}
		return imei;

	}

	/**
	 * Width and height are joined with no separator: 1080 × 1920 gives "10801920".
	 */
	public static String getScreenSize(Activity activity) {
		String screenSize = "";
		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			int i = displaymetrics.widthPixels;
			int j = displaymetrics.heightPixels;
			screenSize = i + "" + j;
		} catch (Exception exception) {
			exception.printStackTrace();
			screenSize = "";
		}
		return screenSize;
	}

	/**
	 * Closes any current timed dialog first, so only one is shown; showLoadingWithMessage does not
	 * do this and sets a message and calls show() instead of onStart().
	 */
	public static void showLoadingDialog(long timeout, TimeOutListener listener) {
		cancelLoadingTask();
		progressDialog = TimeoutProgressDialog.showWithTimeout(OGSdkThran.mApp, true, timeout, listener);
		progressDialog.onStart();
	}

	public static void showLoadingWithMessage(String message, long timeout, TimeOutListener listener) {
		progressDialog = TimeoutProgressDialog.showWithTimeout(OGSdkThran.mApp, true, timeout, listener);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public static void cancelLoadingTask() {
		TimeoutProgressDialog.dismissCurrent();
	}

	/**
	 * Sorts the raw TelephonyManager network-type codes into slow (false) and fast (true). Any
	 * code not listed is logged and treated as slow.
	 */
	private static boolean isFastMobileNetwork() {
		boolean ret = true;
		TelephonyManager telephonyManager = ((TelephonyManager) OGSdkThran.mApp
				.getSystemService("phone"));
		switch (telephonyManager.getNetworkType()) {
		case 7:
			ret = false;
			break;
		case 4:
			ret = false;
			break;
		case 2:
			ret = false;
			break;
		case 1:
			ret = false;
			break;
		case 11:
			ret = false;
			break;
		case 3:
			ret = true;
			break;
		case 5:
			ret = true;
			break;
		case 6:
			ret = true;
			break;
		case 8:
			ret = true;
			break;
		case 10:
			ret = true;
			break;
		case 9:
			ret = true;
			break;
		case 13:
			ret = true;
			break;
		case 15:
			ret = true;
			break;
		case 0:
			ret = false;
			break;
		default:
			writeFileLog(1, "[isFastMobileNetwork].getNetworkType="
					+ telephonyManager.getNetworkType());
			ret = false;
		}
		return ret;
	}

	/**
	 * Precondition: both tags must be present with the opening tag first, or substring throws.
	 * "<channel>123</channel>" gives i = 0, j = 12, so substring(9, 12) = "123". The result is
	 * also stored in the static channel.
	 */
	public static String parseChannel(String s) {
		String s1 = "<channel>";
		String s2 = "</channel>";
		int i = s.indexOf(s1);
		int j = s.indexOf(s2);

		channel = s.substring(i + s1.length(), j);
		return channel;
	}

	/**
	 * Scans the archive entries for "mmiap.xml"; on a match its text is parsed by parseChannel and
	 * true is returned at once. A missing file or missing entry gives false.
	 */
	public static boolean extractChannelFromApk(Activity activity, File file) {
		boolean flag = false;

		try {
			if (file.exists()) {
				ZipFile zipFile = new ZipFile(file);
				Enumeration enumeration = zipFile.entries();
				do {
					if (!enumeration.hasMoreElements()) {
						break;
					}
					ZipEntry zipentry = (ZipEntry) enumeration.nextElement();
					String name = zipentry.getName();
					if (name.equals("mmiap.xml")) {
						InputStream inputstream = zipFile
								.getInputStream(zipentry);
						parseChannel(readStream(inputstream));
						return true;
					}
				} while (true);
				zipFile.close();
			}
		} catch (Exception exception) {
			// On any exception while reading, the given file is deleted.
			writeFileLog(1, "ThranSDK Update \u89e3\u538b.........");
			file.delete();
			exception.printStackTrace();
		}
		return flag;
	}

	/**
	 * Reads the whole stream as text with the platform default charset, 1024 chars at a time, and
	 * closes the reader. A null stream gives null.
	 */
	public static String readStream(InputStream inputstream) throws IOException {
		String string = null;
		if (inputstream != null) {
			StringBuffer stringbuffer = new StringBuffer(1024);
			BufferedReader bufferedreader = new BufferedReader(
					new InputStreamReader(inputstream));
			char cha[] = new char[1024];
			int i;
			while ((i = bufferedreader.read(cha)) != -1) {
				stringbuffer.append(String.valueOf(cha, 0, i));
			}
			string = stringbuffer.toString();
			bufferedreader.close();
		}
		return string;
	}
	
	/**
	 * Sets OGSdkThran.mApp first, because readMetaData reads it. A THRAN_APPID meta-data value is
	 * handed to DownloadConfig, which then supplies the id; without it defaultAppId is returned.
	 */
	public static String getAppId(Activity activity) {
		OGSdkThran.mApp = activity;
		String appId = "";
		if(OGSdkPub.readMetaData("THRAN_APPID") != null){
			DownloadConfig.getInstance().setAppKey(OGSdkPub.readMetaData("THRAN_APPID"));
			appId = DownloadConfig.getInstance().getAppId();
		}else{
			appId = defaultAppId;
		}
		return appId;
	}

	/**
	 * Tries three sources in order: the mmiap.xml entry of the installed APK, mapped through
	 * resolveChannel; the THRAN_APPCHANNEL meta-data via DownloadConfig; then the static channel.
	 * An exception also falls back to the static channel.
	 */
	public static String getChannel(Activity activity) {
		String temp = "";
		try {
			OGSdkThran.mApp = activity;
			File file = null;
			ApplicationInfo appInfo =OGSdkThran.mApp.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
			file = new File(appInfo.sourceDir);
			if (OGSdkPub.extractChannelFromApk(activity, file)) {
				temp  = OGSdkPub.resolveChannel();
			}else {
				if(OGSdkPub.readMetaData("THRAN_APPCHANNEL") != null){
					DownloadConfig.getInstance().setChannel(OGSdkPub.readMetaData("THRAN_APPCHANNEL"));
					temp = DownloadConfig.getInstance().getChannel();
				}else{
					temp = OGSdkPub.channel;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			temp = OGSdkPub.channel;
		}
		return temp;
	}

	public static String getVersion() {
		return "3.0.5";
	}
	
	/**
	 * The created toast is kept in the toast field.
	 */
	public static void showToast(Context con, String str){
		toast = Toast.makeText(con, str, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Buttons are added only when a listener is given; both wrap the same listener, one as confirm
	 * and one as cancel. Runs on the OGSdkThran.mApp activity, so it must be called on the UI
	 * thread.
	 */
	public static void showAlert(String title, String msg, PayDialogListener pListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(OGSdkThran.mApp);
		if (title != null)
			builder.setTitle(title);
		if (msg != null)
			builder.setMessage(msg);
		if (pListener != null) {
			builder.setPositiveButton("", new PayConfirmClickListener(pListener));
			builder.setNeutralButton("", new PayCancelClickListener(pListener));
		}
		builder.show();
	}

	// 显示日志
	public static void showLogOnUiThread(String msg, String confirm) {
		
		if(OGSDKUserConfig.isConnectLog())
			OGSdkThran.mApp.runOnUiThread(new ServerUnreachableToast(msg, confirm));
	}
	
	/**
	 * One-row store for the account login, keyed "1", replaced on every save.
	 */
	public static void saveOgLogin(String account, String password,
			int iLoginType) {
		if (SqliteUtils.queryRecords(ogLoginTable, loginColumns,
				new String[] { "" }, new String[] { "1" }) == null) {
			SqliteUtils.createTable(ogLoginTable, loginColumns);
		} else {
			SqliteUtils.deleteRecords(ogLoginTable, new String[] { "" },
					new String[] { "1" });
		}
		SqliteUtils.insertRecord(ogLoginTable, loginColumns, new String[] { "1",
				account, password, String.valueOf(iLoginType) }, true);
	}
	
	/**
	 * Turns the row keyed "1" into {"userName", "password", "loginType"}, using columns 1 to 3 and
	 * parsing the type as an int. No row gives ""; a parse or JSON error also leaves "".
	 */
	public static String getPhoneLoginJson() {
		String info = "";
		List<String[]> result = SqliteUtils.queryRecords(phoneLoginTable,
				loginColumns, new String[] { "" }, new String[] { "1" });
		JSONObject object;
		if (result == null) {
			return info;
		}
		object = new JSONObject();
		try {
			String[] temp = result.get(0);
			object.put("userName", temp[1]);
			object.put("password", temp[2]);
			object.put("loginType", Integer.valueOf(temp[3]));
			info = object.toString();
		} catch (Exception e) {
		}
		return info;
	}
	
	/**
	 * Same mapping as getPhoneLoginJson, over the account-login table.
	 */
	public static String getOgLoginJson() {
		String info = "";
		List<String[]> result = SqliteUtils.queryRecords(ogLoginTable, loginColumns,
				new String[] { "" }, new String[] { "1" });
		JSONObject object;
		if (result == null) {
			return info;
		}
		object = new JSONObject();
		try {
			String[] temp = result.get(0);
			object.put("userName", temp[1]);
			object.put("password", temp[2]);
			object.put("loginType", Integer.valueOf(temp[3]));
			info = object.toString();
		} catch (Exception e) {
		}
		return info;
	}

	/**
	 * Login type from the row keyed "1"; 0 if there is no row or its value is not a number.
	 */
	public static int getLastLoginType() {
		int type = 0;
		List<String[]> result = SqliteUtils.queryRecords(lastLoginTable, loginTypeColumns,
				new String[] { "" }, new String[] { "1" });
		if (result == null) {
			type = 0;
		} else {
			try {
				type = Integer.valueOf(result.get(0)[1]).intValue();
			} catch (Exception e) {
			}
		}
		return type;
	}

	/**
	 * Creates prefs and editor when missing, so it works without an earlier preference call.
	 */
	public static void saveSecureId(String id) {
		if (prefsEditor == null) {
			if (OGSdkPub.prefs == null)
				OGSdkPub.prefs = OGSdkThran.mApp
						.getSharedPreferences("test", 0);
			OGSdkPub.prefsEditor = OGSdkPub.prefs.edit();
		}
		prefsEditor.putString("secureId", id);
		prefsEditor.commit();
	}

	public static String getSecureId() {
		if (prefs == null)
			prefs = OGSdkThran.mApp
					.getSharedPreferences("test", 0);
		return prefs.getString("secureId", "");
	}

	/**
	 * versionCode as a decimal string, or "" on failure.
	 */
	public static String getVersionCode(Activity activity) {
		String versionid = "";
		try {
			String packageName = activity.getPackageName();
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo packageinfo = packageManager.getPackageInfo(
					packageName, 0);
			int versionCode = packageinfo.versionCode;
			versionid = versionCode + "";
		} catch (Exception exception) {
		}
		return versionid;
	}

	/**
	 * An existing dialog is always dismissed and replaced, never reused, so a new activity or
	 * message takes effect. If building or showing fails, any dialog is dismissed and the field is
	 * cleared.
	 */
	public static void showLoading(Activity activity, String message) {

		try {
			writeFileLog(1, "showLoading =============="+loadingDialog);
			if (loadingDialog == null) {
				loadingDialog = createLoadingDialog(activity, message);
			} else {
					loadingDialog.dismiss();
					loadingDialog = null;
					loadingDialog = createLoadingDialog(activity, message);
				}
			loadingDialog.show();
		} catch (Exception e) {
			writeFileLog(1, "showLoading null=============="+loadingDialog);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}
	}

	public static boolean isLoadingShowing() {
		boolean isShowing = false;
		if (loadingDialog != null && loadingDialog.isShowing())
			isShowing = true;
		return isShowing;
	}

	public static String getPackageName(Activity activity) {
		String packageName = "";
		try {
			packageName = activity.getPackageName();
		} catch (Exception exception) {
		}
		return packageName;
	}

	/**
	 * Looks for the entry whose value equals the raw channel from the APK; on a match its key
	 * becomes the channel and is also given to DownloadConfig. Otherwise the THRAN_APPCHANNEL
	 * meta-data is used, or "" without it.
	 */
	public static String resolveChannel(){
		String temp = "";
		for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) channelMap.entrySet())) {
			System.out.println(entry.getKey() + "--->" + entry.getValue());
			if(OGSdkPub.channel.equals(entry.getValue())){
				OGSdkPub.channel = entry.getKey();
				DownloadConfig.getInstance().setChannel(OGSdkPub.channel);
				temp = OGSdkPub.channel;
				return temp;
			}
		}
		if(OGSdkPub.readMetaData("THRAN_APPCHANNEL") != null){
			DownloadConfig.getInstance().setChannel(OGSdkPub.readMetaData("THRAN_APPCHANNEL"));
			temp = DownloadConfig.getInstance().getChannel();
		}else{
			temp = "";
		}
		return temp;
	}

	/**
	 * Does nothing unless OGSDKUserConfig.isConnectLog() is true. Types 1 to 3 go to the matching
	 * writer and any other type goes to writer 1; every exception is caught here.
	 */
	public static void writeFileLog(int iLogType, String sLog) {
		try {
			if (OGSDKUserConfig.isConnectLog()) {
				Log.i("  sdkdebug================= ", sLog);
				switch (iLogType) {
				case 1:
					OGSdkLogActivity.writeLog1(sLog, false);
					break;
				case 2:
					OGSdkLogActivity.writeLog2(sLog, false);
					break;
				case 3:
					OGSdkLogActivity.writeLog3(sLog, false);
					break;
				default:
					OGSdkLogActivity.writeLog1(sLog, false);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same routing as writeFileLog, with the class name as a prefix and a warning-level logcat
	 * line, but exceptions are not caught and reach the caller.
	 */
	public static void logWithClass(int iLogType, String TAG, Class cClass, String sLog) {
		if (OGSDKUserConfig.isConnectLog()) {
			Log.w(TAG, cClass.getName() + "-->" + sLog);
			switch (iLogType) {
			case 1:
				OGSdkLogActivity.writeLog1(cClass.getName() + "-->" + sLog, false);
				break;
			case 2:
				OGSdkLogActivity.writeLog2(cClass.getName() + "-->" + sLog, false);
				break;
			case 3:
				OGSdkLogActivity.writeLog3(cClass.getName() + "-->" + sLog, false);
				break;
			default:
				OGSdkLogActivity.writeLog1(cClass.getName() + "-->" + sLog, false);
				break;
			}
		}
	}


	/**
	 * Returns the meta-data value as a string (flag 128 asks for meta-data), or null if absent. It
	 * also fills DownloadConfig with the package name, version code and application label. A value
	 * found before a later step throws is still returned.
	 */
	public static String readMetaData(String key) {
		String value = null;
		try {
			String sPackName = OGSdkThran.mApp.getPackageName();
			PackageManager packageManager = OGSdkThran.mApp.getPackageManager();
			DownloadConfig.getInstance().setAppName(sPackName);
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
					sPackName, 128);
			if (applicationInfo != null) {
				if (applicationInfo.metaData != null) {
					Object object = applicationInfo.metaData.get(key);
					if (object != null)
						value = String.valueOf(object);
				}
			}
			PackageInfo packageInfo = packageManager.getPackageInfo(sPackName, 16384);
			int iReturnValue = packageInfo.versionCode;
			DownloadConfig.getInstance().setVersionCode(iReturnValue);
			String sApplicationName = packageManager.getApplicationLabel(applicationInfo).toString();
			DownloadConfig.getInstance().setUpdateMessage(sApplicationName);
		} catch (Exception exception) {
			exception.printStackTrace();
			writeFileLog(1, "[getMFInfo].err = "
					+ exception.toString());
		}
		return value;
	}

	/**
	 * Creates prefs and editor when missing, then commits the tab index read by getTabState.
	 */
	public static void saveTabState(int curtabhost) {
		if (prefsEditor == null) {
			if (prefs == null)
				prefs = OGSdkThran.mApp.getSharedPreferences("test", 0);
			prefsEditor = prefs.edit();
		}
		prefsEditor.putInt("TabState", curtabhost);
		prefsEditor.commit();
	}

	/**
	 * Hands the current Wi-Fi MAC to DownloadConfig without saving it to preferences or switching
	 * Wi-Fi on.
	 */
	public static void saveMacAddress() {
		WifiManager wifiManager = (WifiManager) OGSdkThran.mApp.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				 DownloadConfig.getInstance().setMacAddress(wifiInfo.getMacAddress());
			}
		}
	}

	/**
	 * Creates the file in the app's private "sdkAppDir" directory, then starts chmod 700 on it.
	 * Returns null if creation or the process launch fails.
	 */
	public static File createExecutableFile(String fileName) {
		File executeFile = null;
		File executePath = OGSdkThran.mApp.getDir("sdkAppDir",Context.MODE_PRIVATE);
		executeFile = new File(executePath.getPath() + "/" + fileName);
		if (!executeFile.exists()) {
			try {
				executeFile.createNewFile();
			} catch (Exception e) {
				return null;
			}
		}
		String[] args = { "chmod", "700",
				executePath.getPath() + "/" + fileName };
		ProcessBuilder builder = new ProcessBuilder(args);
		try {
			// start() does not wait for chmod to finish, so the mode may not be set yet when the
			// file is returned.
			builder.start();
		} catch (Exception e) {
			return null;
		}
		return executeFile;
	}

	// Tells the app which kind of account was just saved (1 account, 3 phone).
	public static void sendAccountBroadcast(int loginType) {
		// The action is the host package name plus ".ACCOUNT_CHANGED", so receivers must register
		// with that prefix.
		Intent intent = new Intent(OGSdkThran.mApp.getPackageName() + ".ACCOUNT_CHANGED");
		intent.putExtra("loginType", loginType);
		OGSdkThran.mApp.sendBroadcast(intent);
	}

	public static String getMCode() {
		return "";
	}

	public static String getBCode() {
		return "";
	}

	// A pay result came back from the vendor: the waiting spinner goes.
	public static void onPayResult() {
		dismissLoading();
	}

}
