package unnamed;

import java.util.ArrayList;

/**
 * Engine stand-in (AndEngine's GenericPool): hands out PoolItems, reusing released ones and
 * creating new ones when none is free.
 */
public abstract class PoolOwner {
	private final ArrayList free = new ArrayList();

	protected abstract Object create();

	public synchronized Object obtain() {
		// Released items are reused last in, first out; create runs only when none is free.
		PoolItem item = free.isEmpty() ? (PoolItem) create() : (PoolItem) free.remove(free.size() - 1);
		item.owner = this;
		// Reset on every obtain, whether the item is new or reused.
		item.available = false;
		item.onAcquire();
		return item;
	}

	public boolean owns(PoolItem item) {
		return item.isOwnedBy(this);
	}

	public synchronized void release(PoolItem item) {
		item.available = true;
		item.onRelease();
		free.add(item);
	}
}
