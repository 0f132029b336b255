/*
 * Keeps one shared connection to the common hall server and drives the hall's account, profile,
 * shop, lottery, broadcast and challenge data over it. On each connect it sends a login. Replies
 * arrive in onData and are sent by message type to a handler that parses the payload and writes
 * the result into shared static state: GameData, GameState, GameRoom, ChallengeScene, TaskRegistry
 * and NetworkLabels. Handlers then notify the rest of the app through EventQueue. Each public send
 * method builds one message, serializes it and enqueues it with its type code. Breaks and the
 * reconnecting flag decide whether a successful login also opens the position connection.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Bundle;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * All state lives in static fields, so every caller of getInstance works on the same flags,
 * position address and counters.
 */
public class HallCommonSocketConn extends ReconnectingSocketClient {
	
	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static HallCommonSocketConn instance;
	
	/**
	 * Counts reconnect attempts since the last successful reconnect login, which resets it; after
	 * MAXTRYCOUNT attempts without one, a break goes straight to the give-up branch.
	 */
	private static int tryConnectCount = 0;
	
	/**
	 * Set when a break posts a reconnect event. Cleared by close, by a failed or unsendable login,
	 * and by a successful login. While it is true, a successful login ack only resets the counters
	 * and does not open the position connection.
	 */
	public static boolean reconnecting = false;
	private static final int MAXTRYCOUNT = 3;
	
	/**
	 * Filled in from a successful login ack and passed to HallPositionConn on a fresh login. They
	 * keep their previous values when a login fails.
	 */
	public static String positionIp = "";
	public static int  positionPort = 0;
	
	// seconds to whole days, counting the current day
	private static String toDayString(long timeStamp) {
		// Integer division drops the partial day, and the +1 counts the day in progress. For
		// example, 90000 seconds gives 1 + 1 = 2, and 0 gives 1.
		long timeDay = timeStamp / 86400 + 1;
		
		DebugLog.debug("wagnlei" + timeDay);
		return String.valueOf(timeDay);
		
	}
	
	/**
	 * The input is in seconds and is scaled to milliseconds for the Date. It is formatted as
	 * year-month-day in the device's default time zone, so the same stamp can fall on different
	 * days in different zones.
	 */
	private static String toDateString(long timeStamp) {
		
		Date time = new Date(timeStamp * 1000);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		DebugLog.debug("wagnlei" + timeStamp * 1000 + "aaa" + sdf.format(time));
		return sdf.format(time);
		
	}
	
	/**
	 * Lazy creation with no locking. The first caller creates the connection and later callers
	 * share it.
	 */
	public static HallCommonSocketConn getInstance() {
		if (instance == null) {
			instance = new HallCommonSocketConn();
		}
		return instance;
	}
	
	/**
	 * Does nothing at all when no network is available, so the attempt counter only grows for
	 * breaks that happen while a network is up. Trace: the counter goes 0, 1, 2 and each of those
	 * breaks posts event 1114122, leaving it at 3. A fourth break goes to the else branch.
	 */
	private void reconnectServer() {
		if (AppUtil.isNetworkAvailable()) {
			DebugLog.debug("reConnectServer mTryConnectCount=" + tryConnectCount + " MAXTRYCOUNT=" + MAXTRYCOUNT);
			// The first three breaks since the last successful reconnect each post a reconnect
			// event; later ones only send the give-up message, and only when no game room is running.
			if (tryConnectCount < MAXTRYCOUNT) {
				++tryConnectCount;
				reconnecting = true;
				OGEvent event = new OGEvent(1114122);
				EventQueue.getInstance().addEvent(event);
			} else {
				if (!GameRoom.getInstance().running)
					EventQueue.getInstance().sendMessage(65539);
			}
		}
	}
	
	@Override
	public String getLogTag() {
		return "HallCommonSocketConn";
	}
	
