/*
 * Builds and drives the membership purchase page. initViews inflates the layout into
 * OGWorld.instance.bottomBar, binds the views and scales them when needed, then calls
 * loadMemberInfo, which shows a timed loading dialog and queues an event carrying the member-info
 * URL. The work is handed off through EventQueue events. handleProductResponse takes the response
 * text and fills in the price, the description and up to four feature lines, storing productId and
 * sdkPackageId. The pay button queues a purchase event whose "productId,sdkPackageId" string is
 * the format purchaseBySdk splits before calling RechargeManager.pay2. The state field controls
 * whether reloadProduct may queue a reload.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 收费界面
 */
public class VipPage extends LayoutLoader {
	/**
	 * Static, so it is shared by all instances. It is set in initViews and read by loadMemberInfo,
	 * so it stays null until initViews has run once.
	 */
	private static String loadingMessage = null;
	private static String headerText = null;
	/**
	 * The initial value is replaced on every call to buildMemberInfoUrl.
	 */
	private String productUrl = "http://172.28.20.84:8888/api/ProductManager/msddzProduct.ashx?channelId=thran&version=5.2.2&imsi=460000000000000&appId=25010001&chargeType=3";

	/**
	 * reloadProduct queues a reload only while this is 0. loadMemberInfo resets it to 0, and
	 * setState can change it.
	 */
	private int state = 0;
	private TextView validityText = null;
	private TextView priceText = null;
	private TextView line1Text = null;
	private TextView line2Text = null;
	private TextView line3Text = null;
	private TextView line4Text = null;
	/**
	 * Each icon is visible only while its matching line text is non-empty.
	 */
	ImageView line1Icon = null;
	ImageView line2Icon = null;
	ImageView line3Icon = null;
	ImageView line4Icon = null;
	private TextView descText = null;
	private RelativeLayout rootLayout = null;

	private boolean pending = false;
	/**
	 * 计费点id
	 */
	String productId = "";
	/**
	 * sdk计费点
	 */
	int sdkPackageId = 128;

	/**
	 * 调SDK支付
	 */
	final void startPurchase(String productId, int sdkPkgId) {
		DebugLog.debug("--**reqSdk**--itemId" + productId + "payTypeCode:"
				+ sdkPkgId);
		// The dialog is capped at 8000 ms. On timeout the callback only logs and refreshes the UI;
		// the purchase event is still queued.
		final long maxMillis = 8000;
		AppUtil.showDialogOnUi(OGWorld.instance, true, "正在请求中，请稍后", maxMillis,
				new TimeoutCallback() {

					@Override
					public void onTimeout() {
						OGLogger.writeLog2("购买会员超时", false);
						AppUtil.postUiRefresh();
					}
				});
		// 购买会员请求
		OGEvent evt = new OGEvent(2424838);
		// Joined with a comma, for example "P01,128", which is the form purchaseBySdk splits at
		// the first comma. A comma inside productId would move that split point.
		evt.setStringValue(productId + "," + sdkPkgId);

		EventQueue.getInstance().addEvent(evt);
	}

	/**
	 * 构建会员信息请求url
	 */
	private String buildMemberInfoUrl() {
		// Overwrites the field each time. Parameters are appended straight after the base URL with
		// no separator, so the base must already end with its own query separator, giving for
		// example "...?appId=...&userId=...".
		productUrl = ServerConfig.quickChargeUrl;
		productUrl += "appId=" + AppUtil.getAppId();
		productUrl += "&userId=" + GameData.getUsername();
		productUrl += "&channelId=" + AppUtil.getChannelId();
		productUrl += "&verId=" + AppUtil.getAppVersion();
		productUrl += "&chargeType=100";
		productUrl += "&balance=0";
		productUrl += "&packageId=" + AppUtil.getPackageNameSafe();

		productUrl += "&iccid=" + AppUtil.getSimSerial();
		productUrl += "&imei=" + AppUtil.getDeviceId();
		productUrl += "&imsi=" + AppUtil.getSubscriberId();
		productUrl += "&phoneNum=" + AppUtil.getPhoneNumber();
		productUrl += "&mac=" + AppUtil.getMacAddress2();

		DebugLog.debug(productUrl);
		return productUrl;

	}

	private void showServerError() {
		// Sends the loading action with false, queues a reload (only when state is 0), then shows
		// the error dialog.
		AppUtil.postLoadingAction(2424832, false);

		reloadProduct();
		MessageBoxManager
				.getInstance()
				.showDialog("提示",
						"当前服务器异常，无法获取请求数据，请过一段时间后关闭重新尝试！");
	}

