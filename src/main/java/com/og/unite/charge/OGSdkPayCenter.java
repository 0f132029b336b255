/*
 * Runs a single charge at a time and reports its outcome. pay checks its input, stores the request
 * in the shared OGSdkChargeControl and posts code 1001 to that controller's handler, which opens
 * the pay dialog. As the ResultListener for the request, this class turns server replies, errors
 * and timeouts into code 1004 messages that carry a resultcode. Those messages end in the caller's
 * callback. The public payFinish flag is the lock between the two classes: pay clears it, and the
 * result paths set it back. The static activity is the one from the last accepted pay call.
 */
package com.og.unite.charge;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.main.OGSdkThran;

import dravovan.OGSdkConstant;
import dravovan.ResultListener;
import dravovan.ChargeUrlTask;
import dravovan.ThranSdkBase;
import dravovan.ThirdPartyFactory;

import org.json.JSONObject;

public class OGSdkPayCenter implements ResultListener {
    private static OGSdkPayCenter instance = null;
    /**
     * Set only by an accepted pay call, so it is null before the first one;
     * OGSdkChargeControl.getInstance(null) then keeps whatever activity the controller already
     * holds.
     */
    private static Activity activity = null;
    private OGSdkIPayCenter payCenterListener = null;

    /**
     * True while no charge is pending; pay proceeds only when it is true.
     */
    public boolean payFinish = true;
    public String payType = "";
    /**
     * Set by sendPayRequest: true after posting to any URL other than the backup URL, and false
     * after posting to the backup URL.
     */
    public boolean saveTimeOutCharge;

    public static Activity getActivity() {
        return activity;
    }

    public static OGSdkPayCenter getInstance() {
        if (instance == null) {
            instance = new OGSdkPayCenter();
        }
        return instance;
    }

    @Override
    public void onError(int id, int resultCode) {
        // Any request error ends the charge and forwards the error's resultCode unchanged as the
        // result.
        payFinish = true;
        Message message = new Message();
        message.what = 1004;
        message.getData().putInt("resultcode", resultCode);
        OGSdkChargeControl.getInstance(activity).handler.sendMessage(message);
    }

