package miraVia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
	private static NetworkInfo getActive(Context context) {
		try {
			// Any failure here, such as a missing permission, reads as offline.
			return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		} catch (Exception e) {
			return null;	// no ACCESS_NETWORK_STATE
		}
	}

	private static TelephonyManager getPhone(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static boolean isWifi(Context context) {
		NetworkInfo info = getActive(context);
		// False when offline or when the network state can't be read.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = getActive(context);
		// An active network that is still connecting counts as not connected.
		return info != null && info.isConnected();
	}

	public static String getCarrier(Context context) {
		return getPhone(context).getNetworkOperatorName();
	}

	public static String getSimOperator(Context context) {
		return getPhone(context).getSimOperator();
	}

	/** the active network's type name, e.g. WIFI or MOBILE:LTE; empty when offline */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActive(context);
		if (info == null) {
			return "";
		}
		// Without a subtype only the type name is returned.
		return info.getSubtypeName() == null || info.getSubtypeName().length() == 0 ? info.getTypeName()
				: info.getTypeName() + ":" + info.getSubtypeName();
	}

	public static int getPhoneType(Context context) {
		return getPhone(context).getPhoneType();
	}
}
