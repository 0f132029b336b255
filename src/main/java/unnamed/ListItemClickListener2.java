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
		// Bounds check ignores clicks on a position the user list no longer holds.
		if (position >= 0 && position < UserListManager.getInstance().userList.size()) {
			UserInfo2 userInfo = (UserInfo2) UserListManager.getInstance().userList.get(position);
			// Rows with a null or empty account open nothing.
			if (userInfo!=null && userInfo.account!=null && !userInfo.account.equals("")) {
				DebugLog.log("[调用个人信息界面]");
				// The flag is false only for the logged-in user's own account, compared
				// case-insensitively.
				if (userInfo.account.equalsIgnoreCase(GameData.getUsername())) {
					ProfileManager.getInstance().showProfile(userInfo.account, false);
				} else {
					ProfileManager.getInstance().showProfile(userInfo.account, true);
				}
			}
		}
	}

}