	/**
	 * 通知独立线程读取产品信息
	 */
	public void requestProductInfo() {
		// Only queues the event; the product info is read wherever the queue is consumed.
		OGEvent evt = new OGEvent(2424833);
		EventQueue.getInstance().addEvent(evt);
	}

	public void requestPayment(String extra) {
		OGEvent evt = new OGEvent(2424837);
		evt.setStringValue(extra);

		EventQueue.getInstance().addEvent(evt);
	}

	/*
	 * 收费布局加载
	 */
	public void initViews() {
		DebugLog.debug("load view begin");
		LayoutInflater inflater = LayoutInflater
				.from(OGWorld.instance.appContext);
		// Every findViewById lookup below depends on this inflation into
		// OGWorld.instance.bottomBar.
		inflater.inflate(R.layout.vip, OGWorld.instance.bottomBar);

		loadingMessage = OGWorld.instance
				.getString(R.string.loading_product_msg);
		headerText = OGWorld.instance.getString(R.string.textMemberDesc);
		// 顶部
		rootLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.mainLayout);
		// Every bound view goes through AppUtil.adjustLayout, but only when OGWorld.scaled is set;
		// the same check repeats for each view below.
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(rootLayout);
		}
		RelativeLayout headerLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.headerLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(headerLayout);
		}
		RelativeLayout refreshPanel = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.refreshPanel);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(refreshPanel);
		}
		// 文本1
		RelativeLayout textLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.textLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(textLayout);
		}
		RelativeLayout textPanelLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.textPanelLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(textPanelLayout);
		}
		RelativeLayout reloadLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.reloadLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(reloadLayout);
		}
		TextView textLine1 = (TextView) OGWorld.instance
				.findViewById(R.id.text_line1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(textLine1);
		}
		ImageButton reloadButton = (ImageButton) OGWorld.instance
				.findViewById(R.id.reload_button);
		// A click re-requests only while state is 0; in any other state it does nothing.
		reloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 请求会员数据
				reloadProduct();
			}
		});
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(reloadButton);
		}

		RelativeLayout panel1Layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.panel1Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(panel1Layout);
		}
		RelativeLayout panelImageLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.panelImageLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(panelImageLayout);
		}
		// Starts with headerText, and a successful response replaces it with ProductDesc.
		descText = (TextView) OGWorld.instance.findViewById(R.id.descText);

		descText.setText(headerText);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(descText);
		}
		// 具体收费内容部分
		RelativeLayout contentLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.contentLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(contentLayout);
		}
		// 收费不同部分几个图标的对齐
		RelativeLayout panel2Layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.panel2Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(panel2Layout);
		}

		ImageView icon1 = (ImageView) OGWorld.instance
				.findViewById(R.id.icon1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon1);
		}

		ImageView icon2 = (ImageView) OGWorld.instance
				.findViewById(R.id.icon2);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(icon2);
		}
		validityText = (TextView) OGWorld.instance
				.findViewById(R.id.validityText);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(validityText);
		}

		priceText = (TextView) OGWorld.instance.findViewById(R.id.priceText);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(priceText);
		}
		RelativeLayout panelDateLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.panelDateLayout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(panelDateLayout);
		}
		// Non-VIP users get an empty line. VIP users get the prefix followed by the value of
		// GameData.getAvatarUrl().
		TextView expireDateText = (TextView) OGWorld.instance
				.findViewById(R.id.expire_date);
		// 显示会员时间
		if (GameData.isVip()) {
			// 显示过期时间
			expireDateText.setText("您的会员有效期至:" + GameData.getAvatarUrl());
		}else{
			expireDateText.setText("");
		}
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(expireDateText);
		}
		TextView offerDetailsText = (TextView) OGWorld.instance
				.findViewById(R.id.offerDetailsText);

		if (OGWorld.scaled) {
			AppUtil.adjustLayout(offerDetailsText);
		}

		RelativeLayout line1Layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.line1Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line1Layout);
		}
		line1Icon = (ImageView) OGWorld.instance
				.findViewById(R.id.line1Icon);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line1Icon);
		}
		line1Text = (TextView) OGWorld.instance
				.findViewById(R.id.line1Text);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line1Text);
		}
		RelativeLayout line2Layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.lin2Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line2Layout);
		}
		line2Icon = (ImageView) OGWorld.instance
				.findViewById(R.id.line2Icon);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line2Icon);
		}
		line2Text = (TextView) OGWorld.instance
				.findViewById(R.id.line2Text);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line2Text);
		}
		RelativeLayout line3Layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.line3Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line3Layout);
		}
		line3Icon = (ImageView) OGWorld.instance
				.findViewById(R.id.line3Icon);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line3Icon);
		}
		line3Text = (TextView) OGWorld.instance
				.findViewById(R.id.line3Text);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line3Text);
		}
		RelativeLayout line4Layout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.line4Layout);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line4Layout);
		}
		line4Icon = (ImageView) OGWorld.instance
				.findViewById(R.id.line4Icon);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line4Icon);
		}
		line4Text = (TextView) OGWorld.instance
				.findViewById(R.id.line4Text);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(line4Text);
		}
		Button payButton = (Button) OGWorld.instance
				.findViewById(R.id.payButton);
		// The label follows the VIP status at inflation time and is not changed afterwards in this
		// class.
		if(GameData.isVip()){
			payButton.setText("续订会员");
		}else{
			payButton.setText((OGWorld.instance.getString(R.string.buy_vip)));
		}
		
		payButton.setOnClickListener(new View.OnClickListener() {
			// 关闭本界面并调用支付
			@Override
			public void onClick(View v) {
				// 关闭 自己的界面，释放资源
				hideLayout();
				// The page is hidden first. The id and package id come from the last parsed
				// response, or are "" and 128 if none has been parsed yet. The analytics event
				// name then differs for renewals.
				startPurchase(productId, sdkPackageId);
				if (GameData.isVip()) {
					MobclickAgent.onEvent(OGWorld.instance, "UMENG_RENEW_VIP");
				} else {
					MobclickAgent.onEvent(OGWorld.instance, "UMENG_VIP");
				}
			}

		});
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(payButton);
		}

		// Runs last, after loadingMessage has been set, so the loading dialog has its text.
		loadMemberInfo();
		DebugLog.debug("load view end");
	}

	public void setState(int state) {
		// Any non-zero value stops reloadProduct from queuing until loadMemberInfo resets it to 0.
		this.state = state;
	}

	/**
	 * 处理收费
	 */
	public void handleProductResponse(String result) {
		String msg = result;
		DebugLog.debug("VIP --managePaymentAck--msg =" + msg);
		// 隐藏动画显示产品数据
		AppUtil.postUiRefresh();
		// null, "[]", "null" and "loading" all lead to showServerError. Any other text is parsed
		// as JSON.
		if (msg != null && (!msg.equals("[]")) && (!msg.equals("null"))) {
			if (msg.equals("loading")) {
				// 请求不到信息，不重新请求了，就显示服务器异常
				showServerError();
				return;
			}
			try {
				// 解析json数据
				JSONObject jsonObject = (JSONObject) new JSONTokener(msg)
						.nextValue();
				DebugLog.debug(jsonObject.toString());
				// Any Status other than 1 shows the server error. Every key read below is required
				// even when its value is discarded, as with Info and ProductDetails. A missing key
				// throws and reaches the outer catch, by which time productId may already hold the
				// new value.
				if (jsonObject.getInt("Status") == 1) {
					jsonObject.getString("Info");
					JSONObject dataResult = jsonObject
							.getJSONObject("QuickProductInfo");
					// 计费点id
					productId = dataResult.getString("ProductId");
					// 这是用户充值前显示的数值
					String productPrice = dataResult
							.getString("ProductQuick");
					// TODO：可能要显示的一个产品名称，暂时不显示
					dataResult.getString("ProductDetails");

					// sdk计费点
					this.sdkPackageId = dataResult.getInt("SdkPackageId");

					// 产品描述
					String productDesc = dataResult.getString("ProductDesc");
					// 收费不同部分

					// 扩展字段：收费除了正常文本之外的部分，编成json了
					String extendStr = dataResult.getString("ProductCustom");
					DebugLog.debug("extendStr is :" + extendStr);
					String json = "";
					// Everything from the first "{" on is kept. For example "x{\"line1\":\"a\"}"
					// becomes "{\"line1\":\"a\"}". Without a "{", json stays "" and no lines are
					// filled in.
					if (extendStr != null && extendStr.contains("{")) {
						json = extendStr.substring(extendStr.indexOf("{"));
					}
					DebugLog.debug("json = " + json);

					String line1 = "";
					String line2 = "";
					String line3 = "";
					String line4 = "";
					String validPeriod = "";

					if (json != null && !json.equals("")) {
						// Parse errors here are caught locally, so the price, validity and
						// description are still shown with every feature line empty.
						try {
							JSONObject jsonObject2 = null;
							jsonObject2 = (JSONObject) new JSONTokener(json)
									.nextValue();
							if (jsonObject2.has("line1")) {
								line1 = jsonObject2.getString("line1");
							}
							if (jsonObject2.has("line2")) {
								line2 = jsonObject2.getString("line2");
							}
							if (jsonObject2.has("line3")) {
								line3 = jsonObject2.getString("line3");
							}
							if (jsonObject2.has("line4")) {
								line4 = jsonObject2.getString("line4");
							}

							if (jsonObject2.has("validData")) {
								validPeriod = jsonObject2
										.getString("validData");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// 显示文本和图标内容
					validityText.setText(AppUtil.formatMetaHtml(validPeriod));

					priceText.setText("价格：" + productPrice);
					// The same rule holds for all four lines: non-empty text shows the icon and
					// the formatted text. Empty text makes the icon INVISIBLE, which keeps its
					// layout space, and clears the text.
					if (line1 != null && (!line1.equals(""))) {
						line1Icon.setVisibility(View.VISIBLE);
						line1Text.setText(AppUtil.formatMetaHtml(line1));
					} else {
						line1Icon.setVisibility(View.INVISIBLE);
						line1Text.setText("");
					}
					if (line2 != null && (!line2.equals(""))) {
						line2Icon.setVisibility(View.VISIBLE);
						line2Text.setText(AppUtil.formatMetaHtml(line2));
					} else {
						line2Icon.setVisibility(View.INVISIBLE);
						line2Text.setText("");
					}
					if (line3 != null && (!line3.equals(""))) {
						line3Icon.setVisibility(View.VISIBLE);
						line3Text.setText(AppUtil.formatMetaHtml(line3));
					} else {
						line3Icon.setVisibility(View.INVISIBLE);
						line3Text.setText("");
					}
					if (line4 != null && (!line4.equals(""))) {
						line4Icon.setVisibility(View.VISIBLE);
						line4Text.setText(AppUtil.formatMetaHtml(line4));
					} else {
						line4Icon.setVisibility(View.INVISIBLE);
						line4Text.setText("");
					}

					descText.setText(productDesc);
				} else {
					showServerError();
				}
			} catch (Exception e) {
				// Also catches a ClassCastException when msg is valid JSON but not an object.
				showServerError();
				e.printStackTrace();
			}

		} else {
			showServerError();
		}
	}

	public void hideLayout() {
		// Requires initViews to have run, since rootLayout is null before that. Nothing in this
		// class makes the page visible again.
		rootLayout.setVisibility(View.GONE);
	}

	/**
	 * 调用SDK支付
	 * 
	 * @param result
	 *            计费点id和支付类型，以逗号分隔
	 */
	public void purchaseBySdk(String result) {
		DebugLog.debug("--**managePaySdk**--" + result);
		AppUtil.postUiRefresh();
		// Splits at the first comma, for example "P01,128" gives itemId "P01" and payTypeCode 128.
		// With no comma, substring(0, -1) throws, and a non-numeric tail throws
		// NumberFormatException.
		String itemId = result.substring(0, result.indexOf(","));
		int payTypeCode = Integer.parseInt(result.substring(result.indexOf(",")
				+ 1));
		RechargeManager.getInstance().pay2(payTypeCode, GameData.getUsername(),
				itemId, "");
		OGLogger.writeLog2("调用SDK购买会员."
				+ "payTypeCode=" + payTypeCode + "，itemId=" + itemId + "，"
				+ GameData.getUsername() + "," + result, false);
	}

	public void loadMemberInfo() {
		// 读取会员信息

		OGLogger.writeLog1("读取会员信息", false);
		final long maxMillis = 8000;
		// Shows loadingMessage for at most 8000 ms, and on timeout only logs and refreshes the UI.
		AppUtil.showDialogOnUi(OGWorld.instance, true, loadingMessage,
				maxMillis, new TimeoutCallback() {

					@Override
					public void onTimeout() {
						OGLogger.writeLog1("读取会员信息超时", false);
						AppUtil.postUiRefresh();

					}
				});

		// 会员信息请求
		OGEvent evt = new OGEvent(2424836);
		evt.setStringValue(this.buildMemberInfoUrl());
		EventQueue.getInstance().addEvent(evt);
		// Resetting state to 0 here lets later reloadProduct calls queue again.
		this.setState(0);
	}

	public void reloadProduct() {
		// Only state 0 queues the reload event; every other value falls through and does nothing.
		switch (state) {
		case 0:
			// 重新请求产品
			OGEvent evt = new OGEvent(2424835);
			EventQueue.getInstance().addEvent(evt);
		}
	}

}
