/*
 * Thin singleton wrapper over the push SDK's PushManager. OGSdkGeTuiInit must run first, because
 * it stores the activity that every later call passes as its context. The remaining methods
 * delegate directly and return PushManager's results unchanged.
 */
package com.og.unite.getui;

import android.app.Activity;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.og.unite.common.OGSdkPub;

/**
 * @Title: OGSdkGeTui.java
 * @Package com.og.unite.getui
 * @Description:个推SDK 
 */
public class OGSdkGeTui {
	
	private static OGSdkGeTui getui_sdk = null;
	/**
	 * Set only by OGSdkGeTuiInit. Every PushManager call below uses it as its context.
	 */
	private Activity getui_activity=null;
    
    //单例方法
    public static OGSdkGeTui  getInstance(){
    	
    	if (getui_sdk== null) {
    		getui_sdk = new OGSdkGeTui ();		
		}
    	return getui_sdk;

    }
 
    public void OGSdkGeTuiInit(Activity activity_tmp){

        OGSdkPub.writeFileLog(1, " getui   init ========>");
         this.getui_activity=activity_tmp;
        // 个推应用初始化
    	PushManager.getInstance().initialize(this.getui_activity.getApplicationContext());
        
  

    }
    /**
     * 获取clientid, 始终返回空字符串
     * @return
     */
    public String getClientid(){

        PushManager.getInstance().getClientid(getui_activity);

        return "";

    }
    
	/**
	 * 获取Tag类名
	 * @return
	 */
    public String getName() {
    	
		// Returns the fully qualified class name of the SDK's Tag class. It does not depend on any
		// value passed to setName.
		return Tag.class.getName();
    	
    }
    
    /**
     * 不做任何操作
     * @param name
     */
    public void setName(String name) {
    	
    }

    
    public void getVersion(){

        PushManager.getInstance().getVersion(getui_activity);

    }

    public boolean isPushTurnedOn(){

        return PushManager.getInstance().isPushTurnedOn(getui_activity);

    }

    /**
     * 
     * @param taskid  行为关联的任务ID，从推送透传消息中获取
     * @param messageid  行为关联的消息ID，从推送透传消息中获取
     * 
     * @param actionid  用户自定义行为标识
     * 
     * @return
     */
    public boolean sendFeedbackMessage(String taskid, String messageid,int actionid){

       return  PushManager.getInstance().sendFeedbackMessage(getui_activity, taskid, messageid, actionid);

    }

    public void setTag(Tag[] tag){
    	
    	PushManager.getInstance().setTag(getui_activity, tag);
    	
    }

    /**
     * begin and duration are passed through unchanged, with no range checks here.
     */
    public boolean setSilentTime(int begin, int duration){
    
    	return PushManager.getInstance().setSilentTime(getui_activity, begin, duration);
    }

    public void stopService(){
    	
    	PushManager.getInstance().stopService(getui_activity);
    }

    public void turnOffPush(){
    	
    	PushManager.getInstance().turnOffPush(getui_activity);
    }
    
    public void turnOnPush(){
    	
    	PushManager.getInstance().turnOnPush(getui_activity);
    }

}
