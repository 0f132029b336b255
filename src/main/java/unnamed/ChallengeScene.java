package unnamed;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The task module (state 2359296, ST_TASK): the task screen ItemScreen with the everyday tasks
 * (the room tasks of the player information) and the system challenges of the Common server,
 * their progress and the rewards taken. pendingEntries holds the progress of each challenge
 * (name, start, end) from the last UserChalRateAck.
 */
public class ChallengeScene extends RegisteredModule {
	public static List<AssetInfo> pendingEntries = new ArrayList<AssetInfo>();

	private static ChallengeScene instance;
	private ItemScreen itemScreen;
	private int handle;

	/**
	 * The null check and the creation are not synchronized, so calls must come from one thread.
	 */
	public static ChallengeScene getInstance() {
		if (instance == null) {
			instance = new ChallengeScene();
		}
		return instance;
	}

	public ItemScreen getItemScreen() {
		if (itemScreen == null) {
			itemScreen = new ItemScreen();
		}
		return itemScreen;
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
		case 2359297:
			getItemScreen().initViews();
			break;
		case 2359299:
			GameState2.getInstance().register();
			break;
		case 2359304:
			getItemScreen().showItemResult(event.getBundleValue().getString("chalid"));
			break;
		case 2359305:
			// Progress is applied only while the task layout is on screen. After onUnregister,
			// itemScreen is null and the event is dropped.
			if (itemScreen != null && AppUtil.indexOfChildInRelativeLayout(R.id.task_layout) != -1) {
				itemScreen.loadSystemItems();
				itemScreen.applyEventChanges();
				itemScreen.loadEverydayItems();
			}
			break;
		}
	}

	@Override
	protected void onRegister() {
		// Remembers the state the module was entered from; getHandle returns it.
		handle = StateController.getPreviousState();
		getItemScreen().requestRefresh();
		// The everyday tasks come with the own player information, the challenges with their
		// config; the progress (2359305) comes back after both on the same connection and fills the
		// screen.
		HallCommonSocketConn.getInstance().sendPlayerInfoReq(GameData.getUsername(), false);
		HallCommonSocketConn.getInstance().sendChallengeCfgReq();
		HallCommonSocketConn.getInstance().sendUserChalRateReq();
	}

	@Override
	protected void onUnregister() {
		AppUtil.removeChildById(R.id.task_layout);
		// Cleared so the next registration builds a fresh screen through getItemScreen.
		itemScreen = null;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
		// Hiding destroys the module rather than keeping it for a later show.
		destroy();
	}

	@Override
	public int getId() {
		return 2359296;
	}

	@Override
	public int getHandle() {
		return handle;
	}
}
