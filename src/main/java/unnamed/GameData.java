/*
 * Holds the app's process-wide state in static fields and static accessors; every member is
 * static. Many accessors do not use their own field but read or write a field of the shared
 * NetworkLabels userProfile, SettingsData settings or ProfileTimer gameConfig. A broadcast queue
 * lives in broadcastList: init creates it once, addBroadcast inserts and re-sorts it with
 * BroadcastComparator, and getUnreadBroadcast hands out entries while their kind count stays
 * positive. Fixed numeric bands map levels to display titles, and per-user tip flags go through
 * AppUtil preferences.
 */
package unnamed;

import android.os.Bundle;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class GameData {
	public static String lottoRules;
	public static boolean isPluginInstalled;
	public static long lastPlayTime;
	public static boolean ctr;
	public static Bundle game7starSaveBundle;
	/**
	 * Raw list of ChatEntry broadcasts, null until init or initBroadcastList creates it;
	 * addBroadcast keeps it sorted by timestamp, then by rank field.
	 */
	public static ArrayList broadcastList;
	/**
	 * Room alarm threshold; it stays at 1 unless init reads a parsable "roomalarm" online config
	 * value.
	 */
	public static float alarmThreshold = 1f;
	public static boolean isLoggedIn = false;
	public static boolean isExpired = false;
	/**
	 * The first init call clears this, so the broadcast list is prepared only once per process.
	 */
	public static boolean firstRun = true;
	public static String defaultCity = "湖北";
	/**
	 * initBroadcastList resets this to 0, and that is the only place this class writes it.
	 */
	public static int broadcastIndex = 0;
	public static boolean isBlocked = false;
	public static String lottoName = "";
	public static String lottoLink = "";
	public static boolean isEnabled = true;
	public static String currentLanguage = "";
	public static boolean updatingRecommLottery = false;
	public static int retryCount = 0;
	public static List tagList = null;
	public static List cardList = null;
	public static boolean soundOn = true;
	public static int mode = 1;
	/**
	 * Hashtable, so each single get or put call is synchronized.
	 */
	public static Hashtable cache = new Hashtable();
	public static boolean pendingRefresh = false;
	public static int levelLimit = 0;
	public static int budget = 0;
	public static String lastError = "";
	public static String debugInfo = "";
	public static int purchaseMode = 0;
	public static String announcement = "";
	/**
	 * The four slot arrays hold seven entries each, indexes 0 to 6, and start as null or false.
	 */
	public static String[] slotNames = new String[7];
	public static String[] slotTitles = new String[7];
	public static String[] slotValues = new String[7];
	public static boolean[] slotEnabled = new boolean[7];
	public static boolean isReady = false;
	public static int selectedIndex = -1;
	public static int pageIndex = 0;
	public static String tipText = "";
	public static boolean isSpecialDraw = false;
	/**
	 * Login identity kept apart from userProfile and reached only through the accessors further
	 * down.
	 */
	private static String mUserName = null;
	private static String mUserId = null;
	private static int userLevel = 0;
	/**
	 * Both selections start at -1 until a setter stores a value.
	 */
	private static int mSelectedCard = -1;
	private static int mSelectedSlot = -1;
	public static boolean isLocked = false;
	public static boolean isMuted = false;
	public static int coinCount = 0;
	public static long lastUpdateTime = 0;
	public static long elapsedTime = 0;
	public static String reportText = "";
	public static boolean isAutoPlay = false;
	public static boolean isTurnEnded = false;
	public static boolean isPopupShown = false;
	private static String pendingMessage = "";
	public static boolean isNetworkAvailable = false;
	public static boolean isDebug = false;
	/**
	 * Singleton instance; getGameMode and the game time and name getters read from it.
	 */
	public static ProfileTimer gameConfig = ProfileTimer.getInstance();
	/**
	 * Backing store for most profile accessors below. Each accessor pair maps one GameData
	 * property to one NetworkLabels field with a different name, so keep the pairing when renaming
	 * either side.
	 */
	public static NetworkLabels userProfile = new NetworkLabels();
	public static TaskRegistry connector = new TaskRegistry();
	public static SettingsData settings = new SettingsData();
	// award draws left and the award server's message (AwardNumAck), shown on the hall's award button
	public static int pendingCount = 0;
	public static String pendingText = "";
	// start of the current award period (seconds, from the server)
	public static long startTime = 0L;
	/**
	 * Membership strings, empty until the setters below store values.
	 */
	private static String memberDays = "";
	private static String memberExpireDate = "";
	// quick-start charge prompt: armed after login, counted per quick start
	public static int counter = 0;
	public static boolean isDirty = false;
	// leave reason kept when the room closes before the config is loaded
	public static Bundle savedState = null;
	public static boolean hasLoadedConfig = false;
	public static String lastMessage = "";
	public static String lastToast = "";
	public static boolean isWaiting = false;
	public static boolean pendingConnect = false;
	public static boolean notifyOnClose = false;
	public static int levelIndex = 0;
	public static boolean propApplied = false;
	public static int propBonus = 0;
	public static String savedPhoneNumber = "";
	public static String boundPhoneNumber = "";
	public static String bindDescSuffix = "";
	public static String pendingAccount = "";

	/**
	 * Can be called more than once: the broadcast list is prepared only on the first call, but the
	 * alarm threshold is read again on every call.
	 */
	public static void init() {
		if(firstRun) {
			firstRun = false;
			initBroadcastList();
		}

		try {
			// Reads the "roomalarm" parameter from Umeng online config through MobclickAgent; a
			// null result keeps the current threshold.
			String value = MobclickAgent.getConfigParams(OGWorld.instance.appContext, "roomalarm");

			OGLogger.writeLog1("[警戒值]" + value, false);
			if (value != null) {
				// A non-numeric value makes parseFloat throw, and the empty catch swallows it. For
				// example, "1.5" sets the threshold to 1.5, while "abc" leaves it at its old
				// value, 1 by default.
				GameData.alarmThreshold = Float.parseFloat(value);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * The nickname is stored in userProfile.cookie. The getters and setters that follow also read
	 * and write NetworkLabels fields directly, with no validation.
	 */
	public static String getNickname() {
		return userProfile.cookie;
	}

	public static void setNickname(String nickname) {
		userProfile.cookie = nickname;
	}

	public static String getAvatarUrl() {
		return userProfile.email;
	}

	public static void setAvatarUrl(String avatarUrl) {
		userProfile.email = avatarUrl;
	}

	public static String getPlayerTitle() {
		return userProfile.description;
	}

	public static void setPlayerTitle(String playerTitle) {
		userProfile.description = playerTitle;
	}

	/**
	 * Maps a level to one of 19 titles through contiguous bands: below 500, 500–999, 1000–1999,
	 * then bands ending at 3999, 5999, 9999, 19999 and so on, up to 100000000 and above. Negative
	 * levels fall in the first band, and because the bands leave no gaps the empty default is
	 * never returned. Example: 2500 falls in the fourth band, 2000–3999.
	 */
	public static String getStudyTitle(int level) {
		String title = "";
		if (level < 500)
			title = "\u521d\u5b66\u4e4d\u5230";
		else if (level >= 500 && level < 1000)
			title = "\u6e38\u5b66\u56db\u65b9";
		else if (level >= 1000 && level < 2000)
			title = "\u6709\u5b66\u800c\u5fd7";
		else if (level >= 2000 && level <= 3999)
			title = "\u9752\u5e74\u4fca\u624d";
		else if (level >= 4000 && level <= 5999)
			title = "\u5b66\u957f\u5e08\u53cb";
		else if (level >= 6000 && level <= 9999)
			title = "\u521d\u4e3a\u4eba\u5e08";
		else if (level >= 10000 && level <= 19999)
			title = "\u5e08\u8005\u89e3\u60d1";
		else if (level >= 20000 && level <= 49999)
			title = "\u4e3a\u5e08\u6709\u9053";
		else if (level >= 50000 && level <= 99999)
			title = "\u6709\u667a\u4e4b\u58eb";
		else if (level >= 100000 && level <= 199999)
			title = "\u667a\u8005\u8fbe\u89c2";
		else if (level >= 200000 && level <= 499999)
			title = "\u4ec1\u4eba\u660e\u5e08";
		else if (level >= 500000 && level <= 999999)
			title = "\u4ec1\u8005\u65e0\u60d1";
		else if (level >= 1000000 && level <= 1999999)
			title = "\u4ec1\u8005\u65e0\u654c";
		else if (level >= 2000000 && level <= 4999999)
			title = "\u5c0a\u8005\u6de1\u6cca";
		else if (level >= 5000000 && level <= 9999999)
			title = "\u5927\u667a\u82e5\u611a";
		else if (level >= 10000000 && level <= 19999999)
			title = "\u5723\u5fc3\u5982\u6c34";
		else if (level >= 20000000 && level <= 49999999)
			title = "\u5f52\u9690\u5c45\u58eb";
		else if (level >= 50000000 && level <= 99999999)
			title = "\u5343\u53e4\u5723\u4eba";
		else if (level >= 100000000)
			title = "\u5723\u8005\u81f3\u5c0a";
		return title;
	}


	public static String getPlayerClass() {
		return userProfile.phone;
	}

	public static void setPlayerClass(String playerClass) {
		userProfile.phone = playerClass;
	}

	public static String getUsername() {
		return userProfile.subtitle;
	}

	public static void setUsername(String username) {
		userProfile.subtitle = username;
	}

	public static String getDisplayName() {
		return userProfile.city;
	}

	public static void setDisplayName(String displayName) {
		userProfile.city = displayName;
	}

	public static String getCity() {
		return userProfile.address;
	}

	public static void setCity(String city) {
		userProfile.address = city;
	}

	public static int getStepCount() {
		return userProfile.retryCount;
	}

	public static void setStepCount(int n) {
		userProfile.retryCount = n;
	}

	public static long getLastSyncTime() {
		return userProfile.bean;
	}

	public static void setLastSyncTime(long t) {
		userProfile.bean = t;
	}

	/**
	 * VIP status reads userProfile.isOnline; this class has no setter for it.
	 */
	public static boolean isVip() {
		return userProfile.isOnline;
	}

	public static String getRegion() {
		return userProfile.title;
	}

	public static void setRegion(String s) {
		userProfile.title = s;
	}

	/**
	 * isRanked and setFlagF share userProfile.isMuted.
	 */
	public static boolean isRanked() {
		return userProfile.isMuted;
	}

	public static void setFlagF(boolean b) {
		userProfile.isMuted = b;
	}

	public static boolean isAutoPlayOn() {
		return userProfile.isEnabled;
	}

	public static void setAutoPlay(boolean b) {
		userProfile.isEnabled = b;
	}

	/**
	 * userProfile.isLoaded backs both this getter and isPhoneBound.
	 */
	public static boolean isSoundOn() {
		return userProfile.isLoaded;
	}

	public static void setSoundOn(boolean b) {
		userProfile.isLoaded = b;
	}

	/**
	 * Both sound flags come from SettingsData: music from its shake setting and effects from its
	 * animate setting.
	 */
	public static boolean isMusicEnabled() {
		return settings.getShakeEnabled();
	}

	public static boolean isSfxEnabled() {
		return settings.getAnimateEnabled();
	}

	/**
	 * getGameMode returns gameConfig.depth, and getGameName returns the string from
	 * getElapsedMinutes.
	 */
	public static int getGameMode() {
		return gameConfig.depth;
	}

	public static long getGameTimeA() {
		return gameConfig.getElapsedO();
	}

	public static long getGameTimeB() {
		return gameConfig.getElapsedN();
	}

	public static String getGameName() {
		return gameConfig.getElapsedMinutes();
	}

	public static String getReportText() {
		return reportText;
	}

	public static void setReportText(String n) {
		reportText = n;
	}

	// Expired once the current time has reached the profile's deadline.
	public static boolean isTimeUp() {
		// The current time comes from TaskRegistry.sumAmountOfType, and the deadline comes from
		// userProfile.coin through getDeadline.
		final long currentTime = TaskRegistry.sumAmountOfType();
		final long deadline = getDeadline();
		// Equality counts as expired: a deadline of 100 with a current value of 100 gives true.
		// The result is also kept in isExpired for other readers.
		if(deadline <= currentTime) {
			isExpired = true;
		} else {
			isExpired = false;
		}
		return isExpired;
	}
	/**
	 * Resets the broadcast read index but keeps an existing list and its entries; only a null list
	 * is replaced.
	 */
	public static void initBroadcastList() {
		broadcastIndex = 0;
		if(broadcastList == null ) {
			broadcastList = new ArrayList();
		}
	}

	/**
	 * True only when the username is non-blank and its "frt_tip"+username preference is exactly
	 * "1". A null or blank username returns false without reading preferences. The username is
	 * read from userProfile.subtitle on each use.
	 */
	public static boolean hasPasswordTip() {
		DebugLog.log("hasTipChangePW");
		boolean result = false;
		if (getUsername() != null && getUsername().trim().length() > 0) {
			DebugLog.log("hasTipChangePW un=" + getUsername());
			// The null check comes before equals, so a missing preference gives false instead of
			// throwing.
			if (AppUtil.getAnnouncementPref("frt_tip" + getUsername()) != null && AppUtil.getAnnouncementPref("frt_tip" + getUsername()).equals("1")) {
				result = true;
			}
		}
		DebugLog.log("hasTipChangePW r=" + result);
		return result;
	}

	/**
	 * Writes "1" under "frt_tip"+username only when the stored value is null or empty, so repeated
	 * calls leave it unchanged. The key has the same form that hasPasswordTip reads.
	 */
	public static void savePasswordTip() {
		DebugLog.log("saveTipChangePW");
		if (getUsername() != null && getUsername().trim().length() > 0) {
			if (AppUtil.getAnnouncementPref("frt_tip" + getUsername()) == null || AppUtil.getAnnouncementPref("frt_tip" + getUsername()).length() == 0) {
			DebugLog.log("saveTipChangePW=" + getUsername());
				AppUtil.savePreference("frt_tip" + getUsername(), "1");
			}
		}
	}

	/**
	 * Walks broadcastList in its sorted order, skips null entries, and returns the first entry
	 * whose kind count is still positive, decrementing that count first. Example: an entry added
	 * with rank 2 is returned on two calls and skipped after that. Returns null when the list is
	 * null or every count is zero or less.
	 */
	public static ChatEntry getUnreadBroadcast() {
		DebugLog.log("getUnreadBroadcastInfo");
		if(broadcastList != null) {
			for(Iterator iterator = broadcastList.iterator(); iterator.hasNext();) {
				final ChatEntry info = (ChatEntry) iterator.next();
				if(info != null) {
					DebugLog.log("getUnreadBroadcastInfo = info="+info.kind+"/"+info.senderId);
					if(info.kind > 0 ) {
						info.kind--;
						return info;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The rank argument goes into kind, the remaining-show count that getUnreadBroadcast
	 * decrements. The channel argument goes into the rank field that the comparator uses to break
	 * timestamp ties. broadcastList must already exist, so init or initBroadcastList has to run
	 * first.
	 */
	public static void addBroadcast(String userId, String username, String msg, int channel, int rank, long timestamp) {
		ChatEntry info = new ChatEntry();
		info.senderId = userId;
		info.extraText = username;
		// Appending "" turns a null message into the text "null" instead of storing null.
		info.text = msg + "";
		info.kind = rank;
		info.rank = channel;
		info.timestamp = timestamp;
		broadcastList.add(info);
		// Sorting after every add keeps the list ordered for getUnreadBroadcast, so each insert
		// costs a full sort.
		Collections.sort(broadcastList, new BroadcastComparator());
	}

	/**
	 * The deadline is stored in userProfile.coin.
	 */
	public static long getDeadline() {
		return userProfile.coin;
	}

	/**
	 * Uses the same 19 band edges as getStudyTitle with a separate set of names. Every int maps to
	 * a name, so the empty default is never returned. Example: 150000 falls in the 100000–199999
	 * band.
	 */
	public static String getCardRankName(int confidenceLevel) {
		String contents = "";
		if (confidenceLevel < 500)
			contents = "\u7231\u597d\u8005";
		else if (confidenceLevel >= 500 && confidenceLevel < 1000)
			contents = "\u666e\u901a\u724c\u624b";
		else if (confidenceLevel >= 1000 && confidenceLevel < 2000)
			contents = "\u9ad8\u7ea7\u724c\u624b";
		else if (confidenceLevel >= 2000 && confidenceLevel <= 3999)
			contents = "\u804c\u4e1a\u724c\u624b";
		else if (confidenceLevel >= 4000 && confidenceLevel <= 5999)
			contents = "\u666e\u901a\u724c\u58eb";
		else if (confidenceLevel >= 6000 && confidenceLevel <= 9999)
			contents = "\u9ad8\u7ea7\u724c\u58eb";
		else if (confidenceLevel >= 10000 && confidenceLevel <= 19999)
			contents = "\u804c\u4e1a\u724c\u58eb";
		else if (confidenceLevel >= 20000 && confidenceLevel <= 49999)
			contents = "\u4eba\u7ea7\u724c\u58eb";
		else if (confidenceLevel >= 50000 && confidenceLevel <= 99999)
			contents = "\u5730\u7ea7\u724c\u58eb";
		else if (confidenceLevel >= 100000 && confidenceLevel <= 199999)
			contents = "\u5929\u7ea7\u724c\u58eb";
		else if (confidenceLevel >= 200000 && confidenceLevel <= 499999)
			contents = "\u666e\u901a\u724c\u5c06";
		else if (confidenceLevel >= 500000 && confidenceLevel <= 999999)
			contents = "\u9ad8\u7ea7\u724c\u5c06";
		else if (confidenceLevel >= 1000000 && confidenceLevel <= 1999999)
			contents = "\u804c\u4e1a\u724c\u5c06";
		else if (confidenceLevel >= 2000000 && confidenceLevel <= 4999999)
			contents = "\u4eba\u7ea7\u724c\u5c06";
		else if (confidenceLevel >= 5000000 && confidenceLevel <= 9999999)
			contents = "\u5730\u7ea7\u724c\u5c06";
		else if (confidenceLevel >= 10000000 && confidenceLevel <= 19999999)
			contents = "\u5929\u7ea7\u724c\u5c06";
		else if (confidenceLevel >= 20000000 && confidenceLevel <= 49999999)
			contents = "\u4eba\u7ea7\u724c\u738b";
		else if (confidenceLevel >= 50000000 && confidenceLevel <= 99999999)
			contents = "\u5730\u7ea7\u724c\u738b";
		else if (confidenceLevel >= 100000000)
			contents = "\u5929\u7ea7\u724c\u738b";
		return contents;
	}

	/**
	 * Uses 22 contiguous bands: below 50, 50–99, 100–199, 200–399, 400–599, 600–999, then bands
	 * starting at 1000, 2000, 4000, 6000, 10000, 30000 and 100000, and so on up to 100000000 and
	 * above. Negative values fall in the first band. Example: 450 falls in 400–599, the fifth
	 * band.
	 */
	public static String getLandTitle(int confidenceLevel) {
		String contents = "";
		if (confidenceLevel < 50)
			contents = "\u77ed\u5de5";
		else if (confidenceLevel >= 50 && confidenceLevel <= 99)
			contents = "\u957f\u5de5";
		else if (confidenceLevel >= 100 && confidenceLevel <= 199)
			contents = "\u4f43\u6237";
		else if (confidenceLevel >= 200 && confidenceLevel <= 399)
			contents = "\u8d2b\u519c";
		else if (confidenceLevel >= 400 && confidenceLevel <= 599)
			contents = "\u6e14\u592b";
		else if (confidenceLevel >= 600 && confidenceLevel <= 999)
			contents = "\u730e\u4eba";
		else if (confidenceLevel >= 1000 && confidenceLevel <= 1999)
			contents = "\u4e2d\u519c";
		else if (confidenceLevel >= 2000 && confidenceLevel <= 3999)
			contents = "\u5bcc\u519c";
		else if (confidenceLevel >= 4000 && confidenceLevel <= 5999)
			contents = "\u638c\u67dc";
		else if (confidenceLevel >= 6000 && confidenceLevel <= 9999)
			contents = "\u5546\u4eba";
		else if (confidenceLevel >= 10000 && confidenceLevel <= 29999)
			contents = "\u8859\u5f79";
		else if (confidenceLevel >= 30000 && confidenceLevel <= 99999)
			contents = "\u5c0f\u8d22\u4e3b";
		else if (confidenceLevel >= 100000 && confidenceLevel <= 199999)
			contents = "\u5927\u8d22\u4e3b";
		else if (confidenceLevel >= 200000 && confidenceLevel <= 499999)
			contents = "\u5c0f\u5730\u4e3b";
		else if (confidenceLevel >= 500000 && confidenceLevel <= 999999)
			contents = "\u5927\u5730\u4e3b";
		else if (confidenceLevel >= 1000000 && confidenceLevel <= 1999999)
			contents = "\u77e5\u53bf";
		else if (confidenceLevel >= 2000000 && confidenceLevel <= 4999999)
			contents = "\u901a\u5224";
		else if (confidenceLevel >= 5000000 && confidenceLevel <= 9999999)
			contents = "\u77e5\u5e9c";
		else if (confidenceLevel >= 10000000 && confidenceLevel <= 19999999)
			contents = "\u603b\u7763";
		else if (confidenceLevel >= 20000000 && confidenceLevel <= 49999999)
			contents = "\u5de1\u629a";
		else if (confidenceLevel >= 50000000 && confidenceLevel <= 99999999)
			contents = "\u4e1e\u76f8";
		else if (confidenceLevel >= 100000000)
			contents = "\u5e1d\u738b";
		return contents;
	}

	public static boolean isPhoneBound() {
		// the flag that the login sets from the account's phone and a bind or unbind result sets
		return isSoundOn();
	}

	/**
	 * getVipDays returns the stored string as given.
	 */
	public static void setMemberDays(String days) {
		memberDays = days;
	}

	public static String getVipDays() {
		return memberDays;
	}

	public static void setMemberExpireDate(String date) {
		memberExpireDate = date;
	}

	public static String getUserName() {
		return mUserName;
	}

	/**
	 * These setters store values as given, null included.
	 */
	public static void setUserNameValue(String mUserName) {
		GameData.mUserName = mUserName;
	}

	public static String getUserId() {
		return mUserId;
	}

	public static void setUserIdValue(String mUserId) {
		GameData.mUserId = mUserId;
	}

	public static void setUserLevel(int level) {
		GameData.userLevel = level;
	}

	public static void setSelectedCard(int selectedCard) {
		GameData.mSelectedCard = selectedCard;
	}

	public static void setSelectedSlot(int selectedSlot) {
		GameData.mSelectedSlot = selectedSlot;
	}

	public static int getSelectedCard() {
		return mSelectedCard;
	}

	public static int getSelectedSlot() {
		return mSelectedSlot;
	}

	public static void setPendingMessage(String msg) {
		pendingMessage = msg;
	}

	public static String getPendingMessage() {
		return pendingMessage;
	}

	/**
	 * An empty string counts as no message, the same as null; clearPendingMessage resets the
	 * message to empty rather than to null.
	 */
	public static boolean hasPendingMessage() {
		return pendingMessage != null && !pendingMessage.equals("");
	}

	public static void clearPendingMessage() {
		pendingMessage = "";
	}
	/**
	 * Returns the first non-null card whose string id parses to itemId, or null when cardList is
	 * null or nothing matches. Each id goes through Integer.parseInt, so a non-numeric id reached
	 * before a match throws NumberFormatException to the caller.
	 */
	public static ItemInfo findCardById(int itemId) {
		if(cardList != null) {
			for(Iterator iterator = cardList.iterator(); iterator.hasNext();) {
				ItemInfo item = (ItemInfo) iterator.next();
				if (item != null && Integer.parseInt(item.getId()) == itemId)
					return item;
			}
		}

		return null;
	}
}
