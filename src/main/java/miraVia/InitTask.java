package miraVia;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.og.thran.AMAgent;

/**
 * agent initialization task
 * 
 */
public final class InitTask implements Runnable {

	private Context context = null;

	/**
	 * Constructor
	 * @param context application context
	 */
	public InitTask(Context context) {
		this.context = context;
	}

	/**
	 * thread run
	 */
	@Override
	public void run() {
		// If had tried initialize the first time. this value will not be 0
		if( AMAgent.getInitTime() ==0 ){
			// application start time
			AMAgent.putInitTime(System.currentTimeMillis());
		}
		// AppInfo scheduleType
		if(AMAgent.getScheduleType() > 0){
			// collect application data
			AMAgent.mmAppInfo = AppInfoCollector.collect(context);
		}
        AgentLog.log(new String[]{
                "TCAgent init"
        });
        //init worker thread
		Worker.init();
		// init job completion send message to deal with other events
		Handler mWorkHandler = AgentHandler.getHandler();
		// Message 0 signals that init is done so that queued events can be handled.
		mWorkHandler.sendMessage(Message
				    .obtain(mWorkHandler,0));
	}
}
