/*
 * Keeps one shared shop controller that loads the shop list over HTTP, hands the parsed result to
 * a caller's callback, keeps refreshing it in the background, and opens the payment dialogs. A
 * public getShopList call posts a message to mHandler, and handleMessage builds the parallel
 * key/value request in combinationShopUrl. The reply comes back through onReceive, onError or
 * onTimeOut, tagged with the id the request was sent under. Results are stored in the
 * OGSDKShopData singleton before the callback is told. The menu_type field records which panel is
 * on top so onKeyBack can peel views off mTopLayout in order.
 */
package com.og.unite.shop;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.og.unite.common.OGSdkPub;
import com.og.unite.shop.bean.OGSDKShopData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import dravovan.OGSdkConstant;
import dravovan.DownloadConfig;
import dravovan.BaseSdkHandler;
import dravovan.ShopPanel;
import dravovan.HttpPostTask;
import dravovan.ResultListener;
import dravovan.ShopHandler;
import dravovan.ShopRequestTask;
import dravovan.ViewShopListTimerTask;
import dravovan.ShopListTimerTask;
import dravovan.ShopProduct;
import dravovan.ShopMode;
import dravovan.ItemType;
import dravovan.PayDialog;

public class OGSDKShopCenter extends BaseSdkHandler implements ResultListener{

	/**
	 * Shared instance created lazily by getInstance; several methods read state through it rather
	 * than through this.
	 */
	private static OGSDKShopCenter mShopCenter;
	
	private final int SDK_GETSHOP = 4001;

	/**
	 * Used both as a handler message id and as the HTTP tag of refresh requests, so refresh
	 * replies land in the second branch of onReceive.
	 */
	private final int SDK_GETSHOP_TRUCK = 4002;
	/**
	 * Delay in milliseconds before the next refresh request is posted after a refresh reply or
	 * timeout.
	 */
	public long resreshShopTime = 1000;
	private final int MSG_ID_GETSHOP = 41001;
	private String mGetShop = "";
	/**
	 * True while a first-load request is in flight; every reply path for MSG_ID_GETSHOP clears it.
	 */
	private boolean mGetShopBL = false;
	private Activity mActivity;
	private OGSdkIShopCenter mShopCallback;
	public ViewGroup mTopLayout;
	public String extendstr = "";
	public String userid = "";
	private long shopTime = 0;
	public ShopProduct save_mall;
	public boolean isForceRefresh = true;
	public ArrayList save_mallList;
	/** 为true时不回调商城列表结果 */
	private static boolean isNotice = false;
	private boolean isOpenRefresh = false;
	
	/**
	 * Creates the instance on the first call and returns the same object afterwards.
	 */
	public static OGSDKShopCenter getInstance(){
		
		if(mShopCenter == null){
			mShopCenter = new OGSDKShopCenter();
		}
		return mShopCenter;
	}

	private void updateShopList(Activity activity, String userId,
			String extendStr, OGSdkIShopCenter OGSdkIShopCenter) {
		mActivity = activity;
		userid = userId;
		extendstr = extendStr;
		// Drops any pending refresh so two refresh loops are not queued at once.
		mHandler.removeCallbacks(runnable);
		setOpenRefresh(true);
		mShopCallback = OGSdkIShopCenter;
		Message msg = new Message();
		msg.what = SDK_GETSHOP_TRUCK;
		msg.getData().putString("userId", userId);
		msg.getData().putString("extendStr", extendStr);
		mHandler.sendMessage(msg);
	}

	/**
	 * Builds a status-only reply, e.g. type 1005 gives {"Status":"1005"}, so failures reach the
	 * callback in the same shape as a server reply.
	 */
	private String combinationMsg(int type) {
		String msg = "{\"Status\":\"" + type + "\"}";
		OGSdkPub.writeFileLog(1,
				"[OGSDKShopCenter combinationMsg]msg = " + msg);
		return msg;
	}

