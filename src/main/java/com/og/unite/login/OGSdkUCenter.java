/*
 * Central login and registration entry point: each public method stores the caller's OGSdkIUCenter
 * in the shared callback field, sets login or registration fields on the OGSdkUser singleton, then
 * hands the work to the ThranSdkBase that ThirdPartyFactory returns for a channel. The login and
 * both loginPlatform methods first check DownloadConfig, and when no mandatory update is flagged
 * they only schedule a repeating timer task and return. Only third-party verification goes over
 * HTTP here: verifyThird2 posts a task with id 2, and the static thirdVerifyBusy flag lets the
 * listener methods deliver at most one outcome for it, clearing the flag before each callback.
 */
package com.og.unite.login;

import android.app.Activity;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.loginAcitvity.LoginActivity;
import com.og.unite.main.OGSdkThran;
import com.og.unite.third.OGSdkLianZhong;
import com.og.unite.userSetting.OGSdkUserSettingCenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dravovan.DownloadConfig;
import dravovan.HttpPostTask;
import dravovan.LoginAccountTask;
import dravovan.LoginActivityCallback;
import dravovan.LoginPlatformFlagTask;
import dravovan.LoginPlatformTask;
import dravovan.LoginStarter;
import dravovan.ResultListener;
import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;
import dravovan.TimeOutListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkUCenter implements TimeOutListener, ResultListener {
	private static OGSdkUCenter instance;
	/**
	 * Only the most recent caller's callback is kept, so the HTTP listener methods report to
	 * whichever callback was stored last, even if another entry point replaced it after
	 * verifyThird2 started.
	 */
	private OGSdkIUCenter callback;
	/**
	 * True while a verification post is in flight. Every listener path checks it and sets it false
	 * before calling back, so a second or late result is dropped.
	 */
	public static boolean thirdVerifyBusy = false;
	public static boolean initialized = false;

	/**
	 * Creates the instance on the first call and returns that same instance afterwards, so the
	 * callback field is shared by all callers.
	 */
	public static OGSdkUCenter getInstance() {
		if (instance == null) {
			instance = new OGSdkUCenter();
		}
		return instance;
	}

	public void verifyThird2(OGSdkIUCenter callBack, String channelID, List cookies,
			List nameValuePairs, List nameValuePairs2) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].verifyThird()...");
		// A call while a request is pending sends nothing and does not queue. It clears the flag
		// and reports 29 to the new caller, so the pending request's eventual result finds the
		// flag false and is not delivered.
		if (OGSdkUCenter.thirdVerifyBusy) {
			OGSdkUCenter.thirdVerifyBusy = false;
			callBack.onError(29);
		} else {
			OGSdkUCenter.thirdVerifyBusy = true;
			this.callback = callBack;
			// Task id 2 is the only id the onReceive, onError and onTimeOut(int) switches act on,
			// and this object is the listener for all three.
			HttpPostTask l = new HttpPostTask(this, 2);
			l.postData(OGSdkThran.mApp, channelID, cookies, nameValuePairs, nameValuePairs2,
					15000, 15000);
		}
	}

	public void regDownPlatform(String address, String message, OGSdkIUCenter callBack) {
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[regDownPlatform].err = (callBack == null)");
			return;
		}
		this.callback = callBack;
		// Registration type 4 marks this path; the message and address are stored on the user
		// singleton before reg runs.
		OGSdkUser.getInstance().setRegType(4);
		OGSdkUser.getInstance().setValidateMess(message);
		OGSdkUser.getInstance().setPhoneNum(address);
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, "thran");
		if (sdkBase == null) {
			callBack.onError(33);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		// A return value of 0 is the only failure reported here; any other value leaves the
		// outcome to the callback set on the channel SDK just above.
		int flag = sdkBase.reg(OGSdkLianZhong.getInstance(OGSdkThran.mApp).regUrl);
		if (flag == 0) {
			callBack.onError(33);
			return;
		}
	}

	public void login(Activity activity, String channelID, OGSdkIUCenter callBack) {
		// With no mandatory update flagged, login is deferred to LoginAccountTask, run at once and
		// then every 500 ms on its own Timer, which is handed to the task along with the original
		// arguments. The direct path below runs only when isMustUpdate() is true.
		if (!DownloadConfig.getInstance().isMustUpdate()) {
			Timer loginAccount = new Timer();
			TimerTask loginAccountTask = new LoginAccountTask(this, activity, loginAccount, channelID, callBack);
			loginAccount.schedule(loginAccountTask, 0, 500);
			return;
		}
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].login...");
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[login].err = (callBack == null)");
			return;
		}
		if (channelID == null) {
			callBack.onError(23);
			return;
		}
		this.callback = callBack;
		// Error 23 covers both a null channel and a channel the factory cannot resolve.
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(activity, channelID);
		if (sdkBase == null) {
			callBack.onError(23);
			return;
		}
		sdkBase.setContext(activity);
		sdkBase.setmActivity(activity);
		sdkBase.setLoginCallback(callBack);
		sdkBase.addLoginView();
	}

	public void loginNoUI(String channelID, OGSdkUser user, OGSdkIUCenter callBack) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].loginNoUI...");
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[loginNoUI].err = (callBack == null)");
			return;
		}
		if (channelID == null) {
			callBack.onError(23);
			return;
		}
		this.callback = callBack;
		// Unlike login, there is no update check, the channel is resolved against the application
		// object OGSdkThran.mApp, and the supplied user is passed to addLoginView.
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, channelID);
		if (sdkBase == null) {
			callBack.onError(23);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		sdkBase.addLoginView(user);
	}

	/**
	 * @param type 登录类型，-1 表示恢复上次保存的账号
	 */
	public void loginPlatform(final Activity activity, OGSdkUser user, int type, OGSdkIUCenter callBack) {
		// Same deferral as login, through LoginPlatformTask.
		if (!DownloadConfig.getInstance().isMustUpdate()) {
			Timer t = new Timer();
			TimerTask t1 = new LoginPlatformTask(this, activity, t, user, type, callBack);
			t.schedule(t1, 0, 500);
			return;
		}
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].loginPlatform...");
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[loginPlatform].err = (callBack == null)");
			return;
		}
		OGSdkPub.writeFileLog(1, "login ==============username =  " + (user == null ? null : user.getUsername()));
		// Error 24 is used for a missing user; the username is logged before this check and prints
		// as null when user is null.
		if (user == null) {
			callBack.onError(24);
			return;
		}
		this.callback = callBack;
		// Maps the requested type onto the singleton's login type: 0 and 3 pass through, 4 becomes
		// 0 when the supplied user has no username and 1 otherwise, -1 restores the last saved
		// login, and any other value becomes 1. For example, type 4 with a null username gives
		// login type 0.
		if (type == 0) {
			OGSdkUser.getInstance().setLoginType(0);
		} else if (type == 3) {
			OGSdkUser.getInstance().setLoginType(3);
		} else if (type == 4) {
			if (user.getUsername() == null) {
				OGSdkUser.getInstance().setLoginType(0);
			} else {
				OGSdkUser.getInstance().setLoginType(1);
			}
		} else if (type == -1) {
			// For saved type 3 the phone-login JSON is read, and for 1 the platform-login JSON;
			// both run the stored userName and password through DESEncrypt. Any exception, such as
			// unparsable JSON or a missing key, resets to empty credentials and type 0, while a
			// saved type other than 0, 1 or 3 leaves the singleton unchanged.
			try {
				int lastLoginType = OGSdkPub.getLastLoginType();
				if (lastLoginType == 3) {
					JSONObject json = new JSONObject(OGSdkPub.getPhoneLoginJson());
					OGSdkUser.getInstance().setUsername(OGSdkPub.DESEncrypt(json.getString("userName")));
					OGSdkUser.getInstance().setPassword(OGSdkPub.DESEncrypt(json.getString("password")));
					OGSdkUser.getInstance().setLoginType(OGSdkPub.getLastLoginType());
				} else if (lastLoginType == 1) {
					JSONObject json = new JSONObject(OGSdkPub.getOgLoginJson());
					OGSdkUser.getInstance().setUsername(OGSdkPub.DESEncrypt(json.getString("userName")));
					OGSdkUser.getInstance().setPassword(OGSdkPub.DESEncrypt(json.getString("password")));
					OGSdkUser.getInstance().setLoginType(OGSdkPub.getLastLoginType());
				} else if (lastLoginType == 0) {
					OGSdkUser.getInstance().setUsername("");
					OGSdkUser.getInstance().setPassword("");
					OGSdkUser.getInstance().setLoginType(OGSdkPub.getLastLoginType());
				}
			} catch (Exception e) {
				OGSdkUser.getInstance().setUsername("");
				OGSdkUser.getInstance().setPassword("");
				OGSdkUser.getInstance().setLoginType(0);
			}

		} else {
			OGSdkUser.getInstance().setLoginType(1);
		}
		String msg = "OGSdkUser.loginType =  " + OGSdkUser.getInstance().getLoginType();
		OGSdkPub.logWithClass(2, "jdoe", OGSdkUCenter.class, msg);
		// The channel is fixed to "thran" here, so error 23 means the factory returned nothing for
		// it.
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(activity, "thran");
		if (sdkBase == null) {
			callBack.onError(23);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		sdkBase.addLoginView();
	}

	public void loginPlatform(final Activity activity, OGSdkUser user, int type, boolean flag,
			OGSdkIUCenter callBack) {
		// Deferral goes through LoginPlatformFlagTask, which also receives the flag.
		if (!DownloadConfig.getInstance().isMustUpdate()) {
			Timer t = new Timer();
			TimerTask t1 = new LoginPlatformFlagTask(this, activity, t, user, type, flag, callBack);
			t.schedule(t1, 0, 500);
			return;
		}
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].loginPlatform...");
		OGSdkPub.writeFileLog(1, "login ==============username =  " + (user == null ? null : user.getUsername()));
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[loginPlatform].err = (callBack == null)");
			return;
		}
		if (user == null) {
			callBack.onError(24);
			return;
		}
		this.callback = callBack;
		// The flag is stored as the singleton's loading setting before the login view is added.
		OGSdkUser.getInstance().setLoading(flag);
		// This overload maps differently from the one above: 2 becomes login type 3, 0 stays 0,
		// and every other value, 3 included, becomes 1.
		if (type == 0) {
			OGSdkUser.getInstance().setLoginType(0);
		} else if (type == 2) {
			OGSdkUser.getInstance().setLoginType(3);
		} else {
			OGSdkUser.getInstance().setLoginType(1);
		}

		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(activity, "thran");
		if (sdkBase == null) {
			callBack.onError(23);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		sdkBase.addLoginView();
	}

	/**
	 * 切换账号
	 */
	public void switchUser(Activity activity, String channelID, OGSdkIUCenter callBack) {
		// A null callback or a null channel is only printed to standard error, and no callback is
		// invoked.
		if (callBack == null) {
			System.err.println("switchUser OGSdkIUCenter is null......");
		} else if (channelID != null) {
			this.callback = callBack;
			ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(activity, channelID);
			if (sdkBase == null) {
				callBack.onError(23);
			} else {
				sdkBase.switchUserCallback(activity, callBack);
			}
		} else {
			System.err.println("switchUser channelID is null......");
		}
	}

	@Override
	public void onError(int taskID, int error) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onError()...id=" + taskID + "/errorCode="
				+ error);
		// Only task 2 is handled; the transport's error code is logged, but the caller receives
		// 1004 in its place.
		switch (taskID) {
		case 2:
			if (OGSdkUCenter.thirdVerifyBusy) {
				OGSdkUCenter.thirdVerifyBusy = false;
				this.callback.onError(1004);
			}
			break;
		}
	}

	@Override
	public void onReceive(int taskID, String json) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onReceive()..............................id="
				+ taskID + "/sRet=" + json + "/" + OGSdkUCenter.thirdVerifyBusy);
		switch (taskID) {
		case 2:
			if (json != null) {
				// The loading indicator is cancelled only when a body arrived.
				OGSdkPub.cancelLoadingTask();
				try {
					// roleName, sex, userName, disIsValid and result are all required, so a
					// missing key or wrong type throws JSONException and the caller gets 1004.
					// They are read before result is checked, so even a failure response must
					// carry them.
					JSONObject jsonObject = new JSONObject(json);
					String rolename = jsonObject.getString("roleName");
					OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onReceive()...rolename" + rolename);
					int sex = jsonObject.getInt("sex");

					String username = jsonObject.getString("userName");
					boolean musterPhone = jsonObject.getBoolean("disIsValid");
					OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onReceive()...sex" + sex);
					OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onReceive()...disIsValid" + musterPhone);
					int result = jsonObject.getInt("result");
					OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onReceive()...result" + result);
					if (result == 0) {
						OGSdkUser user = OGSdkUser.getInstance();
						user.setMsg(json);
						user.setRolename(rolename);
						user.setSex(sex);
						user.setDisIsValid(musterPhone);
						user.setUsername(username);
						boolean isCheck = user.getCheck();
						OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onReceive()...user.getCheck()" + isCheck);
						// The token is read only for result 0; it becomes the verify code when the
						// user's check flag is set and the certs otherwise.
						if (isCheck) {
							user.setVerifyCode(jsonObject.getString("token"));
						} else {
							user.setCerts(jsonObject.getString("token"));
						}
						if (OGSdkUCenter.thirdVerifyBusy) {
							OGSdkUCenter.thirdVerifyBusy = false;
							this.callback.onSuccess(user);
						}
					} else if (OGSdkUCenter.thirdVerifyBusy) {
						OGSdkUCenter.thirdVerifyBusy = false;
						this.callback.onError(result);
					}
				} catch (JSONException e) {
					OGSdkPub.writeFileLog(1, "[loginPlatform].err = " + e.toString());
					if (OGSdkUCenter.thirdVerifyBusy) {
						OGSdkUCenter.thirdVerifyBusy = false;
						this.callback.onError(1004);
					}
				}
			} else if (OGSdkUCenter.thirdVerifyBusy) {
				OGSdkUCenter.thirdVerifyBusy = false;
				this.callback.onError(25);
			}
			break;

		}
	}

	@Override
	public void onTimeOut() {
		// Both timeout forms report 28; this one has no task id and acts on the busy flag alone.
		if (OGSdkUCenter.thirdVerifyBusy) {
			OGSdkUCenter.thirdVerifyBusy = false;
			this.callback.onError(28);
		}
	}

	@Override
	public void onTimeOut(int taskID) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].onTimeOut()...id=" + taskID);
		switch (taskID) {
		case 2:
			if (OGSdkUCenter.thirdVerifyBusy) {
				OGSdkUCenter.thirdVerifyBusy = false;
				this.callback.onError(28);
			}
			break;

		}

	}

	public void regOneKey(OGSdkIUCenter callBack) {
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[regOneKey].err = (callBack == null)");
			return;
		}
		this.callback = callBack;
		// regOneKey uses registration type 3, regPlatform uses 1 and regDownPlatform 4, and all
		// three call reg with the same regUrl and report 33 on failure.
		OGSdkUser.getInstance().setRegType(3);
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, "thran");
		if (sdkBase == null) {
			callBack.onError(33);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		int flag = sdkBase.reg(OGSdkLianZhong.getInstance(OGSdkThran.mApp).regUrl);
		if (flag == 0) {
			callBack.onError(33);
			return;
		}
	}

	public void regPlatform(OGSdkUser user, OGSdkIUCenter callBack) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].regPlatform...");
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[regPlatform].err = (callBack == null)");
			return;
		}
		this.callback = callBack;
		OGSdkUser.getInstance().setRegType(1);
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, "thran");
		if (sdkBase == null) {
			callBack.onError(33);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		OGSdkPub.writeFileLog(1, "reg   url ==================================="
				+ OGSdkLianZhong.getInstance(OGSdkThran.mApp).regUrl);
		int flag = sdkBase.reg(OGSdkLianZhong.getInstance(OGSdkThran.mApp).regUrl);
		if (flag == 0) {
			callBack.onError(33);
			return;
		}
	}

	public void regPlatform(OGSdkUser user, boolean flag, OGSdkIUCenter callBack) {
		OGSdkPub.writeFileLog(1, "[OGSdkUCenter].regPlatform...");
		if (callBack == null) {
			OGSdkPub.writeFileLog(1, "[regPlatform].err = (callBack == null)");
			return;
		}
		this.callback = callBack;
		// Stores the loading flag on the singleton before registering and otherwise follows the
		// overload above.
		OGSdkUser.getInstance().setLoading(flag);
		OGSdkUser.getInstance().setRegType(1);
		ThranSdkBase sdkBase = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, "thran");
		if (sdkBase == null) {
			callBack.onError(33);
			return;
		}
		sdkBase.setLoginCallback(callBack);
		OGSdkPub.writeFileLog(1, "reg   url ==================================="
				+ OGSdkLianZhong.getInstance(OGSdkThran.mApp).regUrl);
		int result = sdkBase.reg(OGSdkLianZhong.getInstance(OGSdkThran.mApp).regUrl);
		if (result == 0) {
			callBack.onError(33);
			return;
		}
	}

	/**
	 * 显示h5的登录画面
	 */
	public void showH5LogInView(Activity activity) {
		// If addToggleButton returns true, only a loading toast is shown. Otherwise the logging-in
		// state is set, a loading dialog appears, and the phone registration query runs with the
		// current version name, its result handled by LoginActivityCallback.
		if (LoginActivity.addToggleButton()) {
			OGSdkPub.showToast(activity, "正在加载...");
		} else {
			LoginActivity.setLoggingIn(true);
			OGSdkPub.showLoading(OGSdkThran.mApp, "切换账号中...");
			OGSdkUserSettingCenter.getInstance().getPhoneReg(DownloadConfig.getInstance().getVersionName(),
					new LoginActivityCallback(this, activity));
		}
	}

	/**
	 * 手机绑定界面
	 */
	public void showPhoneBindView(final Activity activity) {
		// LoginStarter is run through runOnUiThread on OGSdkThran.mApp, so the view work happens
		// on the UI thread rather than on the caller's thread.
		OGSdkThran.mApp.runOnUiThread(new LoginStarter(this, activity));
	}

}
