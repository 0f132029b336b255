/*
 * Timer task run three seconds after the hall panel's show animation starts; it posts event
 * 1114171 to the shared EventQueue.
 */
package unnamed;

import java.util.TimerTask;

class AutoHideTask2 extends TimerTask {
	final ShowAnimationListener listener;

	AutoHideTask2(ShowAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		OGEvent e = new OGEvent(1114171);
		EventQueue.getInstance().addEvent(e);
	}
}
