/*
 * Holds the parameters of the charge in progress and moves it forward through codes sent to its
 * handler. Code 1001 opens the pay dialog, 1003 maps a pressed button to a pay type, 1002 posts
 * the signed order request, and 1004 delivers the final result. sendPayRequest builds a JSON body
 * of order and device data and appends a hash made by OGSdkPub.md5Hex over the body plus a
 * configured key. It posts both and hands the stored OGSdkPayCenter to the post task. Each 1004
 * message goes through handleResult. setParameters has to run before codes 1001 and 1002, or the
 * order fields are null.
 */
package com.og.unite.charge.control;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.PayDialogView;
import dravovan.OGSdkConstant;
import dravovan.DownloadConfig;
import dravovan.PayChannelConfig;
import dravovan.HttpPostTask;
import dravovan.ChargeControlHandler;

import org.json.JSONObject;

public class OGSdkChargeControl {

    private static OGSdkChargeControl instance = null;
    private Activity activity = null;
    /**
     * Built with this controller; both this class and OGSdkPayCenter post their messages to it.
     */
    public Handler handler = new ChargeControlHandler(this);
    private String clientExData = "";
    private String roleName;
    private String orderId;
    private String productId;
    private String extendData;
    private String payType = "";
    private OGSdkPayCenter payCenter = null;
    private OGSdkIPayCenter payCenterCallback = null;
    /**
     * Form field names for the post, created on the first request. They are matched by index with
     * the value list, so product carries the JSON body and sign carries the hash.
     */
    private List requestKeys = null;

    public OGSdkChargeControl(Activity activity) {

        this.activity = activity;
    }

