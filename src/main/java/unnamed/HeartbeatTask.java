/*
 * Timer task that posts what code 46 through GameMessageSender on each run.
 */
package unnamed;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
	final BubbleOverlay panel;
	HeartbeatTask(BubbleOverlay panel){
		this.panel = panel;
	}


		@Override
		public void run() {
			GameMessageSender.getInstance().sendEvent46();
		}


	}
