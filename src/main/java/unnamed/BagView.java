/*
 * Drives a five-tab bag and shop screen: it builds the tabs from the inflated layout, asks for
 * each tab's items and fills the tab's grid when the replies come back. Requests and actions are
 * not made directly; they are posted as OGEvent objects on the shared EventQueue, and the replies
 * come back through the manage…Ack and onItemListAck methods. The tab index and the request type
 * are the same number, so requestType picks both the data source and the tab that is shown. Shop
 * replies are cached in GameData.cache under a type-and-page key. initView must run before any
 * other method, because it fills the views the other methods use.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.widget.CustomLinearLayout;
import com.og.base.log.OGLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BagView extends LayoutLoader implements FooterRefreshListener, AdapterView.OnItemClickListener {
	/**
	 * Page size used in three places: the shop request's pageSize, the page-count rounding in
	 * manageShopListAck, and the column count on narrow screens (12/4 = 3).
	 */
	private static final int ITEMS_PER_PAGE = 12;
	private static final int TAB_COUNT = 5;
	/**
	 * These five values are also the indices into tabs, so each one must stay in the range 0 to
	 * TAB_COUNT-1.
	 */
	private static final int VIEW_TYPE_MEMBER = 0;
	private static final int VIEW_TYPE_CARDS = 1;
	private static final int VIEW_TYPE_TAGS = 2;
	private static final int VIEW_TYPE_ITEMS = 3;
	private static final int VIEW_TYPE_HEADS = 4;
	/**
	 * Comma-separated type lists; getTabForType tests them with String.contains, and buildShopUrl
	 * sends them as the itemType parameter.
	 */
	private static final String ITEM_TYPES_HEAD = "MaleHead,FemaleHead,OtherHead";
	private static final String ITEM_TYPES_GOODS = "CardMemory,mshk,msjy,msffql,mslb";
	private static final String CACHE_KEY_PREFIX = "_";
	/**
	 * Static, so every BagView shares these backgrounds; each setupTab call reloads all three, and
	 * selectTab applies them.
	 */
	private static Drawable tabSelectedBg = null;
	private static Drawable tabDefaultBg = null;
	private static Drawable tabPassedBg = null;
	/**
	 * One state object per tab, all created in initView through setupTab; methods that index this
	 * array assume that has already run.
	 */
	ItemTabState[] tabs = new ItemTabState[TAB_COUNT];
	private View loadingView = null;
	private TextView emptyText = null;
	/**
	 * Starts at -1 so the first selectTab call never matches it and always redraws.
	 */
	int currentTab = -1;
	int requestType = -1;
	/**
	 * Set to 1 by reqShopList and requestItemList, and to 0 before a buy or use request; onRefresh
	 * only acts when it is 1.
	 */
	private int mode = 1;
	private long lastClickTime = 0l;
	public static String bagTitle = null;
	public static String currencyLabel = null;
	public static String loadingMessage = null;
	/**
	 * Set by initView when GameData.mode was 5; manageShopListAck clears it and schedules one
	 * ReloadTask.
	 */
	public static boolean reloadPending = false;
	public TextView coinText = null;
	/**
	 * Set by openItemDialog and read by handleCommand and the buy and use acks, so a dialog must
	 * be opened before those replies come in.
	 */
	public ItemInfo selectedItem = null;
	private int selectedTextColor = 0xffd9ffff;
	private int normalTextColor = 0xffffffff;
	/**
	 * Overwritten on every buildShopUrl call, so this starting value is never sent.
	 */
	private String itemListUrl = "http://203.0.113.10/MItemWEB/api/GetItemList.ashx?gameId=DDZ&itemType=HUIYUAN&pageIndex=2&pageSize=10";

	public BagView() {
	}

	/**
	 * Binds one tab to its grid, footer and button views by id. It creates a fresh item list and
	 * adapter, so calling it again drops the tab's items. The list object is the one the adapter
	 * wraps, so later items.add calls show up after notifyDataSetChanged.
	 */
	private void setupTab(int tabIndex, int gridId, int footerId, int buttonId) {
		if (this.tabs[tabIndex] == null) {
			this.tabs[tabIndex] = new ItemTabState();
		}
		this.tabs[tabIndex].index = tabIndex;
		this.tabs[tabIndex].viewId = gridId;
		this.tabs[tabIndex].gridView = ((GridView) OGWorld.instance.findViewById(gridId));
		// At 800 px wide or less the grid gets 3 columns; wider screens keep the column count set
		// in the layout.
		if (OGWorld.screenWidth <= 800) {
			this.tabs[tabIndex].gridView.setNumColumns(ITEMS_PER_PAGE/4);
		}

		this.tabs[tabIndex].items = new ArrayList<ItemInfo>();
		this.tabs[tabIndex].adapter = new ItemGridAdapter(OGWorld.instance, this.tabs[tabIndex].items, this.tabs[tabIndex].gridView);
		this.tabs[tabIndex].gridView.setAdapter(this.tabs[tabIndex].adapter);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(this.tabs[tabIndex].gridView);
		}
		
		this.tabs[tabIndex].gridView.setVisibility(View.VISIBLE);
		this.tabs[tabIndex].gridView.setOnItemClickListener(this);
		this.tabs[tabIndex].adapter.notifyDataSetChanged();
		this.tabs[tabIndex].footerId = footerId;

		this.tabs[tabIndex].pageBar = ((CustomLinearLayout) OGWorld.instance.findViewById(footerId));
		this.tabs[tabIndex].pageBar.setOnFooterRefreshListener(this);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(this.tabs[tabIndex].pageBar);
		}
		this.tabs[tabIndex].pageBar.setVisibility(View.VISIBLE);
		this.tabs[tabIndex].prevButton = ((Button) OGWorld.instance.findViewById(buttonId));
		// The tab button switches tabs through TabClickListener, which holds this view and the tab
		// index.
		this.tabs[tabIndex].prevButton.setOnClickListener(new TabClickListener(this, tabIndex));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(this.tabs[tabIndex].prevButton);
		}
		tabSelectedBg = OGWorld.instance.getResources().getDrawable(
				R.drawable.btn_choice_category_bg_hit);
		tabDefaultBg = OGWorld.instance.getResources().getDrawable(
				R.drawable.btn_choice_category_bg_normal);
		tabPassedBg = OGWorld.instance.getResources().getDrawable(
				R.drawable.btn_choice_category_bg_press);
	}

	/**
	 * Shows only the chosen tab's grid and footer and styles every button by where it sits. For
	 * example, selecting 2 gives buttons 0 and 1 the passed background, button 2 the selected
	 * background and colour, and buttons 3 and 4 the default background. Selecting the tab that is
	 * already current returns at once, so the empty text is left as it is.
	 */
	void selectTab(int tabIndex) {
		if (tabIndex == this.currentTab) {
			return;
		}
		this.emptyText.setVisibility(View.GONE);
		for (int i = 0; i < TAB_COUNT; i++) {
			if (i == tabIndex) {
				this.tabs[i].prevButton.setBackgroundDrawable(tabSelectedBg);
				this.tabs[i].prevButton.setTextColor(this.selectedTextColor);
				this.tabs[i].gridView.setVisibility(View.VISIBLE);
				this.tabs[i].pageBar.setVisibility(View.VISIBLE);
			} else {
				if (i < tabIndex) {
					this.tabs[i].prevButton.setBackgroundDrawable(tabPassedBg);
				} else {
					this.tabs[i].prevButton.setBackgroundDrawable(tabDefaultBg);
				}
				this.tabs[i].prevButton.setTextColor(this.normalTextColor);
				this.tabs[i].gridView.setVisibility(View.GONE);
				this.tabs[i].pageBar.setVisibility(View.GONE);
			}
		}
		this.currentTab = tabIndex;
		// The coin label is refreshed on each real tab change.
		updateCoinText();
	}

	public void setLoadingVisibility(int visibility) {
		this.loadingView.setVisibility(visibility);
	}

	/**
	 * Puts the tab back to page 0 with no known pages, which also makes its next cache key end in
	 * "_0".
	 */
	private void resetTabPage(int tabIndex) {
		this.tabs[tabIndex].page = 0;
		this.tabs[tabIndex].pageCount = 0;
	}

	/**
	 * Shows a tab's items from local data or the cache when possible, and otherwise starts a
	 * fetch. With a cache key of "3_0" for type 3 on page 0, a hit replays the stored JSON through
	 * notify_sendItems; a miss calls reqShopList(3). Member data always counts as present, so type
	 * 0 always goes through sendBagType. isRefreshed only decides whether a loading dialog with an
	 * 8-second limit is shown on a miss.
	 */
	void requestItemList(int requestType, boolean isRefreshed) {
		DebugLog.log("BagView --==reqItemList==-- itemType=" + requestType);
		setMode(VIEW_TYPE_CARDS);
		this.requestType = requestType;
		// The key is built before the switch because types 3 and 4 use it both to test the cache
		// and to read from it.
		String cacheKey = getCacheKey(requestType);
		DebugLog.log("BagView --==reqItemList==-- cacheKey=" + cacheKey);
		boolean hasCache = false;
		switch (requestType) {
		case VIEW_TYPE_MEMBER:
			hasCache = true;
			break;
		case VIEW_TYPE_CARDS:
			hasCache = AppUtil.hasEntries();
			break;
		case VIEW_TYPE_TAGS:
			hasCache = AppUtil.hasItems();
			break;
		case 3:
		case 4:
			hasCache = GameData.cache.containsKey(cacheKey);
			break;
		}

		if (hasCache) {
			switch (requestType) {
			case VIEW_TYPE_MEMBER:
			case VIEW_TYPE_CARDS:
			case VIEW_TYPE_TAGS:
				sendBagType(requestType);
				break;
			case VIEW_TYPE_ITEMS:
			case VIEW_TYPE_HEADS:
				notify_sendItems((String) GameData.cache.get(cacheKey));
				break;
			default:
				break;
			}
		} else {
			if (isRefreshed) {
				AppUtil.showDialogOnUi(OGWorld.instance, true,
						loadingMessage, 8000l, new ReloadOnDismiss(this));
			}
			// On a miss, type 0 matches no case here, so no request is sent for it.
			switch (requestType) {
			case VIEW_TYPE_CARDS:
				AppUtil.postEvent65545();
				break;
			case VIEW_TYPE_TAGS:
				AppUtil.postEvent65546();
				break;
			case 3:
				reqShopList(3);
				break;
			case 4:
				reqShopList(4);
				break;
			default:
			}
		}
	}

	/**
	 * Applies the result of a buy (isUse false) or an equip (isUse true). An item is a head only
	 * when its type string is "2". A head's image is saved to a file named after its image URL;
	 * only if that save works is the stored head URL updated for the current account, the profile
	 * avatar changed and event 901 posted. needStart is true only for items that are not heads and
	 * is passed on to the tip dialog.
	 */
	private void updateUserHead(boolean isUse, ItemInfo item) {
		DebugLog.log("BagView updateUserHead = itemType" + item.getItemType());
		boolean isHead = item.getItemType().equals(String.valueOf(2));
		boolean needStart;
		if (!isHead) {
			needStart = true;
		} else {
			needStart = false;
		}
		String message;
		if (isUse) {
			message = "您已成功装备" + item.getName() + "头像！";
		} else {
			// For a purchase that is not a head, the message ends after the item name and gets no
			// head suffix.
			message = "您已花费" + item.getPrice() + "金豆成功购买" + item.getName();
			if (isHead) {
				message = message + "头像！";
			}
		}
		DebugLog.log("BagView updateUserHead isHead=" + isHead + " isUse=" + isUse + " needStart=" + needStart);
		if (isHead) {
			boolean saved = AppUtil.saveBitmap(AppUtil.baseFileName(item.getImgUrl()), AppUtil.drawableToBitmap(item.getImage()));
			DebugLog.log("--==save head success==--" + saved);
			if (saved) {
				DbUtils.updateTableData("login_user_table", new String[] { "headurl" }, new String[] { item.getImgUrl() },
						new String[] { "account" }, new String[] { GameData.getUsername() });
				GameData.userProfile.avatarUrl = item.getImgUrl();
				OGEvent event = new OGEvent(901);
				EventQueue.getInstance().addEvent(event);
			}
		}
		ItemTipDialog.getInstance().show(message, item.getImage(), needStart);
		// The user data refresh and event 65545 run for every outcome; events 65540 and 65547 are
		// added only after a purchase.
		AppUtil.updateUserData();
		AppUtil.postEvent65545();
		if (!isUse) {
			OGEvent event = new OGEvent(65540);
			EventQueue.getInstance().addEvent(event);
			EventQueue.getInstance().addEvent(new OGEvent(65547));
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
	}

	/**
	 * Closing is done only by posting event 3145729; no view is torn down here.
	 */
	public void onClose() {
		OGEvent event = new OGEvent(3145729);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Carries out a dialog command whose Bundle was packed by openItemDialog. For buy_item and
	 * buy_head the price is compared with GameData.getLastSyncTime(), the same value
	 * updateCoinText shows. If it is covered, the purchase goes to BuyManager; if not, a quick
	 * charge starts using selectedItem's price. buy_item passes the web id and buy_head the item
	 * id as the fourth argument. A null command or an unknown one does nothing.
	 */
	public void handleCommand(Bundle commnadInfo) {
		String strCommand = commnadInfo.getString("command");
		String strImgUrl = commnadInfo.getString("itemImgUrl");
		String strItemName = commnadInfo.getString("itemName");
		String strItemId = commnadInfo.getString("itemId");
		String strWebId = commnadInfo.getString("itemWebId");
		String strWebType = commnadInfo.getString("itemWebType");
		String strDesp = commnadInfo.getString("itemDesp");
		String strItemType = commnadInfo.getString("itemType");
		int itemPrice = commnadInfo.getInt("itemPrice");
		int orderIndex = commnadInfo.getInt("itemOrderInx");
		int validValue = commnadInfo.getInt("validValue");
		boolean isHot = commnadInfo.getBoolean("isHot");
		boolean isUse = commnadInfo.getBoolean("isUse");
		boolean isOwn = commnadInfo.getBoolean("isOwn");

		DebugLog.log("BagView onClick：" + strItemName + "/" + strItemType + "/"
				+ strItemId + "/" + validValue + "/" + strWebId);

		if (strCommand != null) {
			if (strCommand.equals("buy_member")) {
				EventAckScreen.getInstance().refreshEventPanel();
			} else if (strCommand.equals("buy_item")) {
				if (itemPrice <= GameData.getLastSyncTime()) {
					setMode(0);
					BuyManager.getInstance().buy(strItemName, strImgUrl,
							itemPrice, strWebId, strItemType, strWebType);
				} else {
					// selectedItem must be non-null here; it comes from the last openItemDialog
					// call.
					QuickChargeModule.getInstance().startQuickCharge(
							(int) GameData.getLastSyncTime(),
							this.selectedItem.getPrice(), 2);
				}
			} else if (strCommand.equals("buy_head")) {
				if (itemPrice <= GameData.getLastSyncTime()) {
					setMode(0);
					BuyManager.getInstance().buy(strItemName, strImgUrl,
							itemPrice, strItemId, strItemType, strWebType);
				} else {
					QuickChargeModule.getInstance().startQuickCharge(
							(int) GameData.getLastSyncTime(),
							this.selectedItem.getPrice(), 2);
				}
			} else if (strCommand.equals("use_head")) {
				reqUseItem(strItemId);
			}
		}
	}

	/**
	 * Inflates the bag layout into the bottom bar and then looks up every view by its numeric id,
	 * so the inflate must happen first. When OGWorld.scaled is set, each view is passed to
	 * AppUtil.adjustLayout. The five setupTab calls tie tab indices 0 to 4 to their grid, footer
	 * and button ids. The method ends by loading the tab named by GameData.mode.
	 */
	public void initView() {
		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903045, OGWorld.instance.bottomBar);
		this.coinText = (TextView) OGWorld.instance.findViewById(2131297227);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(this.coinText);
		}
		ImageButton backButton = (ImageButton) OGWorld.instance.findViewById(2131297224);
		backButton.setOnClickListener(new BackClickListener(this));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(backButton);
		}
		ImageButton chargeButton = (ImageButton) OGWorld.instance.findViewById(2131297228);
		// The button stored as chargeButton is given a CloseClickListener.
		chargeButton.setOnClickListener(new CloseClickListener(this));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(chargeButton);
		}
		setupTab(0, 2131297209, 2131297208, 2131297223);
		setupTab(1, 2131297211, 2131297210, 2131297222);
		setupTab(2, 2131297213, 2131297212, 2131297219);
		setupTab(3, 2131297215, 2131297214, 2131297221);
		setupTab(4, 2131297217, 2131297216, 2131297220);
		this.emptyText = (TextView) OGWorld.instance.findViewById(2131297226);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(this.emptyText);
		}
		RelativeLayout headerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297205);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(headerLayout);
		}
		RelativeLayout tabLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297206);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tabLayout);
		}
		RelativeLayout contentLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297207);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(contentLayout);
		}
		LinearLayout coinLayout = (LinearLayout) OGWorld.instance.findViewById(2131297225);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(coinLayout);
		}
		RelativeLayout hintLayout = (RelativeLayout) OGWorld.instance.findViewById(2131297263);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(hintLayout);
		}
		ImageView hintImage = (ImageView) OGWorld.instance.findViewById(2131297265);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(hintImage);
		}
		TextView hintText = (TextView) OGWorld.instance.findViewById(2131297267);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(hintText);
		}
		this.loadingView = OGWorld.instance.findViewById(2131297229);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(this.loadingView);
		}
		// These strings are stored in static fields, so the dialogs and labels in other methods
		// can use them after any instance has run initView.
		bagTitle = OGWorld.instance.getString(2131034258);
		currencyLabel = OGWorld.instance.getString(2131034254);
		loadingMessage = OGWorld.instance.getString(2131034267);
		// type 5 opens the head shop tab and reloads once the list arrives
		if (GameData.mode == 5) {
			GameData.mode = 3;
			reloadPending = true;
		} else {
			reloadPending = false;
		}
		// GameData.mode is used as a tab index here, so after the remap it must be between 0 and
		// 4.
		requestItemList(GameData.mode, true);
	}

	public void onHide() {
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Posts event 3145731 only when the last request was a list request (mode 1); after a buy or
	 * use request (mode 0) a refresh does nothing.
	 */
	public void onRefresh() {
		switch (mode) {
		case 1:
			OGEvent event = new OGEvent(3145731);
			EventQueue.getInstance().addEvent(event);
			break;
		default:
			break;
		}
	}

	/**
	 * Called when a tab's footer is pulled. The footer is matched to a tab by reference, and an
	 * unknown footer falls back to tab 0. While page is below pageCount, LoadMoreTask runs after 1
	 * second and the loading view stays visible. Otherwise a short toast is shown, the loading
	 * view hidden with GONE (8) and the footer's refresh ended.
	 */
	@Override
	public void onFooterRefresh(CustomLinearLayout footer) {
		int tabIndex = 0;
		DebugLog.log("onFooterRefresh");
		setLoadingVisibility(0);

		if (footer == tabs[0].pageBar) {
			tabIndex = 0;
		} else if (footer == tabs[1].pageBar) {
			tabIndex = 1;
		} else if (footer == tabs[2].pageBar) {
			tabIndex = 2;
		} else if (footer == tabs[3].pageBar) {
			tabIndex = 3;
		} else if (footer == tabs[4].pageBar) {
			tabIndex = 4;
		} else {
			tabIndex = 0;
		}

		if (tabs[tabIndex].page < tabs[tabIndex].pageCount) {
			this.setLoadingVisibility(0);
			this.tabs[tabIndex].pageBar.postDelayed(new LoadMoreTask(this),1000l);
		} else {
			MessageBoxManager.getInstance().sendShortToast("已经到最后一页");
			this.setLoadingVisibility(8);
			this.tabs[tabIndex].pageBar.onFooterRefreshComplete();
		}
	}

	/**
	 * Both this and sendItemAckEvent only wrap the message in an event of their own code and queue
	 * it.
	 */
	public void sendItemEvent(String message) {
		OGEvent event = new OGEvent(3145735);
		event.setStringValue(message);
		EventQueue.getInstance().addEvent(event);
	}

	public void sendItemAckEvent(String message) {
		OGEvent event = new OGEvent(3145736);
		event.setStringValue(message);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Handles the buy reply. null, "FAIL" or "TIMEOUT" shows the server-busy dialog. Any other
	 * text is parsed as JSON, where ResultCode 1 applies the purchase to selectedItem and any
	 * other code shows a failure dialog. A parse error is caught and printed, and no dialog is
	 * shown.
	 */
	public void manageBuyItemAck(String result) {
		DebugLog.log("manageBuyItemAck=" + result);
		AppUtil.postUiRefresh();
		try {
			if ((result != null) && !result.equals("FAIL") && !result.equals("TIMEOUT")) {
				JSONObject jsonObject = new JSONObject(result);
				int resultCode = jsonObject.getInt("ResultCode");
				OGLogger.writeLog1("背包购买 resultCode = " + resultCode + "resultMsg = "
						+ jsonObject.getString("ResultMsg"), false);
				if (resultCode == 1) {
					updateUserHead(false, this.selectedItem);
				} else {
					MessageBoxManager.getInstance().showDialog("提示", "购买失败！");
				}
			} else {
				MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(R.string.server_busy));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repeats the last request without a loading dialog, using the tab's current page for the
	 * cache key.
	 */
	public void updateCurrItemList() {
		DebugLog.log("updateCurrItemList reqItemList mReqItemType=" + this.requestType);
		requestItemList(this.requestType, false);
	}

	/**
	 * Handles the equip reply like manageBuyItemAck, except that null, "FAIL" and "TIMEOUT" only
	 * trigger the UI refresh and show no dialog.
	 */
	public void manageUseItemAck(String result) {
		DebugLog.log("manageUseItemAck=" + result);
		AppUtil.postUiRefresh();
		if (result != null) {
			try {
				if (!result.equals("FAIL") && !result.equals("TIMEOUT")) {
					JSONObject jsonObject = new JSONObject(result);
					int resultCode = jsonObject.getInt("ResultCode");
					OGLogger.writeLog1("背包使用 resultCode = " + resultCode + "resultMsg = "
							+ jsonObject.getString("ResultMsg"), false);
					if (resultCode == 1) {
						updateUserHead(true, this.selectedItem);
					} else {
						MessageBoxManager.getInstance().showDialog("提示", "装备失败！");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shows the loading dialog first, then queues the buy URL under event 3145737, then sets mode
	 * 0 so a refresh does not reload the list while the buy is pending.
	 */
	public void reqBuyItem(String itemId) {
		DebugLog.log("--==reqBuyItem==-- itemId=" + itemId);
		AppUtil.showDialogOnUi(OGWorld.instance, true, loadingMessage, 8000l,new ReloadOnCancel(this));
		OGEvent event = new OGEvent(3145737);
		event.setStringValue(getBuyUrl("shop", itemId));
		EventQueue.getInstance().addEvent(event);
		setMode(0);
		
	}

	public int getCurrentTab() {
		return this.currentTab;
	}

	/**
	 * Same steps as reqBuyItem, using the use URL, event 3145738 and a ReloadOnConfirm dismiss
	 * action.
	 */
	public void reqUseItem(String itemId) {
		DebugLog.log("--==reqUseItem==-- itemId=" + itemId);
		AppUtil.showDialogOnUi(OGWorld.instance, true,loadingMessage, 8000l, new ReloadOnConfirm(this));
		OGEvent event = new OGEvent(3145738);
		event.setStringValue(getUseUrl("shop", itemId));
		EventQueue.getInstance().addEvent(event);
		setMode(0);
	}

	/**
	 * Handles one page of a shop list reply. Each entry becomes an ItemInfo whose target tab is
	 * chosen by getTabForType, not by requestType. Duplicates replace the existing entry instead
	 * of being appended. Sorting, refresh, page count and tab selection all apply to requestType's
	 * tab. The page counter only advances once the reply is cached, so the key in use still names
	 * the page that was requested.
	 */
	public void manageShopListAck(String jsonString) {
		DebugLog.log("BagView manageShopListAck msg=" + jsonString);
		AppUtil.postUiRefresh();
		try {
			// Failures hide the loading view and complete the footer before returning.
			if ((jsonString == null) || jsonString.equals("FAIL") || jsonString.equals("TIMEOUT")) {
				MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(R.string.server_busy));
				this.loadingView.setVisibility(8);
				// requestType must be 3 or 4 here, since it indexes tabs for the footer to
				// complete.
				this.tabs[this.requestType].pageBar.onFooterRefreshComplete();
				return;
			}
			
			int tempInt = 0;
			JSONObject jsonObject = new JSONObject(jsonString);
			int resultCode = jsonObject.getInt("ResultCode");
			// A missing TotalItemCnt counts as 0, which gives a page count of 0, so the next
			// footer pull shows the last-page toast.
			int totalCount = jsonObject.has("TotalItemCnt")? jsonObject.getInt("TotalItemCnt"): 0;
			DebugLog.log("TotalItemCnt = " + totalCount);
			if (resultCode == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("ItemList");
				DebugLog.log(jsonArray.toString());
				
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemObject = jsonArray.getJSONObject(i);
					String strImgUrl = itemObject.getString("ItemImg");
					String itemName = itemObject.getString("ItemName");
					String strAreaId = itemObject.getString("ItemId");
					String itemType = itemObject.getString("ItemType");
					int itemPrice = itemObject.getInt("ItemPrice");
					int validValue = itemObject.getInt("UseValidValue");
					int orderIndex = itemObject.getInt("SortIndex");

					tempInt = getTabForType(itemType);
					String itemTypeInt = String.valueOf(tempInt);
					// The description is the price followed by the currency text, for example 50
					// gives "50金豆".
					String strDesp = itemPrice + "金豆";
					ItemInfo goods = new ItemInfo(strImgUrl, itemName,
							strAreaId, strAreaId, itemType, itemPrice,
							itemTypeInt, validValue, null, false, false, false,
							strDesp, orderIndex);
					if (shouldAddItemWithCount(this.tabs[tempInt].items, goods)) {
						this.tabs[tempInt].items.add(goods);
					}
				}
			}
			ItemComparator comparator = new ItemComparator(this);
			this.tabs[this.requestType].pageBar.onFooterRefreshComplete();

			this.tabs[this.requestType].adapter.sort(comparator);
			this.tabs[this.requestType].adapter.notifyDataSetChanged();
			// Rounds up: 25 items gives (11 + 25) / 12 = 3 pages, 12 gives 1, and 0 gives 0.
			this.tabs[this.requestType].pageCount = ((0xB + totalCount) / ITEMS_PER_PAGE);
			this.loadingView.setVisibility(8);
			selectTab(this.requestType);

			String itemCacheKey = getCacheKey(this.requestType);
			// Only the first successful response for a key is stored. A key includes the page counter as it
			// stands before the increment below, so each page is cached once and later replies for
			// it are not saved.
			if ((resultCode == 1) && !GameData.cache.containsKey(itemCacheKey)) {
				GameData.cache.put(itemCacheKey, jsonString);
			}
			this.tabs[this.requestType].page += 1;

			// After the first page has been added, each further reply schedules ShopLoadMoreTask
			// 100 ms later.
			if (this.tabs[this.requestType].page > 1) {
				this.tabs[this.requestType].pageBar.postDelayed(
						new ShopLoadMoreTask(this), 100l);
			}
			if (reloadPending) {
				reloadPending = false;
				this.tabs[this.requestType].pageBar.postDelayed(
						new ReloadTask(this), 200l);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the currency label next to GameData.getLastSyncTime(). The label is loaded here if
	 * initView has not yet stored it, and nothing happens before coinText has been found.
	 */
	public void updateCoinText() {
		if (this.coinText != null) {
			if (currencyLabel == null) {
				currencyLabel = OGWorld.instance.getString(2131034254);
			}
			this.coinText.setText(currencyLabel + "：" + GameData.getLastSyncTime());
		}
	}

	/**
	 * Sets selectedItem on the BagView returned by ClientConnection, then sends the item's fields
	 * under the same keys handleCommand reads. The Bundle travels inside event 3145734, so
	 * handleCommand gets it later, not during this call.
	 */
	public void openItemDialog(ItemInfo selectedItem,String command) {
		ClientConnection.getInstance().getBagView().selectedItem = selectedItem;
		OGEvent event = new OGEvent(3145734);
		Bundle bundle = new Bundle();
		bundle.putString("command",command);
		bundle.putString("itemImgUrl", selectedItem.getImgUrl());
		bundle.putString("itemName", selectedItem.getName());
		bundle.putString("itemId", selectedItem.getId());
		bundle.putString("itemWebId", selectedItem.getWebId());
		bundle.putString("itemWebType", selectedItem.getWebType());
		bundle.putString("itemDesp", selectedItem.getDesp());
		bundle.putString("itemType", selectedItem.getItemType());
		bundle.putInt("itemPrice", selectedItem.getPrice());
		bundle.putInt("itemOrderInx", selectedItem.getOrderIndex());
		bundle.putInt("validValue", selectedItem.getValidValue());
		bundle.putBoolean("isHot", selectedItem.isHot());
		bundle.putBoolean("isUse", selectedItem.isUse());
		bundle.putBoolean("isOwn", selectedItem.isOwn());
		event.setBundleValue(bundle);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * The type goes as a decimal string, for example 1 becomes "1", which onItemListAck turns back
	 * into an int.
	 */
	public void sendBagType(int itemType) {
		OGEvent event = new OGEvent(3145732);
		event.setStringValue("" + itemType);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Replays cached shop JSON as event 3145741, the path a live reply would take.
	 */
	public void notify_sendItems(String itemsJson) {
		OGEvent event = new OGEvent(3145741);
		event.setStringValue(itemsJson);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Type 5 counts here too, though initView turns mode 5 into 3 before any request.
	 */
	public boolean isHeadType() {
		return (this.requestType == 3) || (this.requestType == 4) || (this.requestType == 5);
	}

	/**
	 * Returns false and replaces the match in place when an item with the same id, name and type
	 * is already present; otherwise returns true so the caller appends it. The key is a plain
	 * concatenation, for example id "7", name "A", type "1" gives "key7A1". A null item or list
	 * always returns true.
	 */
	private boolean shouldAddItem(List<ItemInfo> cards, ItemInfo item) {
		if ((item != null) && (cards != null)) {
			for (int i = 0; i < cards.size(); i++) {
				ItemInfo existingItem = (ItemInfo) cards.get(i);
				String existingItemKey = "key" + existingItem.getId() + existingItem.getName() + existingItem.getItemType();
				String newItemKey = "key" + item.getId() + item.getName() + item.getItemType();
				DebugLog.log("tmpKey=" + existingItemKey + " strKey=" + newItemKey);
				if (newItemKey.equals(existingItemKey)) {
					cards.set(i, item);
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Same replace-or-append rule as shouldAddItem, with the price added to the key, so the same
	 * item at two prices is kept as two entries.
	 */
	private boolean shouldAddItemWithCount(List<ItemInfo> items, ItemInfo item) {
		if ((item != null) && (items != null)) {
			for (int i = 0; i < items.size(); i++) {
				ItemInfo existingItem = (ItemInfo) items.get(i);
				String existingItemKey = "key" + existingItem.getId() + existingItem.getName() + existingItem.getItemType()
						+ existingItem.getPrice();
				String equalString = "key" + item.getId() + item.getName() + item.getItemType() + item.getPrice();
				DebugLog.log("tmpKey=" + existingItemKey + " strKey=" + equalString);
				if (equalString.equals(existingItemKey)) {
					items.set(i, item);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Builds a GET URL for a one-item purchase. The token and the item list are URL-encoded as
	 * UTF-8; the item list is a one-element JSON array with HandleCnt 1. channelOrderId joins the
	 * MAC address, the subscriber id and the current milliseconds, so each call gives a different
	 * id. itemId must be non-null, because its length is logged.
	 */
	public static String buildBuyUrl(String channelSuffix, String itemId) {
		String str = ServerConfig.buyItemUrl + "userId=" + GameData.getUsername();
		str = str + "&gid=" + AppUtil.getDefaultText();
		try {
			String encodedToken = URLEncoder.encode(GameData.getCity(), "utf-8");
			str = str + "&token=" + encodedToken;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		str = str + "&channelId=msddz-client" + channelSuffix;
		str = str + "&channelOrderId=" + AppUtil.getMacAddress2() + ","
				+ AppUtil.getSubscriberId() + "," + System.currentTimeMillis();
		str = str + "&itemList=";
		DebugLog.log(str + "");
		DebugLog.log("itemid:" + itemId + "  length:+"
				+ itemId.length());
		try {
			String encodedItems = URLEncoder.encode("[{\"ItemId\":\"" + itemId
					+ "\",\"HandleCnt\":1}]", "utf-8");
			str = str + encodedItems;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		DebugLog.log(str + "");
		return str + "";
	}

	/**
	 * Builds the use URL with the same parameters and encoding as buildBuyUrl, starting from
	 * ServerConfig.useItemUrl instead.
	 */
	public static String buildUseUrl(String channelSuffix, String itemId) {
		String str = ServerConfig.useItemUrl + "userId=" + GameData.getUsername();
		str = str + "&gid=" + AppUtil.getDefaultText();
		try {
			String encodedToken = URLEncoder.encode(GameData.getCity(), "utf-8");
			str = str + "&token=" + encodedToken;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		str = str + "&channelId=msddz-client" + channelSuffix;
		str = str + "&channelOrderId=" + AppUtil.getMacAddress2() + ","+ AppUtil.getSubscriberId() + "," + System.currentTimeMillis();
		str = str + "&itemList=";
		DebugLog.log(str + "");
		DebugLog.log("itemid:" + itemId + "  length:+"+ itemId.length());
		try {
			String encodedItems = URLEncoder.encode("[{\"ItemId\":\""+ itemId + "\",\"HandleCnt\":1}]", "utf-8");
			str = str + encodedItems;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		DebugLog.log(str + "");
		return str + "";
	}

	private String getBuyUrl(String componentName, String itemId) {
		return buildBuyUrl(componentName, itemId);
	}

	private String getUseUrl(String componentName, String itemId) {
		return buildUseUrl(componentName, itemId);
	}

	/**
	 * Type 3 gets the goods list; 4 and every other value get the head list.
	 */
	private String getItemTypes(int tabType) {
		String itemTypes;
		switch (tabType) {
		case VIEW_TYPE_ITEMS:
			itemTypes = ITEM_TYPES_GOODS;
			break;
		case VIEW_TYPE_HEADS:
			itemTypes = ITEM_TYPES_HEAD;
			break;
		default:
			itemTypes = ITEM_TYPES_HEAD;
		}
		return itemTypes;
	}

	/**
	 * The server's page index starts at 1, so a tab still on page 0 asks for pageIndex=1.
	 * ServerConfig.itemListUrl must already end where a query parameter can follow, because gameId
	 * is appended to it directly.
	 */
	private String buildShopUrl(int tabType) {
		itemListUrl = ServerConfig.itemListUrl;
		itemListUrl += "gameId=MSDDZ";
		itemListUrl += "&itemType=" + getItemTypes(tabType); 
		itemListUrl += "&pageIndex=" + (this.tabs[tabType].page + 1);
		itemListUrl += "&pageSize=" + ITEMS_PER_PAGE;
		DebugLog.log(itemListUrl);
		return itemListUrl;
	}

	/**
	 * The key is the type, an underscore and the tab's current page, for example "4_2". itemType
	 * must be a valid tab index.
	 */
	private String getCacheKey(int itemType) {
		String cacheKey = itemType + CACHE_KEY_PREFIX+ this.tabs[itemType].page;
		DebugLog.log("getCacheKey cacheKey = " + cacheKey);
		return cacheKey;
	}

	/**
	 * Uses substring matching against the comma-separated lists, so "FemaleHead" maps to 4, and
	 * any type found in neither list, goods types included, maps to 3.
	 */
	private int getTabForType(String itemType) {
		int i = 3;
		if ((ITEM_TYPES_HEAD).contains(itemType)) {
			i = 4;
		} else if ((ITEM_TYPES_GOODS).contains(itemType)) {
			i = 3;
		}
		return i;
	}

	/**
	 * The argument is a type number as text, not JSON. Type 0 adds or replaces one local member
	 * item whose description shows the remaining VIP days. Types 1 and 2 copy from
	 * GameData.cardList or GameData.tagList, set pageCount by rounding up (13 items gives 2 pages)
	 * and move page forward by one. Any exception, such as text that is not a number, ends the
	 * method silently with the loading view unchanged.
	 */
	public void onItemListAck(String jsonString) {
		DebugLog.log("BagView manageItemListAck typeStr=" + jsonString);
		AppUtil.postUiRefresh();
		try {
			List<ItemInfo> items;
			switch (Integer.valueOf(jsonString)) {
			case VIEW_TYPE_MEMBER:
				String membertype = String.valueOf(0);
				String matchCount = GameData.isVip() ? "剩余" + GameData.getVipDays() + "天"
						: "剩余0天";
				ItemInfo member = new ItemInfo("LOCAL:MEMBER", "钻石会员", "", "", "",
						0, membertype, 0, null, false, true, true, matchCount, 0);
				if (shouldAddItem(this.tabs[VIEW_TYPE_MEMBER].items, member))
					this.tabs[VIEW_TYPE_MEMBER].items.add(member);
				break;
			
			case VIEW_TYPE_CARDS:
				items = GameData.cardList;
				if (items == null) {
					DebugLog.log("OGDataManager.mItemData null");
					break;
				}
				int ok = 12;
				int j = items.size();
				this.tabs[VIEW_TYPE_CARDS].pageCount = ((ok - 1 + j) / ok);
				ItemTabState ItemTABS1 = this.tabs[VIEW_TYPE_CARDS];
				ItemTabState ItemTABS2 = this.tabs[VIEW_TYPE_CARDS];
				ItemTabState ItemTABS3 = this.tabs[VIEW_TYPE_CARDS];
				this.tabs[VIEW_TYPE_CARDS].page += 1;
				for (int i2 = 0; i2 < j; i2++) {
					ItemInfo item = (ItemInfo) items.get(i2);
					// For the cards tab, only entries whose type string is "1" are kept.
					if ((item.getItemType().equals(String.valueOf(VIEW_TYPE_CARDS)))
							&& (shouldAddItem(this.tabs[VIEW_TYPE_CARDS].items, item))) {
						this.tabs[VIEW_TYPE_CARDS].items.add(item);
					}
				}
				break;
				
			case VIEW_TYPE_TAGS:
				items = GameData.tagList;
				if (items == null) {
					DebugLog.log("OGDataManager.mHeadData null");
					break;
				}

				int ok2 = ITEMS_PER_PAGE;
				int j2 = items.size();
				this.tabs[VIEW_TYPE_TAGS].pageCount = ((ok2-1 + j2) / ok2);
				ItemTabState ItemTABS4 = this.tabs[VIEW_TYPE_TAGS];
				ItemTabState ItemTABS5 = this.tabs[VIEW_TYPE_TAGS];
				ItemTabState ItemTABS6 = this.tabs[VIEW_TYPE_TAGS];
				this.tabs[VIEW_TYPE_TAGS].page += 1;
				DebugLog.log("kiki itemCount" + j2);
				for (int i2 = 0; i2 < j2; i2++) {
					ItemInfo head = (ItemInfo) items.get(i2);
					if (shouldAddItem(this.tabs[VIEW_TYPE_TAGS].items, head)) {
						this.tabs[VIEW_TYPE_TAGS].items.add(head);
					}
				}
				break;
			}

			ItemOrderComparator ItemOrderComparator = new ItemOrderComparator(
					this);

			// This tail runs for all three types and for a null source list, but not for numbers
			// that match no case; those end at the catch when tabs is indexed.
			this.tabs[this.requestType].pageBar.onFooterRefreshComplete();

			this.tabs[this.requestType].adapter.sort(ItemOrderComparator);
			this.tabs[this.requestType].adapter.notifyDataSetChanged();

			this.loadingView.setVisibility(8);
			selectTab(this.requestType);
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the loading dialog, queues the shop URL for the tab's next page under event 3145740,
	 * and sets mode 1 so that onRefresh will post its reload event.
	 */
	public void reqShopList(int requstType) {
		DebugLog.log("--==reqShopList==-- itemType=" + requstType);
		AppUtil.showDialogOnUi(OGWorld.instance, true, loadingMessage, 8000l, new ReloadOnTimeout(this));
		OGEvent event = new OGEvent(3145740);
		event.setStringValue(buildShopUrl(requstType));
		EventQueue.getInstance().addEvent(event);
		setMode(1);
	}

	// cheapest item of the given web type in the goods tab, or null
	public ItemInfo findCheapestItem(String webType) {
		// Only the goods tab is searched. Matching uses equals on the web type, so a null webType
		// never matches. The strict less-than keeps the first item when two share the lowest
		// price.
		ItemInfo cheapest = null;
		if (this.tabs[3] != null && this.tabs[3].items != null) {
			int minPrice = Integer.MAX_VALUE;
			for (int i = 0; i < this.tabs[3].items.size(); i++) {
				ItemInfo item = (ItemInfo) this.tabs[3].items.get(i);
				if (item != null && item.getWebType() != null && item.getWebType().equals(webType)
						&& item.getPrice() < minPrice) {
					minPrice = item.getPrice();
					cheapest = item;
				}
			}
		}
		return cheapest;
	}
	
}
