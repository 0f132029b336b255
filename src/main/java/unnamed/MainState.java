/*
 * Singleton module that opens a web view dialog once and then tears itself down. Registering calls
 * the menu's onStart, whose queued event makes handleEvent call showDialog. showDialog queues a
 * second event, which makes handleEvent destroy the module. The dialog text must be set through
 * getDialog before registration, because showDialog reads it when it builds the dialog.
 */
package unnamed;

public class MainState extends RegisteredModule {

    private MainMenu menu;
    private DialogData dialog;
    private int handle;
    private static MainState instance;

    public static MainState getInstance() {
        if (instance == null) {
            instance = new MainState();
        }
        return instance;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void update(float delta) {
        EventQueue.getInstance().update(delta, this);
    }

    @Override
    public void handleEvent(OGEvent event) {
        switch (event.eventId) {
            // The handled ids are getId() plus 1 and plus 4; any other id is ignored.
            case 2162689:
                getInstance().getMenu().showDialog();
                break;
            case 2162692:
                destroy();
                break;
        }
    }

    @Override
    public void onRegister() {
        getMenu().onStart();
        handle = StateController.getPreviousState();
    }

    @Override
    public void onUnregister() {
        DebugLog.log("[shutDownFunction]__________");
    }

    @Override
    public int getHandle() {
        return handle;
    }

    @Override
    public int getId() {
        return 2162688;
    }

    public MainMenu getMenu() {
        if (menu == null) {
            menu = new MainMenu();
        }
        return menu;
    }

    public DialogData getDialog() {
        if (dialog == null) {
            dialog = new DialogData();
        }
        return dialog;
    }
}
