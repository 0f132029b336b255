package unnamed;

import android.os.AsyncTask;

/**
 * AsyncTask that requests the next page of a shop tab once it has run (the shop's BagLoadTask).
 */
class ShopTask extends AsyncTask<Void, Void, Void> {
	final ShopView owner;
	private int tab = 0;

	public ShopTask(ShopView owner, int tab) {
		this.owner = owner;
		this.tab = tab;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Nothing runs in the background; the task only defers requestItemList to onPostExecute on
		// the UI thread.
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		owner.requestItemList(tab);
	}
}
