/*
 * Runs one shared socket session with a position server: each session logs the player in and then
 * performs one follow-up chosen by pendingRequest. connectForLogin or connectToRoom stores the
 * follow-up and the room parameters and opens the connection. onConnected then clears the player
 * fields and sends the login request, and onData routes each reply opcode to its handler. After an
 * accepted login the client asks for the room list, or only for player counts once a list is
 * loaded, or asks to enter a room. Results go into TaskRegistry and are announced through
 * EventQueue, and many failure paths post event 1114124.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

import java.util.ArrayList;

public class HallPositionConn extends ReconnectingSocketClient {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static HallPositionConn instance = null;
    /**
     * The player fields are filled only when the login result is 1 and are cleared by resetState
     * before each login. Of these, only playerGold is visible outside this class.
     */
    private static String playerName = "";
    private static int playerLevel = 0;
    private static int playerVip = 0;
    public static int playerGold = 0;
    /**
     * Static, so it outlives sessions. Once handleRoomInfo sets it, a later room-list session
     * skips the room-info query after login and asks only for player counts. Those counts reuse
     * the entries already in TaskRegistry, and nothing in this class resets the flag to false.
     */
    private static boolean roomListLoaded = false;
    /**
     * These room parameters are used by the enter-room request. connectToRoom sets them,
     * connectForLogin zeroes them, and sendEnterRoom copies them into the message.
     */
    private int roomType = 0;
    private int roomLevel = 0;
    private int roomIndex = 0;
    private int gameType = 0;
    private int actionCallType = 0;
    // What to send after login: 1 = load the room list, 2 = enter a room
    private static int pendingRequest = 0;

    @Override
    public String getLogTag() {
        return "HallPositionSocketConn";
    }

    /**
     * Every path returns false, whatever the opcode; an unknown opcode is only logged.
     */
    @Override
    public boolean onData(int var_optcode, byte[] var_msg) {
        DebugLog.debug(getLogTag() + "OnMsg: nType=" + var_optcode);

        switch (var_optcode) {
            case 134243333:
                handlePlayerLogin(var_msg);
                break;
            case 134243336:
                handleRoomInfo(var_msg);
                break;
            case 134243334:
                handleRoomsCounts(var_msg);
                break;
            case 134243335:
                handleEnterRoom(var_msg);
                break;
            default:
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                        "HallPositionSocketConn.onMsg unknown msg:"
                                + var_optcode);
                break;
        }
        return false;
    }

    /**
     * Accepts results 0, 1 and 3. Result 1 sets TaskRegistry.updating and stores the player's
     * name, level, VIP type and money. Results 0 and 3 clear updating, so the player fields keep
     * the values resetState gave them. For example, result 3 with pendingRequest 2 sends the
     * enter-room request while playerGold stays 0.
     */
    private void handlePlayerLogin(byte[] body) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "onOGAckPlayerLogin");
        OptionsBuilder2 builder = Annotation.newBuilder();
        OGLogger.writeLog1("Pos登录完成", true);

        try {
            builder.mergeFrom(body);
            Annotation var_re = builder.build();
            int var_result = var_re.getResult();
            String var_class_name = var_re.getClassName();
            int var_level = var_re.getLevel();
            int var_viptype = var_re.getVipType();
            int var_money = var_re.getMoney();
            var_re.getMarriage();
            boolean var_type_bool = false;
            if (var_result == 0 || var_result == 1 || var_result == 3) {
                var_type_bool = true;
            }
            if (var_type_bool) {
                if (var_result == 1)
                    TaskRegistry.updating = true;
                else
                    TaskRegistry.updating = false;
                if (TaskRegistry.updating) {
                    playerName = var_class_name;
                    playerLevel = var_level;
                    playerVip = var_viptype;
                    playerGold = var_money;
                }
                // Performs the follow-up chosen by the connect method. With pendingRequest 0 there
                // is nothing to send, so it posts 1114124 and disconnects.
                if (pendingRequest == 1) {
                    if (roomListLoaded) {
                        sendRoomsCounts();
                    } else {
                        sendRoomInfo();
                    }
                } else if (pendingRequest == 2) {
                    sendEnterRoom();
                } else {
                    EventQueue.getInstance().sendMessage(1114124);
                    this.disconnect();
                }
                // Cleared only after an accepted login. A rejected login, or one that throws,
                // leaves it set until the next connect method overwrites it.
                pendingRequest = 0;
            } else {
                // Any other result, such as 2, posts 1114124, closes the connection and shows a
                // dialog built from a string resource.
                EventQueue.getInstance().sendMessage(1114124);
                this.disconnect();
                MessageBoxManager.getInstance().showDialogWithoutTitle(
                        OGWorld.instance.getString(2131034284));
            }
        } catch (Exception ex) {
            EventQueue.getInstance().sendMessage(1114124);
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                    "onOGAckPlayerLogin exception" + ex.getMessage());

            ex.printStackTrace();
        }
    }

    /**
     * A count of 0 in the reply means success. TaskRegistry.entries is replaced with a new list
     * before it is filled, so entries from an earlier load are dropped, along with their extra
     * player counts.
     */
    private void handleRoomInfo(byte[] body) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "onOGAckRoomInfo");
        BundleBuilder3 builder = Bundle4.newBuilder();
        try {
            builder.mergeFrom(body);
            Bundle4 var_rs = builder.build();
            if (var_rs.getCount() == 0) {
                int var_count = var_rs.getItemCount();
                TaskRegistry.entries = new ArrayList<TaskEntry>();
                OGLogger.writeLog1("获取房间列表" + var_count + "个", false);
                for (int i = 0; i < var_count; i++) {
                    Profile3 var_re = var_rs.getItem(i);
                    TaskEntry room = new TaskEntry();
                    room.name = var_re.getName();
                    room.type = var_re.getIndex();
                    room.startTime = var_re.getStartTime();
                    room.endTime = var_re.getEndTime();
                    room.timeOffset = var_re.getElapsed();
                    room.rank = var_re.getCount();
                    room.level = var_re.getSize();
                    // id comes from getRank and is the key that handleRoomsCounts matches player
                    // counts against.
                    room.id = var_re.getRank();
                    room.count = var_re.getLevel();
                    room.label = var_re.getLabel();
                    room.category = var_re.getPriority();
                    room.slot = var_re.getCode();
                    room.priority = var_re.getWeight();
                    // active is computed from GameData.getDeadline() once, at load time; the count
                    // replies do not refresh it.
                    room.active = room.isWithin(GameData.getDeadline());
                    room.weight = var_re.getMetrics().getWeight();
                    room.cost = var_re.getMetrics().getCost();
                    room.bonus = var_re.getMetrics().getBonus();
                    room.expire = var_re.getDuration();
                    TaskRegistry.entries.add(room);
                    DebugLog.debug("\troom.gametype = " + room.category);
                    DebugLog.log(
                            LogLevel.DEV_ALL,
                            LogModule.MODULE_SOCKET,
                            "onOGAckRoomInfo  room.roomlevel="
                                    + room.id + "/room.roomname="
                                    + room.name + "/" + room.category
                                    + "/" + room.type + "/" + room.slot + "/"
                                    + room.startTime + "/" + room.endTime + "/"
                                    + room.timeOffset);
                    OGLogger.writeLog1("房间" + i + "."
                                    + "下限" + room.startTime
                                    + "/上限" + room.endTime
                                    + "/类型" + room.category,
                            false);
                }
                // Marks the list as loaded and asks for player counts on the same connection; the
                // session ends in handleRoomsCounts.
                roomListLoaded = true;
                sendRoomsCounts();
            } else {
                // A nonzero count is treated as failure: it posts 1114124 and shows the same
                // resource dialog as a rejected login.
                EventQueue.getInstance().sendMessage(1114124);
                MessageBoxManager.getInstance().showDialogWithoutTitle(
                        OGWorld.instance.getString(2131034284));
            }

        } catch (Exception ex) {
            EventQueue.getInstance().sendMessage(1114124);
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                    "onOGAckRoomInfo exception" + ex.getMessage());

            ex.printStackTrace();
        }
    }

    /**
     * Merges (first, second) pairs into the loaded rooms. For each pair, the first entry whose id
     * equals first gets extra = second, and the inner search stops there. For example, pair (3,
     * 42) with entry ids [1, 3, 3] sets extra on index 1 only. A pair whose first matches no id
     * changes nothing.
     */
    private void handleRoomsCounts(byte[] body) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "onOGAckRoomsCounts");
        CatalogBuilder builder = Catalog.newBuilder();
        try {
            builder.mergeFrom(body);
            Catalog var_rs = builder.build();
            int var_productcount = var_rs.getProductCount();
            // If no list is loaded yet, an empty one is created. No counts are stored, but the
            // completion events below still fire.
            if (TaskRegistry.entries == null) {
                TaskRegistry.entries = new ArrayList<TaskEntry>();
            }
            OGLogger.writeLog1("读取房间人数完成", false);
            for (int i = 0; i < var_productcount; i++) {
                Span var_GamerNumRS = var_rs.getProduct(i);
                int var_var_roomlevel = var_GamerNumRS.getFirst();
                int var_gamercount = var_GamerNumRS.getSecond();
                int var_roomsize = TaskRegistry.entries.size();
                for (int j = 0; j < var_roomsize; j++) {
                    if (TaskRegistry.entries.get(j).id != var_var_roomlevel) {
                    } else {
                        TaskRegistry.entries.get(j).extra = var_gamercount;
                        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                                "onOGAckRoomsCounts "
                                        + TaskRegistry.entries.get(j).name + " playercount =" + var_gamercount);
                        break;
                    }
                }
            }
            // On success the session ends here, and the three events are posted after the
            // disconnect.
            this.disconnect();
            EventQueue.getInstance().sendMessage(1114123);
            EventQueue.getInstance().sendMessage(1114215);
            EventQueue.getInstance().sendMessage(1114255);
        } catch (Exception ex) {
            EventQueue.getInstance().sendMessage(1114124);
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                    "onOGAckRoomsCounts exception" + ex.getMessage());
            this.disconnect();
            ex.printStackTrace();
        }
    }

    /**
     * Reads the reply's message as the host, severity as the port, timestamp as the token,
     * threadId as the room rank and line as the room size. The flags value sets both the room
     * times and the game times before the result is examined.
     */
    private void handleEnterRoom(byte[] body) {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "onOGAckEnterRoom");
        LogRecordBuilder builder = LogRecord
                .newBuilder();
        try {
            builder.mergeFrom(body);

            LogRecord var_re = builder.build();
            int var_result = var_re.getCode();
            String var_host = var_re.getMessage();
            int var_port = var_re.getSeverity();
            int var_token = var_re.getTimestamp();
            int var_room_rank = var_re.getThreadId();
            var_re.getExtra();
            int var_room_roomsize = var_re.getLine();
            GameRoom.getInstance().setRoomTimes(var_re.getFlags());
            GameRoom.getInstance().setGameTimes(var_re.getFlags());
            DebugLog.debug("[onOGAckEnterRoom]"
                    + GameRoom.getInstance().getGameTimes() + "/"
                    + var_room_rank);
            DebugLog.debug("onOGAckEnterRoom  var_result=" + var_result);
            OGLogger.writeLog1("Pos进入房间。"
                    + "结果=" + var_result + "(0正常，4/5断线续玩，1快充，7重登录)", false);
            // Result 0 stores the room server's host, port and details in TaskRegistry and resets
            // slot to 0. It then connects HallRoomSocketConn to that host and port, passing
            // 1114124 as the last argument.
            if (var_result == 0) {
                TaskRegistry.lastMessage = var_host;
                TaskRegistry.mode = var_port;
                TaskRegistry.step = var_token;
                TaskRegistry.kindLose = var_room_rank;
                TaskRegistry.slot = 0;
                TaskRegistry.count = var_room_roomsize;
                OGLogger.writeLog1("Room连接" + TaskRegistry.lastMessage + ":" + TaskRegistry.mode, false);
                HallRoomSocketConn.getInstance().connectServer(TaskRegistry.lastMessage,
                        TaskRegistry.mode, 1114124);
            } else if (var_result == 4 || var_result == 5) {
                TaskRegistry.lastMessage = var_host;
                TaskRegistry.mode = var_port;
                TaskRegistry.step = var_token;
                TaskRegistry.kindLose = var_room_rank;
                TaskRegistry.slot = 0;
                TaskRegistry.count = var_room_roomsize;
                MessageBoxManager.getInstance().showMessageWithEvent(
                        OGWorld.instance.getString(2131034327),
                        1114185, 1114195);
            } else if (var_result == 1) {
                // Result 1 looks up a room by the reply's room size through findByGroup. If one is
                // found, quick charge starts with the deadline and that room's startTime; if none
                // is found, nothing more happens.
                TaskEntry room = TaskRegistry.findByGroup(var_room_roomsize);
                if (room != null) {
                    QuickChargeModule.getInstance().startQuickCharge(
                            GameData.getDeadline(), room.startTime, 1);
                }
            } else if (var_result == 7) {
                MessageBoxManager.getInstance().showMessage(
                        OGWorld.instance.getString(2131034319),
                        1114195);
            } else {
                // Results not listed above, such as 2, show a dialog. This is the only branch that
                // dismisses the loading controller.
                MessageBoxManager.getInstance().showDialogWithoutTitle(
                        OGWorld.instance.getString(2131034319));
                LoadingController.getInstance().dismiss();
            }

            // Every branch that does not throw closes the position connection; the exception path
            // below only logs.
            this.disconnect();
        } catch (Exception ex) {
            DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                    "onOGAckEnterRoom exception" + ex.getMessage());

            ex.printStackTrace();
        }
    }

    public static HallPositionConn getInstance() {
        if (instance == null) {
            instance = new HallPositionConn();
        }
        return instance;
    }

    /**
     * Prepares a room-list session: pendingRequest becomes 1 and the room parameters are zeroed,
     * so values from an earlier connectToRoom are not reused. Returns whatever connectServer
     * returns for this host, port and timeout.
     */
    public boolean connectForLogin(String var_host, int var_port, int timeout) {
        int var_opt = 1;
        pendingRequest = var_opt;
        this.roomLevel = 0;
        this.roomType = 0;
        this.roomIndex = 0;
        this.gameType = 0;
        this.actionCallType = 0;
        OGLogger.writeLog1("Pos连接" + var_host + ":" + var_port, false);
        return this.connectServer(var_host, var_port, timeout);
    }

    /**
     * Prepares an enter-room session. Mind the argument order: var_room_rank is stored in roomType
     * and var_room_roomsize in roomIndex. sendEnterRoom later writes roomType into
     * TaskRegistry.kindLose and roomIndex into the request's rank field.
     */
    public boolean connectToRoom(String var_host, int var_port, int var_roomlevel, int var_room_rank, int var_room_roomsize, int var_gametype, int var_actiontype, int timeout) {
        int var_opt = 2;
        pendingRequest = var_opt;
        this.roomLevel = var_roomlevel;
        this.roomType = var_room_rank;
        this.roomIndex = var_room_roomsize;
        this.gameType = var_gametype;
        this.actionCallType = var_actiontype;
        OGLogger.writeLog1("Pos连接_" + var_host + ":" + var_port, false);
        return this.connectServer(var_host, var_port, timeout);
    }

    /**
     * The player fields are cleared before the login request so values from an earlier session
     * cannot survive a login whose result is not 1.
     */
    @Override
    public void onConnected() {
        DebugLog.debug(getLogTag() + "OnConnectSuccess ");
        OGLogger.writeLog1("Pos连接成功", true);
        resetState();
        sendPlayerLogin();
    }

    /**
     * Reports alive whenever a socket object exists; no traffic is checked.
     */
    @Override
    public boolean isHeartbeatAlive() {
        return socket != null;
    }

    /**
     * Builds the login message with the username in both the host and path fields, a fixed port of
     * 1, the channel id and the app version. It serializes the message and enqueues it under
     * opcode 25605, whose reply goes to handlePlayerLogin. Returns false when there is no socket,
     * or when serializing or enqueueing throws, in which case it also posts 1114124.
     */
    private boolean sendPlayerLogin() {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "sendOGReqPlayerLogin");
        String var_playername = GameData.getUsername();
        String var_logintoken = GameData.getUsername();
        String var_app_tag = AppUtil.getChannelId();
        String var_app_version = AppUtil.getAppVersion();

        boolean var_re = false;
        if (socket != null) {
            LinkBuilder builder = Link.newBuilder();
            builder.setHost(var_playername);
            builder.setPath(var_logintoken);
            builder.setPort(1);
            builder.setFragment(var_app_tag);
            builder.setQuery(var_app_version);

            Link var_aos_re = builder.build();
            try {
                CodedOutputStream output = CodedOutputStream
                        .newInstance(socket.getOutputStream());
                var_aos_re.writeTo(output);
                var_re = socket.enqueue(25605, 0x0,
                        output.toByteArray(), false);
            } catch (Exception ex) {
                EventQueue.getInstance().sendMessage(1114124);
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                        "sendOGReqPlayerLogin exception" + ex.getMessage());
                ex.printStackTrace();
            }
        }

        return var_re;
    }

    /**
     * Also clears TaskRegistry.updating, which handlePlayerLogin sets again from the reply.
     */
    private void resetState() {
        TaskRegistry.updating = false;
        playerName = "";
        playerLevel = 0;
        playerVip = 0;
        playerGold = 0;
    }

    /**
     * Sends the room-list request under opcode 25608 with the username and app version, and
     * handleRoomInfo handles the reply. Socket and exception handling match sendPlayerLogin.
     */
    private boolean sendRoomInfo() {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "sendOGReqRoomInfo");
        String var_username = GameData.getUsername();
        String var_app_version = AppUtil.getAppVersion();
        boolean var_re = false;
        if (socket != null) {
            ConfigBuilder3 build = Tag3.newBuilder();
            build.setName(var_username);
            build.setTitle(var_app_version);
            Tag3 var_aos_re = build.build();
            try {
                CodedOutputStream output = CodedOutputStream
                        .newInstance(socket.getOutputStream());
                var_aos_re.writeTo(output);
                var_re = socket.enqueue(25608, 0x0,
                        output.toByteArray(), false);
            } catch (Exception ex) {
                EventQueue.getInstance().sendMessage(1114124);
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                        "sendOGReqRoomInfo exception" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        return var_re;
    }

    /**
     * Asks for per-room player counts under opcode 25606, sending only the app version. It is
     * called after a fresh room list, or straight after login once the list is already loaded.
     */
    private boolean sendRoomsCounts() {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "sendOGReqRoomsCounts");
        String var_app_version = AppUtil.getAppVersion();
        boolean var_re = false;
        if (socket != null) {
            LabelBuilder build = Label.newBuilder();
            build.setText(var_app_version);
            Label var_aos_re = build.build();
            try {
                CodedOutputStream output = CodedOutputStream
                        .newInstance(socket.getOutputStream());
                var_aos_re.writeTo(output);
                var_re = socket.enqueue(25606, 0x0,
                        output.toByteArray(), false);
            } catch (Exception ex) {
                EventQueue.getInstance().sendMessage(1114124);
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                        "sendOGReqRoomsCounts exception" + ex.getMessage());
                ex.printStackTrace();
            }
        }

        return var_re;
    }

    /**
     * Copies the stored room parameters into the enter-room request, sent under opcode 25607.
     * roomLevel fills both score and level, roomIndex fills rank, gameType fills code,
     * actionCallType fills flag, and GameData.getDeadline() fills id.
     */
    private boolean sendEnterRoom() {
        DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                "sendOGReqEnterRoom");
        boolean var_re = false;
        if (socket != null) {
            String var_name = GameData.getUsername();
            long var_charge_available = GameData.getDeadline();
            String var_channel_id = AppUtil.getChannelId();
            int var_vip_level = roomType;
            int var_money = roomIndex;
            String var_app_version = AppUtil.getAppVersion();
            int var_gamemultiples = roomLevel;
            int var_viplevel = gameType;
            int var_gamelimitIndex = actionCallType;
            // gameType, roomType and actionCallType are recorded in TaskRegistry.kindWin, kindLose
            // and kindDraw before sending, so they change even if serializing or enqueueing
            // throws.
            TaskRegistry.kindWin = var_viplevel;
            TaskRegistry.kindLose = var_vip_level;
            TaskRegistry.kindDraw = var_gamelimitIndex;
            DebugLog.debug("____._____HallData.mGameType="
                    + TaskRegistry.kindWin + "/mActionCallType="
                    + actionCallType + " var_roomlevel="
                    + var_gamemultiples);
            ProfileBuilder2 builder = Profile2
                    .newBuilder();
            builder.setName(var_name);
            builder.setId(var_charge_available);
            builder.setAge(1);
            builder.setTitle(var_channel_id);
            builder.setScore(var_gamemultiples);
            builder.setRank(var_money);
            builder.setLabel(var_app_version);
            builder.setLevel(var_gamemultiples);
            builder.setFlag(var_gamelimitIndex);
            builder.setCode(var_viplevel);
            Profile2 var_aos_re = builder.build();
            try {
                CodedOutputStream output = CodedOutputStream
                        .newInstance(socket.getOutputStream());
                var_aos_re.writeTo(output);
                var_re = socket
                        .enqueue(25607, 0, output.toByteArray(), false);
            } catch (Exception ex) {
                EventQueue.getInstance().sendMessage(1114124);
                DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET,
                        "sendOGReqEnterRoom exception" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        return var_re;
    }
}
