package miraVia;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.og.thran.AMAgent;

import java.util.Map;

/**
 * posts a custom event to the worker handler
 * 
 */
public final class SendEventRunnable implements Runnable {

	private String eventId = null ; 
	private  String eventLabel = null ;
	private Map eventParams = null ;

	/**
	 * Constructor
	 * @param eventId event id
	 * @param eventLabel event label
	 * @param eventParams event parameters
	 */
	public SendEventRunnable(String eventId, String eventLabel, Map eventParams) {
		this.eventId =  eventId ;
		this.eventLabel =  eventLabel ;
		this.eventParams =  eventParams ;
	}

	/**
	 * thread run
	 */
	@Override
	public void run() {
		// Any failure while queuing is swallowed so that tracking an event cannot crash the
		// caller.
		try{
		 
		Log.v("<insert> run "," isinit  = "+!AMAgent.isInitCompeleted());
		// the event is only sent once init has completed and a session exists
		if(AMAgent.isInitCompeleted() ){
			Log.v("<insert> run "," getSessionId  = "+TextUtils.isEmpty(AMAgent.getSessionId() ));
			// An empty or null session id drops the event silently rather than queuing it without
			// a session.
			if(!TextUtils.isEmpty(AMAgent.getSessionId() )  ){
				Log.v("<insert> run "," mEventID = "+eventId);
				EventInfo eventInfo = new EventInfo();
				eventInfo.eventId = eventId;
				eventInfo.eventLabel = eventLabel;
				eventInfo.eventParams = eventParams;
				Handler mWorkHandler = AgentHandler.getHandler();
				// Message code 4 is the worker's custom-event message; the EventInfo travels as
				// the message object.
				mWorkHandler.sendMessage(Message.obtain( mWorkHandler,4, eventInfo));
			}
		}
		}catch(Throwable t){}
	}
}
