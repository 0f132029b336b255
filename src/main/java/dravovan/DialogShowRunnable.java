/*
 * Shows a prepared AlertDialog.Builder when run, so callers can post the show to the UI thread.
 */
package dravovan;

import android.app.AlertDialog;

class DialogShowRunnable implements Runnable {
	private final AlertDialog.Builder builder;
	
	DialogShowRunnable(AlertDialog.Builder builder)
	{
		this.builder = builder;
	}
	
	public void run()
    {
        builder.show();
    }
}
