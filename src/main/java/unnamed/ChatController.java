/*
 * Singleton that reacts to the chat module's events by driving the shared ChatPanel, and that owns
 * the two list adapters the panel shows. Handlers arrive through MessageDispatcher.handleEvent.
 * Many of them forward to the panel, while onSendMessage validates and sends the typed text, and
 * onClearCount, onOpenPanel and onSend call into client, scene or teardown code. The message
 * adapter wraps GameData.broadcastList and the quick-phrase adapter wraps a four-entry list built
 * from the static chatTextMap. Both adapters are created on first request and reused, so
 * refreshLists only needs to notify them.
 */
package unnamed;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Singleton chat module controller. Manages message and quick-phrase adapters. */
public class ChatController extends MessageDispatcher {
    public static ChatController instance;
    public static HashMap chatTextMap;
    private final long sendIntervalMs = 1000L;
    private long lastSendTime = 0L;
    private MessageAdapter messageAdapter = null;
    private QuickPhraseAdapter quickPhraseAdapter = null;
    private List quickPhrases = null;

    public static ChatController getInstance() {
        if (instance == null) {
            instance = new ChatController();
        }
        return instance;
    }

    @Override
    public void onInsertText(OGEvent event) {
        String text = event.getStringValue();
        getChatPanel().appendInput(text);
    }

    @Override
    public void onSetText(OGEvent event) {
        String text = event.getStringValue();
        getChatPanel().setInput(text);
    }

    @Override
    public void onSend(OGEvent event) {
        destroy();
    }

    @Override
    public void onClearCount(OGEvent event) {
        GameData.mode = 5;
        ClientConnection.getInstance().register();
    }

    @Override
    public void onClearInput(OGEvent event) {
        // Reached by event 3211268, which requestRefresh posts when the module registers; it
        // builds the panel's views rather than clearing any text.
        ChatController.getInstance().getChatPanel().inflateLayout();
    }

    @Override
    public void onHideBox(OGEvent event) {
        getChatPanel().hideMessageBox();
    }

    @Override
    public void onOpenPanel(OGEvent event) {
        OGWorld.instance.scene.refresh();
    }

    @Override
    public void onShow() {
        getChatPanel().refreshLists();
    }

    @Override
    public void onToggleBox(OGEvent event) {
        getChatPanel().toggleMessageBox();
    }

    @Override
    public void onSendMessage(OGEvent event) {
        // lastSendTime is stamped before any checks, so every attempt, even an empty or too long
        // one, starts a new one-second window. Presses at 5000 ms and 5600 ms send once, and a
        // further press at 6000 ms runs again.
        long now = System.currentTimeMillis();
        if (now - lastSendTime >= 1000L) {
            lastSendTime = now;
            String text = getChatPanel().getInput();
            if (text != null && !text.equals("")) {
                // Texts longer than 40 characters only get a toast; a text of exactly 40
                // characters passes.
                if (text.length() > 40) {
                    MessageBoxManager.getInstance().sendShortToast("\u8f93\u5165\u6587\u5b57\u8fc7\u957f\uff01");
                } else if (GameData.broadcastIndex > 0) {
                    GameData.broadcastIndex--;
                    AppUtil.showDialogOnUi(OGWorld.instance, true, "\u53d1\u9001\u4e2d...", 8000L, new SendTimeoutCallback(this));
                    EventQueue.getInstance().sendMessage(65547);
                    HallCommonSocketConn.getInstance().sendSpeakerMsgReq(text);
                } else {
                    // The 3211267 among these arguments is the id MessageDispatcher routes to
                    // onClearCount.
                    MessageBoxManager.getInstance().showFullDialog(
                        OGWorld.instance.getString(2131034393), OGWorld.instance.getString(2131034462), 280, 200,
                        "none", -1, "\u51c6\u594f", 3211267, "none", -1, true, -1);
                }
            } else {
                MessageBoxManager.getInstance().sendShortToast("\u6d88\u606f\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            }
        }
    }

    @Override
    public void onRefreshList(OGEvent event) {
        getChatPanel().refreshLists();
    }

    @Override
    public void onResume() {
        DebugLog.debug("BroadcastControler onRefreashBroadCastList");
        OGEvent event = new OGEvent(3211273);
        EventQueue.getInstance().addEvent(event);
    }

    /**
     * Built once over GameData.broadcastList, so entries added to that list appear after
     * refreshLists calls notifyDataSetChanged.
     */
    public MessageAdapter getMessageAdapter() {
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(OGWorld.instance, GameData.broadcastList);
        }
        return messageAdapter;
    }

    public QuickPhraseAdapter getQuickPhraseAdapter() {
        if (quickPhraseAdapter == null) {
            quickPhraseAdapter = new QuickPhraseAdapter(OGWorld.instance, getQuickPhrases());
        }
        return quickPhraseAdapter;
    }

    /**
     * Keys are built as chat_message1 to chat_message4. chatTextMap is static and only filled when
     * null, so a map set elsewhere must hold those keys or the phrase text is null. The list
     * itself is built once per controller.
     */
    public List getQuickPhrases() {
        if (quickPhrases == null) {
            quickPhrases = new ArrayList();
            if (chatTextMap == null) {
                chatTextMap = new HashMap();
                chatTextMap.clear();
                chatTextMap.put("chat_message1", "\u6c42\u91d1\u5e01");  // "求金币"
                chatTextMap.put("chat_message2", "\u70ab\u6218\u7ee9");  // "炫战绩"
                chatTextMap.put("chat_message3", "\u70ab\u5bcc");        // "炫富"
                chatTextMap.put("chat_message4", "\u627e\u8001\u4e61");  // "找老乡"
            }
            for (int i = 0; i < 4; i++) {
                String prefix = "chat_message";
                StringBuilder keyBuilder = new StringBuilder(prefix);
                keyBuilder.append(i + 1);
                String key = keyBuilder.toString();
                String phrase = (String) chatTextMap.get(key);
                quickPhrases.add(new QuickPhrase(phrase));
            }
        }
        return quickPhrases;
    }
}
