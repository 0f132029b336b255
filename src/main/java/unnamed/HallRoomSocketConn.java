/*
 * Runs the client side of a room connection and keeps shared game state in step with the server's
 * replies. When the reconnecting socket connects, an enter-room request goes out at once, and
 * onData routes each incoming frame by its message id to a handler. Handlers decode the payload
 * with a generated builder and write the results into static fields of GameData, TaskRegistry and
 * GameRoom. They also open dialogs through MessageBoxManager and post events to EventQueue, which
 * other screens act on. Every sender builds one message, serializes it through a CodedOutputStream
 * over the socket's output stream and enqueues the bytes under a fixed id. Every handler catches
 * all exceptions and only logs them, so fields assigned before a failing step keep their new
 * values.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Bundle;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

/**
 * A single shared connection: ReconnectingSocketClient drives the lifecycle through onConnected,
 * isHeartbeatAlive and onData, and showRechargeDialog hands this object to QuickChargeModule as
 * its OnViewCloseListener.
 */
public class HallRoomSocketConn extends ReconnectingSocketClient implements OnViewCloseListener {
    /**
     * Created by the first getInstance call and reused for every later call.
     */
    private static HallRoomSocketConn instance;
    public static final int[] PROP_TYPES = {1, 2, 3, 4, 5, 6};

    /**
     * Lazily builds the one instance; onClose also reaches the connection through this method.
     */
    public static HallRoomSocketConn getInstance() {
        if (instance == null) {
            instance = new HallRoomSocketConn();
        }
        return instance;
    }

    @Override
    public String getLogTag() {
        return "HallRoomSocketConn";
    }

    @Override
    public void onConnected() {
        // The log shows TaskRegistry.loaded because onClose may have set it before a reconnect,
        // and onOGEnterRoomAck reads it.
        DebugLog.debug(getLogTag() + "OnConnectSuccess " + TaskRegistry.loaded);
        OGLogger.writeLog1("Room连接结束。耗时", true);
        // Entering the room is the first request after every connection, including reconnects, so
        // each new session begins with a fresh enter-room result.
        sendEnterRoomReq();
    }