	private void combinationShopUrl(String userId, String extendStr,
			int mMsgId) {
		OGSdkPub.writeFileLog(1,"OGSdkConstant.shopListUrl ====================  "+OGSdkConstant.shopListUrl);
		// With no usable URL (null, empty or one character), the callback gets status 1005 and no
		// request is sent.
		if (OGSdkConstant.shopListUrl == null
				|| OGSdkConstant.shopListUrl.length() <= 1) {
			OGSDKShopData.getInstance().setData(combinationMsg(1005));
			onGetShopListResult();
			return;
		}
		// Keys and values are matched by position, so an entry added to one list needs its partner
		// at the same index in the other.
		List<String> mShopContentKe = new ArrayList<String>();
		mShopContentKe.add("appId");
		mShopContentKe.add("userId");
		mShopContentKe.add("channelId");
		mShopContentKe.add("verId");
		mShopContentKe.add("packageId");
		mShopContentKe.add("sdkPackageKeys");
		mShopContentKe.add("iccid");
		mShopContentKe.add("imei");
		mShopContentKe.add("imsi");
		mShopContentKe.add("phoneNum");
		mShopContentKe.add("mac");
		mShopContentKe.add("smsCenter");
		mShopContentKe.add("extendStr");
		mShopContentKe.add("screenPixel ");
		mShopContentKe.add("devModel");
		mShopContentKe.add("devBrand");
		mShopContentKe.add("iszip");

		List<String> mShopContentValue = new ArrayList<String>();
				
		mShopContentValue.add(DownloadConfig.getInstance().getVersionName());
		mShopContentValue.add(userId);
		mShopContentValue.add(DownloadConfig.getInstance().getNewVersion());
		mShopContentValue.add(OGSdkPub.getVersionName(mActivity));
		mShopContentValue.add(OGSdkPub.getPackageName(mActivity));
		mShopContentValue.add(OGSdkConstant.sdkPackageKeys);
		mShopContentValue.add(OGSdkPub.getIccid(mActivity));
		mShopContentValue.add(OGSdkPub.getImei(mActivity));
		mShopContentValue.add(OGSdkPub.getImsi(mActivity));
		mShopContentValue.add(OGSdkPub.getPhoneNumber(mActivity));
		mShopContentValue.add(OGSdkPub.getUniqueID(5));
		mShopContentValue.add(OGSdkPub.getEmptyPlaceholder(mActivity));
		mShopContentValue.add(extendStr);
		mShopContentValue.add(OGSdkPub.getScreenSize(mActivity));
		mShopContentValue.add(OGSdkPub.getModel());
		mShopContentValue.add(OGSdkPub.getBrand());
		mShopContentValue.add(OGSdkConstant.shopListFormat);
		// Both timeouts are 15 * 1000 = 15000 ms; the reply returns to this object's
		// ResultListener methods tagged with mMsgId.
		new HttpPostTask(this, mMsgId).postData(
				mActivity, OGSdkConstant.shopListUrl, null,
				mShopContentKe, mShopContentValue, 15 * 1000, 15 * 1000);

		OGSdkPub.writeFileLog(
				1,
				"[OGSDKShopCenter]mShopContentValue.toString(); = "
						+ mShopContentValue.toString() + "//mShopContentKe == "
						+ mShopContentKe.toString());
	}

	/**
	 * @ 获取商城数据
	 */
	public void getShopList(Activity activity, String userId, String extendStr,
			final ViewGroup topLayout, OGSdkIShopCenter OGSdkIShopCenter) {
		// When isMustUpdate is false, the call goes to a timer task that runs at once and then
		// every 500 ms, and this method returns without requesting.
		if(!DownloadConfig.getInstance().isMustUpdate()){
			Timer timer = new Timer();
			timer.schedule(new ViewShopListTimerTask(this,activity, timer, userId, extendStr,topLayout, OGSdkIShopCenter), 0, 500);
			return;
		}
		mActivity = activity;
		// Stored on the shared instance because onKeyBack reads the layout from there.
		getInstance().mTopLayout = topLayout;
		OGSdkPub.writeFileLog(1,"getShopList =========================  userId == " + userId + "mTopLayout ====  " + getInstance().mTopLayout);
		userid = userId;
		extendstr = extendStr;
		OGSdkPub.writeFileLog(1,"getShopList =========================  userId 000  == " + mGetShopBL);
		mGetShopBL = false;
		// Resetting isNotice lets this load's result reach the callback.
		isNotice = false;
		if (!mGetShopBL) {

			OGSdkPub.writeFileLog(1,"getShopList =========================  userId111 == " + userId);
			mGetShopBL = true;
			mShopCallback = OGSdkIShopCenter;

			Message msg = new Message();
			msg.what = SDK_GETSHOP;
			msg.getData().putString("userId", userId);
			msg.getData().putString("extendStr", extendStr);
			mHandler.sendMessage(msg);
		} else {
			OGSDKShopData.getInstance().setData(combinationMsg(1005));
			onGetShopListResult();
		}
	}
	
