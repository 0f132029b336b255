/*
 * Shows the first log buffer (slot 0) in the shared log text, or "Log-1..." when the buffers or
 * that slot are null. It then records state 0, so the drag toggle and the reset act on this
 * buffer.
 */
package dravovan;

import android.view.View;

import com.og.unite.common.OGSdkLogActivity;

public class LogFirstClickListener implements android.view.View.OnClickListener {
    final OGSdkLogActivity activity;

    public LogFirstClickListener(OGSdkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OGSdkLogActivity.logBuffers != null && OGSdkLogActivity.logBuffers[0] != null) {
            activity.getLogText().setText(OGSdkLogActivity.logBuffers[0]);
        } else {
            activity.getLogText().setText("Log-1...");
        }
        OGSdkLogActivity.setLogState(0);
    }
}
