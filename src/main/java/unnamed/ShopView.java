/*
 * Builds the shop UI and drives its two paged grids: a head tab (type 0) and an item tab (type 3).
 * A list request builds a URL and looks for a cached reply first. Without one, it shows a loading
 * dialog and queues event 1376261. Replies come back through ShopHttpHandler to sendItemListAck
 * and then, as event 1376262, to handleItemListAck. That method merges the new items, sorts them,
 * records the page count and caches the reply. Buying follows the same round trip with events
 * 1376263 and 1376264, using the selectedItem that onItemClick stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopView extends LayoutLoader
  implements FooterRefreshListener, AdapterView.OnItemClickListener
{
  private GridView headGrid = null;
  private GridView itemGrid = null;
  private ItemGridAdapter2 headAdapter = null;
  private ItemGridAdapter2 itemAdapter = null;
  private Button headTabButton = null;
  private Button itemTabButton = null;
  private static Drawable headTabSelectedBg = null;
  private static Drawable headTabNormalBg = null;
  private static Drawable itemTabNormalBg = null;
  private CustomLinearLayout headFooter = null;
  private CustomLinearLayout itemFooter = null;
  private List headItems = null;
  private List itemItems = null;
  private View footerProgress = null;
  public static String headTitle = null;
  public static String currencyName = null;
  public static String loadingText = null;
  /**
   * Starts at -1 so that the first switchTab call always applies, whatever tab it is given.
   */
  int currentTab = -1;
  /**
   * Type of the latest list request. handleItemListAck reads it to decide which grid, page counter
   * and cache key a reply belongs to.
   */
  private int requestType = -1;
  private String sampleBuyUrl = "http://172.28.14.168/MItemWEB/api/BuyItem.ashx?userId=testuser1&token=123&channelId=MJGAME&channelOrderId=12345&itemList=[{\"ItemId\":\"item001\",\"HandleCnt\":1},{\"ItemId\":\"item002\",\"HandleCnt\":1}]";
  /**
   * Overwritten by buildListUrl and requestBuyUrl before every request is sent.
   */
  private String requestUrl = "http://172.28.14.168/MItemWEB/api/GetItemList.ashx?gameId=DDZ&itemType=HUIYUAN&pageIndex=2&pageSize=10";
  /**
   * 1 after a list request and 0 after a buy or an affordable item click; requestItemRefresh
   * queues a close event only when it is 1.
   */
  private int pendingAction = 1;
  /**
   * Last requested page index for each tab. buildListUrl pre-increments it, and a failed reply
   * decrements it again.
   */
  private int headPage = 0;
  private int itemPage = 0;
  /**
   * Page totals from the last reply, computed as ceiling(TotalItemCnt/12). onFooterRefresh loads
   * more only while page < count.
   */
  private int headPageCount = 0;
  private int itemPageCount = 0;
  /**
   * Zero means no click has been recorded yet, so the first click is never throttled.
   */
  private long lastActionTime = 0L;
  public TextView moneyText = null;
  public ShopItem selectedItem = null;
  private int selectedTextColor = -2490369;
  private int normalTextColor = -1;
  
  /**
   * Each parameter is appended in order. The city value is URL-encoded as token, "msddz-client"
   * prefixes channelId, and channelOrderId joins MAC, subscriber id and current millis. itemList
   * is a one-entry JSON array with HandleCnt 1, e.g. itemId "a1" gives
   * [{"ItemId":"a1","HandleCnt":1}] encoded as UTF-8. If an encode throws, that value is omitted.
   */
  public static String buildBuyUrl(String channelId, String itemId)
  {
    String url = ServerConfig.buyItemUrl + "userId=" + GameData.getUsername();
    url = url + "&gid=" + AppUtil.getDefaultText();
    try
    {
      url = url + "&token=" + URLEncoder.encode(GameData.getCity(), "utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    url = url + "&channelId=msddz-client" + channelId;
    url = url + "&channelOrderId=" + AppUtil.getMacAddress2() + "," + AppUtil.getSubscriberId() + "," + System.currentTimeMillis();
    url = url + "&itemList=";
    DebugLog.log("" + url);
    // itemId must be non-null because its length is read here.
    DebugLog.log("itemid:" + itemId + "  length:+" + itemId.length());
    String itemList = "[{\"ItemId\":\"" + itemId + "\"," + "\"HandleCnt\":1}]";
    try
    {
      url = url + URLEncoder.encode(itemList, "utf-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    DebugLog.log("" + url);
    return "" + url;
  }
  
  /**
   * Returns false as soon as an entry in the list has the same key as newItem. The key joins
   * "key", id, name, type and price, e.g. "keyh1Cat" + "MaleHead" + "100". It returns true
   * otherwise, including when the list or the item is null.
   */
  private boolean isNewItem(List list, ShopItem newItem)
  {
    boolean bool = false;
    if ((newItem != null) && (list != null)) {
      for (int i = 0; i < list.size(); i++)
      {
        ShopItem existing = (ShopItem)list.get(i);
        String tmpKey = "key" + existing.getItemId() + existing.getName() + existing.getItemType() + existing.getPrice();
        String strKey = "key" + newItem.getItemId() + newItem.getName() + newItem.getItemType() + newItem.getPrice();
        DebugLog.log("tmpKey=" + tmpKey + " strKey=" + strKey);
        if (strKey.equals(tmpKey)) {
          return bool;
        }
      }
    }
    bool = true;
    return bool;
  }
  
  private String requestBuyUrl(String channelId, String itemId)
  {
    this.requestUrl = buildBuyUrl(channelId, itemId);
    return this.requestUrl;
  }
  
  /**
   * Does nothing when the tab is already current. Tab 0 shows the head grid and footer and tab 3
   * the item ones, where 0 is View.VISIBLE and 8 is View.GONE. Tab 1 changes no views but is still
   * recorded as current. moneyText is then refreshed.
   */
  private void switchTab(int tab)
  {
    if (tab != this.currentTab)
    {
      AnimationSet outSet = new AnimationSet(true);
      TranslateAnimation outAnimation = new TranslateAnimation(1, 0.0F, 1, -1.0F, 1, 0.0F, 1, 0.0F);
      outAnimation.setDuration(500L);
      outSet.addAnimation(outAnimation);
      AnimationSet inSet = new AnimationSet(true);
      TranslateAnimation inAnimation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
      inAnimation.setDuration(500L);
      inSet.addAnimation(inAnimation);
      switch (tab)
      {
	      case 1:
	        break;
	      case 0:
		      this.headTabButton.setTextColor(this.selectedTextColor);
		      this.itemTabButton.setTextColor(this.normalTextColor);
		      this.headTabButton.setBackgroundDrawable(headTabSelectedBg);
		      this.itemTabButton.setBackgroundDrawable(itemTabNormalBg);
		      this.headGrid.setVisibility(0);
		      this.itemGrid.setVisibility(8);
		      this.headFooter.setVisibility(0);
		      this.itemFooter.setVisibility(8);
		      break;
	      case 3:
		      this.headTabButton.setBackgroundDrawable(headTabNormalBg);
		      this.itemTabButton.setBackgroundDrawable(headTabSelectedBg);
		      this.headTabButton.setTextColor(this.normalTextColor);
		      this.itemTabButton.setTextColor(this.selectedTextColor);
		      this.headGrid.setVisibility(8);
		      this.itemGrid.setVisibility(0);
		      this.headFooter.setVisibility(8);
		      this.itemFooter.setVisibility(0);
		      break;
	      default:
      }
      this.currentTab = tab;
      this.moneyText.setText(currencyName + "：" + GameData.getLastSyncTime());
    }
  }
  
  /**
   * buildListUrl must run before getCacheKey because it increments the page the key reads. For
   * example, head page 0 becomes 1, giving pageIndex=1 and key "0_1". A cached reply is replayed
   * through sendItemListAck; otherwise a 12-second dialog is shown and the URL is queued.
   */
  void requestItemList(int itemType)
  {
    DebugLog.log("ShopView --==reqItemList==-- itemType=" + itemType);
    setPendingAction(1);
    this.requestType = itemType;
    String listUrl = buildListUrl(itemType);
    String cacheKey = getCacheKey(itemType);
    if (GameData.cache.containsKey(cacheKey))
    {
      sendItemListAck((String)GameData.cache.get(cacheKey));
    }
    else
    {
      AppUtil.showDialogOnUi(OGWorld.instance, true, loadingText, 12000L, new ShopRequestCallback(this));
      OGEvent event = new OGEvent(1376261);
      event.setStringValue(listUrl);
      EventQueue.getInstance().addEvent(event);
    }
  }
  
  /**
   * Tests whether itemType occurs inside each comma-joined name string. A match in the item list
   * gives 3, and every other value, head names included, gives 0.
   */
  private int resolveTabType(String itemType)
  {
    int tabType = 0;
    if (!"MaleHead,FemaleHead,OtherHead".contains(itemType))
    {
      if ("CardMemory,mshk,msjy,msffql,mslb".contains(itemType)) {
        tabType = 3;
      } else {
        tabType = 0;
      }
    }
    else {
      tabType = 0;
    }
    return tabType;
  }
  
  /**
   * Only types 0 and 3 get a pageIndex, after their counter is incremented; type 1 and any other
   * type get the head names with no page index. Every request asks for 12 per page, which matches
   * the divisor in handleItemListAck.
   */
  private String buildListUrl(int itemType)
  {
    this.requestUrl = ServerConfig.itemListUrl;
    this.requestUrl += "gameId=MSDDZ";
    this.requestUrl = (this.requestUrl + "&itemType=" + getItemTypeNames(itemType));
    switch (itemType)
    {
	    case 0:
		    this.requestUrl = (this.requestUrl + "&pageIndex=" + ++this.headPage);
		    break;
	    case 3:
		    this.requestUrl = (this.requestUrl + "&pageIndex=" + ++this.itemPage);
	    case 1:
	    default:
    }
    this.requestUrl = (this.requestUrl + "&pageSize=12");
    DebugLog.log(this.requestUrl);
    return this.requestUrl;
  }
  
  /**
   * Key is "type_page" using the counter as it stands now, without incrementing it. Type 1 and
   * unknown types always give page 0, e.g. "1_0".
   */
  private String getCacheKey(int itemType)
  {
    int page = 0;
    switch (itemType)
    {
	    case 0:
		    page = this.headPage;
		    break;
	    case 3:
		    page = this.itemPage;
	    case 1:
	    default:
		    break;
    }
    String cacheKey = itemType + "_" + page;
    DebugLog.log("getCacheKey cacheKey = " + cacheKey);
    return cacheKey;
  }
  
  /**
   * Only types 0 and 3 have counters to clear; other types are just logged.
   */
  final void resetPage(int itemType)
  {
    switch (itemType)
    {
	    case 0:
		    this.headPage = 0;
		    this.headPageCount = 0;
		    break;
	    case 3:
		    this.itemPage = 0;
		    this.itemPageCount = 0;
	    case 1:
	    default:
    }
    DebugLog.log("initPage itemType = " + itemType);
  }
  
  private String getItemTypeNames(int itemType)
  {
    String names = "";
    switch (itemType)
    {
	    case 0:
		    names = "MaleHead,FemaleHead,OtherHead";
		    break;
	    case 3:
		    names = "CardMemory,mshk,msjy,msffql,mslb";
		    break;
	    case 1:
	    default:
		    names = "MaleHead,FemaleHead,OtherHead";
    }
    return names;
  }
  
  public void requestShopInfo()
  {
    OGEvent event = new OGEvent(1376257);
    EventQueue.getInstance().addEvent(event);
  }
  
  /**
   * The layout identity picks the tab. While more pages remain, the progress view is shown and a
   * loader is posted after 1000 ms. On the last page a toast is shown and the footer's refresh is
   * completed at once.
   */
  @Override
  public void onFooterRefresh(CustomLinearLayout layout)
  {
    DebugLog.log("onFooterRefresh");
    if (layout == this.headFooter)
    {
      DebugLog.log("onFooterRefresh head: " + this.headPage + "/" + this.headPageCount);
      if (this.headPage < this.headPageCount)
      {
        setFooterVisibility(0);
        this.headFooter.postDelayed(new HeadPageLoader(this), 1000L);
      }
      else
      {
        MessageBoxManager.getInstance().sendShortToast("已经到最后一页");
        setFooterVisibility(8);
        this.headFooter.onFooterRefreshComplete();
      }
    }
    else if (layout == this.itemFooter)
    {
      DebugLog.log("onFooterRefresh item: " + this.itemPage + "/" + this.itemPageCount);
      if (this.itemPage < this.itemPageCount)
      {
        setFooterVisibility(0);
        this.itemFooter.postDelayed(new ItemPageLoader(this), 1000L);
      }
      else
      {
        MessageBoxManager.getInstance().sendShortToast("已经到最后一页");
        setFooterVisibility(8);
        this.itemFooter.onFooterRefreshComplete();
      }
    }
  }
  
  /**
   * The dialog is shown and the URL queued as event 1376263, which ShopScreen sends with handle 0.
   * The reply comes back to handleBuyAck, which reads selectedItem, so this should follow
   * onItemClick.
   */
  public void requestBuy(String itemId)
  {
    DebugLog.log("--==reqBuyItem==--");
    AppUtil.showDialogOnUi(OGWorld.instance, true, loadingText, 12000L, new ShopRequestCallback(this));
    OGEvent event = new OGEvent(1376263);
    event.setStringValue(requestBuyUrl("shop", itemId));
    EventQueue.getInstance().addEvent(event);
    setPendingAction(0);
  }
  
  /**
   * Inflates the shop layout into the bottom bar, then finds each view, wires its listeners and
   * rescales it when OGWorld.scaled is set. Both grids use 3 columns on screens 800 wide or
   * narrower. The tab drawables and strings go into static fields before the final
   * requestItemList, because switchTab and the loading dialog use them.
   */
  public void initViews()
  {
    LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903100, OGWorld.instance.bottomBar);
    this.moneyText = ((TextView)OGWorld.instance.findViewById(2131298203));
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.moneyText);
    }
    ImageButton refreshButton = (ImageButton)OGWorld.instance.findViewById(2131298201);
    refreshButton.setOnClickListener(new ShopRefreshListener(this));
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(refreshButton);
    }
    ImageButton exitButton = (ImageButton)OGWorld.instance.findViewById(2131298204);
    exitButton.setOnClickListener(new ShopExitListener(this));
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(exitButton);
    }
    this.headGrid = ((GridView)OGWorld.instance.findViewById(2131298196));
    this.headItems = new ArrayList();
    this.headAdapter = new ItemGridAdapter2(OGWorld.instance, this.headItems, this.headGrid);
    this.headGrid.setAdapter(this.headAdapter);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.headGrid);
    }
    if (OGWorld.screenWidth <= 800) {
      this.headGrid.setNumColumns(3);
    }
    this.headGrid.setVisibility(0);
    this.headGrid.setOnItemClickListener(this);
    this.headAdapter.notifyDataSetChanged();
    this.itemGrid = ((GridView)OGWorld.instance.findViewById(2131298198));
    this.itemItems = new ArrayList();
    this.itemAdapter = new ItemGridAdapter2(OGWorld.instance, this.itemItems, this.itemGrid);
    this.itemGrid.setAdapter(this.itemAdapter);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.itemGrid);
    }
    if (OGWorld.screenWidth <= 800) {
      this.itemGrid.setNumColumns(3);
    }
    this.itemGrid.setVisibility(0);
    this.itemGrid.setOnItemClickListener(this);
    this.itemAdapter.notifyDataSetChanged();
    this.headFooter = ((CustomLinearLayout)OGWorld.instance.findViewById(2131298195));
    this.headFooter.setOnFooterRefreshListener(this);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.headFooter);
    }
    this.headFooter.setVisibility(0);
    this.itemFooter = ((CustomLinearLayout)OGWorld.instance.findViewById(2131298197));
    this.itemFooter.setOnFooterRefreshListener(this);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.itemFooter);
    }
    this.itemFooter.setVisibility(0);
    this.headTabButton = ((Button)OGWorld.instance.findViewById(2131298199));
    this.headTabButton.setOnClickListener(new HeadTabClickListener(this));
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.headTabButton);
    }
    headTabSelectedBg = OGWorld.instance.getResources().getDrawable(2130837659);
    headTabNormalBg = OGWorld.instance.getResources().getDrawable(2130837658);
    itemTabNormalBg = OGWorld.instance.getResources().getDrawable(2130837657);
    this.itemTabButton = ((Button)OGWorld.instance.findViewById(2131298200));
    this.itemTabButton.setOnClickListener(new ItemTabClickListener(this));
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.itemTabButton);
    }
    RelativeLayout relativeLayout1 = (RelativeLayout)OGWorld.instance.findViewById(2131298192);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(relativeLayout1);
    }
    RelativeLayout relativeLayout2 = (RelativeLayout)OGWorld.instance.findViewById(2131298193);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(relativeLayout2);
    }
    RelativeLayout relativeLayout3 = (RelativeLayout)OGWorld.instance.findViewById(2131298194);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(relativeLayout3);
    }
    LinearLayout linearLayout = (LinearLayout)OGWorld.instance.findViewById(2131298202);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(linearLayout);
    }
    RelativeLayout relativeLayout4 = (RelativeLayout)OGWorld.instance.findViewById(2131298243);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(relativeLayout4);
    }
    ImageView imageView = (ImageView)OGWorld.instance.findViewById(2131298245);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(imageView);
    }
    TextView textView = (TextView)OGWorld.instance.findViewById(2131298247);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(textView);
    }
    this.footerProgress = OGWorld.instance.findViewById(2131298205);
    if (OGWorld.scaled) {
      AppUtil.adjustLayout(this.footerProgress);
    }
    headTitle = OGWorld.instance.getString(2131034258);
    currencyName = OGWorld.instance.getString(2131034254);
    loadingText = OGWorld.instance.getString(2131034267);
    // The first list shown depends on GameData.mode; only 0 or 3 gets a tab switch with view
    // changes.
    requestItemList(GameData.mode);
  }
  
  public void setPendingAction(int action)
  {
    this.pendingAction = action;
  }
  
  /**
   * Queues the reply instead of handling it directly, so handleItemListAck runs during
   * ShopScreen.update.
   */
  public void sendItemListAck(String msg)
  {
    OGEvent event = new OGEvent(1376262);
    event.setStringValue(msg);
    EventQueue.getInstance().addEvent(event);
  }
  
  public void onDestroy() {}
  
  public void setFooterVisibility(int visibility)
  {
    this.footerProgress.setVisibility(visibility);
  }
  
  /**
   * A null, "FAIL" or "TIMEOUT" message shows an error. It undoes buildListUrl's increment for the
   * requested tab, so a retry fetches the same page, and stops the footer. Otherwise the JSON is
   * parsed, and when ResultCode is 1 each record becomes a ShopItem that is added to its tab's
   * list unless isNewItem finds a duplicate. Any parse exception is printed and the lists are left
   * as they were.
   */
  public void handleItemListAck(String msg)
  {
    DebugLog.log("ShowView manageItemListAck msg=" + msg);
    AppUtil.postUiRefresh();
    try
    {
      if ((msg == null) || (msg.equals("FAIL")) || (msg.equals("TIMEOUT"))) {
        MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(2131034284));
        if (this.requestType == 0) {
          this.headPage--;
          this.headFooter.onFooterRefreshComplete();
        } else if (this.requestType == 3) {
          this.itemPage--;
          this.itemFooter.onFooterRefreshComplete();
        }
        this.footerProgress.setVisibility(8);
      } else {
        JSONObject json = new JSONObject(msg);
        int resultCode = json.getInt("ResultCode");
        int totalCount;
        if (json.has("TotalItemCnt")) {
          totalCount = json.getInt("TotalItemCnt");
        } else {
          totalCount = 0;
        }
        DebugLog.log("TotalItemCnt = " + totalCount);
        if (resultCode == 1)
        {
          JSONArray itemArray = json.getJSONArray("ItemList");
          DebugLog.log(itemArray.toString());
          for (int index = 0; index < itemArray.length(); index++)
          {
            JSONObject itemJson = itemArray.getJSONObject(index);
            String imageUrl = itemJson.getString("ItemImg");
            String name = itemJson.getString("ItemName");
            String itemId = itemJson.getString("ItemId");
            String itemType = itemJson.getString("ItemType");
            int price = itemJson.getInt("ItemPrice");
            int validValue = itemJson.getInt("UseValidValue");
            int sortIndex = itemJson.getInt("SortIndex");
            ShopItem item = new ShopItem(imageUrl, name, price, itemId, itemType, validValue, sortIndex);
            switch (resolveTabType(itemType))
            {
		            case 0:
			            if (isNewItem(this.headItems, item)) {
				            this.headItems.add(item);
			            }
			            break;
		            case 3:
			            if (isNewItem(this.itemItems, item)) {
				            this.itemItems.add(item);
			            }
	          	  default:
            }
          }
        }
        ItemOrderComparator2 comparator = new ItemOrderComparator2(this);
        // Ceiling division: TotalItemCnt 25 gives (25+11)/12 = 3 pages; a missing count gives 0
        // pages.
        int pageCount = (totalCount + 12 - 1) / 12;
        // The page count, sort and footer completion follow the requested type, not the type of
        // the items that came back.
        switch (requestType)
        {
		        case 0:
			        this.headPageCount = pageCount;
			        DebugLog.log("mCurrPageCountHead = " + this.headPageCount);
			        Collections.sort(this.headItems, comparator);
			        this.headFooter.onFooterRefreshComplete();
			        this.headAdapter.notifyDataSetChanged();
			        break;
		        case 3:
			        this.itemPageCount = pageCount;
			        DebugLog.log("mCurrPageCountItem = " + this.itemPageCount);
			        Collections.sort(this.itemItems, comparator);
			        this.itemFooter.onFooterRefreshComplete();
			        this.itemAdapter.notifyDataSetChanged();
			        break;
		        case 1:
	          	  default:
        }
        this.footerProgress.setVisibility(8);
        switchTab(this.requestType);
        String cacheKey = getCacheKey(this.requestType);
        // A page's successful reply is stored only the first time; later replies for the same key
        // do not replace it.
        if ((resultCode == 1) && !GameData.cache.containsKey(cacheKey)) {
          GameData.cache.put(cacheKey, msg);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void sendBuyAck(String msg)
  {
    OGEvent event = new OGEvent(1376264);
    event.setStringValue(msg);
    EventQueue.getInstance().addEvent(event);
  }
  
  /**
   * Error strings and ResultCode values other than 1 only show a dialog. On success the item's
   * icon is saved to a file named from its image URL. Head types update the stored head URL and
   * queue 901, and CardMemory adds validValue to coinCount. Event 65540 is queued before and after
   * those steps, caches are cleared, and the success view is shown. showExtra is true only for
   * non-head items.
   */
  public void handleBuyAck(String msg)
  {
    boolean showExtra = false;
    DebugLog.log("--==geBuyItemAck==--" + msg);
    AppUtil.postUiRefresh();
    try
    {
      if ((msg == null) || (msg.equals("FAIL")) || (msg.equals("TIMEOUT")))
      {
        MessageBoxManager.getInstance().showDialogWithoutTitle(OGWorld.instance.getString(2131034284));
      }
      else
      {
        JSONObject json = new JSONObject(msg);
        int resultCode = json.getInt("ResultCode");
        String resultMsg = json.getString("ResultMsg");
        OGLogger.writeLog1("商城购买 resultCode = " + resultCode + " itemtype = " + this.selectedItem.getItemType() + "resultMsg = " + resultMsg, false);
        if (resultCode == 1)
        {
          OGEvent buyEvent = new OGEvent(65540);
          EventQueue.getInstance().addEvent(buyEvent);
          if (this.selectedItem.getImageUrl() != null) {
            AppUtil.saveStreamToFile(AppUtil.baseFileName(this.selectedItem.getImageUrl()), AppUtil.drawableToStream(this.selectedItem.getIcon()));
          }
          if (AppUtil.isHeadKey(this.selectedItem.getItemType())) {
            DbUtils.updateTableData("login_user_table", new String[] { "headurl" }, new String[] { this.selectedItem.getImageUrl() }, new String[] { "account" }, new String[] { GameData.getUsername() });
            GameData.setPlayerClass(this.selectedItem.getImageUrl());
            OGEvent headEvent = new OGEvent(901);
            EventQueue.getInstance().addEvent(headEvent);
          }
          OGEvent refreshEvent = new OGEvent(65540);
          EventQueue.getInstance().addEvent(refreshEvent);
          String message;
          if (this.selectedItem.getItemType().equals("CardMemory"))
          {
            GameData.isMuted = true;
            GameData.coinCount += this.selectedItem.getValidValue();
          }
          if (AppUtil.isHeadKey(this.selectedItem.getItemType()))
          {
            message = "您已花费" + this.selectedItem.getPrice() + "金豆成功购买" + this.selectedItem.getName() + "头像！";
          }
          else
          {
            String itemMessage = "您已花费" + this.selectedItem.getPrice() + "金豆成功购买" + this.selectedItem.getName();
            message = itemMessage;
            showExtra = true;
          }
          AppUtil.clearCaches();
          AppUtil.postEvent65545();
          ShopChargeSuccessView.getInstance().show(message, this.selectedItem.getIcon(), showExtra);
        }
        else
        {
          MessageBoxManager.getInstance().showDialog("提示", "购买失败！");
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Called from ShopScreen.onHide. When the last action was a list request, it queues 1376260,
   * which ShopScreen handles with destroy(); after a buy or item click nothing is queued.
   */
  public void requestItemRefresh()
  {
    switch (pendingAction)
    {
	    case 1:
		    OGEvent event = new OGEvent(1376260);
		    EventQueue.getInstance().addEvent(event);
	    case 0:
    }
  }
  
  /**
   * selectedItem is updated even for a throttled click. A click within 1000 ms of the last
   * accepted one returns early. If the price is at most GameData.getLastSyncTime(), the purchase
   * confirmation view opens with the cell's icon; otherwise quick charge starts with that value
   * and the price.
   */
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    ItemGridAdapter2 adapter = (ItemGridAdapter2)parent.getAdapter();
    ShopItem item = (ShopItem)adapter.getItem(position);
    this.selectedItem = item;
    if (this.lastActionTime == 0L)
    {
      this.lastActionTime = System.currentTimeMillis();
    }
    else
    {
      if (System.currentTimeMillis() - this.lastActionTime <= 1000L) {
        return;
      }
      this.lastActionTime = System.currentTimeMillis();
    }
    if (AppUtil.checkNetworkOrToast()) {
      if (item.getPrice() <= GameData.getLastSyncTime())
      {
        setPendingAction(0);
        ImageView iconView = (ImageView)view.findViewById(2131298245);
        ShopChargeItemView.getInstance().show(item.getName(), iconView.getDrawable(), item.getPrice(), item.getItemId(), item.getItemType());
      }
      else
      {
        QuickChargeModule.getInstance();
        QuickChargeModule.startQuickCharge((int)GameData.getLastSyncTime(), item.getPrice(), 2);
      }
    }
  }
}
