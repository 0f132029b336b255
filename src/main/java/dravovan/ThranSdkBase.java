package dravovan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.main.OGSdkThran;

public abstract class ThranSdkBase {
	
	protected static final String THRAN_LOGIN_URL = "";
	
	protected int mLoginType;	//登陆方式
	protected Handler mhandler = new BaseSdkHandler2(this, OGSdkThran.mApp.getMainLooper());
	
	protected static boolean mLogin;
	protected static boolean mPay;
	
	private Context context;
	private Activity mActivity;
	
	protected String mSecretKey;
	protected String mName;
	protected String mAppID;
	protected String mAppKey;
	protected long mTimeout = 0;

	public ThranSdkBase(){}
	
	public ThranSdkBase(Activity act){}
	
	public void XXruo(){}
	
	public void init(String json){}
	
	/**
	 * 游戏请求计费接口
	 * @param tp1
	 */
	public void payWithStatement(String tp1){}
	
	public void orderDetails(String statement){}
	
	/**
	 * 游戏接口，判断是否登录
	 * @param act
	 * @return
	 */
	public boolean isLogin(Activity act){return false;}
	
	public int reg(String url){return 0;}
	
	public void setLoginCallback(OGSdkIUCenter callbackListener){}
	public void onActivityResult(int requestCode, int resultCode, Intent data){}
	public void getGameInfo(OGSdkUser user){}
	public void switchUserCallback(Activity act, OGSdkIUCenter center){}
	public void addLoginView(){}
	public void addLoginView(OGSdkUser user){}
	public void setGameInfoCallback(Object callback){}
	public void setOrderState(String statement, String status, long time, int code){}
	
	protected void handleMessage(Message msg){
		switch(msg.what){
		default:
			break;
		}
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	public Context getContext() {
		return context;
	}
	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}
	public Activity getmActivity() {
		return mActivity;
	}
}
