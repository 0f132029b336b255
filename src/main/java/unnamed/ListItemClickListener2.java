/*
 * Opens a player profile when a rank list row is tapped, finding the row's data by position in the
 * shared rank list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ListItemClickListener2 implements OnItemClickListener {

	private final MainMenuView mainMenu;

	ListItemClickListener2(MainMenuView mainMenu) {
		this.mainMenu = mainMenu;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions outside the shared rank list are ignored, as are rows without a user id.
		if (position >= 0 && position < RankDataManager.getInstance().rankItems.size()) {
			RankItem userInfo = (RankItem) RankDataManager.getInstance().rankItems.get(position);
			if (userInfo!=null && userInfo.userId!=null && !userInfo.userId.equals("")) {
				DebugLog.log("[调用个人信息界面]");
				// The second argument is false only when the row's user id matches the logged-in
				// username, ignoring case.
				if (userInfo.userId.equalsIgnoreCase(GameData.getUsername())) {
					ProfileManager.getInstance().showProfile(userInfo.userId, false);
				} else {
					ProfileManager.getInstance().showProfile(userInfo.userId, true);
				}
			}
		}
	}

}