	/**
	 * Network tips are dropped while the game room is running. Otherwise they are passed to the
	 * base class.
	 */
	@Override
	public void showNetTip(String title, String errMsg) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + "__tipNetProblem title " + title + " errMsg=" + errMsg);
		if (!GameRoom.getInstance().running)
			super.showNetTip(title, errMsg);
	}
	
	/**
	 * Overrides the base hook. Each call only logs and hands over to reconnectServer, which
	 * decides between a reconnect event and the give-up message.
	 */
	@Override
	public void onFinish() {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + "subclass::OnNetBreak()");
		reconnectServer();
	}
	
	/**
	 * Clears reconnecting before the base disconnect. A login ack that arrives after a later
	 * connect is then treated as a fresh login and opens the position connection.
	 */
	public void close() {
		reconnecting = false;
		super.disconnect();
	}
	
	/**
	 * Every successful connect, first or reconnect, triggers a login request. Its boolean result
	 * is ignored here, and failures are reported inside sendLoginReq.
	 */
	@Override
	public void onConnected() {
		OGLogger.writeLog1("连接Common成功", true);
		DebugLog.debug(getLogTag() + "OnConnectSuccess ");
		sendLoginReq();
	}
	
	/**
	 * Collects identity, device and network values, writes them into a login message and enqueues
	 * it as type 25473. The reply comes back as type 134243201 and is handled by handleLoginAck.
	 * It returns the enqueue result, or false when there is no socket or the write fails.
	 */
	private boolean sendLoginReq() {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGLoginReq");
		// With no socket the reconnect attempt is abandoned silently: the flag is cleared but no
		// failure message is posted, unlike the exception path below.
		if (socket == null) {
			reconnecting = false;
			return false;
		}
		boolean result = false;
		OGLogger.writeLog1("Common登录(sendOGLoginReq)", false);
		String username = GameData.getUsername();
		String password = GameData.userProfile.country;
		
		String session = GameData.getDisplayName();
			
		String appID = GameData.getCity();
			
		String game_ver = AppUtil.getAppVersion();
		
		String agentID = AppUtil.getChannelId();
		int var_devicetype = 1;
		String realName = AppUtil.getPhoneNumber();
		String pkg_name = AppUtil.getPackageNameSafe();
		// Side effect before sending: the network type code and its label are stored in the user
		// profile, so they are updated even if the login fails.
		int var_nettype = AppUtil.getNetworkTypeCode(OGWorld.instance);
		GameData.userProfile.remotePath = NetworkLabels.getNetworkName(var_nettype);
		GameData.userProfile.sortOrder = var_nettype;
		
		String imsi = AppUtil.getSubscriberId();
		String imei = AppUtil.getDeviceId();
		String mac = AppUtil.getMacAddress2();
		String rolename = GameData.getUsername();
		String devicename = AppUtil.getDeviceModel();
		// is_vip is 1 only when GameData reports the user as ranked, and 0 otherwise.
		int is_vip = 0;
		if (GameData.isRanked()) {
			is_vip  = 1;
		}
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "var_imsi=" + imsi + "var_nettype=" + var_nettype);
		ConfigBuilder2 buildLogin = ConfigMessage.newBuilder();
		
		buildLogin.setHost(username);
		buildLogin.setRegion(session);
		
		buildLogin.setLocale(password);
		buildLogin.setPath(appID);
		
		buildLogin.setSuffix(agentID);
		buildLogin.setPort(var_devicetype);
		buildLogin.setTimeout(25010001);
		buildLogin.setZone(game_ver);
		buildLogin.setScheme(realName);
		buildLogin.setRealm(pkg_name);
		buildLogin.setRetries(1);
		buildLogin.setAgent(imsi);
		buildLogin.setOrigin(imei);
		buildLogin.setToken(rolename);
		buildLogin.setMode(mac);
		buildLogin.setLabel(devicename);
		
		buildLogin.setLimit(var_nettype);
		buildLogin.setWindow(is_vip);
		
		ConfigMessage msg = buildLogin.build();
		
		try {
			// The message is written into the writer first and only its bytes are handed to
			// enqueue.
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			// The payload is passed to the socket queue. A true result only means it was queued,
			// not that the server answered.
			result = socket.enqueue(25473, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			reconnecting = false;
			EventQueue.getInstance().sendMessage(1114124);
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGLoginReq exception" + e.getMessage());
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * Sends an empty keep-alive of type 25474 with a null payload. It returns false when there is
	 * no socket or enqueue throws, and otherwise returns what enqueue returned.
	 */
	@Override
	public boolean isHeartbeatAlive() {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + " sendIdleMSG");
		boolean result = false;
		if (socket == null) {
			return false;
		}
		byte[] pData = null;
		try {
			result = socket.enqueue(25474, 0, pData, false);
			
		} catch (Exception e) { DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "HallCommonSocketConn sendIdleMSG exception" + e.getMessage());
		e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Routes each reply type to its handler. Every handler catches its own exceptions, so a bad
	 * payload is logged and does not propagate out of onData.
	 */
	@Override
	public boolean onData(int msgType, byte[] data) {
		DebugLog.debug(getLogTag() + "OnMsg: nType=" + msgType);
		switch (msgType) {
		
			case 25482:
				handleClientNotify(data);
				break;
			case 134243201:
				handleLoginAck(data);
				break;
			case 134243206:
				handlePlayerInfoAck(data);
				break;
			
			case 134243207:
				handleModifyPlayerInfoAck(data);
				break;
			case 134243217:
				handleHeadPicListAck(data);
				break;
			case 134243459:
				handleClientMsgAck(data);
				break;
			case 134243219:
				handleSpeakerMsgAck(data);
				break;
			case 134243215:
				handleAwardNumAck(data);
				break;
			case 134243216:
				handleQuitGameAwardAck(data);
				break;
			case 134243218:
				handleGoodsAck(data);
				break;
			// This type is accepted and silently dropped, without the unknown-message log.
			case 134270984:
				break;
			case 134270978:
				handleChallengeCfgAck(data);
				break;
			
			case 134270979:
				handleChalRewardAck(data);
				break;
			case 134243214:
				handleCardMemoryAck(data);
				break;
			case 134270981:
				handleUserChalRateAck(data);
				break;
			
			default:
				
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "HallCommonSocketConn.onMsg unknown msg:" + msgType);
				break;
		}
		
		// Returns false for every type, handled or not.
		return false;
	}
	
	/**
	 * A result of 0 stores the login data and then either finishes a reconnect or starts the
	 * position connection. Any other result shows the server's error text and posts 1114124. A
	 * parse failure also posts 1114124 and clears reconnecting.
	 */
	private void handleLoginAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGLoginAck");
		LoginAckBuilder buildLoginAck = LoginAck.newBuilder();
		try {
			buildLoginAck.mergeFrom(data);
			LoginAck loginAck = buildLoginAck.build();
			
			int var_result = loginAck.getResult();
			
			if (var_result == 0) {
				positionIp = loginAck.getPositionIp();
				
				positionPort = loginAck.getPositionPort();
				
				// Server time and registration time arrive in seconds. For example, a server time
				// of 172800 gives member days "3", and the registration time becomes a
				// year-month-day string.
				GameData.setMemberDays(toDayString(loginAck.getServerTime()));
				
				GameData.setMemberExpireDate(toDateString(loginAck.getRegTime()));
				// Only the value 2 marks the user online. Every other flag value, including 0 and
				// 1, stores false.
				GameData.userProfile.isOnline = loginAck.getOnlineFlag() == 2;
				
				GameData.userProfile.startTime = loginAck.getServerTime();
				GameData.userProfile.phone = loginAck.getPhone();
				GameData.userProfile.bean = loginAck.getSyncTime();
				GameData.userProfile.coin = loginAck.getUpdateTime();
				
				GameData.userProfile.city = loginAck.getCity();
				
				DebugLog.debug("OGDataManager.mUser.m_nickName=" + GameData.userProfile.coin + "wfdsfs" + loginAck.getUpdateTime());
				
				// Called only on a successful login, before the reconnect or position-connection
				// branch below.
				GameData.gameConfig.mark();
				OGLogger.writeLog1("Common登录回应", false);
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGLoginAck mPositionIP=" + positionIp + "  mPositionPort=" + positionPort);
				// a reconnect only needs the login; a fresh login also connects to the position server
				if (reconnecting) {
					reconnecting = false;
					tryConnectCount = 0;
				} else {
					HallPositionConn.getInstance().connectForLogin(HallCommonSocketConn.positionIp, positionPort, 1114124);
				}
				
			} else {
				// A rejected login also ends any reconnect in progress, so the next break starts
				// from the reconnect branch again if attempts remain.
				reconnecting = false;
				String err = loginAck.getErrorMessage();
				MessageBoxManager.getInstance().showDialogWithoutTitle(err);
				EventQueue.getInstance().sendMessage(1114124);
			}
		} catch (Exception e) {
			reconnecting = false;
			EventQueue.getInstance().sendMessage(1114124);
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGLoginAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Handles a player info reply. Version 0 carries full profile data for a named player, and
	 * version 1 carries only balance and membership times for the current user. A nonzero id is
	 * ignored without any event. Success sends 65538, and a parse failure sends 703, the same code
	 * the send side uses when the request cannot be written.
	 */
	private void handlePlayerInfoAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGPlayerInfoAck");
		OptionsBuilder bulidPlayerInfo = Envelope.newBuilder();
		try {
			bulidPlayerInfo.mergeFrom(data);
			Envelope playerInfoAck = bulidPlayerInfo.build();
			if (playerInfoAck.getId() == 0) {
				int var_type = playerInfoAck.getVersion();
				DebugLog.debug("var_type=" + var_type);
				boolean bTag = false;
				
				// In version 0, GameData.userProfile is updated only for the logged-in user, while
				// GameState.state is updated for whichever player the reply is about.
				if (var_type == 0) {
					Log2 baseinfo = playerInfoAck.getHeader();
					// the own profile is only updated when the reply is about the logged-in user
					bTag = baseinfo.getTag().equals(GameData.getUsername());
					DebugLog.debug("var_baseinfo.getRolename()=" + baseinfo.getTag());
					DebugLog.debug("OGDataManager.getUN()" + GameData.getUsername());
					if (bTag) {
						GameData.userProfile.city = baseinfo.getMessage();
						GameData.userProfile.imagePath = baseinfo.getSource();
						GameData.userProfile.localPath = baseinfo.getHost();
						GameData.userProfile.isOnline = baseinfo.getPid() == 2;
						
						GameData.userProfile.startTime = baseinfo.getTimestamp();
						GameData.setMemberExpireDate(toDateString(baseinfo.getDuration()));
						GameData.setMemberDays(toDayString(baseinfo.getTimestamp()));
						
						GameData.userProfile.phone = baseinfo.getThread();
						GameData.userProfile.remotePath = NetworkLabels.getNetworkName(baseinfo.getLevel());
						GameData.userProfile.sortOrder = baseinfo.getLevel();
						DebugLog.debug("OGDataManager.mUser.m_networkTypeIDX=" + GameData.userProfile.sortOrder);
						DebugLog.debug("OGDataManager.mUser.m_headImgURL=" + GameData.userProfile.phone);
						
					}
					
					// These fields are written even when bTag is true, so after the user's own
					// reply both copies hold the same values.
					GameState.state.subtitle = baseinfo.getTag();
					GameState.state.city = baseinfo.getMessage();
					GameState.state.imagePath = baseinfo.getSource();
					GameState.state.localPath = baseinfo.getHost();
					// Like the own profile above, this copy treats pid 2 as online.
					GameState.state.isOnline = baseinfo.getPid() == 2;
					
					GameState.state.startTime = baseinfo.getTimestamp();
					GameState.state.cookie = toDayString(baseinfo.getTimestamp());
					GameState.state.email = toDateString(baseinfo.getDuration());
					
					GameState.state.phone = baseinfo.getThread();
					GameState.state.remotePath = NetworkLabels.getNetworkName(baseinfo.getLevel());
					GameState.state.sortOrder = baseinfo.getLevel();
					
					Attributes stats = playerInfoAck.getMeta();
					
					if (bTag) {
						GameData.userProfile.versionName = stats.getVersionCode();
						GameData.userProfile.buildName = NetworkLabels.getYesNo(stats.getStatusCode());
						GameData.userProfile.pageIndex = stats.getStatusCode();
						// These two statics are written in both blocks, so they end up holding the
						// alarm-days value of the last version-0 reply, whichever player it was
						// about. sendModifyPlayerInfoReq later sends this value back.
						NetworkLabels.cacheKey = NetworkLabels.getNetworkName(stats.getAlarmDays());
						NetworkLabels.cacheVersion = stats.getAlarmDays();
						
						GameData.userProfile.bonusCount = stats.getBonusCount();
						GameData.userProfile.lastSync = stats.getLevelRank();
						
						GameData.userProfile.isLoaded = stats.getLevelPoints() != 0;
						GameData.userProfile.dpi = stats.getTotalCoins();
						
						GameData.userProfile.carrierName = NetworkLabels.getDirection(stats.getRoomCount());
						GameData.userProfile.signalLevel = stats.getRoomCount();
						
						GameData.userProfile.deviceModel = NetworkLabels.getPosition(stats.getRoomLimit());
						GameData.userProfile.screenWidth = stats.getRoomLimit();
						
						GameData.userProfile.winCount = stats.getWinCount();
						GameData.userProfile.loseCount = stats.getLoseCount();
						GameData.userProfile.drawCount = stats.getDrawCount();
					}
					
					GameState.state.versionName = stats.getVersionCode();
					GameState.state.buildName = NetworkLabels.getYesNo(stats.getStatusCode());
					GameState.state.pageIndex = stats.getStatusCode();
					NetworkLabels.cacheKey = NetworkLabels.getNetworkName(stats.getAlarmDays());
					NetworkLabels.cacheVersion = stats.getAlarmDays();
					
					GameState.state.bonusCount = stats.getBonusCount();
					GameState.state.lastSync = stats.getLevelRank();
					
					GameState.state.isLoaded = stats.getLevelPoints() != 0;
					GameState.state.dpi = stats.getTotalCoins();
					
					GameState.state.carrierName = NetworkLabels.getDirection(stats.getRoomCount());
					GameState.state.signalLevel = stats.getRoomCount();
					
					GameState.state.deviceModel = NetworkLabels.getPosition(stats.getRoomLimit());
					GameState.state.screenWidth = stats.getRoomLimit();
					
					GameState.state.winCount = stats.getWinCount();
					GameState.state.loseCount = stats.getLoseCount();
					GameState.state.drawCount = stats.getDrawCount();
					
					// Each item is one game's record. The lists below are built with one entry per
					// item, all in item order, so index i in each list refers to the same game.
					int nSize = playerInfoAck.getItemCount();
					
					DebugLog.debug("gameInfoCount ======== " + nSize);
					if (bTag) {
						// New list objects replace the old ones, so any code still holding a
						// previous list keeps its old contents.
						GameData.userProfile.friendList = new ArrayList<String>();
						GameData.userProfile.rankList = new ArrayList<String>();
						GameData.userProfile.itemList = new ArrayList<String>();
						GameData.userProfile.messageList = new ArrayList<String>();
						GameData.userProfile.tagList = new ArrayList<String>();
						GameData.userProfile.historyList = new ArrayList<String>();
						DebugLog.debug("gameInfoCount ======== " + nSize);
						GameData.userProfile.achieveList = new ArrayList<Bounds>();
						for (int i = 0; i < nSize; ++i) {
							Rule gameInfo = playerInfoAck.getItem(i);
							
							int bundleSize = gameInfo.getBundleCount();
							GameData.userProfile.friendList.add(String.valueOf(gameInfo.getTotal()));
							GameData.userProfile.rankList.add(String.valueOf(gameInfo.getWin()));
							GameData.userProfile.itemList.add(String.valueOf(gameInfo.getLose()));
							GameData.userProfile.messageList.add(String.valueOf(gameInfo.getDraw()));
							// the title kind depends on the game's position in the list
							if (i == 0) {
								GameData.userProfile.tagList.add(GameData.getCardRankName(gameInfo.getWin()));
							} else if (i == 1) {
								GameData.userProfile.tagList.add(GameData.getLandTitle(gameInfo.getWin()));
							} else {
								GameData.userProfile.tagList.add(GameData.getStudyTitle(gameInfo.getWin()));
							}
							GameData.userProfile.historyList.add(String.valueOf(gameInfo.getTimes()));
							
							// Overwritten on every item, so after the loop bean and coin hold the
							// values from the last item.
							GameData.userProfile.bean = gameInfo.getBean();
							GameData.userProfile.coin = gameInfo.getCoin();
							DebugLog.debug("OGDataManager.mUser.m_bean = " + GameData.userProfile.bean);
							DebugLog.debug("OGDataManager.mUser.m_coin = " + GameData.userProfile.coin);
							// Each item inside each bundle becomes one Bounds that carries its
							// bundle's count and limit. For example, bundles with 3 items and 1
							// item give 4 entries, and the first 3 share one count/limit pair.
							for (int k = 0; k < bundleSize; ++k) {
								
								Bundle3 bundleItem = gameInfo.getBundle(k);
								
								int gameType = bundleItem.getCount();
								int allCount = bundleItem.getLimit();
								int itemSize = bundleItem.getItemsCount();
								for (int j = 0; j < itemSize; ++j) {
									Item3 item = bundleItem.getItem(j);
									Bounds achieveData = new Bounds();
									
									achieveData.padding = allCount;
									achieveData.left = gameType;
									achieveData.top = item.getKind();
									achieveData.right = item.getWeight();
									achieveData.bottom = item.getLevel();
									GameData.userProfile.achieveList.add(achieveData);
								}
								
							}
							
						}
					}
					
					// Rebuilt on every version-0 reply, so this copy always reflects the last
					// player looked at.
					GameState.state.friendList = new ArrayList<String>();
					GameState.state.rankList = new ArrayList<String>();
					GameState.state.itemList = new ArrayList<String>();
					GameState.state.messageList = new ArrayList<String>();
					GameState.state.tagList = new ArrayList<String>();
					GameState.state.historyList = new ArrayList<String>();
					GameState.state.achieveList = new ArrayList<Bounds>();
					
					for (int i = 0; i < nSize; ++i) {
						Rule gameInfo = playerInfoAck.getItem(i);
						
						int bundleSize = gameInfo.getBundleCount();
						GameState.state.friendList.add(String.valueOf(gameInfo.getTotal()));
						GameState.state.rankList.add(String.valueOf(gameInfo.getWin()));
						GameState.state.itemList.add(String.valueOf(gameInfo.getLose()));
						GameState.state.messageList.add(String.valueOf(gameInfo.getDraw()));
						if (i == 0) {
							GameState.state.tagList.add(GameData.getCardRankName(gameInfo.getWin()));
						} else if (i == 1) {
							GameState.state.tagList.add(GameData.getLandTitle(gameInfo.getWin()));
						} else {
							GameState.state.tagList.add(GameData.getStudyTitle(gameInfo.getWin()));
						}
						
						GameState.state.historyList.add(String.valueOf(gameInfo.getTimes()));
						GameState.state.bean = gameInfo.getBean();
						GameState.state.coin = gameInfo.getCoin();
						DebugLog.debug("GamePlayerInfoData.mPUser.m_bean=" + GameState.state.bean);
						DebugLog.debug("GamePlayerInfoData.mPUser.m_coin=" + GameState.state.coin);
						for (int k = 0; k < bundleSize; ++k) {
							
							Bundle3 bundleItem = gameInfo.getBundle(k);
							int gameType = bundleItem.getCount();
							int allCount = bundleItem.getLimit();
							int itemSize = bundleItem.getItemsCount();
							for (int j = 0; j < itemSize; ++j) {
								Item3 item = bundleItem.getItem(j);
								Bounds achieveData = new Bounds();
								achieveData.padding = allCount;
								achieveData.left = gameType;
								achieveData.top = item.getKind();
								achieveData.right = item.getWeight();
								achieveData.bottom = item.getLevel();
								DebugLog.debug("achieveData.allCount=" + achieveData.padding);
								DebugLog.debug("achieveData.gameType=" + achieveData.left);
								DebugLog.debug("achieveData.multiple=" + achieveData.top);
								DebugLog.debug("achieveData.overall_win=" + achieveData.right);
								DebugLog.debug("achieveData.consecutive_Win=" + achieveData.bottom);
								GameState.state.achieveList.add(achieveData);
							}
							
						}
						// Tasks are read only in this loop, not in the own-profile loop. They are
						// keyed by room level, so a later task with the same level replaces an
						// earlier one. The table is not emptied first, so levels missing from this
						// reply keep their old entries.
						int taskSize = gameInfo.getTaskCount();
						for (int k = 0; k < taskSize; ++k) {
							TaskItem taskItem = gameInfo.getTask(k);
							Margins taskInfo = new Margins();
							taskInfo.top = taskItem.getRoomLevel();
							taskInfo.right = taskItem.getGameCount();
							taskInfo.bottom = taskItem.getGameTotal();
							taskInfo.left = taskItem.getGameType();
							TaskRegistry.table.put(taskInfo.top, taskInfo);
							DebugLog.debug("taskInfo.roomlevel=" + taskInfo.top);
							DebugLog.debug("taskInfo.gamecount=" + taskInfo.right);
							DebugLog.debug("taskInfo.gametotal=" + taskInfo.bottom);
							DebugLog.debug("taskInfo.gametype=" + taskInfo.left);
						}
					}
				} else if (var_type == 1) {
					// Version 1 updates only the own profile. GameState is left as it was.
					Stats stats = playerInfoAck.getOptions();
					
					GameData.userProfile.bean = stats.getEnd();
					GameData.userProfile.coin = stats.getStart();
					GameData.userProfile.startTime = stats.getDuration();
					
					// Any positive duration counts as online. Zero or a negative value counts as
					// offline.
					if (GameData.userProfile.startTime > 0) {
						GameData.userProfile.isOnline = true;
					} else {
						GameData.userProfile.isOnline = false;
					}
					GameData.setMemberDays(toDayString(stats.getDuration()));
					GameData.setMemberExpireDate(toDateString(stats.getSize()));
					
					DebugLog.debug("OGDataManager.mUser.m_bean=" + GameData.userProfile.bean);
					DebugLog.debug("OGDataManager.mUser.m_coin=" + GameData.userProfile.coin);
					DebugLog.debug("OGDataManager.mUser.m_memberBalanceDay=" + GameData.userProfile.startTime);
				}
				DebugLog.debug("EVENT_ID_COMMON_ON_UPDATEUSER");
				EventQueue.getInstance().sendMessage(65538);
			}
		} catch (Exception e) {
			EventQueue.getInstance().sendMessage(703);
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGPlayerInfoAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * A count of 0 means success: the returned label becomes both the stored city and the
	 * nickname, then ProfileManager is told of success. Any other count reports failure. A parse
	 * exception reaches neither callback, so the profile screen gets no answer.
	 */
	private void handleModifyPlayerInfoAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGModifyPlayerInfoAck");
		SettingItemBuilder builder = SettingItem.newBuilder();
		try {
			builder.mergeFrom(data);
			SettingItem modifyPlayerInfoAck = builder.build();
			if (modifyPlayerInfoAck.getCount() == 0) {
				GameData.userProfile.city = modifyPlayerInfoAck.getLabel();
				GameData.setNickname(modifyPlayerInfoAck.getLabel());
				DebugLog.debug("onOGModifyPlayerInfoAckNickName" + modifyPlayerInfoAck.getLabel());
				ProfileManager.getInstance().refreshSuccess();
				
			} else {
				ProfileManager.getInstance().refreshFailed();
			}
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGModifyPlayerInfoAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * A sequence of 0 means success. Each broadcast item is handed to the UI thread one at a time,
	 * and 65547 is sent afterwards even when there are no items. A nonzero sequence sends nothing.
	 */
	private void handleClientMsgAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetClientMsgAck");
		ClientMsgAckBuilder builder = ClientMsgAck.newBuilder();
		try {
			builder.mergeFrom(data);
			ClientMsgAck msg = builder.build();
			
			int var_result = msg.getSequence();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetClientMsgAck varresult=" + var_result);
			if (var_result == 0) {
				int nSize = msg.getItemsCount();
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetClientMsgAck msgCount=" + nSize);
				for (int i = 0; i < nSize; ++i) {
					ClientMsgItem event = msg.getItem(i);
					String msgName = event.getDescription();
					String msgTime = event.getCategory();
					String msgContent = event.getLabel();
					int msgType = event.getRetries();
					int msgColorType = event.getPriority();
					long timeStamp = System.currentTimeMillis();
					// the message time is sent as text; fall back to now when it is not a number
					try {
						// For example, "12345" becomes 12345, while an empty or non-numeric time
						// such as "abc" keeps the current time in milliseconds.
						timeStamp = Long.valueOf(msgTime);
					} catch (Exception e) {
						timeStamp = System.currentTimeMillis();
					}
					
					DebugLog.debug(msgName + "/" + msgTime + "/" + msgContent + "/" + msgType + "/" + msgColorType + "/" + timeStamp + "/" + i);
					
					// The UI work runs later on the main thread, so it may happen after this loop
					// and after the 65547 message below.
					OGWorld.instance.runOnUiThread(new DeferredCall(this, msgName, msgTime, msgContent, msgType, msgColorType, timeStamp));
					
					OGLogger.writeLog3("收到广播：作者=" + msgName + " 时间=" + msgTime + " 内容=" + msgContent + " 类型=" + msgType + " 数量=" + msgColorType, false);
				}
				
				EventQueue.getInstance().sendMessage(65547);
			}
			
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetClientMsgAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses the reply only so that a malformed payload is logged. Its result field is not acted
	 * on.
	 */
	private void handleSpeakerMsgAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGSpeakerMsgAck");
		SpeakerMsgAckBuilder builder = SpeakerMsgAck.newBuilder();
		try {
			// Runs before parsing, so the UI refresh happens even when the payload is malformed.
			AppUtil.postUiRefresh();
			builder.mergeFrom(data);
			SpeakerMsgAck msg = builder.build();
			
			// Do not need to check result
			@SuppressWarnings("unused")
			int var_result = msg.getInterval();
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGSpeakerMsgAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Updates the pending lottery count and text that sendQuitGameAwardReq later sends back as the
	 * current draw count.
	 */
	private void handleAwardNumAck(byte[] data) {
		OGLogger.writeLog1("[onOGQetAwardNumAck]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGQetAwardNumAck");
		MetricsBuilder builder = Metrics.newBuilder();
		try {
			builder.mergeFrom(data);
			Metrics msg = builder.build();
			
			int var_Result = msg.getHits();
			int var_RelID = msg.getMisses();
			int var_QTimes = msg.getErrors();
			String var_ErrMsg = msg.getSource();
			
			// Both fields must be 0 for the values to be taken. For example, hits 0 and misses 3
			// reset the count to 0 and the text to empty.
			if (var_Result == 0 && var_RelID == 0) {
				GameData.pendingCount = var_QTimes;
				GameData.pendingText = var_ErrMsg;
			} else {
				GameData.pendingCount = 0;
				GameData.pendingText = "";
			}
			OGLogger.writeLog1("[onOGQetAwardNumAck]." + GameData.pendingCount + "/" + GameData.pendingText, false);
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGQetAwardNumAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Handles the result of a quit-game lottery draw. The prize text goes into a dialog only when
	 * the game has not started. Otherwise the detail text is shown instead, when there is any.
	 */
	private void handleQuitGameAwardAck(byte[] data) {
		boolean isShow = false;
		OGLogger.writeLog1("[onOGQuitGameAwardAck]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGQuitGameAwardAck");
		EventBuilder2 builder = Event2.newBuilder();
		try {
			builder.mergeFrom(data);
			Event2 msg = builder.build();
			
			int var_Result = msg.getKind();
			int var_Win = msg.getLevel();

			String var_prize = msg.getMessage();
			int var_QTimes = msg.getCount();
			String var_ErrMsg = msg.getDetail();
			if (var_Result == 0) {
				GameData.pendingCount = var_QTimes;
				GameData.pendingText = var_ErrMsg;
				EventQueue.getInstance().sendMessage(65540);
				// Trace: level 1 with no game started shows the prize dialog tied to event 1114180
				// and leaves isShow false, so the detail text is not shown. The same level during
				// a game sets isShow and shows only the detail text.
				if (var_Win == 1) {
					if (!GameRoom.getInstance().isGameStarted()) {
						
						MessageBoxManager.getInstance().showDialogWithEvent(OGWorld.instance.getString(R.string.tip), var_prize, 1114180);
					} else {
						isShow = true;
					}
				} else if (var_Win == 2) {
					if (!GameRoom.getInstance().isGameStarted()) {
						MessageBoxManager.getInstance().showDialogWithEvent(OGWorld.instance.getString(R.string.tip), var_prize, 1114222);
					} else {
						isShow = true;
					}
				} else {
					isShow = true;
				}
				
			} else {
				// On failure the pending draw count is cleared, and the detail text still reaches
				// the user through the isShow check below.
				GameData.pendingCount = 0;
				GameData.pendingText = "";
				isShow = true;
			}
			
			// Called on success and on failure, and again in the catch block, so the UI refresh
			// happens on every path.
			AppUtil.postUiRefresh();
			if (isShow && var_ErrMsg != null && !var_ErrMsg.equals("")) {
				MessageBoxManager.getInstance().showDialogWithoutTitle(var_ErrMsg);
			}
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGQuitGameAwardAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds GameData.tagList from the head-picture list, one ItemInfo per distinct key, then
	 * sorts and sends 65538. A nonzero count leaves the old list untouched.
	 */
	private void handleHeadPicListAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetHeadPicListAck");
		GroupBuilder builder = Group.newBuilder();
		OGLogger.writeLog2("onOGGetHeadPicListAck", false);
		Hashtable<String, ItemInfo> mCardsTable = new Hashtable<String, ItemInfo>();
		
		try {
			builder.mergeFrom(data);
			Group msg = builder.build();
			
			if (msg.getCount() == 0) {
				int nSize = msg.getItemCount();
				if (GameData.tagList != null) {
					GameData.tagList.clear();
					GameData.tagList = null;
				}
				// The previous list is emptied before it is replaced, so anyone still holding it
				// sees an empty list.
				GameData.tagList = new ArrayList<ItemInfo>();
				
				for (int i = 0; i < nSize; ++i) {
					
					Entry headpicinfo = msg.getItem(i);
					
					String name = headpicinfo.getIconName();
					String type = headpicinfo.getKey();	
					// Each flag is true when its field is 0, and any other value means false.
					boolean isRecommended = 0 == headpicinfo.getFlagA();
					boolean isNew = 0 == headpicinfo.getFlagB();
					boolean isHidden = 0 == headpicinfo.getFlagC();
					int price = headpicinfo.getRank();
					String icon = headpicinfo.getPath();
					String url = headpicinfo.getUrl();
					int position = headpicinfo.getSize();
					
					DebugLog.debug("OGHeadPicInfo[" + i + "]=" + name + "/" + type + "/" + isRecommended + "/" + isNew + "/" + isHidden + "/" + price + "/" + icon + "/" + url + "/" + position);
					OGLogger.writeLog2("OGHeadPicInfo[" + i + "]=" + name + "/" + type + "/" + isRecommended
							+ "/" + isNew + "/" + isHidden + "/" + price + "/" + icon + "/" + url + "/" + position,
							false);						
					// entries with the same key are merged into the first item
					if (mCardsTable.containsKey(type)) {
						ItemInfo cd = (ItemInfo)mCardsTable.get(type);
						// Merging only ever raises flags on the first item and never clears them.
						// A recommended duplicate also moves the item to sort index 0. Trace: keys
						// A, B, A with the second A hidden give two items, and the first A becomes
						// hidden.
						if (isHidden) {
							cd.setHidden(true);
							mCardsTable.put(type, cd);
						}
						if (isNew) {
							cd.setNew(true);
							mCardsTable.put(type, cd);
						}
						if (isRecommended) {							
							cd.setRecommended(true);
							cd.setSortIndex(0);
							mCardsTable.put(type, cd);
						}
					} else {
						DebugLog.debug("add key = " + type);
						// Only the first entry for a key supplies name, url, position, icon and
						// price. Later duplicates add flags only.
						ItemInfo item = new ItemInfo(name, url, type, type, "", position, String.valueOf(2), 1, null, isHidden, isRecommended, isNew, icon,
								price);
						GameData.tagList.add(item);
						
						mCardsTable.put(type, item);
					}
				}
				
				// Sorts after every entry has been added, so the merged flags and sort indexes are
				// already in place.
				AppUtil.sortItems();
				mCardsTable.clear();
				mCardsTable = null;
				
				EventQueue.getInstance().sendMessage(65538);
			}
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			if (mCardsTable != null) {
				mCardsTable.clear();
			}
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetHeadPicListAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds GameData.cardList from the shop's goods list, one ItemInfo per entry, then sorts
	 * and sends 65538. A nonzero count leaves the old list in place.
	 */
	private void handleGoodsAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetGoodsAck");
		OGLogger.writeLog2("onOGGetGoodsAck", false);
		BatchBuilder2 builder = Batch2.newBuilder();
		try {
			builder.mergeFrom(data);
			Batch2 msg = builder.build();
			if (msg.getCount() == 0) {
				int nSize = msg.getItemCount();
				String str = "";
				if (GameData.cardList != null) {
					GameData.cardList.clear();
					GameData.cardList = null;
				}
				GameData.cardList = new ArrayList<ItemInfo>();
				for (int i = 0; i < nSize; ++i) {
					Item4 item = msg.getItem(i);
					String name = item.getName();
					int index = item.getOrder();
					int type = item.getId();
					String desc = item.getDesc();
					long price = item.getCoins();
					int count = item.getAmount();
					int rank_type = item.getLevel();
					String icon = item.getIcon();
					// a positive amount takes precedence over the coin value
					int numJiLu = 0;
					// Trace: coins 500 with amount 3 gives 3, coins 500 with amount 0 gives 500,
					// and both 0 gives 0.
					if (price > 0) {
						numJiLu = (int)price;
					}
					
					if (count > 0) {
						numJiLu = count;
					}
					
					DebugLog.debug("onOGGetGoodsAck[" + i + "]=" + name + "/" + type +
							"/" + price + "/" + count
							+ "/" + numJiLu + "/" + icon + "/" + rank_type  + "/" + desc);
					
					OGLogger.writeLog2("onOGGetGoodsAck[" + i + "]=" + name + "/" + type + "/" + price + "/" + count + "/" + numJiLu + "/" + icon + "/" + rank_type + "/" + desc,
							false);
					
					// The same value "1" is passed for every goods entry.
					str = String.valueOf(1);						
					String tip = "";
					// Types 1 to 6 each get their own local key. Any other type keeps an empty
					// tip.
					if (String.valueOf(type).equals("1") == true) {
						tip = "LOCAL:JINYAN";
					} else if (String.valueOf(type).equals("2") == true) {
						tip = "LOCAL:HUIKAN";
					} else if (String.valueOf(type).equals("3") == true) {
						tip = "LOCAL:JIFEN";
					} else if (String.valueOf(type).equals("4") == true) {
						tip = "LOCAL:JIPAI";
					} else if (String.valueOf(type).equals("5") == true) {
						tip = "LOCAL:MEMBER";
					} else if (String.valueOf(type).equals("6") == true) {
						tip = "LOCAL:LABA";
						// The amount of a type 6 item (speakers) is also stored directly in GameData.
						GameData.broadcastIndex = numJiLu;
					}
					
					ItemInfo itemInfo = new ItemInfo(tip, name, String.valueOf(type), desc, "", index, str, numJiLu, null, false, false, true, icon, rank_type);
					GameData.cardList.add(itemInfo);
					
				}
				
				AppUtil.sortEntries();
				EventQueue.getInstance().sendMessage(65538);
				
			}
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetGoodsAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * A result of 0 stores the ownership flag, remaining days and start/end times. A result of 1
	 * resets all four to false or 0. Any other result leaves the previous values unchanged.
	 */
	private void handleCardMemoryAck(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetCardMemoryAck");

		StatsBuilder2 builder = Stats2.newBuilder();
		OGLogger.writeLog1("获取记牌器信息结束。耗时",true);
		try {
			builder.mergeFrom(data);
			Stats2 msg = builder.build();

			int var_Result = msg.getResult();
			int var_IsOwner = msg.getIsOwner();
			boolean isOwner = 1 == var_IsOwner;
			int var_leftDays = msg.getRemainDays();
			long	var_BeginTime = msg.getStartTime();
			long   var_EndTime = msg.getEndTime();
			
			OGLogger.writeLog1("记牌器信息：result=" + var_Result + "（0成功）,isOwner=" + var_IsOwner + ",开始时间" +var_BeginTime+",结束时间"+ var_EndTime+", 剩余天数 " + var_leftDays,false);
			if (0 == var_Result) {
				GameData.isMuted =  isOwner;
				GameData.coinCount = var_leftDays;
				GameData.startTime = var_BeginTime;
				GameData.elapsedTime = var_EndTime;

			}
			else if (1 == var_Result) {
				GameData.isMuted =  false;
				GameData.coinCount = 0;
				GameData.startTime = 0;
				GameData.elapsedTime = 0;
			}

		}
		catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGModifyPlayerInfoAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * On version 0, stores the reply's entries and items lists in GameRoom and rebuilds
	 * ChallengeScene.pendingEntries from the items, then posts 2359305. Any other version changes
	 * nothing.
	 */
	private void handleUserChalRateAck(byte[] data) {
		OGLogger.writeLog1("[onOGGetUserChalRateAck]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetUserChalRateAck");
		ShelfBuilder builder = Shelf.newBuilder();
		
		try {
			builder.mergeFrom(data);
			Shelf msg = builder.build();
			
			int var_result = msg.getVersion();
			if (var_result == 0) {
				msg.getTitle();
				msg.getLimit();
				msg.getCount();
				msg.getLabel();
				GameRoom.outCardList = msg.getEntriesList();
				GameRoom.sortedCardList = msg.getItemsList();
				if (!ChallengeScene.pendingEntries.isEmpty()) {
					ChallengeScene.pendingEntries.clear();
				}
				int nSize = GameRoom.sortedCardList.size();
				for (int i = 0; i < nSize; ++i) {
					// The cast means every entry in the items list has to be a Range, or
					// the loop throws and the catch handles it.
					Range chalCfg = (Range)GameRoom.sortedCardList.get(i);
					AssetInfo info = new AssetInfo();
					// Each Range's end becomes the AssetInfo height and its start becomes the
					// width.
					info.name = chalCfg.getName();
					info.height = chalCfg.getEnd();
					info.width = chalCfg.getStart();
					ChallengeScene.pendingEntries.add(info);
				}
				OGEvent event = new OGEvent(2359305);
				EventQueue.getInstance().addEvent(event);
			}
			
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetChallengeCfgAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Version 0 is a fresh configuration: its raw bytes are kept for later and its limit and
	 * entries are stored. Version 2 reloads both from the saved copy. Any other version leaves the
	 * current config unchanged.
	 */
	private void handleChallengeCfgAck(byte[] data) {
		OGLogger.writeLog1("[onOGGetChallengeCfgAck]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetChallengeCfgAck");
		LibraryBuilder builder = Library.newBuilder();
		
		try {
			builder.mergeFrom(data);
			Library msg = builder.build();
			
			int var_Result = msg.getVersion();
			if (var_Result == 0) {
				// The raw reply is saved before any fields are read, so the saved copy is always
				// the complete message as received.
				AppUtil.saveBytesToFile("challengeInfo", data);
				
				msg.getTitle();
				msg.getCount();
				msg.getSize();
				msg.getLabel();
				int var_sysMaxRetry = msg.getLimit();
				// Saved under the same key that sendChallengeCfgReq reads as the local config
				// version for its next request.
				AppUtil.savePreference("chalVersion", String.valueOf(var_sysMaxRetry));
				GameData.retryCount = var_sysMaxRetry;
				
				// These entries are what sendUserChalRateReq later sends as tags, so this reply
				// has to arrive before that request is built.
				GameRoom.cardBuffer = msg.getEntriesList();
				
			} else if (2 == var_Result) {
				// fall back to the copy saved by the last successful reply
				LibraryBuilder builder2 = Library.newBuilder();
				// If the saved file is missing or unreadable, the exception goes to the catch
				// below and the challenge data keeps its previous values.
				byte[] mPushBuffer = AppUtil.readFileBytes(OGWorld.instance.getDir("sdkAppDir", 0).getPath() + "/challengeInfo");
				builder2.mergeFrom(mPushBuffer);
				Library var_response2 = builder2.build();
				var_response2.getTitle();
				var_response2.getCount();
				var_response2.getSize();
				var_response2.getLabel();

				GameData.retryCount = var_response2.getLimit();
				
				GameRoom.cardBuffer = var_response2.getEntriesList();
			}
		}
		
		catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetChallengeCfgAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * On success it posts 65540, then 2359304 with the rewarded challenge's name under the key
	 * "chalid". A nonzero count posts nothing.
	 */
	private void handleChalRewardAck(byte[] data) {
		OGLogger.writeLog1("[onOGTakeUserChalRewardAck]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGTakeUserChalRewardAck");
		RequestBuilder builder = Request.newBuilder();
		
		try {
			builder.mergeFrom(data);
			Request msg = builder.build();
			
			int var_Result = msg.getCount();
			
			if (var_Result == 0) {
				String chalid = msg.getTarget().getName();
				OGEvent event = new OGEvent(65540);
				EventQueue.getInstance().addEvent(event);
				
				OGEvent tmpEvent = new OGEvent(2359304);
				Bundle b = new Bundle();
				b.putString("chalid", chalid);
				tmpEvent.setBundleValue(b);
				EventQueue.getInstance().addEvent(tmpEvent);
			}
			
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGetChallengeCfgAck exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/*
	 * 发送玩家信息请求
	 */
	public boolean sendPlayerInfoReq(String _uN, boolean isMine) {
		// Asks for a player's info as type 25478. Its reply is handled by handlePlayerInfoAck.
		// Returns false without sending anything when there is no socket.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGPlayerInfoReq");
		if (socket == null) {
			return result;
		}
		
		// Caches are cleared before the request is built, even when sending later fails.
		AppUtil.clearCaches();
		
		String rolename = GameData.getCity();
		String devicename = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		
		RecordBuilder3 buildSendPlayer = Record2.newBuilder();
		buildSendPlayer.setName(rolename);
		buildSendPlayer.setTitle(_uN);
		buildSendPlayer.setCount(1);
		buildSendPlayer.setLabel(devicename);
		buildSendPlayer.setOwner(agentID);
		// isMine is sent as 1 or 0.
		buildSendPlayer.setVersion(isMine ? 1 : 0);
		
		Record2 msg = buildSendPlayer.build();
		
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25478, 0, gos.toByteArray(), false);
		} catch (Exception e) { EventQueue.getInstance().sendMessage(703);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGPlayerInfoReq exception" + e.getMessage());
		e.printStackTrace();
		}
		
		return result;
		
	}
	
	/*
	 * 发送获得记牌器请求
	 */
	public boolean sendCardMemoryReq(String _uN) {
		// Sends the user name and app version as type 25486. The reply is handled by
		// handleCardMemoryAck.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGPlayerInfoReq");
		if (socket == null) {
			return result;
		}
		String game_ver = AppUtil.getAppVersion();
		OGLogger.writeLog1("获取记牌器信息",false);
		EndpointBuilder buildSendPlayer = Endpoint.newBuilder();
		buildSendPlayer.setName(_uN);
		buildSendPlayer.setLabel(game_ver);
		Endpoint msg = buildSendPlayer.build();	
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25486, 0, gos.toByteArray(), false);
		} catch (Exception e) { EventQueue.getInstance().sendMessage(703);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetCardMemoryReq exception" + e.getMessage());
		e.printStackTrace();
		}
		
		return result;
		
	}

	/*
	 * 发送修改玩家信息请求
	 */
	public boolean sendModifyPlayerInfoReq() {
		// Sends the user's current profile back to the server as type 25479. The reply is handled
		// by handleModifyPlayerInfoAck. A write failure is only logged and posts no event.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGModifyPlayerInfoReq");
		if (socket == null) {
			return false;
		}
		
		String rolename = GameData.getCity();
		String username = GameData.getUsername();
		String imei = GameData.getDisplayName();
		String game_ver = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		
		String pendingA = GameData.userProfile.imagePath;
		String pendingB = GameData.userProfile.localPath;
		
		// Each value is taken from the own-profile field that handlePlayerInfoAck filled from the
		// same attribute. For example, isLoaded goes back as 1 or 0 where the reply's level points
		// were read as nonzero or zero, and lastSync is narrowed to int.
		AttributesBuilder bulidMeta = Attributes.newBuilder();
		bulidMeta.setVersionCode(GameData.userProfile.versionName);
		bulidMeta.setStatusCode(GameData.userProfile.pageIndex);
		
		// Taken from the shared NetworkLabels value rather than from the user profile.
		bulidMeta.setAlarmDays(NetworkLabels.cacheVersion);
		bulidMeta.setLevelPoints(GameData.userProfile.isLoaded ? 1 : 0);
		bulidMeta.setLevelRank((int) GameData.userProfile.lastSync);
		bulidMeta.setBonusCount(GameData.userProfile.bonusCount);
		bulidMeta.setTotalCoins(GameData.userProfile.dpi);
		bulidMeta.setRoomCount(GameData.userProfile.signalLevel);
		bulidMeta.setRoomLimit(GameData.userProfile.screenWidth);
		bulidMeta.setWinCount(GameData.userProfile.winCount);
		bulidMeta.setLoseCount(GameData.userProfile.loseCount);
		bulidMeta.setDrawCount(GameData.userProfile.drawCount);
		Attributes stats = bulidMeta.build();
		
		Attributes.newBuilder();
		
		RequestInfoBuilder buildMsg = RequestInfo.newBuilder();
		buildMsg.setTitle(rolename);
		buildMsg.setNote(username);
		buildMsg.setCount(1);
		buildMsg.setUrl(imei);
		buildMsg.setOwner(agentID);
		buildMsg.setRegion(pendingA);
		buildMsg.setKind(pendingB);
		buildMsg.setDetails(stats);
		
		RequestInfo msg = buildMsg.build();
		
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25479, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGModifyPlayerInfoReq exception" + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}
	
	/*
	 * 发送获取抽奖次数信息
	 */
	public boolean sendAwardNumReq() {
		// Requests the pending lottery count as type 25487. handleAwardNumAck stores the answer in
		// GameData.
		boolean result = false;
		OGLogger.writeLog1("[sendOGQetAwardNumReq]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGQetAwardNumReq");
		if (socket == null) {
			return result;
		}
		String username = GameData.getUsername();
		String imei = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		// The app id must be integer text. Parsing happens before the try, so a non-numeric id
		// throws out of this method instead of returning false.
		int appID = Integer.parseInt(AppUtil.getAppId());
		String pkg_name = AppUtil.getPackageNameSafe();
		
		AccountBuilder buildMsg = Account.newBuilder();
		buildMsg.setName(username);
		buildMsg.setEmail(imei);
		buildMsg.setPhone(agentID);
		buildMsg.setAge(appID);
		buildMsg.setAddress(pkg_name);
		
		Account msg = buildMsg.build();
		
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25487, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGQetAwardNumReq exception" + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}
	
	/*
	 * 获取离开游戏抽奖
	 */
	public boolean sendQuitGameAwardReq() {
		// Requests a quit-game draw as type 25488. The result is handled by
		// handleQuitGameAwardAck. As in sendAwardNumReq, a non-numeric app id throws before the
		// try.
		boolean result = false;
		OGLogger.writeLog1("[sendOGQuitGameAwardReq]", false);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGQuitGameAwardReq");
		if (socket == null) {
			return result;
		}
		String username = GameData.getUsername();
		String imei = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		int appID = Integer.parseInt(AppUtil.getAppId());
		String pkg_name = AppUtil.getPackageNameSafe();
		
		BookBuilder buildMsg = Book.newBuilder();
		buildMsg.setTitle(username);
		buildMsg.setAuthor(imei);
		buildMsg.setPublisher(agentID);
		buildMsg.setYear(appID);
		buildMsg.setIsbn(pkg_name);
		// This is the count last stored by handleAwardNumAck or handleQuitGameAwardAck, or 0 after
		// a failed reply.
		buildMsg.setPages(GameData.pendingCount);	//当前抽奖次数
		
		Book msg = buildMsg.build();
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25488, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGQuitGameAwardReq exception" + e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
	/*
	 * 获取头像列表
	 */
	public boolean sendHeadPicListReq() {
		// Requests the head-picture list as type 25489. handleHeadPicListAck rebuilds
		// GameData.tagList from the reply.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetHeadPicListReq");
		OGLogger.writeLog2("sendOGGetHeadPicListReq", false);
		if (socket == null) {
			return result;
		}
		

		String username = GameData.getUsername();
		String imei = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		int appID = Integer.parseInt(AppUtil.getAppId());
		String pkg_name = AppUtil.getPackageNameSafe();
		
		DetailBuilder buildMsg = Detail.newBuilder();
		buildMsg.setName(username);
		buildMsg.setLabel(imei);
		buildMsg.setTag(agentID);
		buildMsg.setCount(appID);
		buildMsg.setPath(pkg_name);
		
		Detail msg = buildMsg.build();
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			result = socket.enqueue(25489, 0, gos.toByteArray(), false);
			
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetHeadPicListReq exception" + e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
	/*
	 * 商店里面 获取商品清单
	 */
	public boolean sendGoodsReq() {
		// Requests the shop goods as type 25490. handleGoodsAck rebuilds GameData.cardList from
		// the reply.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetGoodsReq");
		OGLogger.writeLog2("sendOGGetGoodsReq", false);
		if (socket == null) {
			return result;
		}
		
		String username = GameData.getUsername();
		String imei = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		int appID = Integer.parseInt(AppUtil.getAppId());
		String pkg_name = AppUtil.getPackageNameSafe();
		
		ConfigBuilder buildMsg = Config.newBuilder();
		// Every entry of PROP_TYPES is added as a value, in array order.
		for (int i = 0; i < HallRoomSocketConn.PROP_TYPES.length; ++i) {
			DebugLog.debug("sendOGGetGoodsReq item[" + i + "]" + HallRoomSocketConn.PROP_TYPES[i]);
			buildMsg.addValues(HallRoomSocketConn.PROP_TYPES[i]);
			
		}
		buildMsg.setName(username);
		buildMsg.setLabel(imei);
		buildMsg.setTag(agentID);
		buildMsg.setCount(appID);
		buildMsg.setPath(pkg_name);
		
		Config msg = buildMsg.build();
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25490, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetGoodsReq exception" + e.getMessage());
			e.printStackTrace();
		}
		
		return result;
		
	}
	
	/*
	 * 获取挑战配置信息
	 */
	public boolean sendChallengeCfgReq() {
		// Requests the challenge configuration as type 53250. handleChallengeCfgAck answers either
		// with a fresh config or by falling back to the saved copy.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetChallengeCfg");
		if (socket == null) {
			return result;
		}
		
		String username = GameData.getUsername();
		int wl_version = Integer.parseInt(AppUtil.getAppId());
		String agentID = AppUtil.getChannelId();
		// "a.b.c" is packed as a*10000 + b*100 + c
		String[] version = AppUtil.getAppVersion().split("\\.");
		// Trace: "2.3.15" gives 20000 + 300 + 15 = 20315. A version with fewer or more than three
		// parts sends 0, and a non-numeric part throws before the try.
		int int_version = 0;
		if (version.length == 3) {
			int_version = Integer.parseInt(version[0]) * 10000 + Integer.parseInt(version[1]) * 100 + Integer.parseInt(version[2]);
		}
		
		String tmp = AppUtil.getAnnouncementPref("chalVersion");
		// An empty saved value means no config has been stored yet, so 0 is sent. Any other saved
		// value must be integer text.
		int	localChalVer = ((tmp.compareTo("") == 0) ? 0 : Integer.parseInt(tmp));
		OGLogger.writeLog1("获取任务配置信息",false);
		AuthorBuilder buildMsg = Author.newBuilder();
		buildMsg.setTitle(username);
		buildMsg.setLabel(agentID);
		buildMsg.setVersion(wl_version);
		buildMsg.setCount(int_version);			//客户端版本号 
		buildMsg.setLimit(localChalVer);			//本地挑战配置版本号
		
		Author msg = buildMsg.build();
		
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(53250, 0, gos.toByteArray(), false);
		} catch (Exception e) { EventQueue.getInstance().sendMessage(703);
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetChallengeCfg exception" + e.getMessage());
		e.printStackTrace();
		}
		
		return result;
	}
	
	/*
	 * 我的成就发信息信息
	 */
	public boolean sendUserChalRateReq() {
		// Requests challenge progress as type 53253. Progress is sent back and handled by
		// handleUserChalRateAck. The version is packed the same way as in sendChallengeCfgReq.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetUserChalRateReq");
		if (socket == null) {
			return result;
		}
		String username = GameData.getUsername();
		int appID = Integer.parseInt(AppUtil.getAppId());
		String agentID = AppUtil.getChannelId();
		
		String[] version = AppUtil.getAppVersion().split("\\.");
		int int_version = 0;
		if (version.length == 3) {
			int_version = Integer.parseInt(version[0]) * 10000 + Integer.parseInt(version[1]) * 100 + Integer.parseInt(version[2]);
		}
		
		OGLogger.writeLog1("获取成就进度信息", false);
		TagBuilder buildMsg = Tag2.newBuilder();
		buildMsg.setTitle(username);
		buildMsg.setLimit(int_version);
		buildMsg.setCount(appID);
		buildMsg.setLabel(agentID);
		// Tags come from the entries stored by handleChallengeCfgAck. Each entry is cast to
		// Bundle2, so the challenge config must have been received first.
		final int size = GameRoom.cardBuffer.size();
		for (int i = 0; i < size; i++) {
			buildMsg.addTags(((Bundle2)GameRoom.cardBuffer.get(i)).getName());
		}
		Tag2 msg = buildMsg.build();
		
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(53253, 0, gos.toByteArray(), false);
		} catch (Exception e) { 
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGetUserChalRateReq exception" + e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
	/*
	 * 发送领取挑战奖励请求
	 */
	public boolean sendTakeChalRewardReq(String chalid) {
		// Claims the reward for one challenge as type 53251. handleChalRewardAck posts the same
		// challenge name back in its event bundle.
		boolean isSuc = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGTakeUserChalRewardReq");
		if (socket == null) {
			return isSuc;
		}
		TargetBuilder buildMsg = Target.newBuilder();
		buildMsg.setName(chalid);
		
		buildMsg.setLabel(GameData.getUsername());
		
		Target msg = buildMsg.build();
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			isSuc = socket.enqueue(53251, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGTakeUserChalRewardReq exception" + e.getMessage());
			e.printStackTrace();
		}
		
		return isSuc;
	}
	
	/**
	 * Handles a server push about credited payments and items. Results 0 and 2 process each
	 * credited entry, 1 shows the content in a dialog, and any other result is ignored. Only
	 * result 0 shows the per-entry texts. With result 2, balances and events are still applied but
	 * nothing is shown.
	 */
	private void handleClientNotify(byte[] data) {
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "OGCom2ClientNotifyMsg");
		RecordBuilder builder = Record.newBuilder();
		DebugLog.debug("jinbidaozhang !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		try {
			builder.mergeFrom(data);
			Record recNotify = builder.build();
			recNotify.getName();
			PackedValues pvInfo = recNotify.getValue();
			int var_result = pvInfo.getCount();
			String var_content = pvInfo.getName();
			
			DebugLog.debug("var_result:" + var_result + " var_content:" + var_content);
			OGLogger.writeLog2("充值到账 var_result=" + var_result , false);
			if (0 == var_result || 2 == var_result) {
				int nCount = pvInfo.getIntValuesCount();
				DebugLog.debug("count:" + nCount);
				// Index i is read from all three value lists, with the count taken from the int
				// list. The extra-value and long-value lists are therefore expected to be at least
				// as long. Otherwise the exception ends processing of the remaining entries.
				for (int i = 0; i < nCount; ++i) {
					long var_add = pvInfo.getExtraValue(i);
					long var_money = pvInfo.getLongValue(i);
					int var_moneykind = pvInfo.getIntValue(i);
					AppUtil.formatCount(var_add);
					
					DebugLog.debug("add:" + var_add);
					DebugLog.debug("value:" + var_money);
					DebugLog.debug("id:" + var_moneykind);
					OGLogger.writeLog2("充值到账 add=" + var_add  + "  value="  + var_money + " id=" + var_moneykind,false);
					// hide suppresses the closing message; loadGoods shows it as a prompt instead of a dialog
					boolean hide = false;
					boolean loadGoods = false;	
					
					// Kind 1 marks the user online and posts three refresh events. Its content is
					// then shown as a prompt because loadGoods is set.
					if (1 == var_moneykind) {
						loadGoods = true;
						GameData.userProfile.isOnline = true;
						EventQueue.getInstance().sendMessage(902);
						EventQueue.getInstance().sendMessage(65540);
						EventQueue.getInstance().sendMessage(1114215);

					}	else if (4 == var_moneykind) {
						// Kind 4 only posts 65541. A result-0 content is shown in a dialog because
						// loadGoods stays false.
						EventQueue.getInstance().sendMessage(65541);
					}		
					else if (2 == var_moneykind) {
						// Kind 2 replaces the coin balance in both profile copies with the
						// credited total, then builds its own message from the added amount.
						loadGoods = true;
						GameData.userProfile.coin = var_money;
						GameState.state.coin = var_money;
						EventQueue.getInstance().sendMessage(65538);
						// During a game, a result-0 notice is queued in takeoutList and 1114202 is
						// posted, instead of showing a dialog.
						if (GameRoom.getInstance().isGameStarted()) {
							if (0 == var_result) {
								hide = true;
								String msgTip = AppUtil.formatArgs(new String[]{ OGWorld.instance.getString(R.string.goldChargeAck), String.valueOf(var_add)});
								GameRoom.getInstance().takeoutList.add(msgTip);

								EventQueue.getInstance().sendMessage(1114202);
							}
							
						} else {
							// Outside a game the closing message is always suppressed, and the
							// formatted notice with event 1114180 appears only for result 0.
							hide = true;
							if (0 == var_result) {
								String msgTip = AppUtil.formatArgs(new String[]{ OGWorld.instance.getString(R.string.beanPurchaseAck), String.valueOf(var_add)});
								HallController.getInstance().showMessage(OGWorld.instance.getString(R.string.tip), msgTip, 1114180);
							}
							
						}
						
					} else if (3 == var_moneykind) {

						// Kind 3 replaces the bean balance in both copies. For result 0 it shows
						// its own formatted prompt, which suppresses the closing content message.
						DebugLog.debug("jindoudaozhang event");
						loadGoods = true;
						GameData.userProfile.bean = var_money;
						GameState.state.bean = var_money;
						EventQueue.getInstance().sendMessage(65538);

						if (0 == var_result) {
							hide = true;
							String msgTip = AppUtil.formatArgs(new String[]{ OGWorld.instance.getString(R.string.objectChargeAck), String.valueOf(var_add)});	
							HallController.getInstance().showPrompt(msgTip);
						}
					} else if (9 == var_moneykind) {
						// Kind 9 posts 2686980 only when the shop button is currently in the
						// layout. Its content is then shown as a prompt.
						loadGoods = true;
						if (AppUtil.indexOfChildInRelativeLayout(R.id.gameview_shopbtn) != -1) {
							OGEvent event = new OGEvent(2686980);
							EventQueue.getInstance().addEvent(event);
						}
						
					} else if (10 == var_moneykind || 11 == var_moneykind  || 12 == var_moneykind  || 13 == var_moneykind || 14 == var_moneykind) {
						// Kinds 10 to 14 always suppress the closing message. During a game,
						// result-0 content is queued in takeoutList. Outside a game it is shown
						// with event 1114180. Only kind 10 posts 1114202 during a game.
						if (0 == var_result || 2 == var_result) {	
							hide = true;
							loadGoods = true;
							EventQueue.getInstance().sendMessage(65540);
							if (12 == var_moneykind) {
								GameData.userProfile.isOnline = true;
								EventQueue.getInstance().sendMessage(902);
							}
							else if (13 == var_moneykind) {
								EventQueue.getInstance().sendMessage(1114215);
							}
							if (GameRoom.getInstance().isGameStarted()) {
								if (0 == var_result) {
									GameRoom.getInstance().takeoutList.add(var_content);

								}
								if (10 == var_moneykind) {
									EventQueue.getInstance().sendMessage(1114202);
								}
							} else {
								if (0 == var_result ) {
									HallController.getInstance().showMessage(OGWorld.instance.getString(R.string.tip), var_content, 1114180);
								}
								
							}
						}
					}
					else {
						// Any other kind only posts 65540. A result-0 content is shown in a dialog
						// because loadGoods stays false.
						EventQueue.getInstance().sendMessage(65540);
					}
					// Trace: kind 9 with result 0 and content "x" leaves hide false and loadGoods
					// true, so "x" is shown as a prompt. Whitespace-only content shows nothing.
					// The check runs once per entry, so several entries can show the same content
					// several times.
					if (0 == var_result && !hide && var_content != null && var_content.trim().length() > 0) {

						if (loadGoods)
							HallController.getInstance().showPrompt(var_content);
						else {
							MessageBoxManager.getInstance().showDialogWithoutTitle(var_content);
						}
					}
				}
				
			} else if (1 == var_result) {
				// Result 1 skips all balance updates and only shows the content.
				MessageBoxManager.getInstance().showDialogWithoutTitle(var_content);
			}
			
		} catch (Exception e) {
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGNotifyToClientRefresh exception" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public boolean sendSpeakerMsgReq(String strContent) {
		// Sends a broadcast message as type 25491, with device type 1 and the current time in
		// milliseconds as text. Returns false without sending when there is no socket.
		boolean result = false;
		DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendClient2CommSpeakerMsgReq");
		if (socket == null) {
			return result;
		}
		String rolename = GameData.getCity();
		String username = GameData.getUsername();
		String devicename = AppUtil.getAppVersion();
		String agentID = AppUtil.getChannelId();
		// The parsed id is not used, but a non-numeric app id still throws here, before anything
		// is sent.
		Integer.parseInt(AppUtil.getAppId());
		int var_devicetype = 1;
		
		String imei = GameData.getDisplayName();
		String pkg_name = AppUtil.getPackageNameSafe();
		SpeakerMsgReqBuilder buildMsg = SpeakerMsgReq.newBuilder();
		buildMsg.setType(var_devicetype);
		buildMsg.setSource(rolename);
		buildMsg.setUrl(imei);
		buildMsg.setAuthor(username);
		buildMsg.setOwner(devicename);
		buildMsg.setTime(String.valueOf(System.currentTimeMillis()));	
		
		buildMsg.setContent(strContent);	
		
		buildMsg.setLicense(agentID);
				
		buildMsg.setNotes(pkg_name);
		SpeakerMsgReq msg = buildMsg.build();
		
		try {
			CodedOutputStream gos = CodedOutputStream.newInstance(socket.getOutputStream());
			msg.writeTo(gos);
			
			result = socket.enqueue(25491, 0, gos.toByteArray(), false);
		} catch (Exception e) {
			AppUtil.postUiRefresh();
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendClient2CommSpeakerMsgReq exception" + e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
}
