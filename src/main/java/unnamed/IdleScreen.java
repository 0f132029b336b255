/*
 * Module with ID 0 that ignores updates and events and does nothing on register, unregister, hide
 * or show. Its only behavior is to report StateController's previous state as its handle.
 */
package unnamed;

public class IdleScreen extends RegisteredModule {
	
	private static IdleScreen instance;

    public static IdleScreen getInstance() {
        if (instance == null) {
            instance = new IdleScreen();
        }
        return instance;
    }


	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void handleEvent(OGEvent event) {
	}

	@Override
	public void onRegister() {
	}

	@Override
	public void onUnregister() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onShow() {
	}

	@Override
	public int getHandle() {
		return StateController.getPreviousState();
	}

}
