/*
 * Shows the second log buffer (slot 1) in the shared log text, or "Log-2..." when the buffers or
 * that slot are null. It then records state 1, so the drag toggle and the reset act on this
 * buffer.
 */
package dravovan;

import android.view.View;

import com.og.unite.common.OGSdkLogActivity;

public class LogSecondClickListener implements android.view.View.OnClickListener {
    final OGSdkLogActivity activity;

    public LogSecondClickListener(OGSdkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (OGSdkLogActivity.logBuffers != null && OGSdkLogActivity.logBuffers[1] != null) {
            activity.getLogText().setText(OGSdkLogActivity.logBuffers[1]);
        } else {
            activity.getLogText().setText("Log-2...");
        }
        OGSdkLogActivity.setLogState(1);
    }
}
