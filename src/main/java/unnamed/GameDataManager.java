package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.elteria.thran.OGWorld;

/**
 * Hands data changes reported off the UI thread to the UI handler (GameMessageHandler), which
 * gives them back here on its thread: code 1 updates the values and redraws the player info that
 * shows them, code 40 stores them, code 2 copies the stored values into the given bundle.
 */
public class GameDataManager {
	private static GameDataManager instance;
	private final Bundle values = new Bundle();
	private final Bundle saved = new Bundle();

	public static GameDataManager getInstance() {
		if (instance == null) {
			instance = new GameDataManager();
		}
		return instance;
	}

	/** The object the handler hands code 1 and 40 bundles to. */
	public GameDataManager getSender() {
		return this;
	}

	/** Posts a notice (type, seat, value, count) for code 1. */
	public static void sendNotice(int type, int seat, int value, int count) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("seat", seat);
		bundle.putInt("value", value);
		bundle.putInt("count", count);
		Message msg = new Message();
		msg.what = 1;
		msg.setData(bundle);
		OGWorld.instance.uiHandler.sendMessage(msg);
	}

	public void updateData(Bundle data) {
		values.putAll(data);
		HallController.getInstance().getHallView().refreshUserInfo();
	}

	public void saveData(Bundle data) {
		saved.putAll(data);
	}

	public void loadData(Bundle data) {
		data.putAll(saved);
		data.putAll(values);
	}
}
