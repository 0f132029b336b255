/*
 * Runs the game lobby as one shared controller: handleEvent takes numeric events from EventQueue,
 * which update() drains each frame, and turns them into panel changes, socket connections, HTTP
 * requests and SDK calls. Each HTTP request carries a type number that comes back to onSuccess,
 * onError or onFailed, and those methods branch on it. The panels are built lazily by the getters
 * and torn down by the release methods. backStack holds integer step ids: onHide acts on the last
 * one, and replayBackStack releases every listed panel from first to last. The skipResume flag
 * makes the next onRegister return early after enterHall or leaveRoom.
 */
package unnamed;

import com.elteria.thran.R;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.og.unite.binding.OGSDKBindingCenter;
import com.og.unite.data.OGSdkUser;
import com.og.unite.identify.OGSdkIdentifyCenter;
import com.og.unite.login.OGSdkUCenter;
import com.og.unite.password.OGSDKChangePasswordCenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HallController extends RegisteredModule implements TimeoutCallback, ResultCallback {
	// set when the next onRegister() call should be skipped
	private boolean skipResume = false;

	private HallView hallView;
	/**
	 * Set by event 1114174 before a sign-in request. Cleared when a type-2 reply, error or timeout
	 * arrives, and only then is the "loading timed out/failed" dialog shown. While it is true,
	 * event 1114148 skips a second progress dialog.
	 */
	public boolean loadingShown = false;
	/**
	 * Set when event 1114196 starts the saved-account login; event 1114113 clears it and posts one
	 * UI refresh.
	 */
	private boolean loginDialogShown = false;
	/**
	 * leaveRoom sets it to true, and then event 1114205 requests award data without a progress
	 * dialog. enterHall, onRegister and 1114205 itself clear it, so the dialog shows on later
	 * requests.
	 */
	private boolean awardLoading = false;
	/**
	 * login() writes these three account flags from its database lookups; nothing in this class
	 * reads them back.
	 */
	boolean isNewAccount = true;
	boolean saveNewAccount = false;
	boolean noCredentials = true;
	/**
	 * cancelCheckIn cancels this connection and drops the reference; nothing here assigns it.
	 */
	private CheckInConnection checkInConnection;
	private HallPanel hallPanel;
	private CheckinPanel checkinPanel;
	private LoginPanel loginPanel;
	private NoticePanel noticePanel;
	private NoticePopup noticePopup;
	private ExitState exitState;
	private HallPanel2 hallPanel2;
	/**
	 * cancelNoticeRequest calls retry() on it and then drops the reference.
	 */
	private NoticeRequestCallback noticeRequest;
	private SettingsPanel initPanel;
	public static boolean startupEnabled = true;
	/**
	 * login() sets autoLogin and rememberPass from columns 5 and 6 of the last saved account row:
	 * 1 when the column holds "1", otherwise 0.
	 */
	public static int autoLogin = 1;
	public static int rememberPass = 1;
	public static int gameMode = 1;
	public static String roomAnimation = "roomanimation";
	/**
	 * Step ids of the open hall views, with the last element on top. The ids used in this class
	 * are 1 check-in, 2 notice panel, 3 hall panel, 4 hall view, 5 hall panel 2, 7 notice popup, 8
	 * login, 9 exit and 10 info.
	 */
	public static List<Integer> backStack = new ArrayList<Integer>();

	public static boolean pendingLogin = false;
	// login flags LoginPanel and LoginResultHandler read and write
	public static boolean loginBusy = false;
	public static boolean passwordMatched = true;
	public static int autoLoginState = 0;
	public static boolean skipReport = false;
	String serverCity;
	boolean passwordChanged = false;
	public static boolean pendingSign = false;
	// a forced update was found (starting a game is refused), or the update check timed out
	public static boolean updateNeeded = false;
	public static boolean updateTimedOut = false;

	/**
	 * Created on the first getInstance() call and reused after that.
	 */
	private static HallController instance;

	/**
	 * Rows of login_user_table, each cast to String[] in the listed column order; login() reads
	 * index 1 (account), 2 (password), 5 (autologin) and 6 (remeberpas).
	 */
	public List loginUsers;

	/**
	 * Only the rows whose account column equals the login name passed to login().
	 */
	public List matchedUsers;

	private BindPhoneFragment bindPhoneFragment;

	private BindPhonePage bindPhonePage;

	private InfoState infoState;

	/**
	 * Event 1114211 builds the version-info URL and sends it as HTTP type 8; onSuccess id 8 stores
	 * the reply in GameData.
	 */
	final void requestVersionInfo() {
		OGEvent event = new OGEvent(1114211);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Event 1114218 sends HTTP type 10; the reply sets GameData.isLocked and queues 1114221 to
	 * show or hide the head view.
	 */
	final void requestBagName() {
		DebugLog.log("bagNameRequest");
		OGEvent event = new OGEvent(1114218);
		EventQueue.getInstance().addEvent(event);
	}

	public static HallController getInstance() {
		if (instance == null) {
			instance = new HallController();
		}
		return instance;
	}

	/**
	 * Clears the back-stack panels through event 1114194 rather than directly, so the replay runs
	 * on the next queue pass, after HallPanel2 is set up and the room is marked not running.
	 */
	public void enterHall() {
		skipResume = true;
		this.awardLoading = false;
		unregister();
		getHallPanel2().initView();
		GameRoom.getInstance().running = false;

		OGEvent hallInitEvent = new OGEvent(1114194);
		EventQueue.getInstance().addEvent(hallInitEvent);
	}

	/**
	 * The notice-count request (1114193) is queued even when offline. With a network, a first
	 * launch starts the saved-account login only if auto-login is on; a later call just opens the
	 * hall. Offline, a dialog offers event 1114143 (wireless settings) or 1114177 (exit).
	 */
	public void checkAndEnter() {
		OGEvent checkEvent = new OGEvent(1114193);
		EventQueue.getInstance().addEvent(checkEvent);
		if (isNetworkAvailable(OGWorld.instance)) {
			if (TaskRegistry.firstLaunch) {
				if (GameData.settings.getAutoLoginEnabled()) {
					OGEvent autoLoginEvent = new OGEvent(1114196);
					EventQueue.getInstance().addEvent(autoLoginEvent);
				}
			} else {
				getHallView().openHall();
			}
		} else {
			MessageBoxManager.getInstance().showDialogWithButtons(
					OGWorld.instance.getString(R.string.tip),
					OGWorld.instance.getString(R.string.netting),
					1114143,
					1114177);
		}
	}

	/**
	 * Every release method follows this pattern: call the panel's hook, null the field so the
	 * getter builds a fresh panel, then remove the child view with the given id even if the field
	 * was already null.
	 */
	public void releaseHallView() {
		if (this.hallView != null) {
			this.hallView.onHallReady();
			this.hallView = null;
		}
		AppUtil.removeChildById(2131297701);
	}

	public void releaseCheckin() {
		if (this.checkinPanel != null) {
			this.checkinPanel.release();
			this.checkinPanel = null;
		}
		AppUtil.removeChildById(2131297429);
	}

	public void releaseLogin() {
		if (this.loginPanel != null) {
			this.loginPanel.onHide();
			this.loginPanel = null;
		}
		AppUtil.removeChildById(2131296514);
	}

	public void releaseNotice() {
		if (this.noticePopup != null) {
			this.noticePopup.release();
			this.noticePopup = null;
		}
		AppUtil.removeChildById(2131297901);
	}

	public void releaseExit() {
		if (this.exitState != null) {
			this.exitState.onExit();
			this.exitState = null;
		}
		AppUtil.removeChildById(2131298096);
	}

	public void releaseHallPanel2() {
		if (this.hallPanel2 != null) {
			this.hallPanel2.onHide();
			this.hallPanel2 = null;
		}
		AppUtil.removeChildById(2131297792);
	}

	public void releaseNoticePanel() {
		if (this.noticePanel != null) {
			this.noticePanel.reset();
			this.noticePanel = null;
		}
		AppUtil.removeChildById(2131297183);
	}

	/**
	 * True only when GameData has a positive pendingCount and a non-null, non-empty pendingText;
	 * showAlert uses it to swap in that text and the quit-award event.
	 */
	public boolean hasLoggedInUser() {
		return GameData.pendingCount > 0 && GameData.pendingText != null
				&& !GameData.pendingText.equals("");
	}

	/**
	 * The message template and its arguments depend on whether a region is set: four values
	 * without a region, five with one. When sound is off and GameData.isEnabled is true, the
	 * wake-up text is appended and the button queues 1114230, which opens the phone-binding view.
	 */
	public void showVersionDialog() {
		String msg;
		String title = OGWorld.instance.getString(R.string.tip);
		if (GameData.getRegion() == null) {
			msg = OGWorld.instance.getString(R.string.discal_content_1);
			msg = AppUtil.formatArgs(msg, GameData.getUsername(),
					GameData.getGameName(),
					String.valueOf(GameData.getGameTimeA()),
					String.valueOf(GameData.getGameTimeB()));
		} else {
			msg = OGWorld.instance.getString(R.string.discal_content_2);
			msg = AppUtil.formatArgs(msg, GameData.getUsername(),
					GameData.getGameName(),
					String.valueOf(GameData.getGameTimeA()),
					String.valueOf(GameData.getGameTimeB()),
					String.valueOf(GameData.getRegion()));
		}
		if (!GameData.isSoundOn() && GameData.isEnabled) {
			msg += "\n";
			msg += OGWorld.instance.getString(R.string.wakeUp);

			MessageBoxManager.getInstance().showFullDialog(title, msg, 0, 0, "none",
					-1, "去瞅瞅",
					1114230, "none", -1, true, -1);
		} else {
			MessageBoxManager.getInstance().showFullDialog(title, msg, 0, 0, "none",
					-1, "准奏", -1, "none",
					-1, true, -1);
		}
	}

	/**
	 * Shows a progress dialog that hands control to UpdateTimeoutCallback after 8000 ms. It then
	 * reads the online config value keyed "<channelId>_update" and hands that value to both
	 * UmengUpdateAgent listeners, which decide on a forced update.
	 */
	public void checkForUpdate() {
		OGLogger.writeLog1("更新检查开始", false);
		AppUtil.showDialogOnUi(
				OGWorld.instance,
				false,
				"更新检查中",
				8000L,
				new UpdateTimeoutCallback(this));
		final String channelId = AppUtil.getChannelId();
		String forceKey = channelId + "_update";
		final String forceUpdate = MobclickAgent.getConfigParams(
				OGWorld.instance.appContext, forceKey);
		DebugLog.log("EVENT_ID_UPDATE_CHECK forceUpdate="
				+ forceUpdate);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(OGWorld.instance);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setDialogListener(new UpdateChoiceHandler(this,
				forceUpdate));
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this,
				forceUpdate));
	}

	/**
	 * Same pattern as checkForUpdate without the config lookup: an 8000 ms progress dialog that
	 * ends in UpgradeFailedCallback, then a fresh update call with its own listeners.
	 */
	public void startUpgrade() {
		AppUtil.showDialogOnUi(OGWorld.instance, false, "升级中",
				8000L,
				new UpgradeFailedCallback(this));
		UmengUpdateAgent.update(OGWorld.instance);
		UmengUpdateAgent.setUpdateListener(new UpdateResponseHandler(this));
		UmengUpdateAgent.setDialogListener(new DialogButtonHandler(this));
	}

	public void requestHallData() {
		getHallView().requestHallData();
	}

	/**
	 * Posts a UI refresh only while no game room is running, so a finished lobby connection does
	 * not redraw over a game.
	 */
	public void refreshIfIdle() {
		if (!GameRoom.getInstance().running) {
			AppUtil.postUiRefresh();
		}
	}

	/**
	 * 1114124 is the completion event handed to the socket, and handleEvent maps it to
	 * refreshIfIdle.
	 */
	public void connectToServer() {
		String strFmt = "连接Common." + ServerConfig.serverIp
				+ ":" + ServerConfig.serverPort;
		OGLogger.writeLog1(strFmt, false);
		HallCommonSocketConn.getInstance().connectServer(
				ServerConfig.serverIp,
				ServerConfig.serverPort,
				1114124);
	}

	/**
	 * Disconnects each of the three game-side connections only if it is currently connected.
	 */
	public void stopBackgroundTasks() {
		if (MessageSender.getInstance().isConnected()) {
			MessageSender.getInstance().disconnect();
		}
		if (HallRoomSocketConn.getInstance().isConnected()) {
			HallRoomSocketConn.getInstance().disconnect();
		}
		if (HallPositionConn.getInstance().isConnected()) {
			HallPositionConn.getInstance().disconnect();
		}
	}

	public void dismissProgressDialog() {
		AppUtil.dismissProgress();
	}

	/**
	 * Handles event 1114128, the event that startGame, enterRoom and the loading screens pass
	 * along. It drops the loading UI, closes the position and room sockets and reconnects
	 * MessageSender with false.
	 */
	public void startHall() {
		DebugLog.log("[HallControler.startField]");
		AppUtil.dismissProgress();
		if (LoadingController.getInstance().isShowing()) {
			LoadingController.getInstance().dismiss();
		}
		HallPositionConn.getInstance().disconnect();
		HallRoomSocketConn.getInstance().disconnect();
		MessageSender.getInstance().connect(false);
	}

	/**
	 * Handles 1114262, the loading event of the quick start (1114261). Unlike startHall it leaves
	 * the sockets alone and turns on auto-play for the table.
	 */
	public void resumeGame() {
		AppUtil.dismissProgress();
		if (LoadingController.getInstance().isShowing()) {
			LoadingController.getInstance().dismiss();
		}
		GameController.getInstance().getTableController().setAutoPlay(true);
	}

	public void requestCityName() {
		DebugLog.log("cityNameRequest");
		OGEvent event = new OGEvent(1114264);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Walks the list from index 0 and releases the panel for each known step id. Ids 5, 9 and any
	 * other value are passed over, and the list itself is left unchanged.
	 */
	public void replayBackStack() {
		for (int i = 0; i < backStack.size(); i++) {
			int stepID = backStack.get(i).intValue();
			if (stepID == 1) {
				releaseCheckin();
				continue;
			} else if (stepID == 2) {
				releaseNoticePanel();
				continue;
			} else if (stepID == 3) {
				releaseHallPanel(0);
				continue;
			} else if (stepID == 4) {
				releaseHallView();
				continue;
			} else if (stepID == 7) {
				releaseNotice();
				continue;
			} else if (stepID == 8) {
				releaseLogin();
				continue;
			} else if (stepID == 10) {
				releaseInfo();
				continue;
			} else {
				continue;
			}
		}
	}

	/**
	 * Runs once per GameData.isDebug flag, which it clears. It queues 1114126 with
	 * TaskRegistry.maxAttempts as the game type, and handleEvent starts that game.
	 */
	public void sendGameTypeEvent() {
		if (GameData.isDebug) {
			GameData.isDebug = false;
			OGEvent event = new OGEvent(1114126);
			Bundle bundle = new Bundle();
			bundle.putInt("gametype", TaskRegistry.maxAttempts);
			event.setBundleValue(bundle);
			EventQueue.getInstance().addEvent(event);
		}
	}

	public BindPhoneFragment getBindPhoneFragment() {
		if (this.bindPhoneFragment == null) {
			this.bindPhoneFragment = new BindPhoneFragment();
		}
		return this.bindPhoneFragment;
	}

	public void releaseBindPhoneFragment() {
		if (this.bindPhoneFragment != null) {
			this.bindPhoneFragment.onShow();
			this.bindPhoneFragment = null;
		}
		AppUtil.removeChildById(2131297768);
	}

	public BindPhonePage getBindPhonePage() {
		if (this.bindPhonePage == null) {
			this.bindPhonePage = new BindPhonePage();
		}
		return this.bindPhonePage;
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void onFailed(int id) {
		DebugLog.log("HallControler onHttpTimeOut id=" + id);
		if (id == 3) {
			MessageBoxManager.getInstance().showDialog("提示", "加载数据超时");
			AppUtil.postUiRefresh();
		} else if (id == 2) {
			OGLogger.writeLog1("签到超时", false);
			if (this.loadingShown) {
				MessageBoxManager.getInstance().showDialog("提示", "加载数据超时");
				this.loadingShown = false;
			}
			AppUtil.postUiRefresh();
		} else if (id == 1) {
			OGEvent event1 = new OGEvent(1114161);
			EventQueue.getInstance().addEvent(event1);
		} else if (id == 5) {
			OGLogger.writeLog1("维护检查超时", true);
			DebugLog.log("_\t__OGDataManager.mSetUp.getAutoLogin()="
					+ GameData.settings.getAutoLoginEnabled());
			if (!GameData.settings.getAutoLoginEnabled()) {
				AppUtil.postUiRefresh();
			}
			checkAndEnter();
		} else if (id == 6) {
			AppUtil.postUiRefresh();
		} else if (id == 7) {
			OGLogger.writeLog1("获取奖励数据超时", true);
			AppUtil.postUiRefresh();
		} else if (8 == id) {
			DebugLog.log("[VERSIONINFO TIMEOUT]====");
			OGLogger.writeLog1("[VERSIONINFO FAILED]", false);
		} else if (9 == id) {
			DebugLog.log("[UPDATEAWARD TIMEOUT]====");
			OGLogger.writeLog1("[UPDATEAWARD FAILED]", false);
			AppUtil.postUiRefresh();
		}
	}

	@Override
	public void onError(int id, int errCode) {
		DebugLog.log("HallControler onHttpFailed id=" + id + " errCode=" + errCode);
		if (id == 3) {
			MessageBoxManager.getInstance().showDialog("提示", "加载数据失败");
			AppUtil.postUiRefresh();
		} else if (id == 2) {
			OGLogger.writeLog1("签到失败", false);
			if (this.loadingShown) {
				MessageBoxManager.getInstance().showDialog("提示", "加载数据失败");
				this.loadingShown = false;
			}
			AppUtil.postUiRefresh();
		} else if (id == 1) {
			OGEvent event1 = new OGEvent(1114161);
			EventQueue.getInstance().addEvent(event1);
		} else if (id == 5) {
			OGLogger.writeLog1("维护检查错误", true);
			DebugLog.log("___OGDataManager.mSetUp.getAutoLogin()="
					+ GameData.settings.getAutoLoginEnabled());
			if (!GameData.settings.getAutoLoginEnabled()) {
				AppUtil.postUiRefresh();
			}
			checkAndEnter();
		} else if (id == 6) {
			AppUtil.postUiRefresh();
		} else if (id == 7) {
			OGLogger.writeLog1("获取奖励数据失败", true);
			AppUtil.postUiRefresh();
		} else if (8 == id) {
			OGLogger.writeLog1("[VERSIONINFO FAILED]", false);
		} else if (9 == id) {
			OGLogger.writeLog1("[UPDATEAWARD FAILED]", false);
			DebugLog.log("[UPDATEAWARD FAILED]====");
			AppUtil.postUiRefresh();
		}
	}

	/**
	 * Closes the other connections first, then asks the position server for a room with mode 1.
	 * startGame asks with mode 2 and zero room level, type and call type.
	 */
	public void enterRoom(int roomLevel, int roomType, int gameType, int callType) {
		String strFmt = "点击房间开始游戏."
				+ "roomLevel=" + roomLevel
				+ "/roomType=" + roomType
				+ "/gameType=" + gameType
				+ "/callType=" + callType;
		OGLogger.writeLog1(strFmt, false);
		stopBackgroundTasks();
		HallPositionConn.getInstance().connectToRoom(
				HallCommonSocketConn.positionIp,
				HallCommonSocketConn.positionPort,
				roomLevel,
				roomType,
				1,
				gameType,
				callType,
				1114128);
	}

	@Override
	public void onSuccess(int id, String msg) {
		JSONArray activityList;
		int msgCount = 0;
		int maxCount = 4;

		DebugLog.log("HallControler onHttpSucced id=" + id + " msg=" + msg);
		// Only a reply other than the verification-failure text clears loadingShown and goes to
		// the hall view; a UI refresh is posted in both cases.
		if (id == 2) {
			OGLogger.writeLog1("签到成功", false);
			if (!msg.equalsIgnoreCase("验证用户失败！")) {
				this.loadingShown = false;
				getInstance().getHallView().sendRequest(msg);
			}
			AppUtil.postUiRefresh();
		} else if (id == 1) {
			getNoticePopup().showNotice(msg);
			OGEvent event1 = new OGEvent(1114161);
			EventQueue.getInstance().addEvent(event1);
		} else if (id == 3) {
			AppUtil.postUiRefresh();
			DebugLog.log("devuser" + msg);
			getNoticePanel().postNotice(msg);
		} else if (id == 4) {
			try {
				JSONObject noticeResponse = new JSONObject(msg);
				int updateResult = noticeResponse.getInt("Result");
				String strFmt = "最新声明完成。结果=" + updateResult;
				OGLogger.writeLog1(strFmt, true);
				if (updateResult == 1) {
					JSONArray activityMessage = noticeResponse
							.getJSONArray("NoticeList");
					int length = activityMessage.length();
					if (length >= 4) {
						length = 4;
					}
					for (int i = 0; i < length; i++) {
						int noticeId = activityMessage.getJSONObject(i).getInt("Id");
						String str = "";
						if (AppUtil.getAnnouncementPref(
								String.valueOf(noticeId)).equalsIgnoreCase(str)) {
							AppUtil.savePreference(String.valueOf(noticeId), "0");
							msgCount++;
						} else if (AppUtil.getAnnouncementPref(
								String.valueOf(noticeId)).equalsIgnoreCase("0")) {
							msgCount++;
						}
					}
				}
				// If Result is not 1 the count stays 0, and it is still stored and event 1114186
				// still refreshes the badge.
				if (msgCount >= 4) {
					msgCount = maxCount;
				}
				GameData.setStepCount(msgCount);
				OGEvent event1 = new OGEvent(1114186);
				EventQueue.getInstance().addEvent(event1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (5 == id) {
			try {
				DebugLog.log("_\t_\t_OGDataManager.mSetUp.getAutoLogin()="
						+ GameData.settings.getAutoLoginEnabled());
				if (!GameData.settings.getAutoLoginEnabled()) {
					AppUtil.postUiRefresh();
				}
				JSONObject checkResponse = new JSONObject(msg);
				int checkResult = checkResponse.getInt("Result");
				OGLogger.writeLog1("维护检查完成。结果=" + checkResult, true);
				if (1 == checkResult) {
					JSONArray noticeList = checkResponse.getJSONArray("NoticeList");
					int length = noticeList.length();
					if (length == 0) {
						checkAndEnter();
					} else if (length > 0) {
						String noticeTitle = noticeList.getJSONObject(0).getString("Title");
						String noticeContent = noticeList.getJSONObject(0).getString("Content");
						String title = OGWorld.instance
								.getString(R.string.tip);
						String content = OGWorld.instance
								.getString(R.string.no_maintain);
						// A non-empty notice title replaces the default title, and non-empty
						// content replaces the default text. Example: Title "A" with empty Content
						// keeps the no_maintain text under the title "A".
						if (noticeTitle.compareTo("") != 0 || noticeContent.compareTo("") != 0) {
							if (noticeTitle.compareTo("") != 0
									&& noticeContent.compareTo("") == 0) {
								title = noticeTitle;
							} else if (noticeTitle.compareTo("") == 0
									&& noticeContent.compareTo("") != 0) {
								content = noticeContent;
							} else if (noticeTitle.compareTo("") != 0
									&& noticeContent.compareTo("") != 0) {
								content = noticeContent;
								title = noticeTitle;
							} else {
								content = "";
								title = "";
							}
						}
						MessageBoxManager.getInstance().showFullDialog(title,
								content, 0, 0, "none", -1, "准奏",
								1114200,
								"none", -1, false, -1);
					}
				} else {
					checkAndEnter();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (id == 6) {
			AppUtil.postUiRefresh();
			DebugLog.log("[ACTIVITY MSG]====" + msg);

			try {
				if (msg != null && !msg.equals("") && !msg.equals("[]")) {
					activityList = new JSONArray(msg);
					JSONObject activity = activityList.getJSONObject(0);
					String url = activity.getString("ActUrl");
					if (url.compareTo("") != 0 && url != null) {
						String uid = GameData.getUsername();
						String token = GameData.getCity();
						url = url + "&uid=" + uid + "&token=" + token;
						MainState.getInstance().getDialog().setText(url);
						MainState.getInstance().register();
					} else {
						this.sendGameTypeEvent();
					}
				} else {
					this.sendGameTypeEvent();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (id == 7) {
			GameData.soundOn = false;
			OGLogger.writeLog1("获取奖励数据成功" + msg, true);
			AppUtil.postUiRefresh();
			DebugLog.log("AWARD HTTP" + msg);
			if (msg.compareTo("True") == 0) {
				OGEvent event1 = new OGEvent(1114206);
				event1.setStringValue("true");
				GameData.isPopupShown = true;
				EventQueue.getInstance().addEvent(event1);
				GameData.isPopupShown = true;
			} else {
				if (msg.compareTo("False") != 0) {
					return;
				}
				OGEvent event1 = new OGEvent(1114206);
				event1.setStringValue("false");
				GameData.isPopupShown = true;
				EventQueue.getInstance().addEvent(event1);
				GameData.isPopupShown = false;
			}
		} else if (8 == id) {
			OGLogger.writeLog1("[VERSIONINFO MSG]====" + msg,
					false);
			DebugLog.log("[VERSIONINFO MSG]====" + msg);
			JSONObject updateInfo;
			try {
				updateInfo = new JSONObject(msg);
				updateInfo.getInt("Status");
				updateInfo.getString("Info");
				updateInfo.getBoolean("IsPass");
				JSONObject result = updateInfo.getJSONObject("Result");
				if (result != null) {
					String latestVersion = result.getString("LatestVersion");
					int isLatestVersion = result.getInt("IsLatestVersion");
					int isGetGift = result.getInt("IsGetGift");
					int quantity = result.getInt("Quantity");
					String giftDesc = result.getString("GiftDesc");
					result.getInt("IsForceUpdate");
					result.getInt("IsDisplayButton");
					DebugLog
							.log("VERSIONINFO SUCCESS isLatest = "
									+ isLatestVersion + "isGetGift = "
									+ isGetGift + "giftDesc = " + giftDesc);
					OGLogger.writeLog1(
							"VERSIONINFO SUCCESS isLatest = "
									+ isLatestVersion + "isGetGift = "
									+ isGetGift + "giftDesc = " + giftDesc,
							false);
					GameData.setUserNameValue(latestVersion);
					GameData.setUserIdValue(giftDesc);
					GameData.setUserLevel(quantity);
					GameData.setSelectedCard(isLatestVersion);
					GameData.setSelectedSlot(isGetGift);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (9 == id) {
			DebugLog.log("[UPDATEAWARD MSG]====" + msg);
			OGLogger.writeLog1("[UPDATEAWARD MSG]====" + msg, false);
			try {
				JSONObject updateAwardObj = new JSONObject(msg);
				if (updateAwardObj != null) {
					boolean isPass = updateAwardObj.getBoolean("IsPass");
					if (isPass) {
						GameData.setSelectedSlot(1);
						String awardText = OGWorld.instance
								.getString(R.string.updateAward);
						MessageBoxManager.getInstance().showFullDialog(
								"提示",
								awardText, 0, 0, "none", -1, "none", -1, "none",
								-1, true, -1);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (10 == id) {
			try {
				DebugLog.log("[UPDATEAWARD MSG]====" + msg);
				JSONObject bagResponse;
				bagResponse = new JSONObject(msg);
				String bubbleDesc = bagResponse.getString("Bubbledesc");
				if (bubbleDesc.equals("")) {
					GameData.isLocked = false;
				} else {
					GameData.isLocked = true;
					GameData.lastToast = bubbleDesc;
				}
				OGEvent event1;
				event1 = new OGEvent(1114221);
				Bundle bundle = new Bundle();
				bundle.putBoolean("showbag", GameData.isLocked);
				event1.setBundleValue(bundle);
				EventQueue.getInstance().addEvent(event1);
			} catch (Exception e) {
				GameData.isLocked = false;
				e.printStackTrace();
			}

		} else if (11 == id) {
			JSONObject cityResponse;
			try {
				DebugLog.log("[CITYNAME MSG]====" + msg);
				cityResponse = new JSONObject(msg);
				String city = cityResponse.getString("city");
				DebugLog.log("city=" + city);
				if (city != null) {
					GameData.defaultCity = city;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The cancel-text button carries nEventID and the ok-text button carries 1114159. With a
	 * pending user, the message becomes pendingText and the cancel event becomes 1114224
	 * (quit-award request) instead of 1114180 (start game).
	 */
	public void showAlert(String string) {
		String strTitle = OGWorld.instance.getString(R.string.tip);
		String okText = OGWorld.instance.getString(R.string.queding);
		String cancelText = OGWorld.instance.getString(R.string.cancel);

		int nEventID = 1114180;

		if (hasLoggedInUser()) {
			string = GameData.pendingText;
			nEventID = 1114224;
		}
		boolean bClose = true;
		MessageBoxManager.getInstance().sendDialogMessage(strTitle, string,
				400, 240, cancelText, nEventID, 1, "none", -1, 1, okText,
				1114159, 2, bClose, -1, null);
	}

	/**
	 * Makes a new HttpRequester per call with this controller as callback; the type number comes
	 * back as the id in onSuccess, onError or onFailed.
	 */
	public void sendHttpRequest(String url, int type) {
		HttpRequester httpConn = new HttpRequester(this, type);
		DebugLog.log("sendHttpConn ______url=" + url + " id = " + type);
		httpConn.sendRequest(OGWorld.instance, url,
				10000, 10000);
	}

	/**
	 * No event is attached to the single button (-1).
	 */
	public void showTip(String msg, int w, int h, boolean bClose) {
		String title = "提示";
		int nEventID = -1;
		showDialogWithOptions(title, msg, nEventID, w, h, bClose);
	}

	public void showMessage(String msg, String title, int eventID) {
		int w = 0;
		int h = 0;
		boolean bClose = true;
		showDialogWithOptions(msg, title, eventID, w, h, bClose);
	}

	/**
	 * Logged-in users get a second button that queues 1114260, the quick-charge event; others get
	 * one button that queues nEventID.
	 */
	public void showDialogWithOptions(String string, String string1,
									  int nEventID1, int w, int h, boolean bClose) {
		if (GameData.isLoggedIn) {
			MessageBoxManager.getInstance().sendDialogMessage(string,
					string1, w, h, "准奏", nEventID1, 1, "none", -1, 1,
					"更多", 1114260,
					2, bClose, -1, null);
		} else {
			MessageBoxManager.getInstance().showFullDialog(string, string1, w,
					h, "none", -1, "准奏", nEventID1,
					"none", -1, bClose, -1);
		}
	}

	/**
	 * Shows a 10000 ms progress dialog that reports to onTimeout. If a name or password is given,
	 * that password is encrypted and the account is looked up. With neither and no saved rows, the
	 * SDK gets null credentials. Otherwise the last saved row supplies the name and password, and
	 * its flags can stop the login early.
	 */
	public void login(String loginName, String password,
					  boolean isAuto) {
		AppUtil.showDialogOnUi(OGWorld.instance, false,
				"亲，登录中请耐心等待...", 10000L, this);
		loginUsers = DbUtils.loadTableData(
				"login_user_table",
				new String[]{"id", "account", "password", "ischanpas",
						"headurl", "autologin", "remeberpas", "isvisiablepas",
						"acmentnum"}, null, null);
		String tempPasswordString = null;
		// Either value being non-null is enough to take this path. saveNewAccount is set when
		// there are no saved rows at all, or when none match the given name.
		if (loginName != null || password != null) {
			noCredentials = false;
			tempPasswordString = AppUtil.desEncrypt(password);
			String[] loginName1 = {loginName};
			matchedUsers = DbUtils
					.loadTableData(
							"login_user_table",
							new String[]{"id", "account",
									"password", "ischanpas", "headurl",
									"autologin", "remeberpas", "isvisiablepas",
									"acmentnum"}, new String[]{"account"},
							loginName1);
			if (loginUsers != null && loginUsers.size() != 0) {
				if (matchedUsers != null && matchedUsers.size() != 0) {
					isNewAccount = false;
				} else {
					saveNewAccount = true;
					isNewAccount = true;
				}
			} else {
				saveNewAccount = true;
			}
		} else if (loginUsers == null || loginUsers.size() == 0) {
			isNewAccount = true;
			noCredentials = true;
			loginName = null;
			tempPasswordString = null;
			saveNewAccount = false;
		} else {
			isNewAccount = false;
			noCredentials = false;
			String[] userInfo = (String[]) loginUsers
					.get(loginUsers.size() - 1);
			if (userInfo[5].equalsIgnoreCase("1")) {
				autoLogin = 1;
			} else {
				autoLogin = 0;
			}
			if (userInfo[6].equalsIgnoreCase("1")) {
				rememberPass = 1;
			} else {
				rememberPass = 0;
			}
			// When isAuto is false (event 1114196) both stored flags must be "1". When it is true
			// (event 1114172) only remeberpas must be, and a "0" shows the not_auto notice.
			// Example: autologin "1", remeberpas "0", isAuto false returns here without an SDK
			// call.
			if (!isAuto) {
				if (userInfo[5].equalsIgnoreCase("0")
						|| userInfo[6].equalsIgnoreCase("0")) {
					AppUtil.postUiRefresh();
					return;
				}
			} else {
				if (userInfo[6].equalsIgnoreCase("0")) {
					String strFmt = OGWorld.instance
							.getString(R.string.not_auto);
					MessageBoxManager.getInstance().showDialog(
							"提示",
							strFmt);
					AppUtil.postUiRefresh();
					return;
				}
			}
			loginName = userInfo[1];
			tempPasswordString = AppUtil.desEncrypt(userInfo[2]);
		}
		// The login name on every path goes through desEncrypt here, while the password was
		// encrypted earlier on its own path.
		OGSdkUser user = OGSdkUser.getInstance();
		user.init();
		user.setUsername(AppUtil.desEncrypt(loginName));
		user.setPassword(tempPasswordString);
		// Device identifiers go to the SDK as a JSON string in the extend data; a put failure only
		// prints a trace, and the rest of the object is still sent.
		JSONObject phoneInfo = new JSONObject();
		try {
			phoneInfo.put("IMSI", AppUtil.getSubscriberId());
			phoneInfo.put("IMEI", AppUtil.getDeviceId());
			phoneInfo.put("MobileNum", AppUtil.getPhoneNumber());
			phoneInfo.put("Mac", AppUtil.getMacAddress2());
			phoneInfo.put("DeviceName", AppUtil.getDeviceModel());
			phoneInfo.put("GameID", AppUtil.getDefaultText());
			phoneInfo.put("ICCIB", AppUtil.getSimSerialCached());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		user.setExtendData(phoneInfo.toString());
		user.setServerType(2);
		int loginType = 4;
		DebugLog
				.log("xixi user.getUsername()="
						+ user.getUsername() + " loginType=" + loginType);
		String strFmt = "SDK登录开始." + "loginType=" + loginType;
		OGLogger.writeLog1(strFmt, false);

		// The SDK reports the outcome to LoginResultHandler, which is built with this controller.
		OGSdkUCenter.getInstance().loginPlatform(OGWorld.instance,
				user, loginType, new LoginResultHandler(this));
	}

	@Override
	public void handleEvent(OGEvent event) {
		DebugLog.log("[HallControler.onEvent]" + event.eventId);
		switch (event.eventId) {
			case 801:
				GameController.getInstance().reset();
				// the table shows once the hall's views (its back stack) are gone; leaving the room
				// opens the hall again
				this.replayBackStack();
				break;
			case 901:
				this.getHallView().refreshUserInfo();
				break;
			case 902:
				this.getHallView().onDataRefresh();
				break;
			// Shows the hall: caps the table at 10 rounds, posts the refresh owed by a pending
			// auto-login dialog, opens the hall view and drops HallPanel2.
			case 1114113:
				OGLogger.writeLog1("显示大厅", false);
				GameController.getInstance().getTableController().setRoundLimit(10);
				if (this.loginDialogShown) {
					this.loginDialogShown = false;
					AppUtil.postUiRefresh();
				}
				this.getHallView().openHall();
				this.releaseHallPanel2();
				GameController.getInstance().getTableController().setLoading(false);
				break;
			case 1114114:
				OGWorld.instance.scene.refresh();
				break;
			case 1114115:
				PopupManager.getInstance().show();
				break;
			case 1114116:
				HallController.getInstance().getHallPanel2().initView();
				break;
			case 1114118:
				this.releaseHallPanel2();
				break;
			case 1114119:
				ChangePasswordPanel.getInstance().showPayOrExitTip();
				break;
			case 1114121:
				this.releaseLogin();
				break;
			case 1114122:
				this.connectToServer();
				break;
			case 1114123:
				requestHallData();
				break;
			case 1114124:
				refreshIfIdle();
				break;
			// The bundle must hold roomlevel, roomtype, gametype and calltype. The loading screen
			// carries 1114128, the event startHall handles.
			case 1114125: {
				if (!LoadingController.getInstance().isShowing()) {
					LoadingController.getInstance().show(
							OGWorld.instance.getString(R.string.loading),
							5000, 1114128, true);
				}
				Bundle roomData = event.getBundleValue();
				int roomIndex = roomData.getInt("roomlevel");
				int roomCode = roomData.getInt("roomtype");
				int sessionCode = roomData.getInt("gametype");
				int posIndex = roomData.getInt("calltype");
				enterRoom(roomIndex, roomCode, sessionCode, posIndex);
				break;
			}
			case 1114126:
				if (!LoadingController.getInstance().isShowing()) {
					LoadingController.getInstance().show(
							OGWorld.instance.getString(R.string.loading),
							5000, 1114128, true);
				}
				startGame(event.getBundleValue().getInt("gametype"));
				break;
			case 1114127:
				this.dismissProgressDialog();
				break;
			case 1114128:
				this.startHall();
				break;
			case 1114129:
				this.releaseHallView();
				break;
			case 1114130:
				this.getHallPanel().show();
				break;
			// A missing bundle releases the panel with 0, so no action is forwarded before
			// release.
			case 1114132:
				if (event.getBundleValue() == null) {
					this.releaseHallPanel(0);
					break;
				}
				this.releaseHallPanel(event.getBundleValue().getInt("id"));
				break;
			case 1114142:
				HallController.getInstance().getInitPanel().init();
				break;
			case 1114143:
				OGWorld.instance.startActivity(new Intent(
						"android.settings.WIRELESS_SETTINGS"));
				break;
			case 1114144:
				sendHttpRequest(event.getStringValue(), 1);
				break;
			case 1114145:
				this.releaseNotice();
				break;
			case 1114146:
				HallController.getInstance().getCheckinPanel().bindViews();
				break;
			// Check-in request sent as HTTP type 2. The progress dialog is skipped when 1114174
			// has already shown one and set loadingShown.
			case 1114148:
				if (!this.loadingShown) {
					AppUtil.showDialogOnUi(OGWorld.instance, false, "努力加载中，请稍候...", -1L, this);
				}
				OGLogger.writeLog1("签到.url=" + event.getStringValue(), false);
				sendHttpRequest(event.getStringValue(), 2);
				break;
			case 1114149:
				DebugLog.log("_________[a]");
				AppUtil.postUiRefresh();
				HallController.getInstance().getCheckinPanel().showCheckinInfo(event.getStringValue());
				break;
			case 1114150:
				this.releaseCheckin();
				break;
			case 1114151:
				AppUtil.showDialogOnUi(OGWorld.instance, false, "急速加载中，马上就好...", -1L, this);
				sendHttpRequest(event.getStringValue(), 3);
				break;
			case 1114152:
				this.releaseNoticePanel();
				break;
			case 1114153:
				ChangePasswordPanel.getInstance().confirmExit();
				break;
			case 1114154:
				this.releaseExit();
				break;
			case 1114156:
				HallController.getInstance().getNoticePanel().showNotices(event.getStringValue());
				break;
			case 1114158:
				this.showLoginError(false);
				break;
			// Drops the top back-stack entry, rebuilds HallPanel2, then queues 1114129 to release
			// the hall view and 1114160 to show the version dialog, in that order.
			case 1114159: {
				if (HallController.backStack.get(HallController.backStack
						.size() - 1) != null
						|| HallController.backStack.get(HallController.backStack
						.size() - 1) == 4) {
					HallController.backStack.remove(HallController.backStack
							.size() - 1);
				}
				this.getHallPanel2().initView();
				OGEvent event2 = new OGEvent(1114129);
				EventQueue.getInstance().addEvent(event2);
				OGEvent event1 = new OGEvent(1114160);
				EventQueue.getInstance().addEvent(event1);
				break;
			}
			case 1114160:
				this.showVersionDialog();
				break;
			case 1114161:
				this.getHallView().bindListeners();
				break;
			case 1114171:
				this.getHallPanel().hide();
				break;
			// Without a bundle the saved-account path of login() is used; with one, its account
			// and password go straight to login(). Both pass isAuto as true.
			case 1114172: {
				if (event.getBundleValue() == null) {
					this.login((String) null, (String) null, true);
					break;
				}
				Bundle accountData = event.getBundleValue();
				String account = accountData.getString("account");
				String password = accountData.getString("password");
				this.login(account, password, true);
				break;
			}
			case 1114173:
				this.getHallView().onSignInResult(event.getStringValue());
				break;
			// A non-empty GameData report text is sent straight to the hall view, and the web page
			// request is skipped.
			case 1114174: {
				this.loadingShown = true;
				this.getHallView().setSignInPending(true);
				AppUtil.showDialogOnUi(OGWorld.instance, false, "急速加载中，马上就好...", -1L, this);
				boolean hasReport = !GameData.getReportText().equalsIgnoreCase(
						"");
				if (hasReport) {
					getInstance().getHallView().sendRequest(
							GameData.getReportText());
					break;
				}
				this.getHallView().requestWebPage();
				break;
			}
			case 1114175:
				cancelCheckIn();
				break;
			case 1114176:
				cancelNoticeRequest();
				break;
			case 1114177:
				AppUtil.exitApp();
				break;
			case 1114178:
				this.getInfoState().setTitle(event.getStringValue());
				break;
			case 1114179:
				this.releaseInfo();
				break;
			// The loading screen is shown only if it is not already up and TaskRegistry.loaded is
			// false. A running game is sent back to its room before the new game starts.
			case 1114180:
				DebugLog.log("OGLoading.getInstance().hasLoadingShow()="
						+ LoadingController.getInstance().isShowing());
				if (!LoadingController.getInstance().isShowing()) {
					DebugLog.log("xixi show="
							+ LoadingController.getInstance().isShowing());
					if (!TaskRegistry.loaded) {
						LoadingController.getInstance().show(
								OGWorld.instance.getString(R.string.loading),
								5000, 1114128, true);
					}
				}
				if (GameRoom.getInstance().isGameStarted()) {
					GameController.getInstance().backToRoom(false);
				}
				startGame(TaskRegistry.maxAttempts);
				break;
			case 1114181:
				this.getHallView().refreshUserInfo();
				break;
			case 1114182:
				this.getCheckinPanel().sendCheckinRequest(event.getStringValue());
				break;
			case 1114183:
				LoadingController.getInstance().dismiss();
				break;
			// Marks the event finished first. Reasons 1 and 2 return to the room and then show the
			// recharge or coin-short dialog; reasons 3 and 4 show a dialog with var_recommend and
			// stay put. Any other reason does nothing.
			case 1114184: {
				DebugLog.log("Hall EVENT_ID_LEAVE_GAME_REASON");
				EventQueue.getInstance().finishEvent(1114184, 2);
				Bundle bundle = event.getBundleValue();
				int var_reason = bundle.getInt("var_reason");
				long var_recommend = event.getBundleValue().getLong("var_recommend");
				DebugLog.log("Hall EVENT_ID_LEAVE_GAME_REASON："
						+ var_reason);
				if (var_reason == 1) {
					GameController.getInstance().backToRoom(false);
					HallRoomSocketConn.getInstance().showRechargeDialog();
				} else if (var_reason == 2) {
					GameController.getInstance().backToRoom(false);
					HallRoomSocketConn.getInstance().showCoinShortDialog(
							false);
				} else if (var_reason == 3) {
					HallRoomSocketConn.getInstance().showRoomExitDialog(
							var_recommend, true);
				} else if (var_reason == 4) {
					HallRoomSocketConn.getInstance().showRoomCoinDialog(
							var_recommend, true);
				}
				break;
			}
			case 1114185:
				HallRoomSocketConn.getInstance().connectServer(
						TaskRegistry.lastMessage,
						TaskRegistry.mode,
						1114124);
				break;
			case 1114186:
				this.getHallView().refreshMessageCount();
				break;
			case 1114187:
				this.getLoginPanel().onRememberChanged(true);
				break;
			case 1114188:
				this.getLoginPanel().onRememberChanged(false);
				break;
			case 1114189:
				getInstance().leaveRoom(TaskRegistry.kindWin);
				GameController.getInstance().getTableController().refreshTable();
				break;
			case 1114190:
				this.showLoginError(true);
				break;
			// Blocks the calling thread for one second between dropping the room socket and
			// returning to the room, then starts the game from TaskRegistry.maxAttempts. The same
			// steps run in 1114227, which also resets the table first.
			case 1114191:
				DebugLog
						.log(" EVENT_ID_BACKROOM_GO2NEWFISH OGLoading.getInstance().hasLoadingShow()="
								+ LoadingController.getInstance()
								.isShowing());
				HallRoomSocketConn.getInstance().disconnect();
				try {
					Thread.sleep(1000L);
				} catch (Exception e) {
					e.printStackTrace();
				}
				GameController.getInstance().backToRoom(false);
				if (!LoadingController.getInstance().isShowing()) {
					LoadingController.getInstance().show(
							OGWorld.instance.getString(R.string.loading),
							5000, 1114128, true);
				}
				startGame(TaskRegistry.maxAttempts);
				break;
			case 1114192:
				getNoticePopup().showLatestNotice(event.getStringValue());
				break;
			// noticeType=0 requests the latest notices; the reply comes back as type 4 and sets
			// the unread count.
			case 1114193: {
				String url2 = ServerConfig.noticeUrl
						+ AppUtil.getChannelId()
						+ "&verId="
						+ AppUtil.getAppVersion() + "&noticeType=0";
				OGLogger.writeLog1("请求最新声明" + url2, false);
				sendHttpRequest(url2, 4);
				break;
			}
			case 1114194:
				replayBackStack();
				break;
			case 1114195:
				LoadingController.getInstance().dismiss();
				break;
			// Reached from checkAndEnter on a first launch; the flag lets 1114113 post the
			// matching UI refresh later.
			case 1114196:
				this.loginDialogShown = true;
				this.login((String) null, (String) null, false);
				break;
			case 1114197:
				ChangePasswordPanel.getInstance().show();
				break;
			case 1114198:
				ChangePasswordPanel.getInstance().closePanel();
				break;
			case 1114199:
				DbUtils.markPayment(false);
				ChangePasswordPanel.getInstance().confirmExit();
				break;
			case 1114200:
				AppUtil.exitApp();
				break;
			// noticeType=2 requests the maintenance notice as HTTP type 5. The progress dialog
			// times out to onTimeout after 5000 ms, while the HTTP timeouts are 10000 ms.
			case 1114201: {
				OGLogger.writeLog1("维护检查开始", false);
				String maintain_cancel = OGWorld.instance
						.getString(R.string.maintain_cancel);
				AppUtil.showDialogOnUi(OGWorld.instance, false,
						maintain_cancel, 5000L, this);
				String url3 = ServerConfig.noticeUrl
						+ AppUtil.getChannelId() + "&verId="
						+ AppUtil.getAppVersion() + "&noticeType=2";
				sendHttpRequest(url3, 5);
				break;
			}
			case 1114202:
				DebugLog.log("EVENT_ID_NOTIFY_SERVERREFRESH");
				if (HallRoomSocketConn.getInstance().isConnected()) {
					HallRoomSocketConn.getInstance().sendPurchaseRefreshReq();
				}
				break;
			case 1114203:
				AppUtil.showDialogOnUi(OGWorld.instance, false, "获取活动数据", 10000L, this);
				sendHttpRequest(ServerConfig.activityUrl
								+ AppUtil.getDefaultText(),
						6);
				break;
			case 1114204:
				DbUtils.markPayment(false);
				this.getLoginPanel().initViews();
				break;
			// leaveRoom's awardLoading suppresses the dialog for one request only, because the
			// flag is cleared right after. The reply comes back as type 7.
			case 1114205: {
				if (!this.awardLoading) {
					AppUtil.showDialogOnUi(OGWorld.instance, false,
							"获取奖励数据", 10000L,
							this);
				}
				this.awardLoading = false;
				String url5 = ServerConfig.activityAwardUrl + GameData.getUsername()
						+ "&gid=" + AppUtil.getDefaultText();
				sendHttpRequest(url5, 7);
				DebugLog.log("[EVENT_ID_ACTIVITY_AWARD_DATA]====" + url5);
				OGLogger.writeLog1("获取奖励数据开始" + url5, false);
				break;
			}
			// Reads the hallView field directly, not through getHallView, so the hall view must
			// already exist when this runs. Values other than "true" and "false" do nothing.
			case 1114206: {
				String load = event.getStringValue();
				if (load.compareTo("true") == 0) {
					HallController.getInstance().hallView
							.setOverlayVisible(true);
					HallController.getInstance().hallView
							.startFrameAnimation();
					break;
				}
				if (load.compareTo("false") == 0) {
					HallController.getInstance().hallView
							.setOverlayVisible(false);
					HallController.getInstance().hallView.stopAnimations();
				}
				break;
			}
			case 1114209:
				this.checkForUpdate();
				break;
			case 1114210: {
				String url7 = event.getBundleValue().getString("url");
				MainState.getInstance().getDialog().setText(url7);
				MainState.getInstance().register();
				break;
			}
			// Version-info request (type 8); the URL carries app version, game id, package,
			// channel, user name and MAC.
			case 1114211: {
				String url9 = ServerConfig.updateInfoUrl
						+ "&vid=" + AppUtil.getAppVersion()
						+ "&gid=" + AppUtil.getDefaultText() + "&pid="
						+ AppUtil.getPackageNameSafe() + "&cid="
						+ AppUtil.getChannelId() + "&uid="
						+ GameData.getUsername() + "&mac="
						+ AppUtil.getMacAddress2();
				OGLogger.writeLog1("EVENT_ID_VERSION_INFO url = " + url9, false);
				OGLogger.writeLog1("EVENT_ID_VERSION_INFO url = " + url9, false);
				sendHttpRequest(url9, 8);
				break;
			}
			// Same query as 1114211, sent to the update-award URL as type 9 with a 10000 ms
			// progress dialog.
			case 1114212: {
				AppUtil.showDialogOnUi(OGWorld.instance, false, "获取升级奖励",
						10000L, this);
				String updateAwardUrl = ServerConfig.updateAwardUrl
						+ "&vid=" + AppUtil.getAppVersion()
						+ "&gid=" + AppUtil.getDefaultText() + "&pid="
						+ AppUtil.getPackageNameSafe() + "&cid="
						+ AppUtil.getChannelId() + "&uid="
						+ GameData.getUsername() + "&mac="
						+ AppUtil.getMacAddress2();
				OGLogger.writeLog1("EVENT_ID_UPDATE_AWARD url = " + updateAwardUrl, false);
				sendHttpRequest(updateAwardUrl, 9);
				break;
			}
			case 1114214:
				this.startUpgrade();
				break;
			case 1114215:
				HallCommonSocketConn.getInstance().sendCardMemoryReq(
						GameData.getUsername());
				break;
			case 1114216:
				EventAckScreen.getInstance();
				EventAckScreen.refreshEventPanel();
				break;
			case 1114217:
				AppUtil.dialPhone(OGWorld.instance, OGWorld.instance.getString(R.string.dial_phone));
				break;
			case 1114218: {
				String bagNameUrl = ServerConfig.getBagNameUrl
						+ "&gid=" + AppUtil.getDefaultText();
				DebugLog.log("bagNameRequest url=" + bagNameUrl);
				sendHttpRequest(bagNameUrl, 10);
				break;
			}
			case 1114219: {
				String bagListUrl = ServerConfig.getBagListUrl
						+ "&gameId=" + AppUtil.getDefaultText()
						+ "&uid=" + GameData.getUsername();
				break;
			}
			case 1114220: {
				String bagAwardUrl = ServerConfig.getBagAwardUrl
						+ "&uid=" + GameData.getUsername()
						+ "&gameId=" + AppUtil.getDefaultText() + "&ticket="
						+ GameData.getCity();
				break;
			}
			// Shows or hides the hall's head view according to the lock state set by the type-10
			// reply.
			case 1114221: {
				boolean showbag = event.getBundleValue().getBoolean("showbag");
				this.getHallView().setHeadVisible(showbag);
				break;
			}
			case 1114222:
				DebugLog.log("EVENT_ID_GOTO_SHOP");
				GameData.mode = 3;
				ClientConnection.getInstance().register();
				break;
			case 1114223:
				HallCommonSocketConn.getInstance().sendAwardNumReq();
				break;
			case 1114224:
				AppUtil.showDialogOnUi(OGWorld.instance, false, "请稍候...", 10000L, this);
				HallCommonSocketConn.getInstance().sendQuitGameAwardReq();
				break;
			case 1114225:
				if (AppUtil.checkNetworkOrToast()) {
					GameData.mode = 3;
					ClientConnection.getInstance().register();
				}
				break;
			case 1114226:
				if (AppUtil.checkNetworkOrToast()) {
					RechargePage.payType = 1;
					ChargeController.getInstance().checkPending();
					AppUtil.postLoadingAction(0, false);
				}
				break;
			case 1114227:
				DebugLog.log(" EVENT_ID_DIRECT_GO2NEWFISH OGLoading.getInstance().hasLoadingShow()="
								+ LoadingController.getInstance().isShowing());
				GameController.getInstance().getTableController().resetTable();
				HallRoomSocketConn.getInstance().disconnect();
				try {
					Thread.sleep(1000L);
				} catch (Exception e) {
					e.printStackTrace();
				}
				GameController.getInstance().backToRoom(false);
				if (!LoadingController.getInstance().isShowing()) {
					LoadingController.getInstance().show(
							OGWorld.instance.getString(R.string.loading),
							5000, 1114128, true);
				}
				startGame(TaskRegistry.maxAttempts);
				break;
			case 1114228:
				DebugLog.log("OGLoading.getInstance().hasLoadingShow()="
						+ LoadingController.getInstance().isShowing());
				if (!LoadingController.getInstance().isShowing()) {
					DebugLog.log("xixi show="
							+ LoadingController.getInstance().isShowing());
					if (!TaskRegistry.loaded) {
						LoadingController.getInstance().show(
								OGWorld.instance.getString(R.string.loading),
								5000, 1114128, true);
					}
				}
				GameController.getInstance().backToRoom(false);
				startGame(TaskRegistry.maxAttempts);
				break;
			case 1114230:
				getBindPhoneFragment().showBindView();
				break;
			case 1114231:
				releaseBindPhoneFragment();
				break;
			case 1114232:
				getBindPhoneFragment().onCodeSent();
				break;
			case 1114233:
				getBindPhoneFragment().onGetCodeFailed(event.getStringValue());
				break;
			case 1114234:
				AppUtil.postUiRefresh();
				getBindPhoneFragment().onBindResult(true);
				break;
			case 1114235:
				AppUtil.postUiRefresh();
				getBindPhoneFragment().showBindError(event.getStringValue());
				break;
			// Starts the bind view's countdown, then requests a code for the phone with mode 3.
			// BindVerifyHandler gets both the controller and the number.
			case 1114238: {
				getBindPhoneFragment().startCountdown();
				String phoneNum = event.getStringValue();
				OGSdkIdentifyCenter.getInstance().getIdentify(phoneNum, 3, 2, new BindVerifyHandler(this, phoneNum));
				break;
			}
			// Binds the phone with the confirmed code; the progress dialog runs until a UI
			// refresh, since its timeout is 1000000 ms.
			case 1114239: {
				AppUtil.showDialogOnUi(OGWorld.instance, false, "请稍候...", 1000000L, this);
				String verifyCode = event.getStringValue();
				String passWord = GameData.lastMessage;
				String userName = AppUtil.desEncrypt(GameData.getUsername());
				OGSDKBindingCenter.getInstance().bindingPhone(OGWorld.instance, userName, passWord, verifyCode, 2, new PhoneBindHandler(this));
				break;
			}
			case 1114241:
				getBindPhonePage().initViews();
				break;
			case 1114242:
				releaseBindPhonePage();
				break;
			case 1114243:
				getBindPhonePage().enableInputs();
				break;
			case 1114244:
				getBindPhonePage().showError(event.getStringValue());
				break;
			case 1114245:
				AppUtil.postUiRefresh();
				getBindPhonePage().showModifySuccess();
				break;
			case 1114246:
				AppUtil.postUiRefresh();
				getBindPhonePage().showModifyFailure();
				break;
			case 1114249: {
				getBindPhonePage().startCountdown();
				String phoneNum1 = event.getStringValue();
				OGSdkIdentifyCenter.getInstance().getIdentify(phoneNum1, 2, 2, new ResetPasswordVerifyHandler(this, phoneNum1));
				break;
			}
			// parts[1], the phone, is not used. The new password is hashed with digestHex and then
			// encrypted, and the stored password in GameData.lastMessage is encrypted too.
			// Example: "1234####p####abc" sends code "1234" and the hash of "abc".
			case 1114250: {
				AppUtil.showDialogOnUi(OGWorld.instance, false, "亲，登录中请耐心等待...", 1000000L,
						this);
				// value is "verify####phone####newpw"
				String[] parts = event.getStringValue().split("####");
				String verifyCode = parts[0];
				String newPassword = AppUtil.digestHex(parts[2].getBytes());
				String passWord = GameData.lastMessage;
				OGSDKChangePasswordCenter.getInstance()
						.changePasswordByPhone(OGWorld.instance, AppUtil.desEncrypt(passWord),
								AppUtil.desEncrypt(newPassword), verifyCode, 2, new ChangePasswordHandler(this));
				break;
			}
			// bindmode true makes the confirm button queue 1114238 (code request for binding, mode
			// 3); false queues 1114257 (code request for unbinding, mode 4). The phone number
			// rides along as the event value.
			case 1114251: {
				Bundle bundle = event.getBundleValue();
				String s6 = bundle.getString("phone");
				boolean bindMode = bundle.getBoolean("bindmode");
				String msg33 = "将发送验证码短信到该号码\n +86 " + s6;
				if (bindMode) {
					MessageBoxManager.getInstance().showDialogWithLeftButton("提示框", msg33, 1114238, -1, s6);
					break;
				}
				MessageBoxManager.getInstance().showDialogWithLeftButton("提示框", msg33, 1114257, -1, s6);
				break;
			}
			// bindmode picks both the question text and the confirm event: 1114239 binds, 1114258
			// unbinds; the code is the event value.
			case 1114252: {
				Bundle all = event.getBundleValue();
				String s = all.getString("verify");
				boolean sfw = all.getBoolean("bindmode");
				String msg22 = "验证码为" + s + "，\n是否解除绑定？";
				if (sfw) {
					msg22 = "验证码为" + s + "，\n是否绑定？";
				}
				if (sfw) {
					MessageBoxManager.getInstance().showDialogWithButtonEvents("提示框", msg22, 320, 210, 1114239, -1, s);
					break;
				}
				MessageBoxManager.getInstance().showDialogWithButtonEvents("提示框", msg22, 320, 210, 1114258, -1, s);
				break;
			}
			case 1114253: {
				String phone = event.getBundleValue().getString("phone");
				String msg44 = "将发送验证码短信到该号码\n +86 " + phone;
				MessageBoxManager.getInstance().showDialogWithLeftButton("提示框", msg44, 1114249, -1, phone);
				break;
			}
			// Joins code, phone and new password with "####" into one string, which 1114250 splits
			// back apart.
			case 1114254: {
				Bundle b = event.getBundleValue();
				String s2 = b.getString("verify");
				String s3 = b.getString("phone");
				String s4 = b.getString("newpw");
				String msg11 = "新密码为" + s4 + "，\n是否修改？";
				String joined = s2 + "####" + s3 + "####" + s4;
				MessageBoxManager.getInstance().showDialogWithButtonEvents("确认", msg11, 320, 210, 1114250, -1, joined);
				break;
			}
			case 1114255:
				HallCommonSocketConn.getInstance().sendChallengeCfgReq();
				break;
			case 1114257: {
				getBindPhoneFragment().startCountdown();
				String msg4 = event.getStringValue();
				OGSdkIdentifyCenter.getInstance().getIdentify(msg4, 4, 2, new UnbindVerifyHandler(this, msg4));
				break;
			}
			case 1114258: {
				AppUtil.showDialogOnUi(OGWorld.instance, false, "请稍候...", 1000000L, this);
				String phoneCode = event.getStringValue();
				String passWord = GameData.lastMessage;
				String userName = AppUtil.desEncrypt(GameData.getUsername());
				OGSDKBindingCenter.getInstance().unbindingPhone(OGWorld.instance, userName, passWord, phoneCode, 2, new PhoneRebindHandler(this));
				break;
			}
			case 1114259:
				AppUtil.postUiRefresh();
				getBindPhoneFragment().onBindResult(false);
				break;
			// A non-negative random gift id starts a quick charge for that gift; otherwise a
			// charge of 1000 is started.
			case 1114260: {
				int index = ShopPayDataParser.pickRandomLiBaoId();
				if (index >= 0) {
					QuickChargeModule.getInstance();
					QuickChargeModule.startQuickCharge(0L, 0L, index, null, 1);
					break;
				}
				QuickChargeModule.getInstance();
				QuickChargeModule.startQuickCharge(1000L, 0L, 1);
				break;
			}
			// Same as 1114126, except the loading screen carries 1114262, so its end runs
			// resumeGame instead of startHall.
			case 1114261:
				OGLogger.writeLog1("[EVENT_ID_NET_STARTGAME_QUICK_NEW]", false);
				if (!LoadingController.getInstance().isShowing()) {
					LoadingController.getInstance().show(
							OGWorld.instance.getString(R.string.loading),
							5000, 1114262, true);
				}
				startGame(event.getBundleValue().getInt("gametype"));
				break;
			case 1114262:
				OGLogger.writeLog1("[EVENT_ID_NET_STARTGAME_FAILURE_NEW]", false);
				resumeGame();
				break;
			case 1114263:
				OGLogger.writeLog1("[EVENT_ID_HALL_UPDATE_BROADCAST]", false);
				getHallView().updateBroadcast();
				break;
			case 1114264:
				DebugLog.log("cityNameRequest url=" + ServerConfig.cityUrl);
				sendHttpRequest(ServerConfig.cityUrl, 11);
				break;
			default:
				break;
		}
	}

	/**
	 * Returns false for a null context; otherwise true only if an active network exists and
	 * reports itself available.
	 */
	public boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
		if ((activeNetworkInfo != null) && (activeNetworkInfo.isAvailable())) {
			return true;
		}
		return false;
	}

	@Override
	public void onTimeout() {
		DebugLog.log("HallControler onTimeOut ");
		DebugLog.log("_________[b]");
		AppUtil.postUiRefresh();
	}

	public void releaseBindPhonePage() {
		if (this.bindPhonePage != null) {
			this.bindPhonePage.onStop();
			this.bindPhonePage = null;
		}
		AppUtil.removeChildById(2131297801);
	}


	/**
	 * The roomType argument is not read. awardLoading makes the next award request (1114205) skip
	 * its progress dialog.
	 */
	public void leaveRoom(int roomType) {
		GameRoom.getInstance().running = false;
		skipResume = true;
		this.awardLoading = true;
		unregister();
		getHallView().openHall();
		LoadingController.getInstance().dismiss();
	}

	public void showPrompt(String msg) {
		showDialogWithOptions("提示", msg, -1, 0, 0, true);
	}

	/**
	 * The parameter hides the static autoLogin field and only picks which message showAlert shows.
	 */
	public void showLoginError(boolean autoLogin) {
		String str = "";
		if (!autoLogin) {
			str = OGWorld.instance.getString(R.string.none_login);
		} else {
			str = OGWorld.instance.getString(R.string.autoLogin_failure);
		}
		showAlert(str);
	}

	/**
	 * A nonzero actionId goes to the panel's handleAction before release; 0 means release only.
	 */
	public void releaseHallPanel(int actionId) {
		if (this.hallPanel != null) {
			if (actionId != 0) {
				this.hallPanel.handleAction(actionId);
			}
			this.hallPanel.release();
			this.hallPanel = null;
		}
		AppUtil.removeChildById(2131297274);
	}

	/**
	 * Mode 2 with zero room level, type and call type, unlike enterRoom. Completion is reported as
	 * 1114128 (startHall).
	 */
	public void startGame(int gameType) {
		stopBackgroundTasks();
		HallPositionConn.getInstance().connectToRoom(
				HallCommonSocketConn.positionIp,
				HallCommonSocketConn.positionPort,
				0,
				0,
				2,
				gameType,
				0,
				1114128);
	}

	@Override
	public void onRegister() {
		if (skipResume) {
			skipResume = false;
			return;
		}
		this.awardLoading = false;
		if (GameData.isAutoPlayOn()) {
			getHallPanel2().initView();
			OGEvent event = new OGEvent(1114209);
			EventQueue.getInstance().addEvent(event);
		} else {
			this.getHallView().openHall();
			this.checkAndEnter();
		}
	}

	@Override
	public void onUnregister() {
		if (this.hallView != null) {
			this.hallView.onHallReady();
			this.hallView = null;
		}
		AppUtil.removeChildById(2131297701);
	}

	@Override
	public int getId() {
		return 1114112;
	}

	@Override
	public int getHandle() {
		return StateController.getPreviousState();
	}

	@Override
	public void onShow() {
		this.getHallView().refreshUserInfo();
	}

	@Override
	public void onHide() {
		int topStep = backStack.get(backStack.size() - 1).intValue();
		DebugLog.log("[onBackKeyDown]====" + topStep);
		if (topStep == 1) {
			this.getCheckinPanel().release();
		} else if (topStep == 2) {
			this.getNoticePanel().closeNotice();
		} else if (topStep == 3) {
			this.getHallPanel().hide();
		} else if (topStep == 4) {
			this.getHallView().onBackPressed();
		} else if (topStep == 7) {
			this.getNoticePopup().dismiss();
		} else if (topStep == 8) {
			this.getLoginPanel().hideLoginPanel();
		} else if (topStep == 5) {
			this.getHallPanel2().postHallEvent();
		} else if (topStep == 9) {
			this.getExitState().onEnter();
		} else if (topStep == 10) {
			this.getInfoState().onBackPressed();
		}
	}

	@Override
	public void onResume() {
		DebugLog.log("HallControler onRefreashBroadCastList");
		OGEvent event = new OGEvent(1114263);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * These getters build their object on first use. The matching release method nulls the field,
	 * so the next call builds a new instance.
	 */
	public HallView getHallView() {
		if (this.hallView == null) {
			this.hallView = new HallView();
		}
		return this.hallView;
	}

	public NoticePanel getNoticePanel() {
		if (this.noticePanel == null) {
			this.noticePanel = new NoticePanel();
		}
		return this.noticePanel;
	}

	public InfoState getInfoState() {
		if (this.infoState == null) {
			this.infoState = new InfoState();
		}
		return this.infoState;
	}

	public void releaseInfo() {
		if (this.infoState != null) {
			this.infoState.onHide();
			this.infoState = null;
		}
		AppUtil.removeChildById(2131298165);
	}

	public ExitState getExitState() {
		if (this.exitState == null) {
			this.exitState = new ExitState();
		}
		return this.exitState;
	}

	public SettingsPanel getInitPanel() {
		if (this.initPanel == null) {
			this.initPanel = new SettingsPanel();
		}
		return this.initPanel;
	}

	public NoticePopup getNoticePopup() {
		if (this.noticePopup == null) {
			this.noticePopup = new NoticePopup();
		}
		return this.noticePopup;
	}

	public CheckinPanel getCheckinPanel() {
		if (this.checkinPanel == null) {
			this.checkinPanel = new CheckinPanel();
		}
		return this.checkinPanel;
	}

	/**
	 * Cancels the pending check-in connection, if any, and forgets it so a second call does
	 * nothing.
	 */
	public void cancelCheckIn() {
		if (this.checkInConnection != null) {
			this.checkInConnection.cancel();
			this.checkInConnection = null;
		}
	}

	/**
	 * Calls retry() on the pending notice request, if any, and forgets it, so a second call does
	 * nothing.
	 */
	public void cancelNoticeRequest() {
		if (this.noticeRequest != null) {
			this.noticeRequest.retry();
			this.noticeRequest = null;
		}
	}

	public HallPanel2 getHallPanel2() {
		if (this.hallPanel2 == null) {
			this.hallPanel2 = new HallPanel2();
		}
		return this.hallPanel2;
	}

	public LoginPanel getLoginPanel() {
		if (this.loginPanel == null) {
			this.loginPanel = new LoginPanel();
		}
		return this.loginPanel;
	}

	public HallPanel getHallPanel() {
		if (this.hallPanel == null) {
			this.hallPanel = new HallPanel();
		}
		return this.hallPanel;
	}

}
