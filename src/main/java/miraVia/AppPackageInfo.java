package miraVia;

/**
 * What the agent knows about the app (AMAgent.getPackageInfo).
 */
public class AppPackageInfo {
	public String packageName;
	public String versionName;
	/**
	 * Text, although PackageUtil.getVersionCode returns an int.
	 */
	public String versionCode;
	public long initTime;
	public String sdkVersion;
	public String channelId;
	public String appName;
	public String installer;
}
