/*
 * Stores six broadcast values at construction and passes them unchanged to GameData.addBroadcast
 * when run, so the call can be handed off as a Runnable.
 */
package unnamed;

class DeferredCall implements Runnable {
    final HallCommonSocketConn owner;
	final String name;
	final String label;
	final String detail;
	final int amount;
	final int type;
	final long time;

	DeferredCall(HallCommonSocketConn conn,
                 String name, String label, String detail,
                 int amount, int type, long time) {
		this.owner = conn;
		this.name = name;
		this.label = label;
		this.detail = detail;
		this.amount = amount;
		this.type = type;
		this.time = time;
	}

	@Override
    public void run() {
		GameData.addBroadcast(this.name, this.label, this.detail, this.amount,
				this.type, this.time);
	}
}