    @Override
    public void onReceive(int id, String msg) {
        OGSdkPub.writeFileLog(1,
                "onReceive msg == " + msg + " id ===== " + id);
        // The flag is reset before parsing, so even a malformed reply unlocks the next pay call.
        payFinish = true;
        if (id != 2223) {
            try {
                OGSdkPub.writeFileLog(1, "onReceive msg ============================================== ");
                JSONObject object = new JSONObject(msg);
                // getInt and getString throw on a missing key, which lands in the catch below and
                // reports resultcode 2.
                int resultcode = object.getInt("result");
                String payTypeStr = object.getString("payType").toLowerCase();
                String exData = object.getString("clientExData");

                if (exData == null)
                    exData = "";
                // Stored before branching so that buildResultMsg can embed it in whichever result
                // is reported later.
                OGSdkChargeControl.getInstance(activity).setClientExData(exData);
                ThranSdkBase thranSdkBase = ThirdPartyFactory
                        .getThirdInstance(activity, payTypeStr);

                // Only result 0 continues the charge. If a third-party handler exists for the
                // lowercased pay type, it gets the whole reply and no result message is posted
                // here.
                if (resultcode == 0) {
                    if (thranSdkBase != null) {
                        thranSdkBase.setmActivity(activity);
                        thranSdkBase.orderDetails(msg);
                    } else {
                        // No third-party handler for this pay type: report the result directly
                        OGSdkPub.writeFileLog(1, "ok ==================================== ok ");
                        Message message2 = new Message();
                        message2.what = 1004;
                        // The qifan type reports code 27 with the reply's thirdStatement text;
                        // handleMessage passes code 27 through with that text instead of building
                        // the JSON summary.
                        if (payTypeStr.equals("qifan")) {
                            message2.getData().putInt("resultcode", 27);
                            String thranStr = object.getString("thirdStatement");
                            message2.getData().putString("resultmsg", thranStr);
                        } else {
                            message2.getData().putInt("resultcode", 20);
                        }
                        OGSdkChargeControl.getInstance(activity).handler.sendMessage(message2);
                    }
                } else {
                    // A nonzero server result is forwarded as the resultcode as it is, e.g. a
                    // result of 5 reaches the callback as 5.
                    Message message2 = new Message();
                    message2.what = 1004;
                    message2.getData().putInt("resultcode", resultcode);
                    OGSdkChargeControl.getInstance(activity).handler.sendMessage(message2);
                }
            } catch (Exception e) {
                Message message2 = new Message();
                message2.what = 1004;
                message2.getData().putInt("resultcode", 2);
                OGSdkChargeControl.getInstance(activity).handler.sendMessage(message2);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTimeOut(int id) {
        OGSdkPub.writeFileLog(
                1,
                "pay ontimeOut ==================================== saveTimeOut_charge =  "
                        + saveTimeOutCharge + "OGSdkConstant.chargeBackupUrl = "
                        + OGSdkConstant.chargeBackupUrl + " = length = "
                        + OGSdkConstant.chargeBackupUrl.length());
        // On a timeout with retry enabled and a nonempty backup URL, ChargeUrlTask runs on the UI
        // thread and payFinish stays false. Otherwise the charge ends with resultcode 1004.
        if (saveTimeOutCharge && OGSdkConstant.chargeBackupUrl.length() > 0) {
            OGSdkThran.mApp.runOnUiThread(new ChargeUrlTask(this));
        } else {
            payFinish = true;
            Message message = new Message();
            message.what = 1004;
            message.getData().putInt("resultcode", 1004);
            OGSdkChargeControl.getInstance(activity).handler.sendMessage(message);
        }

    }

    /**
     * Same as the seven-argument overload, except that it first records isLoading on OGSdkUser.
     */
    public void pay(Activity activity, int typeList, String roleName, String productID, String orderID,
                    String extendData, boolean isLoading, OGSdkIPayCenter callback) {

        // Bad input is reported with resultcode 21 through the controller for the previously
        // stored activity, because the passed one may be null. This callback is not stored, so the
        // result reaches whichever callback an earlier charge left in the controller.
        if (activity == null || productID == null || productID.length() == 0
                || callback == null) {
            Message message = new Message();
            message.what = 1004;
            message.getData().putInt("resultcode", 21);
            OGSdkChargeControl.getInstance(OGSdkPayCenter.activity).handler
                    .sendMessage(message);
            return;
        }
        OGSdkPub.writeFileLog(1, "pay typelist == " + typeList + "///rolename == "
                + roleName + "//productID == " + productID + "//orderID == "
                + orderID + "//mPayFinish == " + payFinish + " extendData = "
                + extendData);
        // A call made while a charge is pending is dropped with no result message.
        if (payFinish) {
            payFinish = false;
            OGSdkUser.getInstance().setLoading(isLoading);
            OGSdkChargeControl
                    .getInstance(activity)
                    .setParameters(roleName, productID, orderID, extendData,
                            instance, callback);
            OGSdkPayCenter.activity = activity;
            this.payCenterListener = callback;
            Message message = new Message();
            // Code 1001 makes handleMessage show the pay dialog for typeList.
            message.what = 1001;
            message.getData().putInt("typelist", typeList);
            OGSdkChargeControl.getInstance(activity).handler
                    .sendMessage(message);
        }
    }

    /**
     * Follows the same flow as the overload above but leaves OGSdkUser's loading flag untouched.
     */
    public void pay(Activity activity, int typeList, String roleName, String productID, String orderID, String extendData, OGSdkIPayCenter callback) {

        if (activity == null || productID == null || productID.length() == 0
                || callback == null) {
            Message message = new Message();
            message.what = 1004;
            message.getData().putInt("resultcode", 21);
            OGSdkChargeControl.getInstance(OGSdkPayCenter.activity).handler
                    .sendMessage(message);
            return;
        }
        OGSdkPub.writeFileLog(1, "pay typelist == " + typeList + "///rolename == "
                + roleName + "//productID == " + productID + "//orderID == "
                + orderID + "//mPayFinish == " + payFinish + " extendData = "
                + extendData);
        if (payFinish) {
            payFinish = false;
            OGSdkChargeControl
                    .getInstance(activity)
                    .setParameters(roleName, productID, orderID, extendData,
                            instance, callback);
            OGSdkPayCenter.activity = activity;
            this.payCenterListener = callback;
            Message message = new Message();
            message.what = 1001;
            message.getData().putInt("typelist", typeList);
            OGSdkChargeControl.getInstance(activity).handler
                    .sendMessage(message);
        }
    }
}