    @Override
    public boolean isHeartbeatAlive() {
        // Stays false when there is no socket or when building or enqueueing throws.
        boolean _ret = false;
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + " sendIdleMSG");
        if (socket != null) {
            try {
                // The idle frame is a Score message whose only field is 0.
                ScoreBuilder _res = Score.newBuilder();
                _res.setValue(0);
                Score _scoreResult = _res.build();
                CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
                _scoreResult.writeTo(output);
                // The return value reports whether the frame was accepted by socket.enqueue, not
                // whether the server answered.
                _ret = socket.enqueue(25226, 0, output.toByteArray(), false);
            } catch (Exception e) {
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "HallRoomSocketConn sendIdleMSG exception" + e.getMessage());
                e.printStackTrace();
            }
        }
        return _ret;
    }

    public boolean sendEnterRoomReq() {
        // Returns false without sending anything while socket is null.
        boolean _ret = false;
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGEnterRoomReq OGDataManager.mUser.m_networkTypeIDX" + GameData.userProfile.networkTypeIndex);
        if (socket != null) {
            // The city is sent as raw bytes from String.getBytes(), which uses the platform
            // default charset.
            ByteString cityName = ByteString.of(GameData.getCity().getBytes());
            // TaskRegistry.step is the same value that sendQuickStartReq and sendFreeCoinsReq
            // send, and onOGStartGameReq later overwrites it with the level the server reports.
            int levelId = TaskRegistry.step;
            String un = GameData.getUsername();
            String pw = GameData.getUsername();
            String accid = GameData.getDisplayName();
            String headimg = GameData.userProfile.avatarUrl;
            OGLogger.writeLog1("[通知大厅头像]=" + headimg, false);
            int sex = GameData.userProfile.sex;
            // Every request from this method sends isGuest as 0.
            int isGuest = 0;
            String channelId = AppUtil.getChannelId();
            int operatorType = GameData.userProfile.networkTypeIndex;
            String language = GameData.currentLanguage;
            ConfigMessageBuilder _res = ConfigMessage2.newBuilder();
            _res.setEnumValue1(cityName);
            _res.setIntValue1(levelId);
            _res.setStringValue1(un);
            _res.setStringValue2(pw);
            _res.setStringValue3(accid);
            _res.setIntValue2(1);
            _res.setIntValue3(1);
            _res.setIntValue4(2);
            _res.setStringValue4(headimg);
            _res.setIntValue5(sex);
            _res.setIntValue6(isGuest);
            _res.setStringValue5(channelId);
            _res.setIntValue7(operatorType);
            _res.setStringValue6(language);
            // The built message is serialized exactly like the other requests and queued under id
            // 25217.
            ConfigMessage2 _enterRoomResult = _res.build();
            try {
                CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
                _enterRoomResult.writeTo(output);
                _ret = socket.enqueue(25217, 0, output.toByteArray(), false);
            } catch (Exception e) {
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGEnterRoomReq exception" + e.getMessage());
                e.printStackTrace();
            }
        }
        return _ret;
    }

    /**
     * Only the result code, coin total, game server address and port decide what happens next; one
     * branch runs for each result code.
     */
    private void onOGEnterRoomAck(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGEnterRoomAck");
        RecordMessageBuilder _res = RecordMessage2.newBuilder();
        try {
            // mergeFrom throws on malformed bytes, and the catch below then leaves coin and server
            // fields unchanged.
            _res.mergeFrom(data);
            RecordMessage2 record = _res.build();
            int var_result = record.getIntValue1();
            long var_curgold = record.getLongValue1();
            String var_gameip = record.getStringValue1();
            int var_port = record.getIntValue2();
            String var_command = record.getStringValue2();
            int var_roomLV = record.getIntValue3();
            long var_Low = record.getLongValue2();
            long var_Height = record.getLongValue3();
            long var_commission = record.getLongValue4();
            int var_gameidx = record.getIntValue4();
            long var_curprice = record.getLongValue5();
            DebugLog.debug("onOGEnterRoomAck var_result=" + var_result);
            OGLogger.writeLog1("Room进入房间结束。结果=" + var_result + "(0-成功不在游戏中，1-游戏中，4-提示钱少，2-证书认证失败，3-房间不存在，5-用户金币不在房间允许进入范围内)。耗时", true);
            // Result 0: the coin total and the game server address and port are stored, and the
            // quick-start request follows at once on this same connection.
            if (0 == var_result) {
                GameData.userProfile.coin = var_curgold;
                // The table is played on the game server named here (GameController.connectGameServer).
                TaskRegistry.lastMessage = var_gameip;
                TaskRegistry.mode = var_port;
                sendQuickStartReq();
            } else if (1 == var_result) {
                GameData.userProfile.coin = var_curgold;
                TaskRegistry.lastMessage = var_gameip;
                TaskRegistry.mode = var_port;
                TaskRegistry.updating = true;
            } else if (4 == var_result) {
                if (TaskRegistry.loaded) {
                    TaskRegistry.loaded = false;
                    LoadingController.getInstance().dismiss();
                    sendFreeCoinsReq();
                } else {
                    showRechargeDialog();
                }
            } else if (5 == var_result) {
                showCoinShortDialog(false);
            } else {
                MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(R.string.normal_error_hints));
            }
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGEnterRoomAck var_result = " + var_result);
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGEnterRoomAck exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends the username and TaskRegistry.step under id 25219; returns false when socket is null
     * or sending throws.
     */
    public boolean sendQuickStartReq() {
        boolean _ret = false;
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGQuickStartReq");
        if (socket != null) {
            String var_strUserName = GameData.getUsername();
            int var_nLevel = TaskRegistry.step;
            EntryBuilder2 _res = Entry2.newBuilder();
            _res.setName(var_strUserName);
            _res.setCount(var_nLevel);
            Entry2 _quickStart = _res.build();
            try {
                CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
                _quickStart.writeTo(output);
                _ret = socket.enqueue(25219, 0, output.toByteArray(), false);
            } catch (Exception e) {
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGQuickStartReq exception" + e.getMessage());
                e.printStackTrace();
            }

        }
        return _ret;
    }

    /**
     * A result of 0 does nothing here, and the loading view is dismissed only on a failure code.
     */
    private void onOGQuickStartAck(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGQuickStartAck");
        LimitBuilder _res = IntValueMessage.newBuilder();
        try {
            _res.mergeFrom(data);
            IntValueMessage _startResult = _res.build();
            int var_result = _startResult.getValue();
            DebugLog.debug("var_result=" + var_result);
            OGLogger.writeLog1("Room开始游戏。结果=" + var_result + "(1：已经在游戏中，2：用户不存在，3：没找到房间服务，4：钱太少，5：钱太多)。耗时", true);
            // 0:成功 1：已经在游戏中 2：用户不存在 3：没找到房间服务 4:钱太少 5:钱太多
            if (var_result != 0) {
                Boolean isTip = false;
                Boolean isLow = false;
                switch (var_result) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        isTip = true;
                        break;
                    case 5:
                        isLow = true;
                        break;
                    default:
                        break;
                }

                if (isTip) {
                    showRechargeDialog();
                } else if (isLow) {
                    showCoinShortDialog(false);
                } else {
                    MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(R.string.hall_room_quick_start_failed));
                }
                // Runs after whichever failure dialog was shown, so every nonzero result closes
                // the loading view.
                LoadingController.getInstance().dismiss();
            }
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGQuickStartAck exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when TaskRegistry.findByGroup has no entry for TaskRegistry.count.
     */
    public void showRechargeDialog() {
        DebugLog.debug("HallData.mRoomLevel=" + TaskRegistry.count);
        TaskEntry info = TaskRegistry.findByGroup(TaskRegistry.count);
        if (info != null) {
            DebugLog.debug("info.mincoins=" + info.startTime);
            DebugLog.debug("OGDataManager.getCurrentCoin()=" + GameData.getDeadline());
            // Worked example: with info.startTime 5000 and GameData.getDeadline() 3200, the logged
            // difference is 1800.
            DebugLog.debug("(info.mincoins-OGDataManager.getCurrentCoin())=" + (info.startTime - GameData.getDeadline()));
            // GameData.getDeadline() is passed as the current amount and info.startTime as the
            // target, followed by the constant 1 and this object.
            QuickChargeModule.getInstance().startQuickCharge(GameData.getDeadline(), info.startTime, 1, this);
        }
    }

    /**
     * Called from the result-4 branch of onOGEnterRoomAck and from onClose when the connection is
     * up; it sends the username and TaskRegistry.step under id 25238.
     */
    public boolean sendFreeCoinsReq() {
        boolean _ret = false;
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGClientGetFreeCoinsReq");
        String var_username = GameData.getUsername();
        int var_exchangeID = TaskRegistry.step;
        // The username and step are read before the socket check, but nothing is sent and false is
        // returned when socket is null.
        if (socket != null) {
            NamedValueBuilder _res = NamedValue.newBuilder();
            _res.setName(var_username);
            _res.setValue(var_exchangeID);
            NamedValue _namedValue = _res.build();
            try {
                CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
                _namedValue.writeTo(output);
                _ret = socket.enqueue(25238, 0, output.toByteArray(), false);
            } catch (Exception e) {
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGClientGetFreeCoinsReq exception" + e.getMessage());
                e.printStackTrace();
            }

        }
        return _ret;
    }

    /**
     * Only a result of 0 has an effect; any other result is logged and otherwise ignored.
     */
    private void onOGClientGetFreeCoinsAck(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGClientGetFreeCoinsAck ");
        SampleBuilder2 _res = Sample2.newBuilder();
        try {
            _res.mergeFrom(data);
            Sample2 _freeCoins = _res.build();
            // The four fields are result, exchange id, coins granted and the new coin total, in
            // that order.
            int var_result = _freeCoins.getFirst();
            int var_ExchangeID = _freeCoins.getSecond();
            long var_UsedCoins = _freeCoins.getThird();
            long var_CurrentCoins = _freeCoins.getFourth();
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGClientGetFreeCoinsAck " + var_result + "/" + var_ExchangeID + "/" + var_UsedCoins + "/" + var_CurrentCoins);
            if (var_result == 0) {
                // Both dialogs show the granted amount; only the event id attached to the dialog
                // differs, depending on whether a game has already started.
                if (GameRoom.getInstance().isGameStarted()) {
                    MessageBoxManager.getInstance().showDialogWithoutClose(OGWorld.instance.getString(R.string.hall_dialog_received_reward_success_title), AppUtil.formatArgs(OGWorld.instance.getString(R.string.hall_dialog_received_reward_success_content), var_UsedCoins + ""), 16711726);

                } else {
                    MessageBoxManager.getInstance().showDialogWithoutClose(OGWorld.instance.getString(R.string.hall_dialog_received_reward_success_title), AppUtil.formatArgs(OGWorld.instance.getString(R.string.hall_dialog_received_reward_success_content), var_UsedCoins + ""), 1114180);
                }
                // The server's total replaces the local coin value instead of adding to it, and
                // event 65538 is posted only after the new value is stored.
                GameData.userProfile.coin = var_CurrentCoins;
                EventQueue.getInstance().sendMessage(65538);
            }
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGClientGetFreeCoinsAck exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the table from the server's start-game notice, then posts event 801 once every
     * player has been added.
     */
    private void onOGStartGameReq(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGStartGameReq");
        SettingsBuilder _res = Settings2.newBuilder();
        // Cleared before decoding, so GameRoom stays disabled even when mergeFrom throws.
        GameRoom.getInstance().enabled = false;
        try {
            _res.mergeFrom(data);
            Settings2 _startGameInfo = _res.build();
            int var_level = _startGameInfo.getLevel();
            String var_level_Name = _startGameInfo.getLevelName();
            String var_tuhaoName = _startGameInfo.getTuhaoName();
            int var_tuhaoLV = _startGameInfo.getTuhaoLevel();
            int var_won = _startGameInfo.getWon();
            int var_exchangeLV = _startGameInfo.getExchangeLevel();
            long var_exchangenum = _startGameInfo.getExchangeNum();
            int var_DzID = _startGameInfo.getDzId();

            // Level, name, tag and exchange data are copied into TaskRegistry before any player is
            // processed.
            TaskRegistry.step = var_level;
            TaskRegistry.planName = var_level_Name;
            TaskRegistry.planTag = var_tuhaoName;
            TaskRegistry.fallbackLevel = var_tuhaoLV;
            TaskRegistry.retryCount = var_won;
            TaskRegistry.errorCode = var_exchangeLV;
            TaskRegistry.lastTick = var_exchangenum;
            // The long exchange count is narrowed with an int cast, so values above
            // Integer.MAX_VALUE wrap around.
            GameRoom.getInstance().setMaxTimes((int) var_exchangenum);
            TaskRegistry.kindDraw = var_DzID;
            int var_playerCount = _startGameInfo.getPlayerCount();
            // Cleared first so that the list is rebuilt from this notice alone, not added on top
            // of an earlier game.
            GameRoom.getInstance().resetAll();

            int var_playerId;
            // The self seat is found in a separate first pass because the second pass compares
            // every player against getSelfSeatId. In a single pass, players listed before the
            // local user would be checked against a stale seat. If no username matches, this
            // method sets no seat.
            for (int i = 0; i < var_playerCount; i++) {
                Item tmpPlayer = _startGameInfo.getPlayer(i);
                DebugLog.debug("un=" + GameData.getUsername() + " / " + tmpPlayer.getUsername());
                if (tmpPlayer.getUsername().equals(GameData.getUsername())) {
                    DebugLog.debug("setSelfID=" + GameData.getUsername() + " / " + tmpPlayer.getSeatNo());
                    GameRoom.getInstance().setSelfSeatId(tmpPlayer.getSeatNo());
                }
            }
            for (int i = 0; i < var_playerCount; i++) {
                Item tmpPlayer = _startGameInfo.getPlayer(i);
                PlayerRecord tmpInfo = new PlayerRecord();
                // Each player starts from a freshly reset record.
                tmpInfo.reset(true);
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "var_playerInfo[" + i + "].getUsername()" + tmpPlayer.getUsername()
                        + " var_playerInfo.getSeatno()" + tmpPlayer.getSeatNo()
                        + "var_playerInfo.getWinCount()" + tmpPlayer.getWinCount() + "/setmWin" + tmpPlayer.getWinCount() + "/setmDraw" + tmpPlayer.getDrawCount() + "/setmLoss" + tmpPlayer.getLossCount() + "/vip=" + tmpPlayer.getVip());
                tmpInfo.setLevel(2);
                tmpInfo.setName(tmpPlayer.getUsername());
                tmpInfo.setSeatIndex(tmpPlayer.getSeatNo());
                tmpInfo.setNickname(tmpPlayer.getNickname());
                tmpInfo.setCardCount(tmpPlayer.getCardCount());
                tmpInfo.setRank(tmpPlayer.getRank());
                tmpInfo.setSeat(tmpPlayer.getSeat());
                tmpInfo.setWinCount(tmpPlayer.getWinCount());
                tmpInfo.setDrawCount(tmpPlayer.getDrawCount());
                tmpInfo.setLossCount(tmpPlayer.getLossCount());
                // The score field is filled from the VIP value.
                tmpInfo.setScore(tmpPlayer.getVip());
                // Later setters replace earlier ones, so the nickname ends up as the alias and the
                // card count as 0.
                tmpInfo.setNickname(tmpPlayer.getAlias());
                tmpInfo.setCardCount(0);
                tmpInfo.setDisplayName(NetworkLabels.getNetworkName(tmpPlayer.getNetworkType()));
                // Points are stored as the record's start time and also pick the title below.
                tmpInfo.setStartTime((long) tmpPlayer.getPoints());
                // The title table depends on TaskRegistry.kindWin: 2 uses card ranks, 1 uses land
                // titles, and any other value uses study titles, all keyed by the same points.
                if (TaskRegistry.kindWin == 2) {
                    tmpInfo.setExtra(GameData.getCardRankName(tmpPlayer.getPoints()));
                } else if (TaskRegistry.kindWin == 1) {
                    tmpInfo.setExtra(GameData.getLandTitle(tmpPlayer.getPoints()));
                } else {
                    tmpInfo.setExtra(GameData.getStudyTitle(tmpPlayer.getPoints()));
                }
                int var_SelfID = GameRoom.getInstance().getSelfSeatId();
                var_playerId = tmpPlayer.getSeatNo();

                int var_completeCount = tmpPlayer.getCompleteCount();
                int var_allCount = tmpPlayer.getAllCount();
                // Only the local player's counts feed GameRoom. For example, allCount 10 and
                // completeCount 3 give sortMode 10, outTimes 3 and selectedCount 7.
                if (var_playerId == var_SelfID) {
                    DebugLog.debug("allCount=" + var_allCount
                            + " completeCount=" + var_completeCount);
                    GameRoom.getInstance().sortMode = var_allCount;
                    GameRoom.getInstance().outTimes = var_completeCount;
                    GameRoom.getInstance().selectedCount = var_allCount - var_completeCount;
                }
                GameRoom.getInstance().addPlayer(tmpInfo);
            }
            OGLogger.writeLog1("通知Game开始游戏。", true);
            // lastPos is reset to -1 before event 801 is posted, so whoever handles the event sees
            // the reset value.
            GameRoom.getInstance().lastPos = -1;
            EventQueue.getInstance().sendMessage(801);
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGStartGameReq exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Delivers a leave reason and a recommended coin amount either right away as an event or later
     * through GameData.savedState.
     */
    private void onOGNotifyLeaveGameReq(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGNotifyLeaveGameReq");
        IntLongBuilder _res = IntLongMessage.newBuilder();
        OGLogger.writeLog1("[大厅离开]", false);
        try {
            _res.mergeFrom(data);
            IntLongMessage leaveRoom = _res.build();
            int reason = leaveRoom.getIntValue();
            long coin = leaveRoom.getLongValue();
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGNotifyLeaveGameReq:" + reason + "/" + coin);
            OGLogger.writeLog1("[大厅离开]原因：" + reason + "/" + coin + "（1 没钱了, 2 钱太多了 3-钱少建议 4-钱多建议）", false);
            OGLogger.writeLog2("[OGDataManager.mResult]=" + GameData.hasLoadedConfig, false);
            // While hasLoadedConfig is false, the values are stored in GameData.savedState, which
            // is created if missing, and a later notice overwrites the same two keys.
            if (GameData.hasLoadedConfig == false) {
                if (GameData.savedState == null) {
                    GameData.savedState = new Bundle();
                }
                GameData.savedState.putInt("var_reason", reason);
                GameData.savedState.putLong("var_recommend", coin);
            } else {
                GameData.savedState = null;
                OGEvent e = new OGEvent(16711725);
                e.markHandled();
                Bundle _evt = new Bundle();
                _evt.putInt("var_reason", reason);
                _evt.putLong("var_recommend", coin);
                e.setBundleValue(_evt);
                EventQueue.getInstance().addEvent(e);
            }
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGNotifyLeaveGameReq exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * actFlag only chooses which event id the confirm button carries, 1114191 when true and
     * 1114227 when false; the cancel button carries -1.
     */
    public void showRoomExitDialog(long coin, boolean actFlag) {
        int _eventType;
        if (actFlag) {
            _eventType = 1114191;
        } else {
            _eventType = 1114227;
        }
        MessageBoxManager.getInstance().sendDialogMessage("提示", OGWorld.instance.getString(R.string.leave_room_tip), 0, 0, "准奏", _eventType, 1, "none", -1, 1,
                "取消", -1, 2, false, -1, null);
    }

    /**
     * Builds the same dialog as showRoomExitDialog, with the same event choice, but uses the
     * room_coin_tip text.
     */
    public void showRoomCoinDialog(long coin, boolean actFlag) {
        int _eventType;
        if (actFlag) {
            _eventType = 1114191;
        } else {
            _eventType = 1114227;
        }

        MessageBoxManager.getInstance().sendDialogMessage("提示", OGWorld.instance.getString(R.string.room_coin_tip), 0, 0, "准奏", _eventType, 1, "none", -1, 1,
                "取消", -1, 2, false, -1, null);
    }

    /**
     * The confirm event is 1114228 when actFlag is true and 1114180 when false, and cancel always
     * carries 1114183; both callers in this class pass false.
     */
    public void showCoinShortDialog(boolean actFlag) {
        int _eventType;
        if (actFlag) {
            _eventType = 1114228;
        } else {
            _eventType = 1114180;
        }
        // No dialog appears when no TaskEntry matches TaskRegistry.count; otherwise the tip is
        // formatted with that entry's startTime.
        TaskEntry info = TaskRegistry.findByGroup(TaskRegistry.count);
        if (info != null) {
            String str = AppUtil.formatArgs(OGWorld.instance.getString(R.string.coin_short_tip), info.startTime + "");
            MessageBoxManager.getInstance().sendDialogMessage("提示", str, 0, 0, "准奏", _eventType, 1, "none", -1, 1,
                    "取消", 1114183, 2, false, -1, null);
        }
    }

    /**
     * Routes each frame by id; the heartbeat id and unknown ids are only logged, and every path
     * returns false.
     */
    @Override
    public boolean onData(int msgId, byte[] data) {
        DebugLog.debug(getLogTag() + "OnMsg: nType=" + msgId);
        switch (msgId) {
            case 25220:
                onOGStartGameReq(data);
                break;
            case 25236:
                onOGNotifyLeaveGameReq(data);
                break;
            case 25241:
                onOGNotifyKillReq(data);
                break;
            case 25246:
                onOGPlayerTaskNotify(data);
                break;
            case 134242945:
                onOGEnterRoomAck(data);
                break;
            case 134242947:
                onOGQuickStartAck(data);
                break;
            case 134242954:
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "OGID_ROOM_CLIENT_HEARTBEAT " + msgId);
                break;
            case 134242966:
                onOGClientGetFreeCoinsAck(data);
                break;
            case 134242975:
                onOGGamePropAck(data);
                break;
            default:
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "HallRoomSocketConn.onMsg unknown msg:" + msgId);
                break;
        }
        return false;
    }

    /**
     * The reason is decoded, but the dialog always shows the same notify_kill_reason text.
     */
    private void onOGNotifyKillReq(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGNotifyKillReq");
        IntFlagBuilder _res = IntFlagMessage.newBuilder();

        try {
            _res.mergeFrom(data);
            IntFlagMessage reason = _res.build();
            int get_reason = reason.getValue();
            MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(R.string.notify_kill_reason));
            // The connection is closed before navigating, and the target screen depends on whether
            // a game has started: backToRoom(false) when it has, and otherwise leaveRoom with
            // TaskRegistry.kindWin.
            disconnect();
            if (GameRoom.getInstance().isGameStarted()) {
                GameController.getInstance().backToRoom(false);
            } else {
                HallController.getInstance().leaveRoom(TaskRegistry.kindWin);
            }
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGNotifyKillReq exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * There is no socket null check here, but getOutputStream is inside the try, so a null socket
     * is caught and the method returns false like the other senders.
     */
    public boolean sendGamePropReq(int type) {
        boolean _ret = false;
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGamePropReq");

        String var_username = GameData.getUsername();
        NamedEntryListBuilder _res = NamedEntryListMessage.newBuilder();
        FourIntBuilder _fouBuilder = IntQuadMessage.newBuilder();

        // Each type from 0 to 5 sets first, second and fourth to fixed values. For example, type 2
        // gives first 1, second 2 and fourth 3, type 4 leaves fourth unset, and any other type
        // sends a quad with nothing set.
        switch (type) {
            case 0:
                _fouBuilder.setFirst(1);
                _fouBuilder.setFourth(1);
                _fouBuilder.setSecond(1);
                break;
            case 1:
                _fouBuilder.setFirst(1);
                _fouBuilder.setFourth(2);
                _fouBuilder.setSecond(1);
                break;
            case 2:
                _fouBuilder.setFirst(1);
                _fouBuilder.setFourth(3);
                _fouBuilder.setSecond(2);
                break;
            case 3:
                _fouBuilder.setFirst(2);
                _fouBuilder.setFourth(1);
                _fouBuilder.setSecond(1);
                break;
            case 4:
                _fouBuilder.setFirst(3);
                _fouBuilder.setSecond(1);
                break;
            case 5:
                _fouBuilder.setFirst(4);
                _fouBuilder.setFourth(1);
                _fouBuilder.setSecond(1);
                break;
            default:
                break;
        }

        _res.setName(var_username);
        // Exactly one entry is added to the list, together with the username.
        _res.addEntry(_fouBuilder.build());
        NamedEntryListMessage _namedEntryList = _res.build();
        try {
            CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
            _namedEntryList.writeTo(output);
            _ret = socket.enqueue(25247, 0, output.toByteArray(), false);
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGGamePropReq exception" + e.getMessage());
            e.printStackTrace();
        }

        return _ret;
    }

    /**
     * Applies a prop result to local state and then shows a dialog titled prop_effect_1; the
     * branch taken depends on the list count and the first entry's id.
     */
    private void onOGGamePropAck(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGamePropAck");
        EntryListBuilder _res = EntryListMessage.newBuilder();
        try {
            _res.mergeFrom(data);
            EntryListMessage result = _res.build();
            int propNum = result.getCount();
            int showStrId = -1;
            if (propNum == 0) {
                IntQuadMessage res = result.getEntry(0);
                boolean flag = false;
                // The card lookup uses the entry's first value, which also picks the switch case,
                // so info may be null when no card matches.
                ItemInfo info = GameData.findCardById(res.getIntValue1());
                switch (res.getIntValue1()) {
                    case 1:
                        if (info != null) {
                            flag = info.isOwned();
                        }
                        if (res.getIntValue4() == 1 || res.getIntValue4() == 2) {
                        } else if (info != null) {
                            flag = info.isOwned();
                        }
                        // Prop 1 is charged only when the card is not owned: fourth values 1 and 2
                        // cost mediumPrice, and any other value costs twice that. For example,
                        // with mediumPrice 100 and fourth 3, GameData.getLastSyncTime() drops by
                        // 200.
                        if (!flag) {
                            if (res.getIntValue4() == 1) {
                                GameData.setLastSyncTime(GameData.getLastSyncTime() - PropDialog.mediumPrice);
                            } else if (res.getIntValue4() == 2) {
                                GameData.setLastSyncTime(GameData.getLastSyncTime() - PropDialog.mediumPrice);
                            } else {
                                GameData.setLastSyncTime(GameData.getLastSyncTime() - 2 * PropDialog.mediumPrice);
                            }
                        }
                        break;
                    case 2:
                        if (info != null) {
                            flag = info.isOwned();
                        }
                        if (!flag) {
                            // Prop 2 costs smallPrice and is charged only when the card is not
                            // owned.
                            GameData.setLastSyncTime(GameData.getLastSyncTime() - PropDialog.smallPrice);
                        }
                        break;
                    case 3:
                        if (info != null) {
                            flag = info.isOwned();
                        }
                        showStrId = R.string.prop_effect_3;
                        // Prop 3 raises a negative start time on the local player to 0 before
                        // charging largePrice when the card is not owned.
                        if (GameRoom.getInstance().getSelfPlayer().getStartTime() < 0) {
                            GameRoom.getInstance().getSelfPlayer().setStartTime(0L);
                        }
                        if (!flag) {
                            GameData.setLastSyncTime(GameData.getLastSyncTime() - PropDialog.largePrice);
                        }
                        break;
                    case 4:
                        showStrId = R.string.prop_effect_4;
                        // Prop 4 is always charged maxPrice, whether or not the card is owned.
                        GameData.setLastSyncTime(GameData.getLastSyncTime() - PropDialog.maxPrice);
                        // The bonus of 10 is added and the table refreshed only while a table
                        // controller exists, but the card's count grows by 10 whenever a card was
                        // found.
                        if (GameController.getInstance().getTableController() != null) {
                            GameData.propApplied = true;
                            GameData.propBonus += 10;
                            GameController.getInstance().getTableController().refresh();
                        }
                        if (info != null) {
                            info.setCount(info.getCount() + 10);
                        }
                        break;
                }
                if (info != null) {
                    OGLogger.writeLog1("消耗道具,剩余=" + info.getCount(), false);
                }
            } else if (propNum == 2) {
                showStrId = R.string.prop_effect_2;
            } else if (propNum == 3) {
                showStrId = R.string.prop_effect_5;
            }
            MessageBoxManager
                    .getInstance()
                    .showFullDialog(OGWorld.instance.getString(R.string.prop_effect_1), OGWorld.instance.getString(showStrId), 280, 220, "none", -1, "准奏",
                            -1, "none", -1, true, -1);
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGGamePropAck exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends only the username under id 25248; returns false when socket is null or sending throws.
     */
    public boolean sendPurchaseRefreshReq() {
        boolean _ret = false;
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGNotifyPurchaseRefresh");
        if (socket != null) {
            String var_strUserName = GameData.getUsername();
            NameBuilder _res = NameMessage.newBuilder();
            _res.setName(var_strUserName);
            NameMessage notifyGift = _res.build();
            try {
                CodedOutputStream output = CodedOutputStream.newInstance(socket.getOutputStream());
                notifyGift.writeTo(output);
                _ret = socket.enqueue(25248, 0, output.toByteArray(), false);
            } catch (Exception e) {
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "sendOGNotifyPurchaseRefresh exception" + e.getMessage());
                e.printStackTrace();
            }
        }
        return _ret;
    }

    /**
     * Acts only when the sixth field equals 1; any other value decodes the message and does
     * nothing.
     */
    private void onOGPlayerTaskNotify(byte[] data) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGPlayerTaskNotify");

        ManyFieldsBuilder _res = ManyFieldsMessage.newBuilder();
        try {
            _res.mergeFrom(data);
            ManyFieldsMessage boxInfo = _res.build();
            String var_name = boxInfo.getName();
            int var_wheelID = boxInfo.getSecondInt();
            int var_wheelType = boxInfo.getThirdInt();
            int var_wheelLevel = boxInfo.getFourthInt();
            int var_buff = boxInfo.getFifthInt();
            int var_fruit = boxInfo.getSixthInt();
            long var_gold = boxInfo.getSeventhLong();
            if (var_fruit == 1) {
                // The gold amount is stored in GameRoom.elapsedTime before the dialog opens and
                // event 65541 is posted.
                GameRoom.getInstance().elapsedTime = var_gold;
                MessageBoxManager.getInstance().showFullDialog(OGWorld.instance.getString(R.string.score_box_light),
                        "恭喜您开启宝箱获得" + var_gold + "金币",
                        320, 210, "none", -1, OGWorld.instance.getString(R.string.iknow), -1, "none", -1, true, -1);
                EventQueue.getInstance().sendMessage(65541);
            }
        } catch (Exception e) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, "onOGPlayerTaskNotify exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Compares GameData.getDeadline() with TaskRegistry.minTimeForKind for the current entry's
     * category, and does nothing when no entry matches TaskRegistry.count.
     */
    @Override
    public void onClose() {
        DebugLog.debug("onViewClose HallData.mRoomLevel" + TaskRegistry.count);
        long USER_COIN = GameData.getDeadline();
        DebugLog.debug("onViewClose coin=" + USER_COIN);
        TaskEntry info = TaskRegistry.findByGroup(TaskRegistry.count);
        if (info != null) {
            long minCoin = TaskRegistry.minTimeForKind(info.category);
            DebugLog.debug("onViewClose minCoin=" + minCoin + "info.gametype=" + info.category);
            // At or above the minimum, a dialog shows the current amount with a confirm event of
            // 1114180. For example, with a minimum of 1000, a value of 1500 shows this dialog,
            // while 800 takes the free-coins path below.
            if (USER_COIN >= minCoin) {
                String str = AppUtil.formatArgs(OGWorld.instance.getString(R.string.coin_short_tip2), USER_COIN + "");
                MessageBoxManager.getInstance().sendDialogMessage("提示", str, 0, 0, "前往", 1114180, 1, "none", -1, 1,
                        "取消", 1114183, 2, false, -1, null);
            } else {
                LoadingController.getInstance().dismiss();
                HallRoomSocketConn conn = HallRoomSocketConn.getInstance();
                // When connected, free coins are requested at once. Otherwise TaskRegistry.loaded
                // is set, so that a later enter-room result of 4 takes the free-coins path in
                // onOGEnterRoomAck, and event 1114180 is posted.
                if (conn.isConnected()) {// 已连接 发送获取免费金币
                    sendFreeCoinsReq();
                } else {
                    TaskRegistry.loaded = true;
                    EventQueue.getInstance().sendMessage(1114180);
                }
            }
        }
    }
}