	public void getShopList(Activity activity, String userId, String extendStr,
			OGSdkIShopCenter OGSdkIShopCenter) {
		// Same deferral as the other overload, but with a task that carries no layout.
		if(!DownloadConfig.getInstance().isMustUpdate()){
			Timer timer = new Timer();
			timer.schedule(new ShopListTimerTask(this,activity, timer, userId, extendStr, OGSdkIShopCenter), 0, 500);
			return;
		}
		OGSdkPub.writeFileLog(1,"getShopList =========================  userId == " + userId);
		mActivity = activity;
		userid = userId;
		extendstr = extendStr;
		OGSdkPub.writeFileLog(1,"getShopList =========================  userId 000  == " + mGetShopBL);
		mGetShopBL = false;
		isNotice = false;
		if (!mGetShopBL) {

			OGSdkPub.writeFileLog(1,"getShopList =========================  userId111 == " + userId);
			mGetShopBL = true;
			mShopCallback = OGSdkIShopCenter;

			Message msg = new Message();
			msg.what = SDK_GETSHOP;
			msg.getData().putString("userId", userId);
			msg.getData().putString("extendStr", extendStr);
			mHandler.sendMessage(msg);
		} else {
			OGSDKShopData.getInstance().setData(combinationMsg(1005));
			onGetShopListResult();
		}
	}

	/**
	 * mShopCallback has to be set before this runs; with isNotice true the stored data is updated
	 * but no one is told.
	 */
	private void onGetShopListResult() {
		OGSdkPub.writeFileLog(1,"isNotice =================================   "+isNotice);
		if(!isNotice){
			mShopCallback.onGetShopListResult(OGSDKShopData.getInstance());
		}
	}
	
	/**
	 * Carries the request messages and the delayed refresh runnable.
	 */
	public Handler mHandler = new ShopHandler(this);

