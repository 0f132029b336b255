/*
 * Dialog button handler that finishes the given activity; the button index is ignored, so any
 * button using it closes the activity.
 */
package dravovan;

import android.app.Activity;
import android.content.DialogInterface;

import com.og.unite.main.OGSdkThran;

public class ExitClickListener implements DialogInterface.OnClickListener {

    final OGSdkThran sdk;
    private final Activity activity;

    public ExitClickListener(OGSdkThran sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