    /**
     * The first caller's activity creates the instance. Later non-null activities replace it,
     * while null keeps the current one, so callers that have no activity can still reach the
     * handler.
     */
    public static OGSdkChargeControl getInstance(Activity activity) {

        if (instance == null) {
            instance = new OGSdkChargeControl(activity);
        } else if (activity != null) {
            instance.activity = activity;
        }
        return instance;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Dismisses the loading view and resets payFinish before calling the callback, so the callback
     * can start the next pay right away.
     */
    public void handleResult(int resultID, String msg) {
        OGSdkPub.writeFileLog(1, "[resultControl]resultID = " + resultID);
        OGSdkUser.getInstance().setLoading(false);
        OGSdkPub.dismissLoading();

        if (payCenter != null) {
            payCenter.payFinish = true;
        }

        if (payCenterCallback != null) {
            payCenterCallback.onPayResult(resultID, msg);
        }
    }

    public void handleMessage(Message msg) {
        try {
            OGSdkPub.writeFileLog(1, "[handleMessage]msg = " + msg.what);
            switch (msg.what) {
                case 1001: {
                    int typeList = msg.getData().getInt("typelist");
                    PayDialogView.getInstance(activity).setTips(roleName, productId, orderId);
                    setViewVisible(true, typeList);
                    break;
                }
                case 1003: {
                    handleButton(msg.getData().getString("button"));
                    break;
                }
                case 1002: {
                    // The chosen pay type is stored on OGSdkPayCenter, and the first attempt
                    // always posts to the primary chargeUrl.
                    OGSdkPayCenter.getInstance().payType = msg.getData().getString("paytype");
                    sendPayRequest(OGSdkPayCenter.getInstance().payType, OGSdkConstant.chargeUrl);
                    break;
                }
                case 1004: {
                    int resultcode = msg.getData().getInt("resultcode");
                    String resultmsg = msg.getData().getString("resultmsg");
                    String orderid = msg.getData().getString("orderid");
                    OGSdkPub.writeFileLog(1,
                            "loop ============================MSG_ID_PAY_RESULTNOTIFY  resultcode =  resultmsg = "
                                    + resultmsg + " orderid = " + orderid);
                    // Code 27 keeps the message taken from the reply. Any other code is wrapped by
                    // buildResultMsg, and an orderid missing from the bundle becomes an empty
                    // thranorder.
                    if (resultcode == 27) {
                        handleResult(resultcode, resultmsg);
                        break;
                    }
                    handleResult(resultcode, buildResultMsg(resultcode, orderid));
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception while handling a message is reported as resultcode 22 through a new
            // 1004 message.
            Message message = new Message();
            message.what = 1004;
            message.getData().putInt("resultcode", 22);
            handler.sendMessage(message);
        }
    }

    public void setClientExData(String exData) {
        clientExData = exData;
    }

    public void sendPayRequest(String payType, String urlPath) {
        // Posting to the backup URL turns off the timeout retry, so a timeout there makes
        // onTimeOut end the charge; any other URL turns the retry on.
        if (OGSdkConstant.chargeBackupUrl.equals(urlPath)) {
            OGSdkPayCenter.getInstance().saveTimeOutCharge = false;
        } else {
            OGSdkPayCenter.getInstance().saveTimeOutCharge = true;
        }

        OGSdkPub.writeFileLog(1, "[messageControl]type = " + payType);

        List values = new ArrayList();
        JSONObject json = new JSONObject();

        try {
            json.put("appId", DownloadConfig.getInstance().getVersionName());
            json.put("roleName", roleName);
            json.put("orderId", orderId);
            json.put("productid", productId);
            json.put("payType", payType.toUpperCase());
            json.put("extendData", extendData);
            json.put("channel", DownloadConfig.getInstance().getNewVersion());
            json.put("imei", OGSdkPub.getImei(activity));
            json.put("imsi", OGSdkPub.getImsi(activity));
            json.put("phone", OGSdkPub.getPhoneNumber(activity));
            json.put("smsCenter", "");
            json.put("iccid", OGSdkPub.getIccid(activity));
            json.put("packageId", OGSdkPub.getPackageName(activity));
            json.put("versionName", OGSdkPub.getVersionName(activity));
            json.put("versionCode", OGSdkPub.getVersionName(activity));
            json.put("mac", OGSdkPub.getUniqueID(1));
            json.put("sessionid", OGSdkUser.getInstance().getmSessionID());
            json.put("appname", DownloadConfig.getInstance().getUpdateMessage());
            json.put("language", OGSdkPub.getLanguage(activity));
            json.put("phonetype", OGSdkPub.getModel());
            json.put("phonepixel", OGSdkPub.getScreenSize(activity));
            json.put("phonesystem", OGSdkPub.getPlatformName());
            json.put("systemversion", OGSdkPub.getOsVersion());
            json.put("phoneuuid", OGSdkPub.getDeviceUuid(activity));
            // Recorded only after every field has been put, so a failure here keeps the previous
            // pay type.
            this.payType = payType.toUpperCase();
        } catch (Exception e) {
            // A failure while building the JSON reports resultcode 22 and posts nothing.
            e.printStackTrace();
            values.clear();
            Message msg = new Message();
            msg.what = 1004;
            msg.getData().putInt("resultcode", 22);
            handler.sendMessage(msg);
            return;
        }
        values.add(json.toString());
        OGSdkPub.writeFileLog(1, "[messageControl].js = " + json.toString());

        try {
            // Signature over the request body followed by the configured key
            String apkName = DownloadConfig.getInstance().getApkName();
            // Hashes the exact body string with the key appended, e.g. body {"a":1} with key k
            // hashes the UTF-8 bytes of {"a":1}k.
            String md5 = OGSdkPub.md5Hex((json.toString() + apkName).getBytes("UTF-8"));
            values.add(md5);
        } catch (UnsupportedEncodingException e) {
            // Reports resultcode 23 if UTF-8 encoding is unavailable.
            values.clear();
            Message msg = new Message();
            msg.what = 1004;
            msg.getData().putInt("resultcode", 23);
            handler.sendMessage(msg);
            return;
        }

        if (requestKeys == null) {
            requestKeys = new ArrayList();
            requestKeys.add("product");
            requestKeys.add("sign");
        }

        // Posting depends on chargeUrl being longer than five characters, whichever URL is passed
        // in urlPath; otherwise resultcode 25 is reported.
        if (OGSdkConstant.chargeUrl.length() > 5) {
            HttpPostTask task = new HttpPostTask(payCenter, 1);
            task.postData(activity, urlPath, null, requestKeys, values, 15000, 15000);
        } else {
            Message msg = new Message();
            msg.what = 1004;
            msg.getData()
                    .putInt("resultcode", 25);
            handler.sendMessage(msg);
        }
    }

    public void setParameters(String roleName, String productId, String orderId,
                              String extendData, OGSdkPayCenter callback, OGSdkIPayCenter callback1) {
        // Null role, order and extend data become empty strings, so the request body and the
        // result summary hold "" instead of null. productId is kept as given, because pay already
        // rejects a null or empty one.
        if (roleName == null)
            roleName = "";
        this.roleName = roleName;
        this.productId = productId;
        if (orderId == null)
            orderId = "";
        this.orderId = orderId;
        this.payCenter = callback;
        if (extendData == null)
            extendData = "";
        this.extendData = extendData;
        this.payCenterCallback = callback1;
        OGSdkPub.writeFileLog(1, "[messageControl]mPayCenter 1111==null = "
                + (callback == null));
        OGSdkPub.writeFileLog(1, "[setParameter]mProductID = " + this.productId);
    }

    public void setViewVisible(boolean isVisible, int typeList) {
        // isVisible is only logged; the dialog is always asked to select typeList.
        PayDialogView.getInstance(activity).selectPayType(typeList);
        OGSdkPub.writeFileLog(1, "[viewControl]isVisible = " + isVisible + "//typelist == " + typeList);
    }

    public String getClientExData() {

        if (clientExData != null) {
            return clientExData;
        }
        return "";
    }

    public String buildResultMsg(int resultcode, String thranorder) {
        if (thranorder == null)
            thranorder = "";
        // The summary is built by concatenation. result is written as a string, e.g. "result":"0",
        // and the other values go inside quotes as they are. clientExData is inserted unquoted as
        // a JSON value of its own, and an empty one becomes "".
        String msg = "{\"result\":\"" + resultcode + "\",";
        msg = msg + "\"username\":\"" + roleName + "\",";
        msg = msg + "\"orderid\":\"" + orderId + "\",";
        msg = msg + "\"extendData\":\"" + extendData + "\",";
        msg = msg + "\"clientExData\": " + (getClientExData().length() == 0 ? "\"\"" : getClientExData()) + ",";
        msg = msg + "\"thranorder\":\"" + thranorder + "\"}";

        OGSdkPub.writeFileLog(1, "[combinationMsg]msg = " + msg);
        OGSdkPub.writeFileLog(1, "combinationMsg:" + msg);
        return msg;
    }

    public void handleButton(String buttonId) {
        OGSdkPub.writeFileLog(1, "[buttonControl]buttonID = " + buttonId);
        Message msg = new Message();
        // The button id is looked up in OGSdkThran.mTypeConfig. A known id becomes the pay type
        // itself, and an unknown one falls back to defaultPayType in debug mode or ends with
        // resultcode 20 otherwise. The three branches cover every case, so the message always has
        // a code.
        String mClassName = (String) OGSdkThran.mTypeConfig.get(buttonId);

        if ((mClassName == null) && (PayChannelConfig.debugMode)) {
            msg.what = 1002;
            msg.getData().putString("paytype", PayChannelConfig.defaultPayType);
            OGSdkPub.writeFileLog(1, "[buttonControl]buttonID = " + buttonId
                            + "//mClassName == null == " + (mClassName == null));
        } else if ((mClassName == null) && (!PayChannelConfig.debugMode)) {
            msg.what = 1004;
            msg.getData().putInt("resultcode", 20);
        } else if (mClassName != null) {
            msg.what = 1002;
            msg.getData().putString("paytype", buttonId);
            OGSdkPub.writeFileLog(1, "[buttonControl]buttonID = " + buttonId
                    + "//mClassName == null == " + (mClassName == null));
        }
        handler.sendMessage(msg);
    }
}
