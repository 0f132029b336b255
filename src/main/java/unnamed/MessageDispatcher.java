/*
 * Routes chat events by id to abstract handlers and owns the ChatPanel for the module, building it
 * on first request. update hands this dispatcher to EventQueue each tick, and handleEvent maps ten
 * ids to one handler each while ignoring any other id. Registration captures the previous state
 * for getHandle and queues the build of the panel's layout. Unregistering closes the window, drops
 * the panel so the next getChatPanel creates a fresh one, and removes the view that carries the
 * panel's header id.
 */
package unnamed;

/**
 * Abstract chat module base that routes event ids 3211265..3211274 to abstract handlers
 * and owns the ChatPanel.
 */
public abstract class MessageDispatcher extends RegisteredModule {
    private ChatPanel chatPanel;
    private int startTime;

    @Override
    public void update(float dt) {
        EventQueue.getInstance().update(dt, this);
    }

    @Override
    public void handleEvent(OGEvent event) {
        // Only ids 3211265 to 3211274 have cases; the module itself reports 3211264 from getId.
        switch (event.eventId) {
            case 3211265:
                onInsertText(event);
                break;
            case 3211266:
                onSend(event);
                break;
            case 3211267:
                onClearCount(event);
                break;
            case 3211268:
                onClearInput(event);
                break;
            case 3211269:
                onHideBox(event);
                break;
            case 3211270:
                onOpenPanel(event);
                break;
            case 3211271:
                onToggleBox(event);
                break;
            case 3211272:
                onSendMessage(event);
                break;
            case 3211273:
                onRefreshList(event);
                break;
            case 3211274:
                onSetText(event);
                break;
        }
    }

    public abstract void onInsertText(OGEvent event);   // case 3211265
    public abstract void onSetText(OGEvent event);      // case 3211274

    public abstract void onSend(OGEvent event);         // case 3211266

    @Override
    public void onRegister() {
        // getHandle returns this value, which stays 0 until onRegister runs.
        startTime = StateController.getPreviousState();
        getChatPanel().requestRefresh();
    }

    public abstract void onClearCount(OGEvent event);   // case 3211267

    @Override
    public void onUnregister() {
        if (chatPanel != null) {
            chatPanel.closeWindow();
            chatPanel = null;
        }
        // 2131297291 is the id BasePage binds headerLayout to.
        AppUtil.removeChildById(2131297291);
    }

    public abstract void onClearInput(OGEvent event);   // case 3211268

    @Override
    public int getId() {
        return 3211264;
    }

    public abstract void onHideBox(OGEvent event);     // case 3211269

    @Override
    public int getHandle() {
        return startTime;
    }

    public abstract void onOpenPanel(OGEvent event);

    public abstract void onToggleBox(OGEvent event);

    @Override
    public void onHide() {
        // requestSend posts 3211266, so hiding the module ends in the subclass's onSend.
        getChatPanel().requestSend();
    }

    public abstract void onSendMessage(OGEvent event);

    public abstract void onRefreshList(OGEvent event);

    public ChatPanel getChatPanel() {
        if (chatPanel == null) {
            chatPanel = new ChatPanel();
        }
        return chatPanel;
    }
}
