/*
 * Builds and runs the hall's slide-in menu panel. show inflates the panel layout into the app's
 * bottom bar, pushes marker 3 onto HallController.backStack, scales views when OGWorld.scaled is
 * set, wires each button to a listener and plays the show animation. Button listeners call dismiss
 * with an action code, and the hide animation calls it with 0. dismiss pops the marker, stops the
 * auto-hide timer and posts event 1114132 carrying that code. handleAction has a case for each of
 * those codes, and the animating flag, set by both animation listeners, stops show and hide
 * animations from overlapping.
 */
package unnamed;

import com.elteria.thran.R;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class HallPanel extends LayoutLoader {

	private LinearLayout contentLayout;

	/**
	 * Set true by the show and hide animation listeners when an animation starts and false when it
	 * ends; while true, playShowAnimation and hide do nothing.
	 */
	boolean animating = false;
	private RelativeLayout headerLayout;

	/**
	 * Daemon timer on which ShowAnimationListener schedules the auto-hide task; dismiss cancels it
	 * and sets it to null.
	 */
	Timer timer = new Timer(true);

	/**
	 * Acts only when the top of HallController.backStack is 3, the marker show pushes; once it is
	 * popped, later calls do nothing unless another 3 is on top. Example: a tap on the help button
	 * calls dismiss(5), which pops the marker, cancels the timer and posts event 1114132 with id
	 * 5.
	 */
	final void dismiss(int action) {
		if (HallController.backStack.get(HallController.backStack.size() - 1) != null
				&& HallController.backStack
						.get(HallController.backStack.size() - 1) == 3) {
			HallController.backStack.remove(HallController.backStack.size() - 1);
			// The timer is null once an earlier dismiss has cancelled and cleared it.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			OGEvent e = new OGEvent(1114132);

			// Code 0, passed when the hide animation ends, posts the event with no bundle.
			if (action != 0) {
				Bundle bundle = new Bundle();
				bundle.putInt("id", action);
				e.setBundleValue(bundle);
			}

			EventQueue.getInstance().addEvent(e);
		}
	}

	public void release() {

	}

	/**
	 * The listener sets animating and starts the three-second auto-hide countdown when the
	 * animation begins.
	 */
	private void playShowAnimation() {
		if (!animating) {
			Animation anim = AnimationUtil.loadAnim4();
			anim.setAnimationListener(new ShowAnimationListener(this));
			contentLayout.startAnimation(anim);
		}
	}

	public void show() {
		// Runs only when AppUtil.indexOfChildInRelativeLayout returns -1 for bottommenu_layout;
		// any other result makes show do nothing, so the layout is not inflated and the marker is
		// not pushed.
		if (AppUtil.indexOfChildInRelativeLayout(R.id.bottommenu_layout) == -1) {
			LayoutInflater inflater = LayoutInflater
					.from(OGWorld.instance.appContext);
			inflater.inflate(R.layout.room_panel,
					OGWorld.instance.bottomBar);

			// dismiss looks for this marker on top of the stack before it acts.
			HallController.backStack.add(3);

			RelativeLayout drawer = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.room_panel_content);

			// Each view is adjusted only when OGWorld.scaled is set; the account button and the
			// event views below are not adjusted.
			if (OGWorld.scaled)
				AppUtil.adjustLayout(drawer);

			// A tap on the drawer hides the panel, the same as the close button.
			drawer.setOnClickListener(new PanelHideClickListener(this));

			RelativeLayout layout = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.room_panel_main);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(layout);

			contentLayout = (LinearLayout) OGWorld.instance
					.findViewById(R.id.room_panel_content_main);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(contentLayout);

			RelativeLayout menu = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.room_panel_menu);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(menu);

			RelativeLayout menuItem = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.panel_menu_item);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(menuItem);

			RelativeLayout secondMenuItem = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.panel_menu_item_help);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(secondMenuItem);

			RelativeLayout thirdMenuItem = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.panel_menu_item_about);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(thirdMenuItem);

			ImageButton closeBtn = (ImageButton) OGWorld.instance
					.findViewById(R.id.room_panel_menu_item_close);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(closeBtn);

			closeBtn.setOnClickListener(new PanelCloseClickListener(this));

			ImageButton helpBtn = (ImageButton) OGWorld.instance
					.findViewById(R.id.panel_menu_item_help_btn);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(helpBtn);

			// Menu buttons map to action codes: help 5, about 4, home 3, all 12, account 2, event
			// 11.
			helpBtn.setOnClickListener(new FeedbackClickListener(this));

			ImageButton aboutBtn = (ImageButton) OGWorld.instance
					.findViewById(R.id.panel_menu_item_about_btn);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(aboutBtn);

			aboutBtn.setOnClickListener(new RoomTypeClickListener(this));

			ImageButton homeBtn = (ImageButton) OGWorld.instance
					.findViewById(R.id.panel_menu_item_home_btn);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(homeBtn);

			homeBtn.setOnClickListener(new ServiceClickListener(this));

			headerLayout = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.room_panel_header_layout);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(headerLayout);

			headerLayout.setVisibility(View.VISIBLE);

			ImageButton allButton = (ImageButton) OGWorld.instance
					.findViewById(R.id.room_panel_all_button);

			if (OGWorld.scaled)
				AppUtil.adjustLayout(allButton);

			allButton.setOnClickListener(new ExitClickListener(this));

			ImageButton accountButton = (ImageButton) OGWorld.instance
					.findViewById(R.id.room_panel_account_button);

			accountButton.setOnClickListener(new AccountClickListener(this));

			RelativeLayout eventLayout = (RelativeLayout) OGWorld.instance
					.findViewById(R.id.panel_menu_item_events);

			ImageView eventBtn = (ImageView) OGWorld.instance
					.findViewById(R.id.event_btn);

			// Only when GameData.isPluginInstalled is true are the event row and button made
			// visible and given a listener.
			if (GameData.isPluginInstalled) {
				eventLayout.setVisibility(View.VISIBLE);
				eventBtn.setVisibility(View.VISIBLE);
				eventBtn.setOnClickListener(new EventClickListener(this));
			}

			// Started after all wiring; does nothing if an animation is already running.
			playShowAnimation();
		}
	}

	/**
	 * When the slide-out ends, HideAnimationListener clears animating and calls dismiss(0), so the
	 * close event is posted only after the animation.
	 */
	public void hide() {
		if (!animating) {
			Animation anim = AnimationUtil.loadHorizontalMarginAnim();
			contentLayout.startAnimation(anim);
			anim.setAnimationListener(new HideAnimationListener(this));
		}
	}

	/**
	 * Does the work for an action code; codes without a case, including 0, do nothing. Cases 1, 2,
	 * 6, 7, 8 and 11 run only when AppUtil.checkNetworkOrToast returns true; cases 3, 4, 5, 9, 10
	 * and 12 skip that check.
	 */
	public void handleAction(int action) {
		DebugLog.debug("onclose==" + action);
		OGEvent e = null;
		switch (action) {
		case 1:
			if (AppUtil.checkNetworkOrToast()) {
				RankDataManager.getInstance().register();
			}
			break;
		case 2:
			if (AppUtil.checkNetworkOrToast()) {
				// The mode is set before register, so the connection starts in mode 3; case 9 does
				// the same with mode 1 and no network check.
				GameData.mode = 3;
				ClientConnection.getInstance().register();
			}
			break;
		case 3:
			UiController.getInstance().register();
			break;
		case 4:
			e = new OGEvent(1114178);

			SharedPreferences prefs = OGWorld.instance.getSharedPreferences(
					"room_type", Activity.MODE_PRIVATE);
			// The stored roomtype picks the label: 1 gives friend, 2 gives seven, 0 or a missing
			// key gives all, and any other value, such as 3, gives the two string.
			if (prefs.getInt("roomtype", 0) == 1) {
				e.setStringValue(OGWorld.instance.getResources().getString(
						R.string.room_selected_friend));
			} else if (prefs.getInt("roomtype", 0) == 2) {
				e.setStringValue(OGWorld.instance.getResources().getString(
						R.string.room_selected_seven));
			} else if (prefs.getInt("roomtype", 0) == 0) {
				e.setStringValue(OGWorld.instance.getResources().getString(
						R.string.room_selected_all));
			} else {
				e.setStringValue(OGWorld.instance.getResources().getString(
						R.string.room_selected_two));
			}
			EventQueue.getInstance().addEvent(e);
			break;
		case 5:
			// Reuses any stored user info and remark map, creating empty ones if absent, then
			// overwrites the keys below with current channel, app and player values before opening
			// the feedback screen.
			FeedbackAgent agent = new FeedbackAgent(OGWorld.instance);

			UserInfo info = agent.getUserInfo();

			if (info == null) {
				info = new UserInfo();
			}
			Map<String, String> contact = info.getRemark();
			if (contact == null) {
				contact = new HashMap<String, String>();
			}

			contact.put("game_channel", AppUtil.getChannelId());
			contact.put("sdk_channel", AppUtil.getAppChannel());
			contact.put("umeng_channel", AppUtil.getUmengChannel());
			contact.put("app_id", AppUtil.getAppId());
			contact.put("app_version", AppUtil.getAppVersion());
			contact.put("game_id", AppUtil.getDefaultText());
			contact.put("package_name", AppUtil.getPackageNameSafe());
			contact.put("username", GameData.getUsername());
			contact.put("nickname", GameData.getDisplayName());
			contact.put("bean", GameData.getLastSyncTime() + "");
			contact.put("coin", GameData.getDeadline() + "");

			info.setRemark(contact);

			agent.setUserInfo(info);

			agent.startFeedbackActivity();
			break;
		case 6:
			if (AppUtil.checkNetworkOrToast()) {
				e = new OGEvent(1114174);
				EventQueue.getInstance().addEvent(e);
			}
			break;
		case 7:
			if (AppUtil.checkNetworkOrToast()) {
				ChallengeScene.getInstance().register();
			}
			break;
		case 8:
			if (AppUtil.checkNetworkOrToast()) {
				// payType is set before checkPending, then a loading action is posted.
				RechargePage.payType = 1;
				ChargeController.getInstance().checkPending();
				AppUtil.postLoadingAction(0, false);
			}
			break;
		case 9:
			GameData.mode = 1;
			ClientConnection.getInstance().register();
			break;
		case 10:
			// The URL is ServerConfig.jubaoUrl followed by the username and the token, cid and gid
			// parameters; it becomes the dialog text before the dialog is registered.
			String url = ServerConfig.jubaoUrl + GameData.getUsername()
					+ "&token=" + GameData.getCity() + "&cid="
					+ AppUtil.getChannelId() + "&gid=" + AppUtil.getDefaultText();
			MainState.getInstance().getDialog().setText(url);
			MainState.getInstance().register();
			// the token is masked so it does not end up in the log
			OGLogger.writeLog1(ServerConfig.jubaoUrl + GameData.getUsername()
					+ "&token=***" + "&cid="
					+ AppUtil.getChannelId() + "&gid=" + AppUtil.getDefaultText(), false);
			break;
		case 11:
			if (AppUtil.checkNetworkOrToast()) {
				AppUtil.showPluginContent();
			}
			break;
		case 12:
			e = new OGEvent(1114217);
			EventQueue.getInstance().addEvent(e);
			break;
		default:
			break;
		}
	}

}
