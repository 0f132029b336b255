/*
 * Drives the game hall screen. On the first call, openHall inflates the layout, finds and scales
 * its views, binds click listeners and queues startup requests as OGEvents on the shared
 * EventQueue. refreshRooms splits TaskRegistry entries by category into three lists and posts the
 * saved tab through HallMessageHandler, so setRoomTab later fills the grid adapter from one list.
 * User info, gold, avatar, broadcast marquee and message count are redrawn from GameData on
 * refresh calls. Sign-in results arrive as JSON in onSignInResult and decide which follow-up event
 * is queued, while the frame and fade animations share timer state that the start and stop methods
 * reset.
 */
package unnamed;

import com.elteria.thran.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elteria.thran.OGWorld;
import com.elteria.view.MarqueeText;
import com.og.base.log.OGLogger;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HallView extends LayoutLoader implements Refreshable, OnViewCloseListener, ImageListener {

	private RelativeLayout goldLayout;
	private ImageButton giftButton;
	private TextView goldText;
	private TextView levelText;
	private TextView nicknameText;
	private TextView vipText;
	private Button shopButton;
	private MarqueeText broadcastText;
	private LinearLayout noticeLayout = null;
	private boolean dataLoaded = true;
	private ImageView headImage;
	private String headUrl = null;
	private Drawable defaultAvatar = OGWorld.instance.getResources().getDrawable(R.drawable.new_menu_icon);
	private List happyRooms = new ArrayList();
	private List classesRooms = new ArrayList();
	private List laiziRooms = new ArrayList();
	/**
	 * Rooms shown in the grid; setRoomTab clears it and refills it from exactly one of the three
	 * category lists, or leaves it empty for an unknown tab.
	 */
	List currentRooms = new ArrayList();
	/**
	 * Set through setSignInPending; when true, a failed sign-in result is still forwarded once as
	 * the sign-in event, then the flag is cleared.
	 */
	private boolean signInPending = false;
	ImageView effectImage;
	AnimationDrawable frameAnimation;
	/**
	 * Handler and runnable for the pending end-of-animation callback; startFrameAnimation and
	 * stopAnimations remove and null both together.
	 */
	private Handler frameHandler;
	private Runnable frameTimer;
	private Animation.AnimationListener fadeListener;
	Animation fadeAnimation = null;
	public boolean signInSuccess = false;
	private RelativeLayout overlayLayout;
	/**
	 * Created with the HallView, so its Handler is bound to the looper of the thread that builds
	 * the view; refreshRooms posts tab switches through it.
	 */
	HallMessageHandler messageHandler = new HallMessageHandler(this);
	/**
	 * True only until the first refreshRooms call, which sends roomAnimation true once; every
	 * later call sends false.
	 */
	private boolean firstLoad = true;
	private GridView roomGrid = null;
	private CoinGridAdapter roomAdapter = null;
	private Button laiziTabButton;
	private Button happyTabButton;
	private Drawable selectedTabBg;
	private Drawable normalTabBg;
	private Drawable dimTabBg;
	/**
	 * Tab chosen by setRoomTab: 0, 1 and 2 select the three room lists; lastTabIndex always
	 * receives the same value.
	 */
	int tabIndex;
	int lastTabIndex;
	private RelativeLayout roomListLayout;
	private LinearLayout firstTabLayout;
	private LinearLayout secondTabLayout;
	private LinearLayout thirdTabLayout;
	private RelativeLayout mainLayout;
	private RelativeLayout tipLayout;
	private Button classesTabButton;
	private long nowMillis = 0L;
	/**
	 * Time of the last exit prompt in onBackPressed; zero means no prompt has been shown yet.
	 */
	private long lastPromptMillis = 0L;
	ImageView bannerImage;
	private TextView messageCountText;

	/**
	 * Loads the three tab backgrounds that setRoomTab assigns: selected for the chosen tab, normal
	 * or dim for the others.
	 */
	public HallView() {
		selectedTabBg = OGWorld.instance.getResources().getDrawable(R.drawable.lzd_gjdt_bttz_an_bj);
		normalTabBg = OGWorld.instance.getResources().getDrawable(R.drawable.lzd_gjdt_bttz_bj);
		dimTabBg = OGWorld.instance.getResources().getDrawable(R.drawable.lzddt_bttz_ac);
	}

	/**
	 * Finds the first TaskRegistry entry whose category and type match. An inactive room only
	 * shows a toast. An active one becomes TaskRegistry.count, and its id, type, category and
	 * extra are queued in a bundle for entering the game. No match does nothing.
	 */
	void enterRoom(int gametype, int roomtype) {
		for (int i = 0; i < TaskRegistry.entries.size(); i++) {
			TaskEntry room = (TaskEntry) TaskRegistry.entries.get(i);
			if (gametype == room.category && roomtype == room.type) {
				if (!room.active) {
					Toast.makeText(OGWorld.instance, "\u8be5\u623f\u95f4\u5c1a\u672a\u5f00\u653e", 1000).show();
				} else {
					TaskRegistry.count = ((TaskEntry) TaskRegistry.entries.get(i)).id;
					OGEvent enterGame = new OGEvent(1114125);
					Bundle roomInfo = new Bundle();
					roomInfo.putInt("roomlevel", ((TaskEntry) TaskRegistry.entries.get(i)).id);
					roomInfo.putInt("roomtype", ((TaskEntry) TaskRegistry.entries.get(i)).type);
					roomInfo.putInt("gametype", ((TaskEntry) TaskRegistry.entries.get(i)).category);
					roomInfo.putInt("calltype", ((TaskEntry) TaskRegistry.entries.get(i)).extra);
					enterGame.setBundleValue(roomInfo);
					EventQueue.getInstance().addEvent(enterGame);
				}
				// Stops at the first match whether or not the room was active, so later entries
				// with the same category and type are never tried.
				break;
			}
		}
	}

	/**
	 * Posts an AnimationFrameRunnable on a fresh Handler after one full pass of frameAnimation;
	 * for example, three 100 ms frames delay it by 300 ms. Replacing the fields does not cancel a
	 * runnable posted earlier, so the caller removes that runnable first, as startFrameAnimation
	 * does.
	 */
	final void scheduleFrameTimer() {
		if (frameHandler != null) {
			frameHandler = null;
		}
		frameHandler = new Handler();
		if (frameTimer != null) {
			frameTimer = null;
		}
		frameTimer = new AnimationFrameRunnable(this);
		frameHandler.postDelayed(frameTimer, getFramesDuration());
	}

	/**
	 * Without auto play, listeners are bound here and openHall binds them again afterwards; with
	 * auto play, the notice page URL for this channel and app version is queued instead. The
	 * check-in request follows only while no report text is stored, and onSignInResult is what
	 * sets that text.
	 */
	private void requestStartupData() {
		String s;
		if (!GameData.isAutoPlayOn()) {
			bindListeners();
		} else {
			OGEvent openService = new OGEvent(1114144);
			s = ServerConfig.noticeUrl + AppUtil.getChannelId() + "&verId=" + AppUtil.getAppVersion() + "&noticeType=1";
			openService.setStringValue(s);
			EventQueue.getInstance().addEvent(openService);
		}

		s = GameData.getReportText();
		if (s.equalsIgnoreCase("")) {
			requestWebPage();
		}
	}

	/**
	 * Queues the award check only while GameData.soundOn is set; otherwise nothing is sent.
	 */
	private void requestAwardCheck() {
		if (GameData.soundOn) {
			OGEvent awardCheck = new OGEvent(1114205);
			EventQueue.getInstance().addEvent(awardCheck);
		}
	}

	/**
	 * Sends TaskRegistry.maxAttempts as the gametype, so the value last set by setRoomTab decides
	 * what is sent; for example, tab 0 leads to 3.
	 */
	final void sendGameTypeEvent() {
		OGEvent gameTypeEvent = new OGEvent(1114126);
		Bundle roomInfo = new Bundle();
		roomInfo.putInt("gametype", TaskRegistry.maxAttempts);
		gameTypeEvent.setBundleValue(roomInfo);
		EventQueue.getInstance().addEvent(gameTypeEvent);
	}

	/**
	 * Shows the next unread broadcast as HTML and restarts the marquee; with none left, it clears
	 * and stops the marquee. Exceptions from rendering are printed, not rethrown.
	 */
	private void refreshBroadcast() {
		DebugLog.log((new StringBuilder()).append("xixi setBroadcastContent").toString());
		ChatEntry broadcast = GameData.getUnreadBroadcast();
		if (broadcast == null) {
			if (broadcastText != null) {
				broadcastText.setText("");
				broadcastText.stop();
			}
		} else {
			DebugLog.log((new StringBuilder()).append("xixi setBroadcastContent info=").append(broadcast.text).toString());
			if (broadcastText != null) {
				try {
					broadcastText.setText(Html.fromHtml(broadcast.text));
					broadcastText.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void requestHallData() {
		OGEvent e = new OGEvent(1114113);
		EventQueue.getInstance().addEvent(e);
	}

	/**
	 * Selects tab 0, 1 or 2. It sets TaskRegistry.maxAttempts to 3, 2 or 1, highlights that tab's
	 * button and copies the laizi, happy or classes list into currentRooms. Any other index only
	 * sets maxAttempts to 4 and shows an empty grid. openHall must have found the grid and tab
	 * buttons first.
	 */
	public void setRoomTab(int index, boolean isFirstLoad) {
		tabIndex = index;
		lastTabIndex = tabIndex;
		if (currentRooms.size() != 0) {
			currentRooms.clear();
		}
		if (tabIndex == 0) {
			TaskRegistry.maxAttempts = 3;
			happyTabButton.setBackgroundDrawable(normalTabBg);
			classesTabButton.setBackgroundDrawable(normalTabBg);
			laiziTabButton.setBackgroundDrawable(selectedTabBg);
			currentRooms.addAll(laiziRooms);
		} else if (tabIndex == 1) {
			TaskRegistry.maxAttempts = 2;
			happyTabButton.setBackgroundDrawable(selectedTabBg);
			classesTabButton.setBackgroundDrawable(normalTabBg);
			laiziTabButton.setBackgroundDrawable(dimTabBg);
			currentRooms.addAll(happyRooms);
		} else if (tabIndex == 2) {
			TaskRegistry.maxAttempts = 1;
			happyTabButton.setBackgroundDrawable(dimTabBg);
			classesTabButton.setBackgroundDrawable(selectedTabBg);
			laiziTabButton.setBackgroundDrawable(dimTabBg);
			currentRooms.addAll(classesRooms);
		} else {
			TaskRegistry.maxAttempts = 4;
		}
		// The adapter is built once and attached once; later calls only swap its items and notify,
		// so the grid keeps the same adapter instance.
		if (roomAdapter == null) {
			roomAdapter = new CoinGridAdapter(roomGrid, OGWorld.instance);
		}
		roomAdapter.setItems(currentRooms, isFirstLoad);
		if (roomGrid.getAdapter() == null) {
			roomGrid.setAdapter(roomAdapter);
		}
		roomAdapter.notifyDataSetChanged();
		int k = GameData.getSelectedCard();
		// The tip layout is shown when the selected card is 2, but it is never hidden here.
		if (2 == k) {
			tipLayout.setVisibility(0);
		}
		// Persists the tab under room_type/roomtype so that the next refreshRooms reopens the same
		// tab.
		OGWorld.instance.getSharedPreferences("room_type", 0).edit().putInt("roomtype", tabIndex).commit();
	}

	public void sendRequest(String url) {
		OGEvent requestEvent = new OGEvent(1114173);
		requestEvent.setStringValue(url);
		EventQueue.getInstance().addEvent(requestEvent);
	}

	/**
	 * Callback from the ImageLoader started in refreshHeadImage. It shows the downloaded avatar
	 * and, when it converts to a bitmap, saves it under the URL's base file name; refreshHeadImage
	 * reads that file back before downloading again.
	 */
	@Override
	public void onImageLoaded(String url, ImageEntry entry) {
		headImage.setImageDrawable((Drawable) entry.result);
		if (AppUtil.drawableToBitmap((Drawable) entry.result) != null) {
			AppUtil.saveBitmap(AppUtil.baseFileName(url), AppUtil.drawableToBitmap((Drawable) entry.result));
		}
	}

	public void setOverlayVisible(boolean visible) {
		if (visible) {
			overlayLayout.setVisibility(View.VISIBLE);
		} else {
			overlayLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * On the first call the hall layout is absent, so it is inflated and pushed onto
	 * HallController.backStack as 4, and each view is found and scaled when OGWorld.scaled is set;
	 * any later call only redraws user info. The views must be assigned before the refresh and
	 * bind calls at the end, because those calls read the fields.
	 */
	public void openHall() {
		DebugLog.log((new StringBuilder()).append("hallview open").toString());
		int i = AppUtil.indexOfChildInRelativeLayout(2131297701);
		if (i == -1) {
			inflateIfAbsent(R.layout.hall_view_layout);
			HallController.backStack.add(Integer.valueOf(4));
			noticeLayout = (LinearLayout) OGWorld.instance.findViewById(R.id.two_fish_btn);
			noticeLayout.setOnClickListener(new EnterGameClickListener(this));
			broadcastText = (MarqueeText) OGWorld.instance.findViewById(R.id.broadcast_text);
			// Makes this view the marquee's Refreshable, so refresh loads the next broadcast.
			broadcastText.setListener(this);
			refreshBroadcast();
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(broadcastText);
			}
			nicknameText = (TextView) OGWorld.instance.findViewById(R.id.nickname_text);
			nicknameText.setText(GameData.getDisplayName());
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(nicknameText);
			}
			RelativeLayout baseLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.rl_base_layout_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(baseLayout);
			}
			RelativeLayout headerLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.header_layout_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(headerLayout);
			}
			goldLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.gold_layout_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(goldLayout);
			}
			vipText = (TextView) OGWorld.instance.findViewById(R.id.vip_text);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(vipText);
			}
			roomListLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.rl_room_list_layout_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(roomListLayout);
			}
			laiziTabButton = (Button) OGWorld.instance.findViewById(R.id.btn_lzdzd);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(laiziTabButton);
			}
			goldText = (TextView) OGWorld.instance.findViewById(R.id.gold_text);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(goldText);
			}
			levelText = (TextView) OGWorld.instance.findViewById(R.id.room_level_text);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(levelText);
			}
			RelativeLayout bottomBarLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.fake_bottom_bar);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(bottomBarLayout);
			}
			RelativeLayout infoLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.center_info_layout);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(infoLayout);
			}
			RelativeLayout downloadLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.room_download_layout_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(downloadLayout);
			}
			mainLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.room_tab_parent);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(mainLayout);
			}
			tipLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.room_content_parent_layout_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(tipLayout);
			}
			roomGrid = (GridView) OGWorld.instance.findViewById(R.id.room_grid);
			// A transparent selector hides the grid's default highlight on touch.
			roomGrid.setSelector(new ColorDrawable(0));
			happyTabButton = (Button) OGWorld.instance.findViewById(R.id.btn_room_happy);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(happyTabButton);
			}
			classesTabButton = (Button) OGWorld.instance.findViewById(R.id.btn_room_classes);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(classesTabButton);
			}
			RelativeLayout signInLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.sign_in_button_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(signInLayout);
			}
			signInLayout.setOnClickListener(new ServiceRequestClickListener(this));
			RelativeLayout messageBoxLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.message_box_id);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(messageBoxLayout);
			}
			messageCountText = (TextView) OGWorld.instance.findViewById(R.id.message_count);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(messageCountText);
			}
			happyTabButton.setTag("happy");
			classesTabButton.setTag("clesses");
			laiziTabButton.setTag("laizi");
			headImage = (ImageView) OGWorld.instance.findViewById(R.id.head_image);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(headImage);
			}

			// VIP players get the VIP label and a fixed ARGB nickname color; refreshUserInfo
			// applies the same rule later and also resets it for non-VIP players.
			if (GameData.isVip()) {
				vipText.setVisibility(View.VISIBLE);
				nicknameText.setTextColor(-65034);
			}
			bannerImage = (ImageView) OGWorld.instance.findViewById(R.id.banner_image);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(bannerImage);
			}
			overlayLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.overlay_layout);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(overlayLayout);
			}
			// The overlay starts hidden; setOverlayVisible toggles it later.
			overlayLayout.setVisibility(View.GONE);

			ImageView onlineHeadIcon = (ImageView) OGWorld.instance.findViewById(R.id.online_head_icon);
			if (OGWorld.scaled) {
				AppUtil.adjustLayout(onlineHeadIcon);
			}
			// The online reward icon is shown and clickable only while GameData.isLocked is true.
			if (GameData.isLocked) {
				onlineHeadIcon.setVisibility(View.VISIBLE);
				onlineHeadIcon.setOnClickListener(new OnlineRewardClickListener(this));
			} else {
				onlineHeadIcon.setVisibility(View.GONE);
			}
			shopButton = (Button) OGWorld.instance.findViewById(R.id.store_button);
			refreshShopButton();
			requestStartupData();
			DebugLog.log((new StringBuilder()).append("showPopBox").toString());
			refreshUserInfo();
			DebugLog.log((new StringBuilder()).append("refreshGlob").toString());
			refreshMessageCount();
			DebugLog.log("[awardHttpRequest] begin");
			requestAwardCheck();
			DebugLog.log("[awardHttpRequest]====");
			// The stored flag is compared as case-sensitive text, so only the exact string true
			// triggers requestAward. requestAward itself also needs auto play on and a selected
			// slot other than 1.
			String result = DbUtils.getOwnUpdateAward();
			OGLogger.writeLog1((new StringBuilder()).append("\u5ba2\u6237\u7aef\u662f\u5426\u53ef\u83b7\u53d6\u5347\u7ea7\u5956\u52b1ownUpdateAward = ").append(result).toString(), false);
			if (result.equals("true")) {
				requestAward();
			}
			bindListeners();
			bindRoomClick();
		} else {
			// an open hall (the login or a game ended) shows the player's new data and rooms
			refreshUserInfo();
		}
	}

	/**
	 * Parses the sign-in JSON. State 1 stores the text, marks success, sets the coin balance from
	 * GoldGoin, sends message 65538 and queues the sign-in event. Any other State stores the text
	 * and marks failure. It then queues the sign-in event if a sign-in was pending, the auto-play
	 * event if auto play is on, or the game type event otherwise. Auto play is switched off after
	 * either branch.
	 */
	public void onSignInResult(String signInInfo) {
		AppUtil.postUiRefresh();
		try {
			JSONObject json = new JSONObject(signInInfo);
			DebugLog.log((new StringBuilder()).append("jdoe").append(signInInfo).toString());
			if (json.getInt("State") == 1) {
				DebugLog.log((new StringBuilder()).append("jdoe1111111").append(signInInfo).toString());
				GameData.setReportText(signInInfo);
				signInSuccess = true;
				signInPending = false;
				// If GoldGoin is missing, the exception skips the rest, so the flags and report
				// text are already updated but auto play stays on.
				long goldGain = json.getLong("GoldGoin");
				GameData.userProfile.coin = goldGain;
				EventQueue.getInstance().sendMessage(65538);
				OGEvent sign = new OGEvent(1114182);
				sign.setStringValue(signInInfo);
				EventQueue.getInstance().addEvent(sign);
				MobclickAgent.onEvent(OGWorld.instance, "UMENG_GET_SIGNIN_AWARD");
			} else {
				DebugLog.log((new StringBuilder()).append("jdoe2222222222").append(signInInfo).toString());
				GameData.setReportText(signInInfo);
				signInSuccess = false;
				if (signInPending) {
					signInPending = false;
					OGEvent sign = new OGEvent(1114182);
					sign.setStringValue(signInInfo);
					EventQueue.getInstance().addEvent(sign);
				} else if (GameData.isAutoPlayOn()) {
					OGEvent openService = new OGEvent(1114203);
					EventQueue.getInstance().addEvent(openService);
				} else {
					HallController.getInstance().sendGameTypeEvent();
				}
			}
			GameData.setAutoPlay(false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks the icon up on each call, so it does nothing before the hall layout exists.
	 */
	public void setHeadVisible(boolean visible) {
		ImageView onlineHeadIcon = (ImageView) OGWorld.instance.findViewById(R.id.online_head_icon);
		if (onlineHeadIcon != null) {
			if (visible) {
				onlineHeadIcon.setVisibility(View.VISIBLE);
			} else {
				onlineHeadIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Ranked players see no shop button; the null check covers calls made before openHall.
	 */
	public void refreshShopButton() {
		if (shopButton != null) {
			if (GameData.isRanked()) {
				shopButton.setVisibility(View.GONE);
			} else {
				shopButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * An empty URL shows the default avatar. Otherwise, a file cached under the URL's base name is
	 * used if present. If not, an ImageEntry with result type 2 is registered and downloaded, and
	 * the download ends in onImageLoaded.
	 */
	public void refreshHeadImage(String url) {
		ImageLoader loader;
		ImageEntry entry;
		Drawable drawable;
		DebugLog.log((new StringBuilder()).append("refreshHallHeadView url=").append(url).toString());
		headUrl = url;

		if (!headUrl.equalsIgnoreCase("")) {
			drawable = AppUtil.loadDrawableFromFile(AppUtil.baseFileName(headUrl));
			if (drawable != null) {
				DebugLog.log("refreshHallHeadView drawable not null");
				headImage.setImageDrawable(drawable);
			} else {
				DebugLog.log("refreshHallHeadView drawable  null");
				entry = new ImageEntry();
				entry.resultType = 2;
				entry.url = url;
				ImageRegistry.getInstance().add(entry);
				loader = new ImageLoader(this);
				loader.download(entry.url);
			}
		} else {
			DebugLog.log("refreshHallHeadView url is null");
			headImage.setImageDrawable(OGWorld.instance.getResources().getDrawable(R.drawable.touxiang_henghengheng));
		}
	}

	public void setSignInPending(boolean signInPending) {
		this.signInPending = signInPending;
	}

	/**
	 * Queues the award request only with auto play on and a selected slot other than 1.
	 */
	public void requestAward() {
		if (GameData.isAutoPlayOn() && GameData.getSelectedSlot() != 1) {
			OGEvent awardRequest = new OGEvent(1114212);
			EventQueue.getInstance().addEvent(awardRequest);
		}
	}

	/**
	 * Sums every frame's duration; for example, frames of 80, 80 and 140 ms give 300. With no
	 * animation it returns 0, so the timer fires at once.
	 */
	public int getFramesDuration() {
		int i = 0;
		if (frameAnimation != null) {
			int j = 0;
			for (; i < frameAnimation.getNumberOfFrames(); ++i) {
				int k = frameAnimation.getDuration(i);
				j += k;
			}

			return j;
		} else {
			return 0;
		}
	}

	/**
	 * Stops any running pass and removes the pending timer before restarting, so only one end
	 * callback is queued. The animation is reloaded from the resource on each call, and the timer
	 * fires after one full pass.
	 */
	public void startFrameAnimation() {
		if (frameAnimation != null && frameAnimation.isRunning()) {
			frameAnimation.stop();
			frameAnimation = null;
			effectImage.setVisibility(View.GONE);
		}
		if (frameHandler != null && frameTimer != null) {
			frameHandler.removeCallbacks(frameTimer);
			frameHandler = null;
			frameTimer = null;
		}
		effectImage = (ImageView) OGWorld.instance.findViewById(R.id.getprop_animation_id);
		effectImage.setBackgroundResource(R.anim.get_prop);
		frameAnimation = (AnimationDrawable) effectImage.getBackground();
		frameAnimation.start();
		effectImage.setVisibility(View.VISIBLE);
		scheduleFrameTimer();
	}

	/**
	 * Hides the effect, stops both animations and drops the pending timer. effectImage must
	 * already be set, either by bindListeners or by startFrameAnimation.
	 */
	public void stopAnimations() {
		effectImage.setVisibility(View.GONE);
		if (frameAnimation != null && frameAnimation.isRunning()) {
			frameAnimation.stop();
			frameAnimation = null;
		}
		if (fadeAnimation != null) {
			fadeAnimation.cancel();
			fadeAnimation = null;
		}

		if (frameHandler != null && frameTimer != null) {
			frameHandler.removeCallbacks(frameTimer);
			frameHandler = null;
			frameTimer = null;
		}
	}

	/**
	 * Marquee callback registered in openHall; loads the next unread broadcast.
	 */
	@Override
	public void refresh() {
		DebugLog.log((new StringBuilder()).append("xixi OnMarqueeTextFinish").toString());
		refreshBroadcast();
	}

	/**
	 * The listener and fade animation are created once and reused. stopAnimations nulls
	 * fadeAnimation, so the next call loads it again. giftButton comes from bindListeners.
	 */
	public void playGiftAnimation() {
		if (fadeListener == null) {
			fadeListener = new AnimationEndListener4(this);
		}
		if (fadeAnimation == null) {
			fadeAnimation = AnimationUtils.loadAnimation(OGWorld.instance, R.anim.gift_button_fade);
			fadeAnimation.setAnimationListener(fadeListener);
		}
		giftButton.startAnimation(fadeAnimation);
	}

	/**
	 * A zero count hides the badge; any other value is shown as its decimal text.
	 */
	public void refreshMessageCount() {
		if (GameData.getGameTimeA() == 0) {
			if (messageCountText != null) {
				messageCountText.setVisibility(View.GONE);
			}
		} else {
			if (messageCountText != null) {
				messageCountText.setVisibility(View.VISIBLE);
				messageCountText.setText(String.valueOf(GameData.getGameTimeA()));
			}
		}

	}

	/**
	 * Attaches a listener to each hall button and scales most of them when OGWorld.scaled is set.
	 * It reads shopButton, headImage, bannerImage and the three tab buttons, so openHall must find
	 * them first. It also assigns giftButton and effectImage, which the animation methods use.
	 */
	public void bindListeners() {
		shopButton.setOnClickListener(new DetailRequestClickListener(this));
		ImageButton taskButton = (ImageButton) OGWorld.instance.findViewById(R.id.task_button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(taskButton);
		}
		taskButton.setOnClickListener(new TaskClickListener(this));
		ImageButton featureButton = (ImageButton) OGWorld.instance.findViewById(R.id.feature_config_button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(featureButton);
		}
		featureButton.setOnClickListener(new FeatureClickListener(this));
		ImageButton bagButton = (ImageButton) OGWorld.instance.findViewById(R.id.bag_button);
		bagButton.setOnClickListener(new BagClickListener(this));
		ImageButton awardButton = (ImageButton) OGWorld.instance.findViewById(R.id.aw_button);
		awardButton.setOnClickListener(new DailyCheckClickListener(this));
		ImageButton rankButton = (ImageButton) OGWorld.instance.findViewById(R.id.rank_button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(rankButton);
		}
		rankButton.setOnClickListener(new RankClickListener(this));
		RelativeLayout rechargeLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.adds_btn);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(rechargeLayout);
		}
		ImageButton chargeButton = (ImageButton) OGWorld.instance.findViewById(R.id.charge_button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(chargeButton);
		}
		chargeButton.setOnClickListener(new RechargeCenterClickListener(this));
		rechargeLayout.setOnClickListener(new RechargeClickListener(this));
		giftButton = (ImageButton) OGWorld.instance.findViewById(R.id.gift_button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(giftButton);
		}
		giftButton.setOnClickListener(new ActivityLinkClickListener(this));
		effectImage = (ImageView) OGWorld.instance.findViewById(R.id.getprop_animation_id);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(effectImage);
		}
		// The prop effect stays hidden until startFrameAnimation shows it.
		effectImage.setVisibility(View.GONE);
		RelativeLayout headLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.head_layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(headLayout);
		}
		headImage.setOnClickListener(new NetworkCheckClickListener(this));
		ImageButton staffOneButton = (ImageButton) OGWorld.instance.findViewById(R.id.staff_one);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(staffOneButton);
		}
		staffOneButton.setOnClickListener(new SetRoomTypeThreeClickListener(this));
		ImageButton staffTwoButton = (ImageButton) OGWorld.instance.findViewById(R.id.staff_two);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(staffTwoButton);
		}
		staffTwoButton.setOnClickListener(new SetRoomTypeOneClickListener(this));
		ImageButton staffThreeButton = (ImageButton) OGWorld.instance.findViewById(R.id.staff_three);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(staffThreeButton);
		}
		staffThreeButton.setOnClickListener(new SetRoomTypeTwoClickListener(this));
		laiziTabButton.setOnClickListener(new ModeZeroClickListener(this));
		happyTabButton.setOnClickListener(new ModeOneClickListener(this));
		classesTabButton.setOnClickListener(new ModeTwoClickListener(this));
		ImageButton messageButton = (ImageButton) OGWorld.instance.findViewById(R.id.message_button);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(messageButton);
		}
		messageButton.setOnClickListener(new NoticeClickListener(this));
		ImageButton soundButton = (ImageButton) OGWorld.instance.findViewById(R.id.sound_btn);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(soundButton);
		}
		soundButton.setOnClickListener(new ToggleClickListener(this));
		ImageButton settingsButton = (ImageButton) OGWorld.instance.findViewById(R.id.hall_set);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(settingsButton);
		}
		settingsButton.setOnClickListener(new RoomStateCheckClickListener(this));
		ImageButton quickStartButton = (ImageButton) OGWorld.instance.findViewById(R.id.quick_start_btn);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(quickStartButton);
		}
		quickStartButton.setOnClickListener(new QuickStartClickListener(this));
		bannerImage.setOnClickListener(new UpgradeClickListener(this));
	}

	/**
	 * Builds the check-in URL from user, app and device values and queues it. Only the city is
	 * URL-encoded as UTF-8; the other values are appended as returned. If encoding fails, the
	 * string value is never set and the event is still queued.
	 */
	public void requestWebPage() {
		OGEvent checkinRequest = new OGEvent(1114148);
		try {
			checkinRequest.setStringValue(
					ServerConfig.checkinUrl +
					GameData.getUsername() +
					"&gameId=" +
					AppUtil.getDefaultText() +
					"&token=" +
					URLEncoder.encode(GameData.getCity(), "utf-8") + "&appId=" + AppUtil.getAppId() + "&channelId=" + AppUtil.getChannelId() + "&verId=" + AppUtil.getAppVersion()
					+ "&chargeType=100&balance=0&packageId=" + AppUtil.getReservedText()
					+ "&iccid=" + AppUtil.getSimSerial() + "&imei=" + AppUtil.getDeviceId() + "&imsi="
					+ AppUtil.getSubscriberId() + "&phoneNum=" + AppUtil.getPhoneNumber() + "&mac=" + AppUtil.getMacAddress2());
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
		}
		DebugLog.log((new StringBuilder()).append("xixi initWebRequest=").append(checkinRequest.getStringValue()).toString());
		EventQueue.getInstance().addEvent(checkinRequest);
	}

	/**
	 * When an opened view closes, the game type event is sent again with the current maxAttempts.
	 */
	@Override
	public void onClose() {
		DebugLog.log((new StringBuilder()).append("onViewClose HallData.mRoomLevel").append(TaskRegistry.count).toString());
		sendGameTypeEvent();
	}

	/**
	 * Does nothing until openHall has found nicknameText. Gold of 100,000,000 or more goes through
	 * AppUtil.formatCount, while smaller values print as digits; for example, 99,999,999 stays
	 * plain. Both forms end with an ideographic space. It then rebuilds the rooms, which posts the
	 * tab switch, and reloads the avatar and shop button.
	 */
	public void refreshUserInfo() {
		if (nicknameText != null) {
			if (GameData.isVip()) {
				vipText.setVisibility(View.VISIBLE);
				nicknameText.setTextColor(-65034);
			} else {
				if (vipText != null) {
					vipText.setVisibility(View.GONE);
				}
				// -1 is opaque white, which restores the non-VIP nickname color.
				nicknameText.setTextColor(-1);
			}
			nicknameText.setText(GameData.getDisplayName());
			if (GameData.getDeadline() >= 100000000L) {
				goldText.setText((new StringBuilder()).append(AppUtil.formatCount(GameData.getDeadline())).append("\u3000").toString());
			} else {
				goldText.setText((new StringBuilder()).append(String.valueOf(GameData.getDeadline())).append("\u3000").toString());
			}

			refreshRooms();
			refreshHeadImage(GameData.userProfile.avatarUrl);
			refreshShopButton();
		}
	}

	public void onBackPressed() {
		dataLoaded = false;
		if (dataLoaded) {
			dataLoaded = false;
			mainLayout.setVisibility(View.VISIBLE);
			firstTabLayout.setVisibility(View.GONE);
			secondTabLayout.setVisibility(View.GONE);
			thirdTabLayout.setVisibility(View.GONE);
			happyTabButton.setVisibility(View.GONE);
			classesTabButton.setVisibility(View.GONE);
			laiziTabButton.setVisibility(View.GONE);
			tipLayout.setVisibility(View.GONE);
			roomListLayout.setVisibility(View.GONE);
		} else {
			// Throttles the exit prompt: a press less than 1000 ms after the last shown prompt is
			// ignored. For example, after a prompt at 5000 ms, a press at 5600 ms is skipped but
			// one at 6000 ms shows the prompt again.
			nowMillis = System.currentTimeMillis();
			if (lastPromptMillis == 0L || lastPromptMillis != 0L && nowMillis - lastPromptMillis >= 1000L) {
				lastPromptMillis = nowMillis;
				String alertText;
				// Game mode 1 or above picks the alternate confirmation text.
				if (GameData.getGameMode() >= 1) {
					alertText = OGWorld.instance.getString(R.string.confirm_exit_chat);
				} else {
					alertText = OGWorld.instance.getString(R.string.confirm_exit);
				}
				HallController.getInstance().showAlert(alertText);
			}
		}
	}

	/**
	 * Rebuilds the three room lists from TaskRegistry.entries by category: 2 is happy, 1 is
	 * classes and 3 is laizi; other categories are dropped. It then posts the saved tab to
	 * messageHandler, so setRoomTab runs later on the handler's looper rather than inside this
	 * call. Nothing happens while entries is null.
	 */
	public void refreshRooms() {
		if (TaskRegistry.entries != null) {
			if (happyRooms.size() != 0 || classesRooms.size() != 0 || laiziRooms.size() != 0) {
				happyRooms.clear();
				classesRooms.clear();
				laiziRooms.clear();
			}
			AppUtil.scaleDrawable(R.drawable.new_menu_icon);
			List backupHappy = new ArrayList();
			List backupClasses = new ArrayList();
			List backupLaizi = new ArrayList();
			for (int m = 0; m < TaskRegistry.entries.size(); m++) {
				TaskEntry roomInfo = (TaskEntry) TaskRegistry.entries.get(m);
				DebugLog.log((new StringBuilder()).append("roomInfo.gametype=").append(roomInfo.category).toString());
				// sort the rooms into the three game-type lists
				if (roomInfo.category == 2) {
					// Once a list has a room, every later room of that category joins it whatever
					// the gold. For example, rooms A, B, C where only B fits give B, C, and then A
					// appended.
					if (roomInfo.isWithin(GameData.getDeadline()) || happyRooms.size() != 0) {
						happyRooms.add(roomInfo);
					} else {
						backupHappy.add(roomInfo);
					}
				} else if (roomInfo.category == 1) {
					if (roomInfo.isWithin(GameData.getDeadline()) || classesRooms.size() != 0) {
						classesRooms.add(roomInfo);
					} else {
						backupClasses.add(roomInfo);
					}
				} else if (roomInfo.category == 3) {
					if (roomInfo.isWithin(GameData.getDeadline()) || laiziRooms.size() != 0) {
						laiziRooms.add(roomInfo);
					} else {
						backupLaizi.add(roomInfo);
					}
				}
			}
			// rooms ahead of the first one that fits the gold go to the end of the list
			happyRooms.addAll(backupHappy);
			classesRooms.addAll(backupClasses);
			laiziRooms.addAll(backupLaizi);
			Message msg = new Message();
			SharedPreferences sp = OGWorld.instance.getSharedPreferences("room_type", Context.MODE_PRIVATE);
			// Saved tabs 0, 1 and 2 pass through; any other value falls back to tab 0.
			if (sp.getInt("roomtype", 0) == 0) {
				msg.what = 0;
			} else if (sp.getInt("roomtype", 0) == 1) {
				msg.what = 1;
			} else if (sp.getInt("roomtype", 0) == 2) {
				msg.what = 2;
			} else {
				msg.what = 0;
			}
			Bundle data = new Bundle();
			if (firstLoad) {
				firstLoad = false;
				data.putBoolean(HallController.roomAnimation, true);
			} else {
				data.putBoolean(HallController.roomAnimation, false);
			}
			msg.setData(data);
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Item clicks on the room grid go to RoomItemClickListener; openHall calls this once.
	 */
	public void bindRoomClick() {
		roomGrid.setOnItemClickListener(new RoomItemClickListener(this));
	}

	public void onHallReady() {
	}

	public void onDataRefresh() {
		refreshUserInfo();
	}

	/**
	 * Unlike refreshBroadcast, this only fills an empty marquee, so text that is already scrolling
	 * is not cut off. With no broadcast, it leaves the marquee as it is.
	 */
	public void updateBroadcast() {
		DebugLog.log((new StringBuilder()).append("xixi updateBroadcastContent").toString());
		ChatEntry roomInfo = GameData.getUnreadBroadcast();
		if (roomInfo != null) {
			DebugLog.log((new StringBuilder()).append("xixi updateBroadcastContent info=").append(roomInfo.text).toString());
			if (broadcastText != null && broadcastText.getText().equals("")) {
				try {
					broadcastText.setText(Html.fromHtml(roomInfo.text));
					broadcastText.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
