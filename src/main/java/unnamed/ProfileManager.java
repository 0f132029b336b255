package unnamed;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;

/**
 * The player-information module (state 1441792, ST_GAMEPLAYERINFO; its old name is
 * GamePlayerInfoController): asks the Common server for a player's profile and shows it in
 * HomeProfileView, the own profile editable, another player's in the read-only mode. viewStack
 * holds 1 while the profile page is up.
 */
public class ProfileManager extends RegisteredModule {
	/**
	 * Static and cleared on every unregister.
	 */
	public static List viewStack = new ArrayList();

	private static ProfileManager instance;
	private HomeProfileView current;
	private int handle;
	/** Account whose profile is asked for or shown. */
	private String account = "";
	/** True when the account is another player's. */
	private boolean otherPlayer;
	/** Set while the profile asked for has not come back yet. */
	private boolean waiting;

	/**
	 * Created on the first call, with no locking.
	 */
	public static ProfileManager getInstance() {
		if (instance == null) {
			instance = new ProfileManager();
		}
		return instance;
	}

	/** Opens the profile of the account; other is false for the logged-in user's own one. */
	public void showProfile(String account, boolean other) {
		this.account = account;
		this.otherPlayer = other;
		// An open profile is torn down first, so onRegister runs again with the new account and
		// sends a fresh request.
		if (isRegistered()) {
			destroy();
		}
		register();
	}

	public HomeProfileView getCurrent() {
		if (current == null) {
			current = new HomeProfileView();
		}
		return current;
	}

	/** The Common server took the profile change (called on the socket's thread). */
	public void refreshSuccess() {
		MessageBoxManager.getInstance().sendShortToast("修改成功");
		// The view is changed on the UI thread; current may be gone by then, hence the null
		// checks.
		OGWorld.instance.runOnUiThread(() -> {
			if (current != null && current.accountEdit != null) {
				current.resetAccountText();
			}
		});
	}

	/** The Common server refused the profile change: the nickname shown before stays. */
	public void refreshFailed() {
		MessageBoxManager.getInstance().sendShortToast("修改失败");
		OGWorld.instance.runOnUiThread(() -> {
			if (current != null && current.accountEdit != null) {
				current.saveAccountName();
				current.resetAccountText();
			}
		});
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
		case 1441795:
			destroy();
			break;
		case 1441824:
			HallCommonSocketConn.getInstance().sendModifyPlayerInfoReq();
			break;
		}
	}

	@Override
	protected void onRegister() {
		handle = StateController.getPreviousState();
		// False means the request was not sent; the module is then destroyed at once.
		waiting = HallCommonSocketConn.getInstance().sendPlayerInfoReq(account, false);
		if (!waiting) {
			MessageBoxManager.getInstance().sendShortToast("亲，您的网络出错了");
			destroy();
		}
	}

	@Override
	protected void onUnregister() {
		// Together with current becoming null, a late onShow after this does nothing.
		waiting = false;
		viewStack.clear();
		AppUtil.removeChildById(2131297518);
		current = null;
	}

	/** The profile asked for has arrived (65538 after the PlayerInfoAck): the page is built. */
	@Override
	public void onShow() {
		// onShow also runs with no request pending; then only the own profile's remaining days are
		// refreshed.
		if (!waiting) {
			if (current != null && current.accountEdit != null && !otherPlayer) {
				current.refreshRemainingDays();
			}
			return;
		}
		// Cleared before building, so a second onShow does not build the page again.
		waiting = false;
		getCurrent().showGameView(otherPlayer);
		getCurrent().showHeadOpenView();
	}

	@Override
	public void onHide() {
		// Hiding the module always ends it.
		destroy();
	}

	@Override
	public int getId() {
		return 1441792;
	}

	@Override
	public int getHandle() {
		return handle;
	}
}
