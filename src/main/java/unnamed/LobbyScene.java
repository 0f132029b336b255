package unnamed;

/**
 * The game's entry once the engine has loaded: it opens the hall state.
 */
public class LobbyScene {
    private static LobbyScene instance;

    /**
     * Created on the first call and shared after that. There is no locking, so the first call
     * should come from one thread.
     */
    public static LobbyScene getInstance() {
        if (instance == null) {
            instance = new LobbyScene();
        }
        return instance;
    }

    /** Registers the hall module (ST_HALL), whose onRegister opens the hall view. */
    public void show() {
        HallController.getInstance().register();
    }

    /** UI message 39; nothing in the game sends it, and the code gives it no work to do. */
    public void startSmsTask() {
    }
}
