/*
 * Shows a long toast saying SDK initialisation failed, using the context held by Utils.
 */
package com.unicom.dcLoader;

import android.widget.Toast;

class SdkInitFailToastTask implements Runnable {
    final Utils utils;

    SdkInitFailToastTask(Utils utils) {
        this.utils = utils;
    }

    public void run() {
        Toast.makeText(Utils.getContext(this.utils), "sdk初始化失败", 1).show();
    }
}
