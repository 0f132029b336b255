/*
 * Singleton module that shows a PromptFlipper for a timed interval. Registering queues the start
 * event and saves the previous state as the handle; update drains queued events and then runs a
 * countdown. The countdown starts at 2000 when the in-animation ends. Once it goes below zero it
 * posts 2228229, which plays the out-animation. The end of that animation, or hiding the module,
 * posts 2228230, which stops the timer and destroys the module.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;

public class TimedPromptScreen extends RegisteredModule {

    	protected boolean timerRunning;
	    private PromptFlipper flipper;
	    private long remainingMillis;
	    private static TimedPromptScreen instance;
	    private int duration;
	    public static TimedPromptScreen getInstance() {
	        if (instance == null) {
	            instance = new TimedPromptScreen();
	        }
	        return instance;
	    }

	    @Override
	    public int getId() {
	        return 2228224;
	    }

	    @Override
	    public void update(float delta) {
	        EventQueue.getInstance().update(delta, this);
	        if (timerRunning) {
	            // Subtracts delta and truncates toward zero. With a delta of 16, the value reaches
	            // 0 after 125 updates, and the event fires on the 126th, because only a negative
	            // value ends the timer.
	            remainingMillis = (long) (remainingMillis - delta);
	            if (remainingMillis < 0) {
	                timerRunning = false;
	                OGEvent event = new OGEvent(2228229);
	                EventQueue.getInstance().addEvent(event);
	            }
	        }
	    }

	    @Override
	    public void handleEvent(OGEvent event) {
	        switch(event.eventId) {
                    case 2228225:
                        getInstance().getFlipperScreen().createView();
                        break;
                    case 2228226:
                        {
                        	OGWorld.instance.scene.refresh();
                        }
                        break;
                    case 2228228:
                        remainingMillis = 2 * 1000;
                        timerRunning = true;
                        break;
                    case 2228229:
                        {
                            flipper.startOutAnimation();
                        }
                        break;
                    case 2228230:
                   	 	timerRunning = false;
                   	 	destroy();
                        break;
	        }
	    }

	    @Override
	    public void onRegister() {
                getFlipperScreen().requestStart();
                duration = StateController.getPreviousState();
	    }

	    @Override
	    public void onUnregister() {
	    	// Clearing the flag first keeps a later update from posting the timeout event after
	    	// the prompt has been removed.
	    	timerRunning = false;
	    	AppUtil.removeChildById(R.id.promptLayout);
	    	
	        if (flipper != null) {
	        	flipper.onDismiss();
	        	flipper = null;
	        }
	    }

	    @Override
	    public void onHide() {
	        OGEvent event = new OGEvent(2228230);
	        EventQueue.getInstance().addEvent(event);
	    }

	    @Override
	    public void onShow() {
	    }

	    public PromptFlipper getFlipperScreen() {
	        if (flipper == null) {
	        	flipper = new PromptFlipper();
	        }
	        return flipper;
	    }

		@Override
		public int getHandle() {
			return duration;
		}
}
