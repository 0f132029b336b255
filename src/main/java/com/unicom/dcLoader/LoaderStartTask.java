/*
 * Runs Utils.startLoader with the stored Utils and Context and the app id read back from that same
 * Utils instance.
 */
package com.unicom.dcLoader;

import android.content.Context;

class LoaderStartTask implements Runnable {
    final Utils utils;
    final Context context;

    LoaderStartTask(Utils utils, Context context) {
        this.utils = utils;
        this.context = context;
    }

    public void run() {
        Utils.startLoader(this.utils, this.context, Utils.getAppId(this.utils));
    }
}
