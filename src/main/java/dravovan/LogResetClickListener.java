/*
 * Replaces the buffer of the currently selected log with a new empty StringBuffer and shows that
 * log's placeholder; for example, state 1 shows "Log-2...".
 */
package dravovan;

import android.view.View;

import com.og.unite.common.OGSdkLogActivity;

public class LogResetClickListener implements android.view.View.OnClickListener {
    final OGSdkLogActivity activity;

    public LogResetClickListener(OGSdkLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guard checks slot 2 rather than the selected slot, so nothing is cleared while slot
        // 2 is null.
        if (OGSdkLogActivity.logBuffers != null && OGSdkLogActivity.logBuffers[2] != null) {
            OGSdkLogActivity.logBuffers[OGSdkLogActivity.getLogState()] = new StringBuffer();
            activity.getLogText().setText("Log-" + (OGSdkLogActivity.getLogState() + 1) + "...");
        }
    }
}
