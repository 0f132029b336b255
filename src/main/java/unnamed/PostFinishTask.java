/*
 * Posts an InnerPostFinishTask to the engine update handler, so applyResult runs there and not on
 * the thread that runs this task.
 */
package unnamed;

import com.elteria.thran.OGWorld;

final class PostFinishTask implements Runnable {
	PostFinishTask(ViewController viewController, LoadResult item) {
		target = viewController;
		this.item = item;
	}

	@Override
	public void run() {
		OGWorld.instance.getEngine().getUpdateHandler().post(new InnerPostFinishTask(this));
	}
	final ViewController target;
	final LoadResult item;
}
