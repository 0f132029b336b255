/*
 * Keeps one shared set of update and app settings behind a singleton created on first use. It
 * holds the download URLs, version data, update text and flags. Alias accessors reuse the same
 * fields for app id, key, channel and secure id. Callers such as DownloadInstallCallback,
 * DownloadThread and DownloadServiceHandler reach it through getInstance(), so a value set in one
 * place is seen by all of them.
 */
package dravovan;

import java.util.ArrayList;

/**
 * 更新数据保存类
 */
public class DownloadConfig {
	private String newVersion = "";
	/**
	 * 文件保存路径
	 */
	private String apkPath = "";
	private int versionCode;
	private String downloadUrl = "";
	private String title;
	private String versionName;
	private boolean mustUpdate;
	private String appName;
	private String apkName;
	private String updateMessage;
	private boolean forceFlag = false;
	private String macAddress;
	public ArrayList pendingItems = new ArrayList();
	/**
	 * Returned by getDefaultDownloadUrl(); DownloadInstallCallback passes this value to
	 * OGSdkDownloadServer as the "downloadUrl" extra.
	 */
	private String defaultDownloadUrl = "http://dlclient.sdkvendor.example/download/mobile/danji_jifeng.apk";
	private static DownloadConfig instance;
	/**
	 * The instance is created on the first call and is never replaced or reset by this class.
	 */
	public static DownloadConfig getInstance(){
		if(instance==null){
			instance = new DownloadConfig();
		}
		return instance;
	}
	public void setVersionCode(int versionCode){
		this.versionCode = versionCode;
	}
	public void setDownloadUrl(String downloadUrl){
		this.downloadUrl = downloadUrl;
	}
	public void setMustUpdate(boolean mustUpdate){
		this.mustUpdate = mustUpdate;
	}
	public String getDownloadUrl() {
		return this.downloadUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public boolean isMustUpdate() {
		return this.mustUpdate;
	}
	public String getTitle() {
		return this.title;
	}
	public void setApkName(String apkName) {
		this.apkName = apkName;
	}
	public String getVersionName() {
		return this.versionName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getApkName() {
		return this.apkName;
	}
	public void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}
	public String getAppName() {
		return this.appName;
	}
	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}
	public String getUpdateMessage() {
		return this.updateMessage;
	}
	
	public void setApkPath(String apkPath) {
		this.apkPath = apkPath;
	}
	public String getDefaultDownloadUrl() {
		return this.defaultDownloadUrl;
	}
	public void setDefaultDownloadUrl(String defaultDownloadUrl) {
		this.defaultDownloadUrl = defaultDownloadUrl;
	}
	public String getNewVersion() {
		return this.newVersion;
	}
	public int getVersionCode() {
		return this.versionCode;
	}
	public String getApkPath() {
		return this.apkPath;
	}

	// The app-info names the SDK's callers use: versionName holds the app id, apkName the app key
	// (the signing key), newVersion the channel and title the secure id.
	public String getAppId() {
		return versionName;
	}
	/**
	 * Writes versionName, the same field getAppId reads. After setAppKey("x"), getAppId() returns
	 * "x", while getAppKey() still returns apkName.
	 */
	public void setAppKey(String appId) {
		this.versionName = appId;
	}
	public String getAppKey() {
		return apkName;
	}
	/**
	 * Returns the same field as getAppKey, so the two values can never differ.
	 */
	public String getSignKey() {
		return apkName;
	}
	public String getChannel() {
		return newVersion;
	}
	public void setChannel(String channel) {
		this.newVersion = channel;
	}
	public String getSecureId() {
		return title;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
}
