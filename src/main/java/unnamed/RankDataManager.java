/*
 * Fetches the player's rank list over HTTP as a lazily created singleton module and hands results
 * to a MainMenuView through queued events. onRegister starts the view's request, sends the HTTP
 * call and saves the previous state as the handle. A good reply refills rankItems, which
 * RankListAdapter reads, and queues an event with cash, rank and update time; failure, error and
 * timeout show a message and queue the same event with n/a values. handleEvent forwards that
 * bundle to the view.
 */
package unnamed;

import com.elteria.thran.R;
import android.os.Bundle;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankDataManager extends RegisteredModule implements
		TimeoutCallback, ResultCallback {

	private static RankDataManager instance;
	
	public List rankItems;
	
	private MainMenuView request;

	private int handle;

	public static RankDataManager getInstance() {
		if (instance == null) {
			instance = new RankDataManager();
		}
		return instance;
	}

	/**
	 * The username is appended straight after ServerConfig.rankUrl, then gid; request type 1 is
	 * what onSuccess checks before parsing.
	 */
	private void requestRankList() {
		HttpRequester requester = new HttpRequester(this, 1);
		String rankUrl = ServerConfig.rankUrl;
		rankUrl = rankUrl + GameData.getUsername() + "&gid=" + AppUtil.getDefaultText();
		requester.sendRequest(OGWorld.instance, rankUrl, 9500, 9500);
	}
	
	/**
	 * Fallback status for failure, error and timeout: result false, crawling true and n/a text for
	 * cash, rank and date.
	 */
	private void sendCrawlingState() {
		OGEvent event = new OGEvent(1179651);
		Bundle params = new Bundle();
		params.putBoolean("result", false);
		params.putString("cash", OGWorld.instance.getString(R.string.n_a));
		params.putBoolean("crawling", true);
		params.putString("rank", OGWorld.instance.getString(R.string.n_a));
		params.putString("date", OGWorld.instance.getString(R.string.n_a));
		event.setBundleValue(params);
		EventQueue.getInstance().addEvent(event);
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void onFailed(int requestType) {
		AppUtil.postUiRefresh();
		MessageBoxManager.getInstance().showFullDialog(
				OGWorld.instance.getString(R.string.notice),
				OGWorld.instance.getString(R.string.n_a), 280, 200, "none",
				-1, "准奏", -1, "none", -1, true, -1);
		sendCrawlingState();	
	}

	@Override
	public void onError(int requestType, int errorCode) {
		AppUtil.postUiRefresh();
		MessageBoxManager.getInstance().showFullDialog(
				OGWorld.instance.getString(R.string.notice),
				OGWorld.instance.getString(R.string.n_a), 280, 200, "none",
				-1, "准奏", -1, "none", -1, true, -1);
		sendCrawlingState();	
	}

	@Override
	public void onSuccess(int requestType, final String content) {
		// rankItems is created once and cleared on later replies, so the adapter keeps reading the
		// same list object.
		if(requestType == 1) {
			if(rankItems == null) {
				rankItems = new ArrayList();
			}
			else {
				rankItems.clear();
			}						
			try {
				JSONObject json = new JSONObject(content);				
				// If any of the three keys is null, a message is shown and the method returns with
				// the list empty, queuing no event and skipping the final UI refresh.
				if(json.isNull("userJd") || json.isNull("userOrderID") || json.isNull("list")) {
					MessageBoxManager.getInstance().showDialogWithoutTitle(
							OGWorld.instance.getString(R.string.n_a));
					return;
				}
				long userJd = json.getLong("userJd"); 
				int userOrderID = json.getInt("userOrderID");
				JSONArray list = json.getJSONArray("list");
				for(int i = 0; i < list.length(); i++) {
					RankItem item = new RankItem();
					item.userId = list.getJSONObject(i).getString("UserID");
					item.nickname = list.getJSONObject(i).getString("NickName");
					item.area = list.getJSONObject(i).getString("Area");
					item.userJd = String.valueOf(list.getJSONObject(i).getLong("UserJD"));
					item.orderId = list.getJSONObject(i).getInt("OrderID");
					rankItems.add(item);
				}
				OGEvent event = new OGEvent(1179651);
				Bundle params = new Bundle();
				params.putBoolean("result", true);
				params.putString("cash", String.valueOf(userJd));
				// crawling is true only for ranks 1 to 99: 42 gives true, while 0 or 150 give
				// false.
				params.putBoolean("crawling", userOrderID == 0 || userOrderID >= 100 ? false : true);
				params.putString("rank", String.valueOf(userOrderID));
				params.putString("date", json.getString("UpdateTime"));
				event.setBundleValue(params);
				EventQueue.getInstance().addEvent(event);
			}
			catch(JSONException e) {
				e.printStackTrace();
			}
		}
		AppUtil.postUiRefresh();
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
		case 1179653:
			destroy();
			break;
		case 1179649:
			// Sets up the view, then shows the loading dialog with this module as its timeout
			// callback, which is how onTimeout gets called.
			getInstance().getRequest().setupView();
			AppUtil.showDialogOnUi(OGWorld.instance, false,
					OGWorld.instance.getString(R.string.rank_loading), 8000,
					this);
			break;
		case 1179650:
			OGWorld.instance.scene.refresh();
			break;
		case 1179651:
			getInstance().getRequest().updateStatus(event.getBundleValue());
			break;
		}
	}

	@Override
	public void onTimeout() {
		AppUtil.postUiRefresh();
		MessageBoxManager.getInstance().showDialogWithoutTitle(
				OGWorld.instance.getString(R.string.n_a));
		sendCrawlingState();
	}

	@Override
	public void onRegister() {
		getRequest().requestStart();
		requestRankList();
		// getHandle later returns this saved previous state.
		this.handle = StateController.getPreviousState();
	}

	@Override
	public void onUnregister() {
		AppUtil.removeChildById(R.id.rank_layout_all);
		// 清除自身
		if (request != null) {
			request.clearViews();
			request = null;
		}
	}

	@Override
	public int getId() {
		return 1179648;
	}

	@Override
	public int getHandle() {
		return this.handle;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {
		destroy();
	}

	/**
	 * Created on first use; after onUnregister clears it, the next call builds a new view.
	 */
	public MainMenuView getRequest() {
		if (request == null) {
			request = new MainMenuView();
		}
		return request;
	}
}