	@Override
	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1, "OGSDKShopCenter[handleMessage]msg = " + msg.what);
		switch (msg.what) {
		// A first load is tagged MSG_ID_GETSHOP, so its reply is told apart from a refresh reply
		// tagged SDK_GETSHOP_TRUCK.
		case SDK_GETSHOP:
			String userId = msg.getData().getString("userId");
			String extendStr = msg.getData().getString("extendStr");
			OGSdkPub.writeFileLog(1, "mShopData ==================================status  "+OGSDKShopData.getInstance().getStatus()+" result = "+OGSDKShopData.getInstance().getResultJson());
			combinationShopUrl(userId, extendStr, MSG_ID_GETSHOP);
			break;
		case SDK_GETSHOP_TRUCK:
			String userId2 = msg.getData().getString("userId");
			String extendStr2 = msg.getData().getString("extendStr");
			combinationShopUrl(userId2, extendStr2, SDK_GETSHOP_TRUCK);
			break;
		default:
			break;
		}
	}

	@Override
	public void onReceive(int mMsgId, String result) {

		OGSdkPub.writeFileLog(4, "OGSDKShopCenter onReceive ================= "+result);
		if (mMsgId == MSG_ID_GETSHOP) {
			mGetShopBL = false;
			// Records when the last full list arrived.
			shopTime = System.currentTimeMillis();
			mGetShop = result;
			OGSDKShopData.getInstance().setData(result);
			// When the reply has new data and the status is not 1, the result JSON is replaced
			// with that new data before the callback runs.
			if(!OGSDKShopData.getInstance().getNewData().equals("") && OGSDKShopData.getInstance().getStatus() != 1){
    			OGSDKShopData.getInstance().setResultJson(OGSDKShopData.getInstance().getNewData());
    		}
			onGetShopListResult();
		} else if(mMsgId == SDK_GETSHOP_TRUCK){
			
			try {
				// Compares the stored checksum with the MD5 of the reply's UTF-8 bytes, ignoring
				// case, to see whether the list changed.
				boolean isMd5 =  OGSDKShopData.getInstance().getCheck_md5().equalsIgnoreCase(OGSdkPub.md5Hex(result.getBytes("UTF-8")));
				// The status checked is the one stored before this reply, so a refresh only
				// replaces data that was already loaded with status 1, and only when the content
				// differs.
				if(!isMd5 && OGSDKShopData.getInstance().getStatus() == 1){
					OGSDKShopData.getInstance().setData(result);
					onGetShopListResult();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Each refresh reply queues the next one, which keeps the loop going until stopFresh
			// or updateShopList removes it.
			mHandler.postDelayed(runnable, getInstance().resreshShopTime);
		}
	}

	@Override
	public void onError(int mMsgId, int errCode) {

		// Only a first load reports a failure; a refresh error posts no next runnable, so the
		// refresh loop ends there.
		if (mMsgId == MSG_ID_GETSHOP) {
			mGetShopBL = false;
			OGSDKShopData.getInstance().setData(combinationMsg(1005));
			onGetShopListResult();
		}
	}
	
	Runnable runnable = new ShopRequestTask(this);

	/**
	 * Cancels only the pending runnable; isOpenRefresh keeps its value.
	 */
	public void stopFresh() {
		mHandler.removeCallbacks(runnable);
	}
	
	@Override
	public void onTimeOut(int msgID) {

		if (msgID == MSG_ID_GETSHOP) {
			mGetShopBL = false;
			// A first-load timeout reports status 1004, while errors report 1005.
			OGSDKShopData.getInstance().setData(combinationMsg(1004));
			onGetShopListResult();
		} else if(msgID == SDK_GETSHOP_TRUCK){
			OGSdkPub.writeFileLog(1, " onTimeOut    SDK_GETSHOP_TRUCK ================= ");
			// A refresh timeout keeps the loop alive by queuing the next attempt.
			mHandler.postDelayed(runnable, getInstance().resreshShopTime);
		}
	}

	public boolean isOpenRefresh() {
		return isOpenRefresh;
	}

	public void setOpenRefresh(boolean isOpenRefresh) {
		this.isOpenRefresh = isOpenRefresh;
	}

	/**
	 * Returns the first product that belongs to the specific SDK package and needs a second
	 * confirmation, or null when none match.
	 */
	public ShopProduct checkConfig(ArrayList mGoodsList) {
		if (mGoodsList.size() > 0) {
			for (int i1 = 0; i1 < mGoodsList.size(); i1++) {
				if (((ShopProduct) mGoodsList.get(i1)).isSpecificSdkPackage()) {
					if (((ShopProduct) mGoodsList.get(i1)).getSecondConfirm() != 0) {
						return (ShopProduct) mGoodsList.get(i1);
					}
				}
			}
		} else {
			if (((ShopProduct) mGoodsList.get(0)).getSecondConfirm() != 0) {
				return (ShopProduct) mGoodsList.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Returns true when a shop panel was open and its top view was removed. Example: menu_type 3
	 * with two children removes index 1 and sets menu_type to 2, so a second back press closes the
	 * mall and sets 0.
	 */
	public boolean onKeyBack() {
		 OGSdkPub.writeFileLog(4, " menu_type --->" + getInstance().menu_type );
		boolean flag=false;
		if (getInstance().mTopLayout != null) {
			if (getInstance().menu_type == 1
					|| getInstance().menu_type == 2) {
				flag=true;

				{
					int num = getInstance().mTopLayout.getChildCount();
					// An empty layout has no view to remove.
					if (num != 0) {
						getInstance().mTopLayout
								.removeViewAt(num - 1);
					}

					getInstance().menu_type = 0;

				}
			} else if (getInstance().menu_type == 3) {
				flag=true;

				{
					int num = getInstance().mTopLayout.getChildCount();
					if (num != 0) {
						getInstance().mTopLayout
								.removeViewAt(num - 1);
					}
					getInstance().menu_type = 2;

				}
			}
		}
		return flag;
	}
	
	/**
	 * Sets menu_type to 2 so that back removes the mall panel.
	 */
	public void showMall(Activity activity, int shopName) {
		 OGSdkPub.writeFileLog(4, " shopName------------------" +shopName);
			getInstance().menu_type = 2;
			ShopPanel.getInstance().show(activity, shopName);

	}

	/**
	 * Dialog kinds passed to PayDialog to choose what it shows.
	 */
	public final int DIALOG_PAYTYPE = 0;

	public final int DIALOG_QUICK = 1;

	public final int DIALOG_HOLE = 2;

	public final int DIALOG_RESULT = 3;

	public final int DIALOG_NULL = 4;

	public final int DIALOG_ROOM = 5;

	public final int DIALOG_FALL = 6;

	public final int DIALOG_MEMBER = 7;

	/**
	 * Coin amounts from the last showQuick call.
	 */
	public int quick_coins = 0, quick_have = 0;

	public int quickHole_chargeType = 1001;

	/**
	 * 0 means no panel, 1 a quick dialog, 2 the mall, and 3 a panel that goes back to the mall.
	 */
	public int menu_type = 0;

	public OGSDKShopCenter() {
	}

	/**
	 * Chooses the dialog from the charge type: member codes open the member dialog, gift codes the
	 * gift dialog, and any other code the hole dialog.
	 */
	public void showQuickHole(Activity activity, int quickHole_chargeType,
			OGSdkShopListenner listener) {
		this.getInstance().quickHole_chargeType = quickHole_chargeType;

		this.getInstance().menu_type = 1;

		ShopProduct keyItem = OGSDKShopData.getInstance().getQuickHoleGoods(
				quickHole_chargeType);
		ShopProduct titleItem = OGSDKShopData.getInstance()
				.getQuickHoleGoodsBtn(quickHole_chargeType);
		if (quickHole_chargeType == ItemType.MEMEBER.getCode()) {
			new PayDialog(activity, this.getInstance().DIALOG_MEMBER)
					.showMemberDialog(keyItem, titleItem, listener);
		} else if (quickHole_chargeType == ItemType.GIFT.getCode()) {
			new PayDialog(activity, this.getInstance().DIALOG_RESULT)
					.showGiftDialog(titleItem, listener);
		} else {
			new PayDialog(activity, this.getInstance().DIALOG_HOLE)
					.showHoleDialog(keyItem, titleItem, quickHole_chargeType,
							listener);
		}
	}

	/**
	 * Stores the charge type, coins and held amount, then shows the quick-buy dialog for the goods
	 * matched to that type and coin count.
	 */
	public void showQuick(Activity activity, int chargeType, int coins,
			int have, OGSdkShopListenner listener) {

		OGSdkPub.writeFileLog(4,
				"diff =======================  chargeType == " + chargeType
						+ " coins == " + coins + " have == " + have);

		this.getInstance().quickHole_chargeType = chargeType;

		this.getInstance().menu_type = 1;
		this.quick_coins = coins;
		this.quick_have = have;

		new PayDialog(activity, this.getInstance().DIALOG_QUICK)
				.showQuickDialog(OGSDKShopData.getInstance().getQuickGoods(
						chargeType, coins),
						chargeType, have, coins, listener);
	}

	/**
	 * Uses the hole dialog with the room-specific goods and button for the given charge type and
	 * room id.
	 */
	public void showQuickRoom(Activity activity, int chargeType,
			String roomId, OGSdkShopListenner listener) {

		OGSdkPub.writeFileLog(4,
				"room =======================  chargeType == " + chargeType
						+ " roomId == " + roomId);

		this.getInstance().quickHole_chargeType = chargeType;

		this.getInstance().menu_type = 1;

		new PayDialog(activity, this.getInstance().DIALOG_ROOM)
				.showHoleDialog(OGSDKShopData.getInstance()
						.getQuickRoomGoods(chargeType, roomId),
						OGSDKShopData.getInstance().getQuickRoomGoodsBtn(
								chargeType, roomId), chargeType, listener);
	}

	public void showPayConfirm(Activity activity, ShopProduct confirm) {
		new PayDialog(activity, this.getInstance().DIALOG_RESULT)
				.showRechargeConfirm(confirm);
	}

	public void showPaySuccess(Activity activity) {

		new PayDialog(activity, this.getInstance().DIALOG_FALL).showPaySuccess();
	}

	public void showPayFall(Activity activity, int descText) {
		new PayDialog(activity, this.getInstance().DIALOG_FALL).showPayFailed(descText);
	}

	/**
	 * If a product needs a second confirmation, the confirm dialog shows; otherwise payment starts
	 * with the first item, so goodList must not be empty.
	 */
	public void showSpeShop(Activity activity, ArrayList goodList,
			int shopType) {

		if (checkConfig(goodList) != null) {

			showPayConfirm(activity, checkConfig(goodList));
		} else {
			ShopProduct goodItem = (ShopProduct) goodList.get(0);
			showThirdPay(activity, goodItem, this.getInstance().DIALOG_NULL);

		}
	}

	public void showComShop(Activity activity, ShopProduct btn,
			ArrayList goods, int type) {

		// With more than one product the user picks a pay type, opening on the mall mode; with one
		// or none, payment starts at once with btn.
		if (goods.size() > 1) {

			showPayType(activity, btn, goods, type, false, ShopMode.MALL.getCode());
		} else {

			showThirdPay(activity, btn,
					this.getInstance().DIALOG_NULL);
		}
	}

	/**
	 * The type argument becomes the dialog's selected index, and shopType sets the dialog kind.
	 */
	public void showPayType(Activity activity, ShopProduct btn, ArrayList goods,
			int shopType, boolean closeSec, int type) {
		PayDialog dia = new PayDialog(activity, shopType);
		dia.setSelectedIndex(type);
		dia.showPayTypeDialog(btn, goods, closeSec);
	}

	/**
	 * Starts payment for the item at once, with no chooser.
	 */
	public void showThirdPay(Activity activity, ShopProduct item, int shopType) {

		new PayDialog(activity, shopType).startPay(item);
	}

}
