/*
 * Runs the recharge screen, whose grid has two modes: mode 0 lists the pay methods of the selected
 * currency tab, and mode 1 lists the products of a chosen method. Most requests are queued on the
 * shared EventQueue as OGEvents with a code and a string payload. The handler methods take the
 * replies, add records to the shared items list, sort it and notify the adapter. The payItemMap
 * built by the pay-method handler is reused by the product handler, so that reply must be handled
 * first. initView must run before anything else, because it creates the list, the adapter and the
 * texts.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RechargePage extends LayoutLoader implements AdapterView.OnItemClickListener {

	/**
	 * Holds the selected currency tab: 1 or 2 from the tab listeners, and -1 before any choice. It
	 * is static, so its value carries over to a new page and is read by the listeners and the
	 * handlers.
	 */
	public static int payType=-1;
	public final static int[] payTypeIds = { 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
			21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };
	private static int DEFAULT_TYPE = 12;
	private GridView gridView = null;
	private PayItemAdapter adapter = null;
	private Button jinbiButton = null;
	private Button jindouButton = null;
	/**
	 * These are loaded on each initView call and shared statically; selectTab swaps them between
	 * the two tab buttons.
	 */
	private static Drawable tabSelectedDrawable = null;
	private static Drawable leftTabDrawable = null;
	private static Drawable rightTabDrawable = null;
	public TextView descView = null;

	/**
	 * Read from string resources in initView and used by buildTipText, so they stay null until
	 * initView has run.
	 */
	private static String jinbiTitle = null;
	private static String jindouTitle = null;
	private static String loadingMessage = null;
	private static String jindouLabel = null;
	private static String jinbiLabel = null;
	private static String jindouFooter = null;
	private static String jinbiFooter = null;

	/**
	 * Maps each PayType parsed in handlePayListResponse to its product list, which
	 * handleItemListResponse casts to an ArrayList of ShopProduct.
	 */
	Map payItemMap = null;

	/**
	 * Only handlePayDetailResponse sets this, to true. While it is true, requestCurrentView does
	 * nothing.
	 */
	public static boolean recordsLoaded = false;
	
	/**
	 * Backing list shared with the adapter. After initView it is only cleared and refilled in
	 * place, so the adapter sees each change once notifyDataSetChanged is called.
	 */
	private List<PayRecord> items = null;
	
	/**
	 * Minimum gap between accepted switchPayType calls. A call less than 500 ms after the last
	 * accepted one is dropped.
	 */
	private final long clickIntervalMs =500;
	private long lastClickTime=0;
	/* 请求充值方式列表 */
	private String payTypeUrl = "http://203.0.113.10:8086/api/GetPayTypeList.ashx?gameId=YOUR_GAME_ID&gameVersion=5.2.2&channelId=360test&moneyType=2&macAdd=00:00:00:00:00&imsiCode=000000000000&phoneNum=00000000000&userId=1231415";
	/* 请求充值道具列表 */
	private String productUrl = "http://203.0.113.10:8086/api/GetProductList.ashx?groupId=5ixz577EZM0x7U9&payTypeId=1";
	/* 请求充值明细 */
	private String detailUrl = "http://203.0.113.20/sdk-thran-server/json/getPayDetailList.action?moneyType=1&userId=Guest-T11724646&gameId=YOUR_GAME_ID&gameVersion=1.0&channelId=ydmm";
	/**
	 * Set to 0 when pay methods are shown and to 1 when products are shown; onItemClick and
	 * requestCurrentView branch on it.
	 */
	private int mode = 0;
	/**
	 * These three values are saved from the pay-method record clicked in mode 0 and used later
	 * when the product request is built and the product reply is handled.
	 */
	private String groupId = "";
	private int selectedPayTypeId = 1;
	private String selectedItemName = "";
	
	/**
	 * Picks a drawable resource id from the sdk pay type id. Types 1 and 16384 keep the initial
	 * value, unknown ids fall to the default branch, and only type 128 looks at the title. For
	 * example, type 128 with a title that contains none of the three names gets the same id as the
	 * default branch.
	 */
	private int getPayIcon(String payName,int payTypeId)
	{
		int ret=2130837782;
		switch(payTypeId)
		{
		case 1:
		case 16384:
			break;
		case 2:
			ret=2130837785;
			break;
		case 4:
			ret=2130837784;
			break;
		case 8:
			ret=2130837787;
			break;
		case 16:
			ret=2130837788;
			break;
		case 64:
			ret=2130837791;
			break;
		case 1024:
			ret=2130837793;
			break;
		case 524288:
			ret=2130837792;
			break;
		case 4194304:
			ret=2130837789;
			break;
		case 128:
			// Carrier billing: the icon depends on the carrier named in the title
			if(payName.contains("联通"))
				ret=2130837786;
			else if(payName.contains("电信"))
				ret=2130837783;
			else if(payName.contains("移动"))
				ret=2130837794;
			else
				ret=2130837790;
			break;
		default:
			ret=2130837790;
			break;
		}
		return ret;
	}

	/**
	 * Inflates the recharge layout into the world's bottom bar and wires the tab, records, reload
	 * and grid listeners. When the world is scaled, each view also goes through
	 * AppUtil.adjustLayout. It ends by selecting the stored payType tab.
	 */
	public void initView() {
		DebugLog.log("load view begin");
		LayoutInflater factory = LayoutInflater.from(OGWorld.instance.appContext);
		factory.inflate(R.layout.rechargepage,
				OGWorld.instance.bottomBar);
		descView = (TextView) OGWorld.instance.findViewById(R.id.descView);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(descView);
		}
		jinbiButton = (Button) OGWorld.instance.findViewById(R.id.jinbiButton);
		jinbiButton.setOnClickListener(new JinbiClickListener(this));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(jinbiButton);
		}
		jindouButton = (Button) OGWorld.instance
				.findViewById(R.id.jindouButton);
		jindouButton.setOnClickListener(new JindouClickListener(this));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(jindouButton);
		}
		tabSelectedDrawable = OGWorld.instance.getResources().getDrawable(
				R.drawable.tab_selected);
		leftTabDrawable = OGWorld.instance.getResources().getDrawable(
				R.drawable.tab_left);
		rightTabDrawable = OGWorld.instance.getResources().getDrawable(
				R.drawable.tab_right);

		Button detailButton = (Button) OGWorld.instance
				.findViewById(R.id.recordsButton);
		detailButton.setOnClickListener(new DetailClickListener(this));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(detailButton);
		}
		ImageButton reloadImageButton = (ImageButton) OGWorld.instance
				.findViewById(R.id.reloadImageButton);
		reloadImageButton.setOnClickListener(new ReloadClickListener(this));
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(reloadImageButton);
		}

		RelativeLayout topBar = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.topBar);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(topBar);
		}

		RelativeLayout dreamBar = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.dreamBar);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(dreamBar);
		}

		RelativeLayout homeBar = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.homeBar);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(homeBar);
		}

		gridView = (GridView) OGWorld.instance.findViewById(R.id.gridView);
		gridView.setOnItemClickListener(this);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(gridView);
		}

		RelativeLayout gridLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.gridLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(gridLayout);
		}

		ProgressBar progressBar = (ProgressBar) OGWorld.instance
				.findViewById(R.id.progressBar);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(progressBar);
		}

		ImageView imageView = (ImageView) OGWorld.instance
				.findViewById(R.id.imageView);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(imageView);
		}

		TextView loadingLabel = (TextView) OGWorld.instance
				.findViewById(R.id.loadingLabel);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(loadingLabel);
		}

		RelativeLayout footLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.footLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(footLayout);
		}

		ImageView imageView1 = (ImageView) OGWorld.instance
				.findViewById(R.id.imageView1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(imageView1);
		}
		TextView loadingLabel1 = (TextView) OGWorld.instance
				.findViewById(R.id.loadingLabel1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(loadingLabel1);
		}
		jinbiTitle = OGWorld.instance.getString(R.string.jinbititle);
		jindouTitle = OGWorld.instance.getString(R.string.jindoutitle);
		loadingMessage = OGWorld.instance.getString(R.string.loadingMessage);
		jinbiLabel = OGWorld.instance.getString(R.string.jinbilabel);
		jindouLabel = OGWorld.instance.getString(R.string.jindoulabel);
		jinbiFooter = OGWorld.instance.getString(R.string.jinbifoot);
		jindouFooter = OGWorld.instance.getString(R.string.jindoufoot);
		// A new list and adapter are made on every call, so calling initView again drops the old
		// grid contents.
		items = new ArrayList<PayRecord>();
		adapter = new PayItemAdapter(OGWorld.instance, items,
				gridView);
		gridView.setAdapter(adapter);
		// On first use payType is -1, so no tab is highlighted, but the pay-method request is
		// still queued; lastClickTime starts at 0, so the throttle lets this call through.
		switchPayType(payType);
		DebugLog.log("load view end");
	}
	
	/**
	 * Shows the pay methods for a tab. It resets to mode 0, styles the tab, queues the pay-type
	 * list request and empties the grid until the reply refills it. A second call 300 ms after an
	 * accepted one returns at once, and this also affects requestCurrentView in mode 1.
	 */
	void switchPayType(int target)
	{
		long current=System.currentTimeMillis();
		if(current-lastClickTime<clickIntervalMs)
		{
			return;
		}
		// The time is stored only for accepted calls, so with taps at 0, 300 and 600 ms the first
		// and last are accepted.
		lastClickTime=current;
		setMode(0);
		selectTab(target);
		OGEvent event = new OGEvent(1245188);
		EventQueue.getInstance().addEvent(event);
		items.clear();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Stores the target in payType and restyles both buttons. A target other than 1 or 2 still
	 * changes payType but leaves the buttons and the description unchanged.
	 */
	private void selectTab(int target)
	{
		payType = target;
		if (target == 1) {			
			jinbiButton.setBackgroundDrawable(tabSelectedDrawable);
			jindouButton.setBackgroundDrawable(rightTabDrawable);
			jinbiButton.setTextColor(0xffd9ffff);
			jindouButton.setTextColor(Color.WHITE);
			descView.setText(AppUtil.formatMetaHtml(buildTipText(1)));
			
		} else if (target == 2) {			
			jinbiButton.setBackgroundDrawable(leftTabDrawable);
			jindouButton.setBackgroundDrawable(tabSelectedDrawable);
			jinbiButton.setTextColor(Color.WHITE);
			jindouButton.setTextColor(0xffd9ffff);
			descView.setText(AppUtil.formatMetaHtml(buildTipText(2)));
		}
	}
	
	/**
	 * Appends the query parameters straight onto ServerConfig.payDetailUrl, so that base must
	 * already end with its separator. The moneyType value comes from the static payType. The
	 * result also overwrites the detailUrl field.
	 */
	private String buildPayDetailUrl()
	{
		detailUrl = ServerConfig.payDetailUrl;
		detailUrl += "moneyType=" + payType;
		detailUrl += "&userId=" + GameData.getUsername();
		detailUrl += "&gameId=" + AppUtil.getAppId();
		detailUrl += "&gameVersion=" + AppUtil.getAppVersion();
		detailUrl += "&channelId=" + AppUtil.getChannelId();
		DebugLog.log(detailUrl);
		return detailUrl;
	}
	/**
	 * Used by both list handlers when a reply is missing, a failure or cannot be parsed. It posts
	 * a loading action, re-requests the current view and shows the server-error dialog.
	 */
	private void showServerError()
	{
		AppUtil.postLoadingAction(1245184,false);
		requestCurrentView();
		MessageBoxManager.getInstance().showDialog(
				"提示",
				"当前服务器异常，无法获取请求数据，请过一段时间后关闭重新尝试！");
	}
	/**
	 * Queues the product-list request and switches to mode 1, so that later grid clicks start a
	 * payment. It empties the grid until handleItemListResponse refills it.
	 */
	private void requestItemList(int payTypeId) {
		DebugLog.log("--reqItemList--");
		OGEvent event = new OGEvent(1245190);
		event.setStringValue(buildProductUrl(payTypeId));
		EventQueue.getInstance().addEvent(event);
		this.setMode(1);
		items.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows a loading dialog that runs DetailTimeoutCallback after 8000 ms, then queues the detail
	 * request built from the current payType.
	 */
	void requestPayDetailList(int type) {
		OGLogger.writeLog2("请求充值明细",false);
		AppUtil.showDialogOnUi(OGWorld.instance, true,
				loadingMessage, 8000L,
				new DetailTimeoutCallback(this));
		OGEvent event = new OGEvent(1245192);
		event.setStringValue(buildPayDetailUrl());
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Appends groupId and the pay type id to the ServerConfig base. For example, groupId G and id
	 * 8 add groupId=G&payTypeId=8, so the base must carry its own separator.
	 */
	private String buildProductUrl(int payTypeId) {
		productUrl = ServerConfig.legacyField;
		productUrl += "groupId=" + groupId;
		productUrl += "&payTypeId=" + payTypeId;
		DebugLog.log(productUrl);
		return productUrl;
	}

	public void requestPayTypes() {
		OGEvent event = new OGEvent(1245185);
		EventQueue.getInstance().addEvent(event);
	}

	public void sendPayRequest(String ackData) {
		OGEvent event = new OGEvent(1245189);
		event.setStringValue(ackData);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Shows an 8000 ms waiting dialog and queues the payment as the string itemId,payTypeCode,
	 * which is the format startPaySdk splits apart.
	 */
	protected void requestPaySdk(String strItemId, int payTypeCode) {
		DebugLog.log("--reqSdk--itemId" + strItemId + "payTypeCode:" + payTypeCode);
		AppUtil.showDialogOnUi(OGWorld.instance, true, "正在请求中，请稍后",
				8000L, new PayTimeoutCallback(this));
		OGEvent event = new OGEvent(1245194);
		event.setStringValue(strItemId + "," + payTypeCode);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * In mode 0 a click picks a pay method and loads its products; in mode 1 it starts buying the
	 * clicked product. Any other mode ignores the click.
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		switch (mode) {
		case 0:
			PayRecord item = (PayRecord) (((PayItemAdapter) parent.getAdapter())
					.getItem(position));
			groupId = item.getDesc();
			selectedPayTypeId = item.getPrice();
			selectedItemName = item.getTitle();
			requestItemList(selectedPayTypeId);
			break;
		case 1:
			PayRecord item1 = (PayRecord) (((PayItemAdapter) parent
					.getAdapter()).getItem(position));
			String itemId = item1.getDesc();
			int payTypeCode = item1.getPrice();
			boolean isConfirm = item1.isDone();
			String tipMessage = item1.getMessage();
			String strTip = OGWorld.instance.getString(R.string.confirmtip);
			DebugLog.log(" itemId=" + itemId + " payTypeCode=" + payTypeCode
					+ " isConfirm=" + isConfirm + " strTip=" + strTip);
			// A non-empty message is parsed as a JSON object, and its confirm string replaces the
			// default tip. On a JSONException the default tip is set again.
			if (tipMessage != null && !tipMessage.equals("")) {
				JSONTokener jsonParser = new JSONTokener(tipMessage);
				JSONObject person;
				try {
					person = (JSONObject) jsonParser.nextValue();
					strTip = person.getString("confirm");
				} catch (JSONException e) {
					strTip = OGWorld.instance.getString(R.string.confirmtip);
					e.printStackTrace();
				}
			}
			// Paying needs a user name; when it is null, a login prompt is shown instead. Records
			// that need confirmation open a two-button dialog that carries itemId,payTypeCode as
			// its data, and all other records start payment at once.
			if (GameData.getUsername() != null) {
				if (isConfirm) {
					String strData = itemId + "," + payTypeCode;
					MessageBoxManager.getInstance().sendDialogMessage("提示", strTip,
							360, 280, "准奏", 1245195,
							1, "none", -1,
							1, "取消", -1,
							2, true, -1, strData);
				} else {
					requestPaySdk(itemId, payTypeCode);
				}
			} else {
				MessageBoxManager.getInstance().showDialog("提示", "请先登陆！");
			}
			break;
		}

	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Fills the grid with the pay methods of the current tab. A missing pending message, or a
	 * reply of null, [] , null or FAILURE, leads to showServerError. The map is parsed from
	 * GameData's pending message, and ackData is only checked. The items list is not cleared here;
	 * this relies on switchPayType having emptied it before the request.
	 */
	public void handlePayListResponse(String ackData) {
		DebugLog.log("--managePayListAck--" +  ackData);
		AppUtil.postUiRefresh();
		String userData = GameData.getPendingMessage();
		if(!GameData.hasPendingMessage())
		{
			showServerError();
		}
		else if (ackData == null || ackData.equals("[]")
				|| ackData.equals("null") || ackData.equals("FAILURE")) {
			showServerError();
		} else {
			try {
				// The previous map is dropped before parsing, so the product handler cannot read
				// entries from an earlier reply.
				if (payItemMap != null) {
					payItemMap.clear();
					payItemMap = null;
				}
				payItemMap = ShopPayDataParser.parsePayTypeMap(userData,
						"ChargeType");
				DebugLog.log("paymap.size=" + payItemMap.size());
				if (payItemMap != null) {
					@SuppressWarnings("unchecked")
					Iterator<Map.Entry<PayType, Object>> iter = payItemMap
							.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<PayType, Object> entry = iter.next();
						PayType realPayType = entry.getKey();
						int sdkIndex = realPayType.sdkPackageIndex;
						String sdkTitle = realPayType.sdkPackageTitle;
						String sdkNote = realPayType.sdkPackageNote;
						int sdkPayType = realPayType.sdkPackageId;
						int sdkIsConfirm = realPayType.isSecondConfirm;
						String sdkCustom = realPayType.productCustom;
						DebugLog.log(realPayType.toString());
						String value = realPayType.extendData;
						// An entry with extendData is kept only when that value parses to the
						// current tab, for example "2" on tab 2. An entry without extendData shows
						// on every tab, and a non-numeric value throws, which ends in
						// showServerError.
						if (value != null) {
							int chareType = Integer.parseInt(value);

							DebugLog.log("chareType=" + chareType + "/" + payType);
							if (chareType == payType) {
								items.add(new PayRecord(getPayIcon(sdkTitle,sdkPayType),
										sdkIndex, sdkTitle, sdkNote, sdkPayType,
										sdkIsConfirm, sdkCustom));
							}
						} else {
							items.add(new PayRecord(getPayIcon(sdkTitle,sdkPayType),
									sdkIndex, sdkTitle, sdkNote, sdkPayType,
									sdkIsConfirm, sdkCustom));
						}
					}
					// Sorted by count before the adapter is notified; records with equal counts
					// keep the map's iteration order.
					Collections.sort(items, new PriceComparator(this));
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				showServerError();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the tab description: title, a blank line, then label, two spaces, a GameData value
	 * and the footer. Tab 1 uses the deadline and tab 2 the last sync time. Any other value
	 * returns just a single newline.
	 */
	public String buildTipText(int payType) {
		String strTip = "";
		if (payType == 1) {
			strTip = jinbiTitle;
		} else if (payType == 2) {
			strTip = jindouTitle;
		}
		strTip += "\n";
		if (payType == 1) {	
			strTip += "\n";
			strTip += jinbiLabel;
			strTip += "  ";
			strTip += GameData.getDeadline();
			strTip += jinbiFooter;
		} else if (payType == 2) {		
			strTip += "\n";
			strTip += jindouLabel;
			strTip += "  ";
			strTip += GameData.getLastSyncTime();
			strTip += jindouFooter;
			DebugLog.log("jslfsojfsofjsojfsofjsojsojo" + GameData.getLastSyncTime());
		}
		return strTip;
	}

	public void onIdle() {
	}

	public void sendItemRequest(String strData) {
		OGEvent event = new OGEvent(1245191);
		event.setStringValue(strData);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Fills the grid with the products of the chosen pay method. It rejects the same empty and
	 * failure replies as the pay-list handler but never parses result. It takes the product list
	 * stored in payItemMap for the entry whose package id equals selectedPayTypeId and whose
	 * extendData matches the current tab, so a successful pay-list reply must come first.
	 */
	public void handleItemListResponse(String result) {
		DebugLog.log("--manageItemListAck--" + result);
		AppUtil.postUiRefresh();
		if(!GameData.hasPendingMessage())
		{
			showServerError();
		}
		else if (result == null || result.equals("[]")
				|| result.equals("null") || result.equals("FAILURE")) {
			showServerError();
		} else {
			try {
				DebugLog.log("item paymap.size=" + payItemMap.size());
				if (payItemMap != null) {
					@SuppressWarnings("unchecked")
					Iterator<Map.Entry<PayType, Object>> iter = payItemMap
							.entrySet().iterator();
					boolean hasData = false;
					List<ShopProduct> itemList = null;
					while (iter.hasNext()) {
						Map.Entry<PayType, Object> entry = iter.next();
						PayType realPayType = entry.getKey();
						String value = realPayType.extendData;
						// Unlike the pay-list handler, this skips entries that have no extendData.
						if (selectedPayTypeId == realPayType.sdkPackageId
								&& value != null) {
							if (Integer.parseInt(value) == payType) {
								itemList = (ArrayList<ShopProduct>) entry
										.getValue();
								if (itemList != null) {
									DebugLog.log("itemList.size()"
											+ itemList.size());
								}
								hasData = true;
								break;
							}
						}
					}
					// When no entry matches, the grid stays as empty as requestItemList left it,
					// and no error is shown.
					if (hasData) {
						if (itemList != null) {
							for (int i = 0; i < itemList.size(); i++) {
								ShopProduct item = itemList.get(i);
								String itemId = item.productId;
								String productName = item.productName;
								int productIndex = item.productIndex;
								int isSecondConfirm = item.isSecondConfirm;
								String sdkCustom = item.productCustom;
								// Every product takes the icon of its pay method, chosen from the
								// saved title and pay type id.
								items.add(new PayRecord(getPayIcon(selectedItemName, selectedPayTypeId),
										productIndex, productName, itemId,
										selectedPayTypeId, isSecondConfirm,
										sdkCustom));
							}
						}
						Collections.sort(items, new ItemPriceComparator(this));
						adapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				showServerError();
			}
		}

	}

	public void sendConfirmRequest(String strData) {
		OGEvent event = new OGEvent(1245193);
		event.setStringValue(strData);
		EventQueue.getInstance().addEvent(event);
	}

	/**
	 * Reloads the current grid unless detail records have been shown. Mode 0 queues a reload
	 * event, while mode 1 goes back to the pay-method list through switchPayType and its 500 ms
	 * throttle. Because showServerError calls this, an error in mode 1 returns the grid to pay
	 * methods.
	 */
	public void requestCurrentView() {
		if (!recordsLoaded) {
			switch (mode) {
			case 0:
				OGEvent event = new OGEvent(1245187);
				EventQueue.getInstance().addEvent(event);
				break;
			case 1:
				switchPayType(payType);
				break;
			}
		}
	}

	/**
	 * Formats the detail reply into one text block and shows it in ResultPopup. An empty
	 * payDetailList shows a no-records dialog, while a null, [] or null reply reloads the view and
	 * shows the server error. A JSONException is caught and nothing is shown.
	 */
	public void handlePayDetailResponse(String result) {
		DebugLog.log("--managePayDetailAck--" +  result);
		AppUtil.postUiRefresh();
		if (result != null && !result.equals("[]")
				&& !result.equals("null")) {
			try {
				JSONObject json = new JSONObject(result);
				JSONArray array = json.getJSONArray("payDetailList");
				if (array.length() == 0) {
					MessageBoxManager.getInstance().showDialog("提示", "没有任何充值记录");
				} else {
					DebugLog.log(array.toString());
					String showMessage = "";
					switch (payType) {
					case 1:
						showMessage += "";
						showMessage += "金币充值记录:\n";
						break;
					case 2:
						showMessage += "";
						showMessage += "金豆充值记录:\n";
						break;
					}

					DebugLog.log(showMessage);
					for (int i = 0; i < array.length(); i++) {

						JSONObject rows = array.getJSONObject(i);

						int PayMoneyCount = rows.getInt("PayMoneyCount");
						double PayPrice = rows.getDouble("PayPrice");
						rows.getInt("MoneyType");
						String PayDate = rows.getString("PayDate");
						// The first eight characters of PayDate are read in pairs, so "12345678"
						// becomes "12/34 56:78".
						showMessage += PayDate.substring(0, 2);
						showMessage += "/";
						showMessage += PayDate.substring(2, 4);
						showMessage += " ";
						showMessage += PayDate.substring(4, 6);
						showMessage += ":";
						showMessage += PayDate.substring(6, 8);
						showMessage += "\n";
						showMessage += "充值金额:";
						showMessage += PayPrice;
						showMessage += "元";
						switch (payType) {
						case 1:
							showMessage += " 充值金币:" + PayMoneyCount;
							break;
						case 2:
							showMessage += " 充值金豆:" + PayMoneyCount;
							break;
						}

						showMessage += "\n";
					}
					DebugLog.log(showMessage);
					// Set before the popup is shown, so later requestCurrentView calls are
					// ignored.
					recordsLoaded = true;
					ResultPopup.getInstance().showMessage(showMessage);
				}
			} catch (JSONException e) {
			}
		} else {
			requestCurrentView();
			MessageBoxManager.getInstance().showDialog(
					"提示",
					"当前服务器异常，无法获取请求数据，请过一段时间后关闭重新尝试！");
		}
	}

	/**
	 * Splits the data at its first comma, in the itemId,payTypeCode form built by requestPaySdk
	 * and onItemClick. For example, "A7,128" pays with code 128 for item A7. It then calls
	 * RechargeManager.pay2 with the user name.
	 */
	public void startPaySdk(String strData)
	{
		DebugLog.log("--managePaySdk--" + strData);
		String itemId = strData.substring(0, strData.indexOf(","));
		int payTypeCode = Integer.parseInt(strData.substring(strData
				.indexOf(",") + 1));

		RechargeManager manager = RechargeManager.getInstance();
		manager.pay2(payTypeCode, GameData.getUsername(), itemId, "");
	}

}
