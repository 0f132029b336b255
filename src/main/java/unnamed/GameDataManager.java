package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.elteria.thran.OGWorld;

/**
 * Player data that changed outside the Common server's own answers (a prize drawn, coins won):
 * sendNotice posts it to the UI handler (code 1), which hands it back here on the main thread.
 * Updating asks the Common server for the player's info again; the last notice is kept for loading.
 */
public class GameDataManager
{
	private static GameDataManager instance;
	private Bundle lastNotice;

	public static GameDataManager getInstance()
	{
		// Created on first call without locking, so it must be called from one thread.
		if (instance == null)
			instance = new GameDataManager();
		return instance;
	}

	public static void sendNotice(int type, int seat, int value, int count)
	{
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("seat", seat);
		bundle.putInt("value", value);
		bundle.putInt("count", count);
		msg.setData(bundle);
		// 1 is the code the UI handler takes for these notices.
		msg.what = 1;
		// OGWorld.instance must already exist.
		OGWorld.instance.uiHandler.sendMessage(msg);
	}

	public GameDataManager getSender()
	{
		return this;
	}

	public void updateData(Bundle data)
	{
		// Saved first, so loadData sees this notice while the refresh is pending.
		saveData(data);
		AppUtil.updateUserData();
	}

	public void saveData(Bundle data)
	{
		// Keeps the Bundle object itself.
		lastNotice = data;
	}

	/** Copies the last notice into data. */
	public void loadData(Bundle data)
	{
		// Nothing is copied before the first notice. The type, seat, value and count keys
		// overwrite any already in data.
		if (lastNotice != null)
			data.putAll(lastNotice);
	}
}
