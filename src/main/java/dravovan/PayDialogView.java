/*
 * Picks a payment channel for a pay request and passes it as a Message to the charge control's
 * handler. selectPayType decodes the request number. Values 50000 to 59999 index straight into the
 * other-channel list. Other values become a semicolon-separated list of channel indices. One index
 * sends a what=1002 message naming the channel, or falls back to sendPayRequest when the index
 * lies past the built-in list. Several indices open a chooser dialog, and none shows an alert. The
 * shared instance is rebuilt whenever a different Activity asks for it, and sendPayRequest reads
 * the payIndex that selectPayType stored.
 */
package dravovan;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.io.File;
import java.io.FileInputStream;

public class PayDialogView extends View {
	private static PayDialogView	instance;
	Dialog							dialog;
	/**
	 * Set by selectPayType's list branch before it calls sendPayRequest, which uses it to look up
	 * an extra channel name.
	 */
	private int						payIndex;
	private String					title, content, buttonText;
	Activity						activity;

	public PayDialogView(Activity context) {
		super(context);
		activity = context;
	}

	/**
	 * The Activity is compared by reference, so a new Activity object gets a fresh view even if it
	 * is the same screen type.
	 */
	public static PayDialogView getInstance(Activity activity) {
		if (instance == null || instance.activity != activity)
			instance = new PayDialogView(activity);
		return instance;
	}

	/**
	 * Resolves a channel outside the built-in list. It reads payconfig.txt from the unzip
	 * directory, finds the name for payIndex, and sends what=1002 with that name only if a
	 * matching name.jar also exists there. If the config file is absent or the jar is missing, it
	 * falls back: in debug mode to the first built-in channel, otherwise to a what=1004 message
	 * with result code 20.
	 */
	final void sendPayRequest() {
		boolean noFitPay = true;

		Message message = new Message();
		// 遍历新增支付方式
		File file;
		if ((file = new File(OGSdkConstant.unzipDir + File.separator
				+ "payconfig.txt")).exists()) {
			String xml = null;
			try {
				xml = OGSdkPub.readStream(new FileInputStream(file));

				// The first character is a format flag. Anything other than "0" means the rest is
				// encrypted and is decrypted with the default key. With "0" the flag is only
				// stripped.
				if (xml.substring(0, 1).compareTo("0") != 0) // 加密
				{
					xml = xml.substring(1);
					xml = OGSdkPub.decryptWithDefaultKey(xml);
				} else
					xml = xml.substring(1);

			} catch (Exception e) {
				e.printStackTrace();
			}
			String payName = PayConfigParser.findPayNameByType(xml, payIndex);

			if (!(file = new File(OGSdkConstant.unzipDir + File.separator
					+ payName + ".jar")).exists()) {
				noFitPay = true;
			} else {
				OGSdkPub.writeFileLog(1,
						"新增支付方式的jar存在，发送支付请求....");
				
				noFitPay = false;
				message.what = 1002;
				message.getData().putString("paytype", payName);
			}
		}

		if (noFitPay) {
			OGSdkPub.writeFileLog(1,
					"不存在该支付方式，走默认的....");
			if (PayChannelConfig.debugMode) {
				OGSdkPub.writeFileLog(1,
						"[noFitPay] = 1");
				message.what = 1002;
				message.getData().putString("paytype", PayChannelConfig.channelNames[0]);
			} else {
				OGSdkPub.writeFileLog(1,
						"[noFitPay] = 2");
				message.what = 1004;
				message.getData().putInt("resultcode",
						20);
			}
		}
		// Exactly one message is sent per call, filled by whichever branch ran above.
		OGSdkChargeControl.getInstance(activity).handler.sendMessage(message);
	}

