/*
 * Singleton module that drives the menu panel through the event queue. Registering queues a build
 * request rather than building the view inline. handleEvent then builds the panel, refreshes the
 * scene or destroys the module, depending on the event id, and the menuAction button queues the
 * destroy id. Unregistering closes and drops the panel and removes the R.id.menu view, so a later
 * registration starts with a fresh MenuPanel.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;

public class GameState2 extends RegisteredModule {

    private MenuPanel menu;
    private int handle;
    private static GameState2 instance;

    public static GameState2 getInstance() {
        if (instance == null) {
            instance = new GameState2();
        }
        return instance;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        destroy();
    }

    @Override
    public void update(float delta) {
        EventQueue.getInstance().update(delta, this);
    }

    @Override
    public void handleEvent(OGEvent event) {
        switch (event.eventId) {
            // The handled ids are getId() plus 1, 2 and 3; any other id is ignored.
            case 1310721:
                getInstance().getMenu().buildView();
                break;
            case 1310722:
                OGWorld.instance.scene.refresh();
                break;
            case 1310723:
                destroy();
                break;
        }
    }

    @Override
    public void onRegister() {
        getMenu().requestRefresh();
        // The previous state id is captured here at registration and handed out later by
        // getHandle.
        handle = StateController.getPreviousState();
    }

    @Override
    public void onUnregister() {
        if (menu != null) {
            menu.onClose();
            menu = null;
        }
        AppUtil.removeChildById(R.id.menu);
    }

    @Override
    public int getHandle() {
        return handle;
    }

    @Override
    public int getId() {
        return 1310720;
    }

    public MenuPanel getMenu() {
        if (menu == null) {
            menu = new MenuPanel();
        }
        return menu;
    }
}
