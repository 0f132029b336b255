/*
 * Exposes login, registration, verification-code, password, settings and local-storage actions to
 * JavaScript running in a WebView; the methods marked @JavascriptInterface are the ones a page can
 * call. Most actions show a loading indicator on the LoginActivity, then hand the request to a
 * singleton center object. That object gets a callback built from this bridge and the jsName the
 * page supplied, so results come back through those callbacks rather than return values. The
 * storage methods take JSON array strings, convert them to String[] with jsonToAstring and pass
 * them to SqliteUtils, returning JSON text or booleans directly.
 */
package com.og.unite.javascirptInterFace;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.og.unite.charge.third.SendSMSThird;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.identify.OGSdkIdentifyCenter;
import com.og.unite.login.OGSdkUCenter;
import com.og.unite.loginAcitvity.LoginActivity;
import com.og.unite.main.OGSdkThran;
import com.og.unite.password.OGSDKChangePasswordCenter;
import com.og.unite.userSetting.OGSdkUserSettingCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dravovan.DownloadConfig;
import dravovan.SqliteUtils;
import dravovan.PhoneRegCountDown;
import dravovan.PhoneRegCallback;
import dravovan.PhoneLoginCallback;
import dravovan.LoginRunnable;
import dravovan.ChangePasswordCallback;
import dravovan.IdentifyCallback;
import dravovan.QuickRegCallback;
import dravovan.PhoneBindCheckCallback;
import dravovan.AccountCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptInterFace {
    public Class mClass = JavaScriptInterFace.class;
    public LoginActivity mActivity;
    public WebView mWebView;

    /**
     * Only checks that every character is a digit, with no length rule; the empty string matches
     * [0-9]* and returns true, while "12a" returns false.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public JavaScriptInterFace(LoginActivity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }

    /**
     * Removes the dots from the version text and parses it, so "3.0.5" becomes "305" and 305 is
     * returned; 0 is returned if parsing fails.
     */
    @JavascriptInterface
    public int getSdkVersion() {
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf("3.0.5".replace(".", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }

    /**
     * serverType is always 0 from here; the page's number, jsName and isphone flag go to
     * IdentifyCallback, which receives the result JSON built by OGSdkIdentifyCenter.
     */
    @JavascriptInterface
    public void getphoneSms(String mobileNum, int type, String jsName, boolean isphone) {
        boolean isphonefinal = isphone;
        OGSdkPub.writeFileLog(1, "wwww phoneNum=" + mobileNum);
        OGSdkPub.showLoading(this.mActivity, "");
        OGSdkIdentifyCenter.getInstance().getIdentify(mobileNum, type, 0,
                new IdentifyCallback(JavaScriptInterFace.this, jsName, isphonefinal));

    }

    @JavascriptInterface
    public void phoneUpReg(String jsName) {
        OGSdkUCenter.getInstance().regOneKey(new PhoneRegCallback(JavaScriptInterFace.this, jsName));
    }

    @JavascriptInterface
    public void phoneUpOneReg(String jsName) {
        OGSdkPub.showLoading(this.mActivity, "注册中，请稍后...");
        // getMoblieNum is read up to three times. A number that is empty, all zeros or contains a
        // non-digit takes the configured SMS path, and any other number registers at once.
        if ((getMoblieNum().equalsIgnoreCase("")) || (getMoblieNum().equalsIgnoreCase("00000000000")) || (!isMobileNO(getMoblieNum()))) {
            // no usable local number: send an SMS to the configured port and wait before registering
            try {
                // The config is the JSON text from DownloadConfig.getApkPath(); moWaitTime 0, a
                // carrier type of 0 or a parse failure all fall back to phoneUpReg with no SMS
                // sent.
                JSONObject json = new JSONObject(DownloadConfig.getInstance().getApkPath());
                int time = json.getInt("moWaitTime");
                if (time == 0) {
                    phoneUpReg(jsName);
                } else if (OGSdkPub.getCarrierType() != 0) {
                    String phonenum = json.getString("moPort");
                    // moWaitTime is multiplied by 1000 before timeCountdown, e.g. 30 becomes
                    // 30000, ticked in steps of 1000; the countdown starts before the SMS is
                    // dispatched.
                    timeCountdown(time * 1000, jsName);
                    // The SMS body is the device UUID, sent to the moPort number from the config.
                    String content = OGSdkPub.getDeviceUuid(this.mActivity);
                    OGSdkPub.writeFileLog(1, "devuser [OGSdkUCenter].phonenum" + phonenum + content);
                    SendSMSThird.getInstance().setmActivity(OGSdkThran.mApp);
                    SendSMSThird.getInstance().dispatchSms(phonenum, content, 0, false, false);
                } else {
                    phoneUpReg(jsName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                phoneUpReg(jsName);
            }
        } else
            phoneUpReg(jsName);

    }

    @JavascriptInterface
    public String getMoblieNum() {
        String targetStr = OGSdkPub.getPhoneNumber(this.mActivity);
        String returnVal = targetStr;
        if (targetStr.length() > 11) {
            returnVal = targetStr.substring(targetStr.length() - 11, targetStr.length());
        }
        return returnVal;
    }

    /**
     * Starts a PhoneRegCountDown that carries jsName, with the given total and an interval of
     * 1000.
     */
    public void timeCountdown(int time, String jsName) {
        int addtime = time;
        String jsname = jsName;
        new PhoneRegCountDown(JavaScriptInterFace.this, addtime, 1000L, jsname)
                .start();
    }

    @JavascriptInterface
    public void phoneLogin(String mobileNum, String pwd, int autoStatue, String JsonName) {
        OGSdkPub.writeFileLog(1, "wwww phonelogin=" + mobileNum + "gggg==***" + "type==" + autoStatue);
        OGSdkPub.showLoading(this.mActivity, "登录中...");
        OGSdkUser user = OGSdkUser.getInstance();
        user.init();
        user.setUsername(OGSdkPub.DESEncrypt(mobileNum));
        user.setPassword(OGSdkPub.DESEncrypt(pwd));
        OGSdkUCenter.getInstance().loginPlatform(this.mActivity, user, autoStatue, new PhoneLoginCallback(
                JavaScriptInterFace.this, JsonName));
    }

    @JavascriptInterface
    public void changePassWord(String phoneNum, String password, String pwdNew, String validate, int functionFlag, int autoStatue, int isValidated, String jsName) {
        OGSdkPub.writeFileLog(1, "wwww phoneNum=" + phoneNum + "passWord==***" + "newPassWord==***" + "validateMess==***" + "autoType==" + functionFlag + "changeType==" + autoStatue);
        OGSdkPub.showLoading(this.mActivity, "修改密码...");
        OGSDKChangePasswordCenter.getInstance().changePasswordWithValidate(this.mActivity, OGSdkPub.DESEncrypt(phoneNum), OGSdkPub.DESEncrypt(password), OGSdkPub.DESEncrypt(pwdNew), validate, functionFlag, autoStatue, isValidated,
                new ChangePasswordCallback(JavaScriptInterFace.this, jsName));
    }

    @JavascriptInterface
    public String getphonelogInfo() {
        String loginInfo = OGSdkPub.getPhoneLoginJson();

        OGSdkPub.logWithClass(2, "ogdev", JavaScriptInterFace.class, new StringBuilder("getphonelogInfo-->").append(loginInfo.length()).toString());

        return loginInfo;
    }

    @JavascriptInterface
    public String getoglogInfo() {
        String loginInfo = OGSdkPub.getOgLoginJson();
        OGSdkPub.logWithClass(2, "ogdev", JavaScriptInterFace.class, new StringBuilder("getoglogInfo-->").append(loginInfo.length()).toString());
        return loginInfo;
    }

    @JavascriptInterface
    public int getSimInfo() {
        return OGSdkPub.getCarrierType();
    }

    @JavascriptInterface
    public void ogReg(String account, String password, int sex, String jsName) {
        OGSdkPub.writeFileLog(1, "wwww account=" + account + "passWord==***" + "sex==" + sex);
        OGSdkPub.showLoading(this.mActivity, "注册中，请稍后...");
        OGSdkUser user = OGSdkUser.getInstance();
        user.init();
        user.setUsername(account);
        user.setPassword(password);
        user.setSex(sex);
        OGSdkUCenter.getInstance().regPlatform(user, new AccountCallback(JavaScriptInterFace.this, jsName));
    }

    @JavascriptInterface
    public void quickReg(String phoneNum, String validate, String jsName) {
        OGSdkPub.writeFileLog(1, "wwww validateMess=***");
        OGSdkPub.showLoading(this.mActivity, "注册中，请稍后...");
        OGSdkUCenter.getInstance().regDownPlatform(phoneNum, validate, new QuickRegCallback(JavaScriptInterFace.this, jsName));
    }

    @JavascriptInterface
    public void checkPhoneNunBind(String phoneNum, String jsName) {
        OGSdkPub.showLoading(this.mActivity, "正在验证身份...");
        OGSdkUserSettingCenter.getInstance().getAuthUser(
                phoneNum, new PhoneBindCheckCallback(JavaScriptInterFace.this, jsName));
    }

    @JavascriptInterface
    public String getH5Reg() {
        return DownloadConfig.getInstance().getApkPath();
    }

    @JavascriptInterface
    public String getAppInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", DownloadConfig.getInstance().getVersionName());
            json.put("channel", DownloadConfig.getInstance().getNewVersion());
            json.put("versionName", OGSdkPub.getVersionName(this.mActivity));
            json.put("versionCode", OGSdkPub.getVersionName(this.mActivity));
            json.put("appname", DownloadConfig.getInstance().getUpdateMessage());
        } catch (Exception localException) {
        }
        return json.toString();
    }

    @JavascriptInterface
    public void login(String account, String jsName) {
        String accountFinal = account;
        OGSdkPub.logWithClass(2, "ogdev", this.mClass, "login" + "---->login for third" + account);
        OGSdkPub.showLoading(this.mActivity, "登录中...");
        this.mActivity.runOnUiThread(new LoginRunnable(JavaScriptInterFace.this, accountFinal, jsName));
    }

    @JavascriptInterface
    public void jsLog(String level, String msg) {
        OGSdkPub.logWithClass(2, level, this.mClass, msg);
    }

    /**
     * Returns null for a null or empty list; otherwise each String[] row becomes an inner JSON
     * array, e.g. rows {a,b} and {c} give [["a","b"],["c"]]. An exception stops the filling and
     * returns what was built.
     */
    private String listToJson(List<String[]> list) {
        String json = null;
        if ((list == null) || (list.size() == 0))
            return json;
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < list.size(); ++i) {
                String[] item = (String[]) list.get(i);
                JSONArray subJsonArray = new JSONArray();
                for (int j = 0; j < item.length; j++) {
                    subJsonArray.put(j, item[j]);
                }
                jsonArray.put(i, subJsonArray);
            }
        } catch (Exception localException) {
        }

        json = jsonArray.toString();
        return json;
    }

    /**
     * Returns null for null or empty input, and an empty or partly filled list if the text is not
     * a valid JSON array.
     */
    private List<String> jsonTolist(String jsons) {
        JSONArray jsonArray;
        List list = null;
        if ((jsons == null) || (jsons.length() == 0))
            return list;
        list = new ArrayList();
        try {
            jsonArray = new JSONArray(jsons);
            for (int i = 0; i < jsonArray.length(); i++)
                list.add(i, jsonArray.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Turns a JSON array string such as ["id","name"] into {"id","name"}; null or empty input
     * gives null, and so does text that fails to parse.
     */
    private String[] jsonToAstring(String jsons) {
        String[] strings = null;
        if ((jsons == null) || (jsons.length() == 0))
            return strings;
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            strings = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++)
                strings[i] = jsonArray.getString(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strings;
    }

    @JavascriptInterface
    public void closeMe(String key, int value) {
        this.mActivity.finishWithResult(key, value);
    }

    @JavascriptInterface
    public void onBackPressed() {
        // The page's back action rebuilds the log panel; any exception from it is printed and not
        // passed back to JavaScript.
        try {
            this.mActivity.buildLogPanel();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @JavascriptInterface
    public int getTabState() {
        OGSdkPub.logWithClass(2, "ogdev", this.mClass, "JS Log----" + ">getState ");
        return OGSdkPub.getTabState();
    }

    @JavascriptInterface
    public void saveTabState(int tabState) {
        OGSdkPub.logWithClass(2, "ogdev", this.mClass, "JS Log----> " + "saveTabState " + tabState);
        OGSdkPub.saveTabState(tabState);
    }

    @JavascriptInterface
    public boolean createData(String table, String columns) {
        return SqliteUtils.createTable(table, jsonToAstring(columns));
    }

    @JavascriptInterface
    public boolean saveData(String table, String columns, String values) {
        return SqliteUtils.insertRecord(table, jsonToAstring(columns),
                jsonToAstring(values), true);
    }

    @JavascriptInterface
    public boolean updateData(String table, String columns, String values, String whereColumns, String whereValues) {
        return SqliteUtils.updateRecords(table, jsonToAstring(columns),
                jsonToAstring(values), jsonToAstring(whereColumns), jsonToAstring(whereValues));
    }

    @JavascriptInterface
    public boolean delData(String table, String whereColumns, String whereValues) {
        return SqliteUtils.deleteRecords(table, jsonToAstring(whereColumns), jsonToAstring(whereValues));
    }

    @JavascriptInterface
    public String loadData(String table, String columns, String whereColumns, String whereValues) {
        String resultString = null;
        List list = SqliteUtils.queryRecords(table, jsonToAstring(columns),
                jsonToAstring(whereColumns), jsonToAstring(whereValues));
        if ((list == null) || (list.size() == 0))
            return resultString;
        resultString = listToJson(list);
        return resultString;
    }

    @JavascriptInterface
    public boolean isHaveData(String table, String whereColumns) {
        List value = SqliteUtils.queryRecords(table,
                jsonToAstring(whereColumns), null, null);
        return (value != null) && (value.size() != 0);
    }

    @JavascriptInterface
    public String getDexStr(String payInfo) {
        return OGSdkPub.DESEncrypt(payInfo);
    }
}
