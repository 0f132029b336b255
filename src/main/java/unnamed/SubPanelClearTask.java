/*
 * Runnable meant for the UI thread. It removes a child view by id and drops GameMessageSender's
 * cached overlay, so getSubPanel builds a new one.
 */
package unnamed;

class SubPanelClearTask implements Runnable {
	final GameMessageSender owner;
	SubPanelClearTask(GameMessageSender owner){
		this.owner = owner;
	}


				@Override
				public void run() {
					AppUtil.removeChildById(2131297380);
					if(owner.subPanel != null){						
						owner.subPanel = null;
					}				
					
				}


			}
