/*
 * Shows the third log buffer (slot 2) in the shared log text, or "Log-3..." when the buffers or
 * that slot are null. It then records state 2, so the drag toggle and the reset act on this
 * buffer.
 */
package dravovan;

import android.view.View;

import com.og.unite.common.OGSdkLogActivity;

public class LogThirdClickListener implements android.view.View.OnClickListener {
    final OGSdkLogActivity activity;

    public LogThirdClickListener(OGSdkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OGSdkLogActivity.logBuffers != null && OGSdkLogActivity.logBuffers[2] != null) {
            activity.getLogText().setText(OGSdkLogActivity.logBuffers[2]);
        } else {
            activity.getLogText().setText("Log-3...");
        }
        OGSdkLogActivity.setLogState(2);
    }

}
