/*
 * Static helpers for the app, which reach it through OGWorld.instance, so that instance must be
 * set before most of them are called. They manage the cached card and tag lists in GameData and
 * post numbered OGEvent objects to the EventQueue singleton. They rescale RelativeLayout children
 * from a 480x800 design size to the OGWorld screen metrics, convert between bitmaps, drawables,
 * streams and private files, and read device, network and manifest facts. Much state is static:
 * initScreenScale and detectDeviceType fill mScale and mPad, which scaleLayout reads, so they must
 * run first. showProgress and dismissProgress share one ProgressDialog, and the telephony getters
 * share one lazily fetched TelephonyManager.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Base64;
import android.util.TypedValue;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.widget.AlwaysMarqueeTextView;
import com.og.base.log.OGLogger;
import com.og.unite.zensalia.OGZensaLiaDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class AppUtil {
	static DelayedNotifier delayedNotifier;

	/**
	 * Shared by getPhoneNumber, getSimSerial, getDeviceId, getSubscriberId and getSimSerialCached.
	 * Each fills it from OGWorld.instance on first need and reuses it afterwards.
	 */
	public static TelephonyManager telephonyManager = null;// telephony service

	/**
	 * Tests only that the tag list exists, so a list that has been allocated but is empty still
	 * counts as true.
	 */
	public static boolean hasItems() {
		return GameData.tagList != null;
	}

	/**
	 * After this call, hasEntries and hasItems both return false until other code builds the lists
	 * again.
	 */
	public static void clearCaches() {
		clearEntries();
		clearItems();
	}// clearCaches

	public static void clearEntries() {
		// clear list
		if (GameData.cardList != null) {
			// Emptying the list before dropping the reference also empties it for any other holder
			// of the same list object, not just for GameData.
			GameData.cardList.clear();
		}
		GameData.cardList = null;
	}// clearEntries

	public static void clearItems() {
		// clear list
		if (GameData.tagList != null) {
			GameData.tagList.clear();
		}
		GameData.tagList = null;
	}// clearItems

	public static void postPageRefreshEvent() {
		// The event carries only its code, 65544, and no bundle; compare postLoadingAction, which
		// attaches one.
		OGEvent pageRefreshEvent = new OGEvent(65544);
		EventQueue mEventQueue = EventQueue.getInstance();
		mEventQueue.addEvent(pageRefreshEvent);
	}// postPageRefreshEvent

	/**
	 * Treats the device as low-end when the midpoint of the CPU's minimum and maximum frequency is
	 * at most 600000. The existing note reads that limit as 600 MHz, so CpuInfo reports in kHz.
	 */
	public static boolean isLowEndCpu() {
		boolean result = false;
		try {
			int cpucurr = CpuInfo.getCurrentFrequency();
			int cpumax = CpuInfo.getMaxFrequency();
			int cpumin = CpuInfo.getMinFrequency();
			int maxtmp = CpuInfo.getMaxTmp();
			int mDeviceWidth = OGWorld.screenWidth;
			// Example: a minimum of 300000 and a maximum of 800000 give 550000, which is at or
			// below the limit, so the method returns true; 200000 and 1200000 give 700000 and
			// return false.
			int aver = (cpumax + cpumin) / 2;
			String logStr = " " + getDeviceModel() + ": cpuaver=" + aver + " cpumax="
					+ cpumax + " cpumin=" + cpumin + " cpu=" + cpucurr + "" + maxtmp
					+ " width=" + OGWorld.screenWidth;
			if (aver <= 600000) {// 600MHZ以下
				result = true;
			} else {
				result = false;
			}
			DebugLog.debug("logStr=" + logStr);
			OGLogger.writeLog2(logStr, false);
		} catch (CpuInfoException cie) {
			cie.printStackTrace();
		}
		return result;
	}

	/**
	 * Fits the 480x800 design into the screen by one scale factor and records the leftover space
	 * as a vertical or horizontal margin. Example in landscape with a 1280x720 screen: phone_ratio
	 * 0.5625 is below design_ratio 0.6, so mScale is 720/480 = 1.5 and mMarginH is 1280 - 720/0.6
	 * = 80. The reduction below then brings mScale to 1.3.
	 */
	public static void initScreenScale() {
		screenInitialized = true;
		OGLogger.writeLog1("[initScreen]", false);
		float design_ratio = design_width / design_height;
		float phone_ratio = (float) OGWorld.screenHeight
				/ (float) OGWorld.screenWidth;
		// When screenHeight equals 480 the block is skipped, and mScale and both margins keep the
		// values they already held: 1.0 and 0 on first use.
		if (OGWorld.screenHeight != design_width) {
			if (phone_ratio > design_ratio) {
				mScale = (float) OGWorld.screenWidth
						/ design_height;
				float tempRatio = design_ratio;
				mMarginV = ((float) OGWorld.screenHeight
						- (tempRatio * (float) OGWorld.screenWidth));
			} else {
				mScale = (float) OGWorld.screenHeight
						/ design_width;
				mMarginH = ((float) OGWorld.screenWidth
						- ((float) OGWorld.screenHeight / design_ratio));
			}
		}
		// Scales above 1.2 are reduced by a flat 0.2, so 1.5 becomes 1.3, while 1.2 itself is left
		// as it is.
		if (mScale > 1.2) {
			mScale = (float) (mScale - 0.2);
		}
		OGLogger.writeLog1("[mMarginV]=" + mMarginV + "/mMarginH=" + mMarginH
				+ "/mScale=" + mScale + "/mTrueHeight=" + OGWorld.screenHeight,
				false);
	}

	/**
	 * Sets mPad, which scaleLayout checks. screenSize is the diagonal in inches: the pixel
	 * diagonal divided by 160 times density. For example, 1280x800 at density 1.0 gives about
	 * 1509/160 = 9.4, which counts as a pad. A device that reports no phone radio is a pad
	 * whatever its size.
	 */
	public static void detectDeviceType() {
		double screenSize = Math.sqrt(Math.pow(OGWorld.screenWidth, 2)
				+ Math.pow(OGWorld.screenHeight, 2))
				/ (160f * OGWorld.density);
		TelephonyManager tm = (TelephonyManager) OGWorld.instance
				.getSystemService(Context.TELEPHONY_SERVICE);
		int phoneType = tm.getPhoneType();
		if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
			mPad = true;
		} else {
			mPad = screenSize > 6.5d;
		}
		DebugLog.debug("[getDeviceType].mPad=" + mPad + "/screenSize=" + screenSize);
		OGLogger.writeLog1("[getDeviceType].mPad=" + mPad + "/screenSize="
				+ screenSize, false);
	}

	/**
	 * Sorts in place, so every holder of GameData.cardList sees the new order. When the list is
	 * null this does nothing.
	 */
	public static void sortEntries() {
		if (GameData.cardList != null) {
			IndexComparator ic = new IndexComparator();
			Collections.sort(GameData.cardList, ic);
		}
	}// sortEntries

	/**
	 * Same as sortEntries, but for the tag list and with LoggingIndexComparator.
	 */
	public static void sortItems() {
		if (GameData.tagList != null) {
			LoggingIndexComparator ic = new LoggingIndexComparator();
			Collections.sort(GameData.tagList, ic);
		}
	}// sortItems

	public static void checkPluginState() {
		// Any result arrives through the fresh PluginCheckCallback rather than as a return value;
		// showPluginContent works the same way with PluginLoadingCallback.
		OGZensaLiaDialog.getInstance(OGWorld.instance).checkPluginStateById(
				AppUtil.getPluginId(), new PluginCheckCallback());
	}

	public static void showPluginContent() {
		OGZensaLiaDialog.getInstance(OGWorld.instance).showContent(
				AppUtil.getPluginId(), new PluginLoadingCallback());
	}

	/**
	 * Scans each entry under /sys/class/net in the order listFilesInDir returns them and reads the
	 * first file named "address" (in any case). It returns that file's text uppercased and cut to
	 * 17 characters. Returns null when nothing is found or the listing fails.
	 */
	private static String getMacFromSysNet() {
		String address = null;
		try {
			List dirs = listFilesInDir("/sys/class/net");
			if (dirs != null) {
				for (int i = 0; i < dirs.size(); i++) {
					File devDir = new File("/sys/class/net/"
							+ (String) dirs.get(i));
					if (devDir != null && devDir.isDirectory()) {
						File[] propFiles = devDir.listFiles();
						if (propFiles != null) {
							for (int j = 0; j < propFiles.length; j++) {
								DebugLog.debug("[getMacAddress]."
										+ propFiles[j].getName());
								if (propFiles[j].getName().toLowerCase()
										.compareTo("address") == 0) {
									// 根据sys规范，address的内容即为当前device的Mac地址
									String path = "/sys/class/net/"
											+ (String) dirs.get(i) + "/"
											+ "address";
									// If the file holds fewer than 17 characters, substring throws
									// and the catch returns this uppercased text as read, without
									// trimming.
									address = readFileAsString(path)
											.toUpperCase();
									// Seventeen characters is six two-digit hex pairs with five
									// colons, as in 00:1A:2B:3C:4D:5E, so any trailing newline is
									// dropped.
									address = address.substring(0, 17);
									return address;
								}
							}
						}
					}
				}
			}
			return address;
		} catch (Exception e) {
			return address;
		}
	}// getMacFromSysNet

	/**
	 * Returns the position of the first child of bottomBar with this id, or -1 if there is none;
	 * removeChildById depends on the -1 case.
	 */
	public static int indexOfChildInRelativeLayout(int id) {
		int index = -1;
		for (int i = 0; i < OGWorld.instance.bottomBar.getChildCount(); i++) {
			if (id == OGWorld.instance.bottomBar.getChildAt(i).getId()) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Returns 0 for no connectivity service or no active network and 1 for Wi-Fi or any other
	 * non-mobile type. Mobile networks get 2, 3 or 4 from getNetworkTypeLevel. checkNetworkOrToast
	 * treats 0 as offline.
	 */
	public static int getNetworkTypeCode(Activity activity) {
		ConnectivityManager connectMgr = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		int networkType = 0;
		if (connectMgr != null) {
			// 获取网络类型
			NetworkInfo info = connectMgr.getActiveNetworkInfo();
			if (info != null) {
				switch (info.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					networkType = 1;
					break;
				case ConnectivityManager.TYPE_MOBILE:
					networkType = getNetworkTypeLevel(activity);
					break;
				default:
					// other type, set to wifi
					networkType = 1;
					break;
				}
			} else {
				networkType = 0;
			}
		} else {
			networkType = 0;
		}
		return networkType;
	}

	/**
	 * The context argument is not read, because the scale comes from OGWorld.density. Adding 0.5
	 * before truncating rounds positive values to the nearest pixel: 11dp at density 1.5 is 16.5,
	 * which becomes 17.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = OGWorld.density;
		return (int) (dp * scale + 0.5F);
	}// dpToPx

	/**
	 * Turns the "[meta ...]" markup into HTML for Html.fromHtml. Example: "[meta
	 * fontColor=#f00/]Hi[meta fontColor=#0f0/]Yo" becomes "<font color=#f00>Hi</font><font
	 * color=#0f0>Yo</font>". A null input throws.
	 */
	public static Spanned formatMetaHtml(String strIn) {
		// The first colour tag must be replaced before the replaceAll, so that only later colour
		// tags get a closing "</font>" in front of them.
		strIn = strIn.replaceFirst("\\[meta fontColor", "<font color");
		strIn = strIn.replaceAll("\\[meta fontColor", "</font><font color");
		// This must run before the general "/]" rewrite below; otherwise "[meta /]" would turn
		// into "[meta >" and never match.
		strIn = strIn.replaceAll("\\[meta /]", "</font>");
		strIn = strIn.replaceAll("\\[meta linkTo", "<a href=");
		strIn = strIn.replaceAll("\\[meta link/]", "");
		strIn = strIn.replaceAll("/]", ">");
		strIn = strIn.replaceAll("\n", "");
		// Closes the font tag left open by the last colour change, and the string always gets this
		// tag.
		strIn += "</font>";
		Spanned spanned = Html.fromHtml(strIn);
		return spanned;
	}

	public static InputStream bitmapToStream(Bitmap source) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 100 keeps detail, but JPEG has no alpha, so transparent areas do not
		// survive the round trip.
		source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return isBm;
	}// bitmapToStream

	/**
	 * Returns null when drawableToBitmap does, that is for a null drawable or one without a
	 * positive intrinsic size.
	 */
	public static InputStream drawableToStream(Drawable drawable) {
		Bitmap source = drawableToBitmap(drawable);
		if (source == null) {
			return null;
		} else {
			InputStream result = bitmapToStream(source);
			return result;
		}
	}// drawableToStream

	/**
	 * Strings shorter than len come back unchanged. Otherwise the head and tail are kept around
	 * repeat so the result is len characters long. Example: len 10, "abcdefghijkl" and ".." give
	 * fixedLeft 4 and fixedRight 8, so the result is "abcd..ijkl". With len 9 the odd remainder of
	 * 7 gives the head the extra character: "abcd..jkl". A null org returns null.
	 */
	public static String fitTextWithin(int len, String org, String repeat) {
		String resultStr = null;
		if (org != null) {
			if (org.length() < len) {
				return org;
			} else {
				int fixedLeft = (len - repeat.length()) / 2
						+ ((len - repeat.length()) % 2 == 0 ? 0 : 1);
				int fixedRight = org.length() - (len - repeat.length()) / 2;
				resultStr = org.substring(0, fixedLeft) + repeat
						+ org.substring(fixedRight);
			}
		}
		DebugLog.debug("[getFitText]" + len + "/" + org + "/" + repeat + "/"
				+ resultStr);
		return resultStr;
	}

	/**
	 * Splits large counts at 100000000 and 10000 and joins the parts with nothing between them.
	 * Examples: 120000 gives "12", because the remainder 0 is omitted, 123456 gives "12" then
	 * "3456", and 123456789 gives "1" followed by 23456789/10000 = 2345, that is "12345". Counts
	 * below 10000 are printed as they are.
	 */
	public static String formatCount(long count) {
		String resultStr = "";
		if (count >= 100000000) {
			long mod = (count - count / 100000000 * 100000000) / 10000;
			resultStr = String.valueOf(count / 100000000) + "";
			if (mod > 0) {
				resultStr += String.valueOf(mod) + "";
			}
		} else if (count >= 10000) {
			long mod = count - (count / 10000 * 10000);
			resultStr = String.valueOf(count / 10000) + "";
			if (mod > 0) {
				resultStr += String.valueOf(mod);
			}
		} else {
			resultStr = String.valueOf(count);
		}
		return resultStr;
	}// formatCount

	/**
	 * Looks up a meta-data entry of the application in the manifest. Values that are not strings
	 * are turned into text, so an integer 1001 comes back as "1001". A missing key, missing
	 * meta-data or any exception gives null.
	 */
	public static String getMetaData(Activity activity, String name) {
		String actApiKey = null;
		try {
			// get app key
			String pkgName = activity.getPackageName();
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(pkgName,
							PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null) {
				Object appApiKey = appInfo.metaData.get(name);
				if (appApiKey != null) {
					actApiKey = String.valueOf(appApiKey);
				}
			}
		} catch (Exception e) {
			// ignore
		}
		return actApiKey;
	}

	/**
	 * 将流转为字符串
	 * 
	 * @param inSrc
	 * @return
	 * @throws IOException
	 */
	public static String readStreamToString(InputStream inSrc)
			throws IOException {
		String string = null;

		// A null stream yields null. Otherwise the stream is read in chunks of 1024 chars, decoded
		// with the platform default charset, and the reader and the caller's stream are closed
		// after reading; an IOException from a read propagates to the caller.
		if (inSrc != null) {
			StringBuffer buffer = new StringBuffer(1024);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inSrc));
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1) {
				buffer.append(String.valueOf(tmp, 0, l));
			}
			reader.close();
			string = buffer.toString();
			inSrc.close();
		}

		return string;
	}// readStreamToString

	public static String digestHex(byte[] data) {
		char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String nullStr = null;
		try {
			MessageDigest md = MessageDigest.getInstance("");
			md.update(data);
			byte[] tmp = md.digest();
			char[] str = new char[16 * 2];
			int k = 0;
			// Only the first 16 digest bytes are rendered, each as two lowercase hex digits with
			// the high nibble first. The "& 0xf" after ">>> 4" strips the sign bits of negative
			// bytes: byte 0xA7 (-89) becomes "a7". Any exception returns null.
			for (int i = 0; i < 16; i++) {
				byte byte0 = tmp[i];
				str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception elex) {
			return nullStr;
		}
	}

	/**
	 * args[0] is the template, and "%1$", "%2$" and so on are replaced literally by the later
	 * arguments. Example: ("%1$ of %2$", "3", "5") gives "3 of 5". A following letter stays, so
	 * "%1$s" gives "3s". Calling it with no arguments throws ArrayIndexOutOfBoundsException.
	 */
	public static String formatArgs(String... args) {
		String strIn = args[0];
		for (int i = 1; i < args.length; i++) {
			strIn = strIn.replace("%" + (i) + "$", args[i]);
		}
		return strIn;
	}

	/**
	 * Does nothing if showProgress never ran; the dialog is kept afterwards so showProgress can
	 * reuse it.
	 */
	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Whoever handles event code 65543 has to read the bundle by the exact keys "action" and
	 * "showloading".
	 */
	public static void postLoadingAction(int action, boolean show) {
		Bundle loadingMsgBundle = new Bundle();
		loadingMsgBundle.putInt("action", action);
		loadingMsgBundle.putBoolean("showloading", show);

		OGEvent loadingEvent = new OGEvent(65543);
		loadingEvent.setBundleValue(loadingMsgBundle);
		EventQueue mEventQueue = EventQueue.getInstance();
		mEventQueue.addEvent(loadingEvent);
	}

	/**
	 * Does nothing when lr is null and isFail is false. When cacheable and lr is present, its
	 * data, response and any resource are cached first, even on failure. Then a failure posts
	 * PostRunTask and a success posts PostFinishTask with lr.
	 */
	public static void handleLoadResult(ViewController vc, boolean isFail,
			LoadResult lr, boolean cacheable) {
		if (lr != null || isFail) {
			if (cacheable && lr != null) {
				CacheManager.getInstance().add(lr.getData());
				CacheManager.getInstance().add(lr.getRequest().getResponse());
				if (lr.getRequest().getResource() != null) {
					OGWorld.instance.getController().getCache()
							.add(lr.getRequest().getResource());
				}
			}
			if (isFail) {
				// runOnUiThread runs the task at once when called on the UI thread, so there
				// PostRunTask sees vc inactive. Called from another thread, the task is only
				// queued and usually runs after the old flag has been restored.
				boolean active = vc.isActive();
				vc.setActive(false);
				OGWorld.instance.runOnUiThread(new PostRunTask(vc));
				vc.setActive(active);
			} else {
				OGWorld.instance
						.runOnUiThread(new PostFinishTask(vc, lr));
			}
		}
	}

	/**
	 * A new dialog is built only when none exists or when the existing one's owner activity
	 * differs from the given activity. Otherwise the same dialog gets the new message and
	 * cancelable flag and is shown again. A null cancelable throws when it is unboxed.
	 */
	public static void showProgress(Activity activity, String content,
			Boolean cancelable) {
		if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
			progressDialog = new ProgressDialog(activity);
		}
		progressDialog.setMessage(content);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}// showProgress

	public static void showDialogOnUi(Activity activity, boolean cancelable,// run
			// on ui
			String content, long time, TimeoutCallback callback) {
		// LoadingTimerTask takes time before content, the reverse of this method's parameter
		// order.
		OGWorld.instance.runOnUiThread(new LoadingTimerTask(
				cancelable, time, content, callback));
	}

	/**
	 * Same as adjustLayoutParams without the OGWorld offsets and without touching the bottom
	 * margin.
	 */
	public static void adjustLayout(View o) {
		AppUtil.adjustLayoutParams(o, false, false);
	}

	public static void postLayout(View orgView, View tarView) {
		// new Handler() binds to the Looper of the calling thread, so this must be called from a
		// thread that has one, normally the UI thread. The task runs later from that queue, not at
		// once.
		Handler handler = new Handler();
		handler.post(new ScrollToBottomTask(orgView, tarView));
	}

	/**
	 * Converts a view's RelativeLayout params from design units to screen pixels. The params must
	 * be RelativeLayout.LayoutParams, or the cast fails. Each call multiplies again, so each view
	 * should pass through this only once. When OGWorld.scaled is false, only the offsets are added
	 * to the margins.
	 */
	public static void adjustLayoutParams(View o, boolean withRange,
			boolean isBottom) {
		DebugLog.debug("in  setLayoutObject: " + o.getId() + " OGWorld.mRangeLeft = "
				+ OGWorld.offsetX
				+ " OGWorld.mRangeTop=" + OGWorld.offsetY);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) o
				.getLayoutParams();

		boolean setLeft = true;
		boolean setTop = true;
		// A rule that already places the view on an axis (ABOVE, BELOW, ALIGN_*, CENTER_* and the
		// parent alignments) leaves that axis's margin alone. CENTER_IN_PARENT blocks both axes.
		int[] rules = params.getRules();
		if (rules[RelativeLayout.ABOVE] != 0)
			setTop = false;
		if (rules[RelativeLayout.ALIGN_BASELINE] != 0)
			setTop = false;
		if (rules[RelativeLayout.BELOW] != 0)
			setTop = false;
		if (rules[RelativeLayout.ALIGN_TOP] != 0)
			setTop = false;
		if (rules[RelativeLayout.ALIGN_BOTTOM] != 0)
			setTop = false;
		if (rules[RelativeLayout.CENTER_VERTICAL] != 0)
			setTop = false;
		if (rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0)
			setTop = false;
		if (rules[RelativeLayout.CENTER_IN_PARENT] != 0) {
			setTop = setLeft = false;
		}
		if (rules[RelativeLayout.RIGHT_OF] != 0)
			setLeft = false;
		if (rules[RelativeLayout.LEFT_OF] != 0)
			setLeft = false;
		if (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0)
			setTop = false;
		if (rules[RelativeLayout.ALIGN_LEFT] != 0)
			setLeft = false;
		if (rules[RelativeLayout.ALIGN_RIGHT] != 0)
			setLeft = false;
		if (rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0)
			setLeft = false;
		if (rules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0)
			setLeft = false;
		if (rules[RelativeLayout.CENTER_HORIZONTAL] != 0)
			setLeft = false;
		// A zero margin is never rewritten, so withRange offsets are not added to views that sit
		// flush against their anchor.
		if (params.leftMargin == 0) {
			setLeft = false;
		}
		if (params.topMargin == 0) {
			setTop = false;
		}

		if (OGWorld.scaled) {
			// Example with density 2 and offsetX 40: width 100 becomes 200 and leftMargin 15
			// becomes 70, or 30 when withRange is false. The special negative sizes give
			// meaningless products, which is why the WRAP_CONTENT, MATCH_PARENT and -9000 checks
			// below replace newW and newH or turn off setW and setH.
			int newH = Math.round(params.height * OGWorld.density);
			int newW = Math.round(params.width * OGWorld.density);

			int newLeft = (int) (params.leftMargin * OGWorld.density) +
					OGWorld.offsetX;
			int newTop = (int) (params.topMargin * OGWorld.density) +
					OGWorld.offsetY;

			if (!withRange) {
				newTop = (int) (params.topMargin * OGWorld.density);
				newLeft = (int) (params.leftMargin * OGWorld.density);
			}

			boolean setW = true;
			boolean setH = true;
			// getTextSize is in pixels, and the new size is set in pixels scaled by half the
			// density: at density 3 a 20px text becomes 30px. This view type's height is never
			// rewritten.
			if (o instanceof AlwaysMarqueeTextView) {
				float newTextSize = ((AlwaysMarqueeTextView) o).getTextSize()
						* (OGWorld.density / 2);
				((AlwaysMarqueeTextView) o).setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
				setH = false;
				DebugLog.debug("com.og.widget.AlwaysMarqueeTextView");
			} else if (o instanceof TextView) {
				DebugLog.debug("TextView");
				float newTextSize = ((TextView) o).getTextSize()
						* (OGWorld.density / 2);
				((TextView) o).setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
			}

			// Estimates the width for wrap_content. An image uses its drawable's minimum width
			// times density. A text uses its character count times the already scaled size plus 1,
			// so 5 characters at 30px give 155. Other views keep their width.
			if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
				if (o instanceof ImageView) {
					newW = (int) (((ImageView) o).getDrawable()
							.getMinimumWidth() * OGWorld.density);
				} else if (o instanceof TextView) {
					DebugLog.debug("((TextView) view).getTextSize()="
							+ ((TextView) o).getTextSize());
					float fontSize = ((TextView) o).getTextSize();
					fontSize += 1;
					newW = (int) (((TextView) o).getText().length() * fontSize);
					DebugLog.debug("((TextView) view).getTextSize()="
							+ ((TextView) o).getTextSize());
					DebugLog.debug("newW=" + newW);
				} else {
					setW = false;
				}
			}
			// A width stored as -9000 comes out as WRAP_CONTENT.
			if (params.width == -9000) {
				newW = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
				if (o instanceof ImageView) {
					newH = (int) (((ImageView) o).getDrawable()
							.getMinimumHeight() * OGWorld.density);
				} else if (o instanceof TextView) {
					int noenterH = (int) (((TextView) o).getTextSize() + 10);
					// A single line is the text size plus 6 pixels; multi-line text multiplies
					// that by the line count found below.
					newH = (int) (((TextView) o).getTextSize() + 6);
					if (((TextView) o).getText().toString().indexOf("\n") > 0) {
						// one line height per '\n'-separated line
						int count = 1;
						boolean has9and12or13 = true;
						String tmpString = ((TextView) (o)).getText().toString();
						// Counts each '\n' found after position 0 in the remaining text. "a\nb\nc"
						// gives 3, so 36px lines make 108. "a\n\nb" gives 2, because the remainder
						// "\nb" starts with the newline, and text that begins with '\n' is not
						// counted at all.
						while (has9and12or13) {
							if (tmpString.indexOf("\n") > 0) {
								count++;
								if (tmpString.indexOf("\n") < tmpString.length() - 1) {
									tmpString = tmpString.substring(tmpString
											.indexOf("\n") + 1);
								} else {
									has9and12or13 = false;
								}
							} else {
								has9and12or13 = false;
							}
						}
						newH = newH * count;
					}
				} else {
					setH = false;
				}
			}
			if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
				setW = false;
			}
			if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
				setH = false;
			}

			if (setLeft) {
				params.leftMargin = newLeft;
			}
			if (setTop) {
				params.topMargin = newTop;
			}
			if (setW) {
				params.width = newW;
			}
			if (setH) {
				params.height = newH;
			}

			// Unlike the left and top margins, the bottom margin ignores the rules and zero
			// checks: it is always scaled and offsetY is always added.
			if (isBottom) {
				params.bottomMargin = (int) (params.bottomMargin * OGWorld.density)
						+ OGWorld.offsetY;
			}
		} else {
			// Unscaled screens keep their sizes and text; only the offsets are added to the
			// margins.
			int newLeft = params.leftMargin + OGWorld.offsetX;
			int newTop = params.topMargin + OGWorld.offsetY;

			if (!withRange) {
				newLeft = params.leftMargin;
				newTop = params.topMargin;
			}

			if (params.leftMargin == 0) {
				newLeft = 0;
			}
			if (params.topMargin == 0) {
				newTop = 0;
			}

			if (setLeft) {
				params.leftMargin = newLeft;
			}
			if (setTop) {
				params.topMargin = newTop;
			}
		}
		// setLayoutParams requests a new layout; editing the params object alone does not make the
		// parent lay the view out again.
		o.setLayoutParams(params);

	}

	/**
	 * Writes to the same private preferences file that getAnnouncementPref reads. A null value is
	 * skipped rather than removing the key, and commit writes synchronously.
	 */
	public static void savePreference(String key, String pass) {

		SharedPreferences sp = OGWorld.instance.getSharedPreferences(
				"announment_name", 0);
		if (pass != null) {
			SharedPreferences.Editor sed = sp.edit();
			sed.putString(key, pass);
			sed.commit();
		}
	}// savePreference

	/**
	 * Copies the stream into a file in the private directory from getDownloadFile, replacing any
	 * old content, and returns true only after the whole copy. Once a file is obtained, the
	 * caller's stream is closed whatever happens; when no file can be obtained, the stream is not
	 * closed.
	 */
	public static boolean saveStreamToFile(String fileName, InputStream inSrc) {
		boolean result = false;

		if (inSrc != null) {
			File file = getDownloadFile(fileName);

			if (file != null) {
				try {
					FileOutputStream fos = new FileOutputStream(file);
					int len;
					byte[] tmp = new byte[1024];
					while ((len = inSrc.read(tmp)) != -1) {
						fos.write(tmp, 0, len);
					}
					fos.close();

					result = true;
				} catch (Exception e) {
					// ignore
				} finally {
					try {
						inSrc.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
		}

		return result;
	}// saveStreamToFile

	/**
	 * A null array throws inside the try, so the method returns false instead of failing.
	 */
	public static boolean saveBytesToFile(String fileName, byte[] datas) {
		boolean result = false;

		File file = getDownloadFile(fileName);
		if (file != null) {
			try {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(datas, 0, datas.length);
				fos.close();

				result = true;
			} catch (Exception e) {
				// ignore
			}
		}

		return result;
	}// saveBytesToFile

	/**
	 * Cuts the bitmap into grid strips of equal width, left to right. Leftover columns are
	 * dropped: width 103 with grid 10 gives 10-pixel strips, and the last 3 pixels are unused. The
	 * resource must be a BitmapDrawable, and a grid of 0 throws ArithmeticException.
	 */
	public static Bitmap[] splitBitmapGrid(Activity activity, int resourceId,
			int grid) {
		Resources res = activity.getResources();
		Drawable digit0 = res.getDrawable(resourceId);
		Bitmap myBitmap = ((BitmapDrawable) digit0).getBitmap();
		int split = myBitmap.getWidth() / grid;
		int realH = myBitmap.getHeight();
		Bitmap[] bmps = new Bitmap[grid];
		for (int i = 0; i < grid; i++) {
			int[] pixels = new int[split * realH];
			myBitmap.getPixels(pixels, 0, split, i * split, 0, split, realH);
			bmps[i] = Bitmap.createBitmap(split, realH, Bitmap.Config.ARGB_8888);
			bmps[i].setPixels(pixels, 0, split, 0, 0, split, realH);
			// 注意，可以不需要手动释放pixels([]),等待GC即可
		}
		return bmps;
	}// splitBitmapGrid

	/**
	 * Same search as indexOfChildInRelativeLayout, over overlayLayout instead of bottomBar.
	 */
	public static int indexOfChildInFrameLayout(int id) {
		int index = -1;
		for (int i = 0; i < OGWorld.instance.overlayLayout.getChildCount(); i++) {
			if (id == OGWorld.instance.overlayLayout.getChildAt(i).getId()) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Maps the mobile network type to 2, 3 or 4. Unknown, GPRS, EDGE, CDMA, 1xRTT and iDEN give 2;
	 * EVDO 0/A, UMTS and the HSPA family give 3. The local variable shadows the static
	 * telephonyManager, so this neither uses nor fills the shared instance.
	 */
	private static int getNetworkTypeLevel(Activity activity) {
		int networkType = 1;
		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			networkType = 2;
			break;
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			networkType = 2;
			break;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			networkType = 2;
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			networkType = 2;
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			networkType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			networkType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			networkType = 2;
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			networkType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			networkType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			networkType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			networkType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			networkType = 2;
			break;
		default:
			// Newer types are only compared where the running API is high enough. Above 12, HSPAP
			// gives 3 and LTE gives 4. On 11 and 12, EHRPD and LTE give 3. On 9, EVDO_B gives 3.
			// Every other case, including all of API 10, gives 2.
			if (Build.VERSION.SDK_INT > 12/* Build.VERSION_CODES.HONEYCOMB_MR1 */) {
				if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP) {
					networkType = 3;
				} else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
					networkType = 4;
				} else {
					networkType = 2;
				}
			} else if (Build.VERSION.SDK_INT > 10/* Build.VERSION_CODES.GINGERBREAD_MR1 */) {
				if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EHRPD
						|| telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
					networkType = 3;
				} else {
					networkType = 2;
				}
			} else if (Build.VERSION.SDK_INT == 9/* Build.VERSION_CODES.GINGERBREAD */) {
				if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B) {
					networkType = 3;
				} else {
					networkType = 2;
				}
			} else {
				networkType = 2;
			}
			break;
		}
		return networkType;
	}// getNetworkTypeLevel

	/**
	 * Multiplies by the density from the context's resources, not dividing by it. It is the same
	 * formula as dpToPx: 10 at density 2 gives 20.
	 */
	public static int pxToDensityScale(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue * scale + 0.5F);
	}// pxToDensityScale

	/**
	 * Treats the drawable as ten digit glyphs 0 to 9 of equal width and copies one to three of
	 * them side by side. Example: a strip 200 pixels wide gives 20-pixel glyphs. 47 copies x 80
	 * and x 140 into an output 40 wide. 305 uses 3, 0 and 5. Numbers from 0 to 999 fit; others ask
	 * for pixels outside the bitmap.
	 */
	public static Bitmap createDigitBitmap(Activity activity, int resId,
			int number) {
		Resources res = activity.getResources();
		Drawable digit0 = res.getDrawable(resId);
		Bitmap myBitmap = ((BitmapDrawable) digit0).getBitmap();
		int split = (int) (myBitmap.getWidth() / 10);
		int realH = myBitmap.getHeight();
		Bitmap numberBmp = null;
		int[] pixels;
		if (number > 99) {
			pixels = new int[split * 3 * realH];
			int hundreds = (int) (number / 100);
			// The offset (0, split, split*2) places each glyph in its column of the shared pixel
			// buffer, and the stride of split*3 keeps the rows aligned.
			myBitmap.getPixels(pixels, 0, split * 3, hundreds * split, 0,
					split, realH);
			int sec = number - (hundreds * 100);
			int tens = (int) (sec / 10);
			myBitmap.getPixels(pixels, split, split * 3, tens * split, 0,
					split, realH);
			myBitmap.getPixels(pixels, split * 2, split * 3, ((sec % 10))
					* split, 0, split, realH);
			numberBmp = Bitmap.createBitmap(split * 3, realH,
					Bitmap.Config.ARGB_8888);
			numberBmp.setPixels(pixels, 0, split * 3, 0, 0, split * 3, realH);
		} else if (number >= 10) {
			pixels = new int[split * 2 * realH];
			myBitmap.getPixels(pixels, 0, split * 2, ((int) (number / 10))
					* split, 0, split, realH);
			myBitmap.getPixels(pixels, split, split * 2,
					((int) (number % 10)) * split, 0, split, realH);
			numberBmp = Bitmap.createBitmap(split * 2, realH,
					Bitmap.Config.ARGB_8888);
			numberBmp.setPixels(pixels, 0, split * 2, 0, 0, split * 2, realH);
		} else {
			pixels = new int[split * 1 * realH];
			myBitmap.getPixels(pixels, 0, split, number * split, 0, split, realH);
			numberBmp = Bitmap.createBitmap(split * 1, realH,
					Bitmap.Config.ARGB_8888);
			numberBmp.setPixels(pixels, 0, split * 1, 0, 0, split, realH);
		}
		return numberBmp;
	}// createDigitBitmap

	/**
	 * Returns null for a null drawable or one without a positive intrinsic size. A drawable that
	 * reports OPAQUE gets RGB_565, half the memory of ARGB_8888 and without alpha. setBounds is
	 * needed because draw paints only within the drawable's bounds.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable != null && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? 
							Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}// drawableToBitmap

	public static boolean saveBitmap(String fileName, Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect and transparency is kept; compare
		// bitmapToStream.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return saveBytesToFile(fileName, out.toByteArray());
	}

	/**
	 * Asks the Common server for the own player's info again, after the bag changed coins or the
	 * head.
	 */
	public static void updateUserData() {
		HallCommonSocketConn.getInstance().sendPlayerInfoReq(GameData.getUsername(), true);
	}

	public static void postUiRefresh() {
		// HideLoadingTask always runs on the UI thread, whatever thread calls this.
		OGWorld.instance.runOnUiThread(new HideLoadingTask());
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in and does not place the call. NEW_TASK
	 * allows the intent to be started outside an activity task.
	 */
	public static void dialPhone(Activity activity, final String phoneNum) {
		Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri
				.parse("" + phoneNum));
		phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(phoneIntent);
	}

	/**
	 * Acts only when detectDeviceType set mPad, and uses the mScale from initScreenScale. Width
	 * 100 at mScale 1.3 becomes 130. WRAP_CONTENT and MATCH_PARENT give negative products and are
	 * skipped by the > 0 checks. The margin values are only logged; only width and height are
	 * written back.
	 */
	public static void scaleLayout(View child) {
		if (mPad) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child
					.getLayoutParams();
			if (mScale != 1) {
				int newWidth = Math.round(params.width * mScale);
				int newHeight = Math.round(params.height * mScale);
				int newMarginL = (int) (params.leftMargin * mScale) + OGWorld.offsetX;
				int newMarginT = (int) (params.topMargin * mScale) + OGWorld.offsetY;
				int newMarginR = Math.round(params.rightMargin * mScale);
				if (newWidth > 0)
					params.width = newWidth;
				if (newHeight > 0)
					params.height = newHeight;
				OGLogger.writeLog1("newW=" + newWidth + "/" + newHeight + "/"
						+ (params.width * mScale) + "/mScale=" + mScale
						+ "/newLeft=" + newMarginL + "/newTop=" + newMarginT,
						false);
			}
			child.setLayoutParams(params);
		}
	}// scaleLayout
	
	/**
	 * Returns null when the file does not exist, otherwise its whole content in memory, with the
	 * buffer presized to the file length. An IOException is printed and rethrown, and the input is
	 * closed in any case.
	 */
	public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        byte[] result = null;
        if (file.exists()) {
        	ByteArrayOutputStream out =
                    new ByteArrayOutputStream((int) file.length());
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(file));
    
                int bufSize = 1024;
                byte[] buffer = new byte[bufSize];
                int len1;
                while (-1 != (len1 = in.read(buffer, 0, bufSize))) {
                    out.write(buffer, 0, len1);
                }
                result = out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
            	try {
            		if (in != null) {
            			in.close();
            		}
				} catch (IOException e) {
					e.printStackTrace();
				}
            	out.close();
            }
        }
        return result;
    }
	
	/**
	 * Returns only the names, not the paths, in the order File.listFiles gives them. Returns null
	 * when the path is not a listable directory or listing throws; the path list is only logged.
	 */
	public static List listFilesInDir(String filePath) {
		DebugLog.debug("[getFileDir].filePath=" + filePath);
		String fileName = null;
		File[] files = null;
		List mLstFileName = null;
		List mLstFilePath = null;
		try {
			File dir = new File(filePath);
			files = dir.listFiles();
			DebugLog.debug("[getFileDir].files=" + files);
			if (files != null) {
				mLstFileName = new ArrayList();
				mLstFilePath = new ArrayList();
				DebugLog.debug("[getFileDir].size=" + files.length);
				for (File file : files) {
					fileName = file.getName();
					mLstFileName.add(fileName);
					mLstFilePath.add(file.getPath());
				}
				for (int i = 0; i < mLstFileName.size(); i++) {
					DebugLog.debug("[getFileDir]" + mLstFileName.get(i) + "/"
							+ mLstFilePath.get(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mLstFileName;
	}
	
	/**
	 * Reads the whole file with the default charset; IOExceptions go to the caller, which for
	 * getMacFromSysNet means its catch.
	 */
	private static String readFileAsString(String filePath)
			throws java.io.IOException {
		StringBuffer fileData = new StringBuffer(1024);
		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		char[] buf = new char[1024];
		int numRead = 0;
		while ((numRead = reader.read(buf)) != -1) {
			String readData = String.valueOf(buf, 0, numRead);
			fileData.append(readData);
		}
		DebugLog.debug("[loadFileAsString]=" + fileData.toString());
		reader.close();
		return fileData.toString();
	}
	
	/**
	 * Removes only the first child of bottomBar with this id, and does nothing when there is none.
	 */
	public static void removeChildById(int id) {
		int childIndex = indexOfChildInRelativeLayout(id);
		if (childIndex != -1) {
			OGWorld.instance.bottomBar.removeViewAt(childIndex);
		}
	}// removeChildById

	/**
	 * Unlike getNetworkTypeCode, this also checks isAvailable on the active network, so a network
	 * that exists but is unavailable counts as offline.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager mgrConn = (ConnectivityManager) OGWorld.instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo infoNet = mgrConn.getActiveNetworkInfo();
		boolean isNetAvailable = false;
		if (infoNet != null) {
			isNetAvailable = infoNet.isAvailable();
		}
		return isNetAvailable;
	}

	/**
	 * Scales by screen-width bands: up to 480 by 1.04, up to 960 by 1.65, and wider screens by
	 * 0.88 times screenWidth/480. For example, 1080 gives 0.88 times 2.25 = 1.98. The cut uses the
	 * drawable's intrinsic size, which matches the bitmap drawableToBitmap built.
	 */
	public static Drawable scaleDrawable(int res) {
		Drawable digitIndigo = OGWorld.instance
				.getResources().getDrawable(res);
		Bitmap myBitmap = drawableToBitmap(digitIndigo);
		int digitIndigoW = digitIndigo.getIntrinsicWidth();
		int digitIndigoH = digitIndigo.getIntrinsicHeight();
		Matrix matrix = new Matrix();
		int screenWidth = OGWorld.screenWidth;// 宽度
		int screenHeight = OGWorld.screenHeight;// 高度
		float design_ratio = screenWidth / design_width;
		DebugLog.debug("screenWidth" + screenWidth + "HEIGHT" + screenHeight
				+ " " + 0.88 * design_ratio);
		if (screenWidth <= 480) {
			matrix.postScale(1.04f, 1.04f);
		} else if (screenWidth > 480 && screenWidth <= 960) {
			matrix.postScale(1.65f, 1.65f);
		} else {
			matrix.postScale(0.88f * design_ratio, 0.88f * design_ratio);
		}
		Bitmap resizeBmp = Bitmap.createBitmap(myBitmap, 0, 0, digitIndigoW,
				digitIndigoH, matrix, true);
		BitmapDrawable bmpDraw = new BitmapDrawable(resizeBmp);
		return bmpDraw;
	}// scaleDrawable
	
	/**
	 * Uses the last '/' and falls back to '\\' only when there is no '/'. So "a/b\\c.png" gives
	 * "b\\c.png" and "dir\\x.png" gives "x.png". A name without either separator comes back
	 * unchanged, and a trailing separator gives an empty name.
	 */
	public static String baseFileName(String filePathname) {
		int pos = filePathname.lastIndexOf("/");
		if ((filePathname.lastIndexOf("/")) == -1) {
			pos = filePathname.lastIndexOf("\\");
		}
		if (pos != -1) {
			pos += 1;
			filePathname = filePathname.substring(pos);
		}
		return filePathname;// 返回抽取得文件名
	}// baseFileName
	
	public static boolean checkNetworkOrToast() {
		// no network
		if (getNetworkTypeCode(OGWorld.instance) == 0) {
			MessageBoxManager.getInstance().showFullDialog(
					OGWorld.instance
							.getString(2131034213),
					OGWorld.instance
							.getString(2131034319),
					280, 220, "none", -1, "", -1,
					"none", -1, true, -1);
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Zero becomes 18, because screenHeight/units is integer division and would throw
	 * ArithmeticException for zero. The integer division also truncates before dividing by
	 * density: height 1280 with 18 units gives 71, and at density 2 that is 35.5.
	 */
	public static float heightUnit(int units) {
		if (units == 0) {// error protect
			units = 18;
		}
		float unit = OGWorld.screenHeight
				/ units / OGWorld.density;
		return unit;
	}
	
	/**
	 * Returns a file in the private "sdkAppDir" directory, creating it empty if needed; creation
	 * failure gives null. ProcessBuilder.start does not wait for chmod to finish. The file is
	 * returned only if that process could be started.
	 */
	public static File getDownloadFile(String fileName) {
		File tmpFile = null;
		File filePath = OGWorld.instance.getDir("sdkAppDir", Context.MODE_PRIVATE);
		File filePathname = new File(filePath.getPath() + "/" + fileName);
		if (!filePathname.exists()) {
			try {
				filePathname.createNewFile();
			} catch (Exception e) {
				// ignore
				return tmpFile;
			}
		}

		ProcessBuilder pb = new ProcessBuilder("chmod", "600",
				filePath.getPath() + "/" + fileName);

		try {
			pb.start();
			tmpFile = filePathname;
		} catch (Exception e) {
		}
		return tmpFile;
	}// getDownloadFile
	
	public static String getDeviceModel() {
		return Build.MODEL;
	}// getDeviceModel
	
	/**
	 * Returns null when the file is missing or cannot be opened, and also when reading fails with
	 * an IOException.
	 */
	public static Drawable loadDrawableFromFile(String name) {
		Drawable d = null;
		File filePath = OGWorld.instance.getDir("", Context.MODE_PRIVATE);
		File f = new File(filePath.getPath() + "/" + name);
		if (f.exists()) {
			DebugLog.debug("[getDrawableFromFile].name=" + name);
			InputStream inputStream = null;
			try {
				inputStream = new BufferedInputStream(new FileInputStream(f));// 打开文件输入流
				d = new BitmapDrawable(BitmapFactory.decodeStream(inputStream));
				inputStream.close();// 关闭流
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				d = null;
			}
		}
		return d;
	}
	
	/**
	 * Returns an empty string instead of throwing when the package cannot be found.
	 */
	public static String getPackageNameSafe() {
		String packageName = "";
		try {
			PackageInfo pInfo = OGWorld.instance.getPackageManager()
					.getPackageInfo(OGWorld.instance.getPackageName(), 0);
			packageName = pInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}
	
	public static String getPluginId() {
		String blankValue = "";
		return blankValue;
	}

	/**
	 * Null or empty input gives null. Otherwise the UTF-8 bytes are encrypted with DES in CBC mode
	 * with PKCS5 padding, and the result is returned as Base64 flag 2 (NO_WRAP), a single line.
	 * Any exception also gives null. desDecrypt below reverses this with the same key, IV and
	 * flag.
	 */
	public static String desEncrypt(String data) {
		if (data != null) {
			try {
				byte[] raw = "".getBytes();
				byte[] keyValue = "".getBytes();
				if (data.length() > 0) {
					byte[] result = data.getBytes("utf-8");
					SecretKey key = SecretKeyFactory.getInstance("DES")
							.generateSecret(new DESKeySpec(keyValue));
					IvParameterSpec iv = new IvParameterSpec(raw);
					Cipher encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
					encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
					byte[] encryptByte = encryptCipher.doFinal(result);
					if (encryptByte != null) {
						return Base64.encodeToString(encryptByte, 2);
					} else {
						return null;
					}
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		} else {
			return null;
		}
	}
	
	public static String desDecrypt(String data) {
		if (data != null) {
			try {
				// Bad Base64, a padding error or wrong bytes all end in the catch and give null.
				byte[] result = Base64.decode(data, 2);
				SecretKey key = SecretKeyFactory.getInstance("DES")
						.generateSecret(new DESKeySpec("".getBytes()));

				IvParameterSpec iv = new IvParameterSpec("".getBytes());

				Cipher decryCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

				decryCipher.init(Cipher.DECRYPT_MODE, key, iv);
				byte[] decryByte = decryCipher.doFinal(result);

				if (decryByte != null) {
					return new String(decryByte, "utf-8");
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		} else {
			return null;
		}
	}
	
	public static String getDefaultText() {
		String blankValue = "";
		return blankValue;
	}

	public static String getReservedText() {
		String blankValue = "";
		return blankValue;
	}
	
	/**
	 * Reads the file that savePreference writes; a missing key gives an empty string.
	 */
	public static String getAnnouncementPref(String key) {
		SharedPreferences sp = OGWorld.instance.getSharedPreferences(
				"announment_name", 0);
		String pushedDateStr = sp.getString(key, "");
		return pushedDateStr;
	}// getAnnouncementPref
	
	/**
	 * Prefers the Wi-Fi MAC and uses the sysfs address only when that is null. "nomac" is returned
	 * when both fail.
	 */
	public static String getMacAddress2() {
		String mac = null;
		WifiManager wifi = (WifiManager) OGWorld.instance
				.getSystemService(Context.WIFI_SERVICE);
		mac = wifi.getConnectionInfo().getMacAddress();
		if (mac == null) {
			// 无论通过任何方式，都获取不到Mac地址的情况，读取sys文件系统
			String tmpMac = getMacFromSysNet();
			DebugLog.debug("[tmpMac]=" + tmpMac);
			if (tmpMac != null) {
				// A sysfs address made only of "00" pairs, as in 00:00:00:00:00:00, is rejected
				// and falls through to "nomac".
				String[] macParts = tmpMac.split(":");
				boolean hasNot00 = false;
				for (int i = 0; i < macParts.length; i++) {
					// 存在非00的值
					if (macParts[i].compareTo("00") != 0) {
						hasNot00 = true;
						break;
					}
				}
				// 没有非00的值，则认为mac地址错误
				if (!hasNot00) {
					tmpMac = mac;
				}
			} else {
				tmpMac = mac;
			}
			mac = tmpMac;
		}
		if (mac == null) {
			mac = "nomac";
		}
		DebugLog.info("[mac: " + mac + "]");
		return mac;
	}
	
	public static String getStorageLabel(String storage) {
		String labelStr = OGWorld.instance
				.getString(2131034219);
		// storage must not be null, because equals is called on it. Values not matched below keep
		// the default label.
		if (storage.equals("CardMemory")) {
			labelStr = OGWorld.instance
					.getString(2131034220);
		} else if (storage.equals("")) {
			labelStr = OGWorld.instance
					.getString(2131034221);
		} else if (storage.equals("")) {
			labelStr = OGWorld.instance
					.getString(2131034222);
		} else if (storage.equals("")) {
			labelStr = OGWorld.instance
					.getString(2131034223);
		} else if (storage.equals("")) {
			labelStr = OGWorld.instance
					.getString(2131034224);
		}
		return labelStr;
	}// getStorageLabel
	
	/**
	 * Shared by showProgress and dismissProgress, so only one progress dialog is tracked at a
	 * time.
	 */
	private static ProgressDialog progressDialog;
	
	/**
	 * Falls back to "1.0.0" only if the lookup throws; a package without versionName returns null.
	 */
	public static String getAppVersion() {
		String version;
		try {
			version = OGWorld.instance.getPackageManager()
					.getPackageInfo(
							OGWorld.instance.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "1.0.0";
		}
		return version;
	}
	
	/**
	 * Maps the LOCAL: keys to string resources. A null or unmatched key gets the same resource as
	 * LOCAL:MEMBER.
	 */
	public static String getLocalItemLabel(String fashionKey) {
		String labelStr = OGWorld.instance
				.getString(2131034219);
		if (fashionKey != null) {
			if (fashionKey.equals("LOCAL:MEMBER")) {
				labelStr = OGWorld.instance
						.getString(2131034219);
			} else if (fashionKey.equals("LOCAL:JINYAN")) {
				labelStr = OGWorld.instance
						.getString(2131034222);
			} else if (fashionKey.equals("LOCAL:HUIKAN")) {
				labelStr = OGWorld.instance
						.getString(2131034221);
			} else if (fashionKey.equals("LOCAL:JIFEN")) {
				labelStr = OGWorld.instance
						.getString(2131034223);
			} else if (fashionKey.equals("LOCAL:JIPAI")) {
				labelStr = OGWorld.instance
						.getString(2131034220);
			} else if (fashionKey.equals("LOCAL:LABA")) {
				labelStr = OGWorld.instance
						.getString(2131034224);
			}
		}
		return labelStr;
	}
	
	/**
	 * getMetaData already catches its own failures, so the usual fallback path is a missing
	 * CHANNEL_ID giving "thran". getUmengChannel and getAppChannel follow the same pattern with
	 * other keys, and getAppId falls back to an empty string.
	 */
	public static String getChannelId() {
		try {
			String channelIdStr = getMetaData(OGWorld.instance,
					"CHANNEL_ID");
			if (channelIdStr != null) {
				return channelIdStr;
			} else {
				return "thran";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "thran";
		}
	}// getChannelId
	
	/**
	 * The match is case-sensitive, so "Head" matches but "head" does not.
	 */
	public static boolean isHeadKey(String fashionKey) {
		if (fashionKey != null) {
			if (fashionKey.endsWith("Head")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	public static String getUmengChannel() {
		try {
			String af = getMetaData(OGWorld.instance,
					"UMENG_CHANNEL");
			if (af != null) {
				return af;
			} else {
				return "thran";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "thran";
		}
	}// getUmengChannel
	
	public static boolean hasChangedPassword(String username) {
		boolean result = false;
		DebugLog.debug("hasChangePW un=" + username);
		if (username != null && !username.equals("")) {
			// Loads the rows of login_user_table whose account equals username, and only the last
			// row returned is checked.
			List list = DbUtils.loadTableData(
					"login_user_table",
					new String[] {
							"",
							"account",
							"password",
							"ischanpas",
							"headurl",
							"autologin",
							"remeberpas",
							"isvisiablepas",
							"acmentnum" },
					new String[] { "account" },
					new String[] { username });
			if (list != null && list.size() > 0) {
				DebugLog.debug("tempStrings");
				String[] tempStrings = (String[]) list.get(list.size() - 1);
				if (tempStrings == null || tempStrings.length < 4) {
					result = false;
				} else {
					DebugLog.debug("tempStrings = " + tempStrings[3]);
					// Index 3 is the "ischanpas" column in the requested list, and any case of
					// "YES" counts as true. Rows with fewer than 4 columns count as false.
					if (tempStrings[3].equalsIgnoreCase("YES")) {
						result = true;
					}
				}
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		DebugLog.debug("hasChangePW un=" + username + "/result=" + result);
		return result;
	}// hasChangedPassword
	
	public static String getAppChannel() {
		try {
			String channelIdStr = getMetaData(OGWorld.instance,
					"THRAN_APPCHANNEL");
			if (channelIdStr != null) {
				return channelIdStr;
			} else {
				return "thran";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "thran";
		}
	}// getAppChannel
	
	public static String getAppId() {
		try {
			String channelIdStr = getMetaData(OGWorld.instance,
					"THRAN_APPID");
			if (channelIdStr != null) {
				return channelIdStr;
			} else {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}// getAppId
	
	public static String getTimeString() {
		Locale locale = Locale.getDefault();
		Calendar ca = Calendar.getInstance(locale);
		int minute = ca.get(Calendar.MINUTE);
		String result;
		// Gives 24-hour time with the minutes padded and the hour not padded: 9:05, 14:30.
		if (minute < 10) {
			result = ca.get(Calendar.HOUR_OF_DAY) + ":0"
					+ minute;
		} else {
			result = ca.get(Calendar.HOUR_OF_DAY) + ":"
					+ minute;
		}
		return result;
	} // getTimeString
	
	public static String getPhoneNumber() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) OGWorld.instance
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		// Each of these getters returns an empty string instead of null when no manager is
		// available or the value is absent.
		String szImei = "";
		if (telephonyManager != null) {
			szImei = telephonyManager.getLine1Number();
		}
		if (szImei == null) {
			szImei = "";
		}
		return szImei;
	}// getPhoneNumber
	
	public static String getSimSerial() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) OGWorld.instance
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String szImei = "";
		if (telephonyManager != null) {
			szImei = telephonyManager.getSimSerialNumber();
		}
		if (szImei == null) {
			szImei = "";
		}
		return szImei;
	}// getSimSerial
	
	public static String getDeviceId() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) OGWorld.instance
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String szImei = "";
		if (telephonyManager != null) {
			szImei = telephonyManager.getDeviceId();
		}
		if (szImei == null) {
			szImei = "";
		}
		return szImei;
	}// getDeviceId
	
	public static String getSubscriberId() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) OGWorld.instance
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String szImei = "";
		if (telephonyManager != null) {
			szImei = telephonyManager.getSubscriberId();
		}
		if (szImei == null) {
			szImei = "";
		}
		return szImei;
	}// getSubscriberId
	
	/**
	 * Same behavior as getSimSerial, through the same shared manager.
	 */
	public static String getSimSerialCached() {
		if (AppUtil.telephonyManager == null) {
			AppUtil.telephonyManager = (TelephonyManager) OGWorld.instance
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String szImei = "";
		if (AppUtil.telephonyManager != null) {
			szImei = AppUtil.telephonyManager.getSimSerialNumber();
		}
		if (szImei == null) {
			szImei = "";
		}
		return szImei;
	}
	
	/**
	 * Deletes the databases, sets isTurnEnded, calls the activity's onDestroy directly, then kills
	 * its own process. Setting the flag before onDestroy means code run during that teardown
	 * already sees it.
	 */
	public static void exitApp() {
		DebugLog.debug("[exitApp]");
		// clear data cache
		AppUtil.clearDatabases();
		GameData.isTurnEnded = true;
		// destroy myself
		OGWorld.instance.onDestroy();

		// kill process
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}// exitApp
	
	public static void clearDatabases() {
		OGWorld.instance.deleteDatabase("");
		OGWorld.instance.deleteDatabase("");
	}// clearDatabases
	
	public static boolean hasEntries() {
		return GameData.cardList != null;
	}// hasEntries
	
	public static void postEvent65545() {
		OGEvent event = new OGEvent(65545);
		EventQueue mEventQueue = EventQueue.getInstance();
		mEventQueue.addEvent(event);
	}// postEvent65545
	
	public static void postEvent65546() {
		OGEvent event = new OGEvent(65546);
		EventQueue mEventQueue = EventQueue.getInstance();
		mEventQueue.addEvent(event);
	}// postEvent65546
	
	private static boolean screenInitialized = false;
	
	/**
	 * The design size that initScreenScale and scaleDrawable measure against, in pixels.
	 */
	private static float design_width = 480.0F;
	private static float design_height = 800.0F;
	/**
	 * Set by initScreenScale and read by scaleLayout; the default of 1 makes scaleLayout change
	 * nothing.
	 */
	private static float mScale = 1.0F;
	/**
	 * Written by initScreenScale and only logged in this class.
	 */
	private static float mMarginV = 0.0F;
	private static float mMarginH = 0.0F;
	
	/**
	 * Set by detectDeviceType; while false, scaleLayout does nothing.
	 */
	private static boolean mPad = false;
	
}