	public void selectPayType(int pay) {
		try {
			if ((pay >= 50000) && (pay < 60000)) {
				// This local shadows the field, so this branch leaves the field payIndex
				// unchanged. For example, pay = 50003 selects otherChannelNames[3].
				int payIndex = pay % 50000;
				Message message = new Message();
				message.what = 1002;
				message.getData().putString("paytype",
						PayChannelConfig.otherChannelNames[payIndex]);
				OGSdkPub.logWithClass(2,
						"zyg", PayDialogView.class, "pos = " + payIndex
								+ "  paytype = " + PayChannelConfig.otherChannelNames[payIndex]);
				OGSdkChargeControl.getInstance(activity).handler
						.sendMessage(message);
			} else {
				String mPayList = OGSdkPub.getPayTypes(pay);
				// "2;5" gives two entries and opens the chooser, while "7" alone is one entry. An
				// empty list splits into one empty entry, so parseInt throws and the catch reports
				// code 24. The zero-length branch is reached only for strings made of separators,
				// such as ";", because split drops trailing empty strings.
				String[] payType = mPayList.split(";");
				OGSdkPub.writeFileLog(1,
						"[init]typeList = " + pay + "//mPayList == "
								+ mPayList);
				if (payType.length == 1) {
					// Writes the field, not a local, because sendPayRequest reads it. For "7", if
					// channelNames has 7 or fewer entries, the request goes through
					// sendPayRequest.
					payIndex = Integer.parseInt(payType[0]);
					if (payIndex >= PayChannelConfig.channelNames.length) {
						OGSdkPub.writeFileLog(1,
								"[OGSdkChargeList].init [payIndex] = "
										+ payIndex);
						sendPayRequest();
					} else {
						Message message = new Message();
						message.what = 1002;
						message.getData().putString("paytype",
								PayChannelConfig.channelNames[payIndex]);
						OGSdkChargeControl.getInstance(activity).handler
								.sendMessage(message);
					}
				} else if (payType.length > 1) {
					createPayDialog(payType);
				} else {
					OGSdkPub.showAlert("支付方式不符", "请选择合适支付方式",
							new PayDialogCloseListener(this));
				}
			}
		} catch (Exception e) {
			// Any exception above, such as a failed parse or an array index out of range, ends in
			// a what=1004 message with result code 24.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode",
					24);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(message);
		}
	}

	public void setTips(String t, String c, String b) {
		title = t;
		content = c;
		buttonText = b;
	}

	/**
	 * Inflates the chooser layout and makes each listed channel's button visible, wiring it to
	 * ChargeTypeClickListener. Each payType entry is an index into payPackages, whose value is the
	 * name of the button's view id. Buttons that are not listed keep the layout's own visibility.
	 */
	public void createPayDialog(String[] payType) {
		try {
			OGSdkPub.writeFileLog(1,
					"[createPayDialog]payType = " + payType.length);
			int r;
			if (payType.length == 0) {
				OGSdkPub.writeFileLog(1,
						"[createPayDialog]payType = " + payType.length);
				return;
			}

			View localView = ((LayoutInflater) activity
					.getSystemService("layout_inflater")).inflate(ResourceFinder.getInstance(activity)
					.getLayoutId("thran_charge_list"), null);
			// -1 is MATCH_PARENT for both width and height.
			localView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
			// A dialog still open from an earlier call is dismissed before the new one replaces
			// it, so only one chooser stays on screen.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			localView.findViewById(ResourceFinder.getInstance(activity).getId(
					"thran_pay_button_close")).setOnClickListener(
					new PayCloseButtonListener(this));
			dialog = new Dialog(activity, ResourceFinder.getInstance(activity).getStyleId(
					"thran_sdk_dialog_choosepay"));
			dialog.setContentView(localView);
			dialog.setOnKeyListener(new PayBackKeyListener(this));

			for (int i = 0; i < payType.length; i++) {
				r = ResourceFinder.getInstance(activity).getId(
						PayChannelConfig.payPackages[Integer.parseInt(payType[i])]);
				localView.findViewById(r).setVisibility(View.VISIBLE);
				localView.findViewById(r).setOnClickListener(
						new ChargeTypeClickListener(this));
			}
			// The back key and the close button are handled by their listeners, and touches
			// outside the dialog do not cancel it.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

		} catch (Exception e) {
			// On failure the partly built dialog is dismissed and dropped. Only the log records
			// the error; no result message is sent to the charge control.
			if (dialog != null)
				dialog.dismiss();
			dialog = null;
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,
					"[createPayDialog]Exception = " + e.getMessage());
			return;
		}
	}
}
