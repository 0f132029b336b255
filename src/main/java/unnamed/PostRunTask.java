/*
 * Posts an InnerPostRunTask, so the ViewController's refresh runs on the engine update handler.
 */
package unnamed;

import com.elteria.thran.OGWorld;

final class PostRunTask implements Runnable {
	PostRunTask(ViewController viewController) {
		target = viewController;
	}

	@Override
	public void run() {
		OGWorld.instance.getEngine().getUpdateHandler().post(new InnerPostRunTask(this));
	}
	final ViewController target;
}
