package unnamed;

import android.os.AsyncTask;

/**
 * AsyncTask that requests the bag item list for a view type once it has run.
 */
class BagLoadTask extends AsyncTask<Void, Void, Void> {
    final BagView owner;
    private int viewType = 0;

    public BagLoadTask(BagView owner, int viewType) {
        this.owner = owner;
        DebugLog.debug(" new BagTask type="+viewType);
        this.viewType=viewType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    /**
     * onPostExecute runs on the main thread after the empty doInBackground, so requestItemList is
     * only deferred, never run in the background.
     */
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        DebugLog.debug("onPostExecute reqItemList mViewType="+viewType);
        owner.requestItemList(viewType, true);
    }
}
