/*
 * Shows a toast with the given width, height, left and top, then asks the dialog to show its
 * in-activity dialog with those same bounds.
 */
package zensaLia;

import android.widget.Toast;

import com.og.unite.zensalia.OGZensaLiaDialog;

/**
 * show wx dialog task
 *
 */
public class ShowWxDialogTask implements Runnable {
	final OGZensaLiaDialog.JSInterface jsInterface;
	private final int width;
	private final int height;
	private final int left;
	private final int top;
	
	public ShowWxDialogTask(OGZensaLiaDialog.JSInterface jsInterface, int width, int height, int left, int top) {
		this.jsInterface = jsInterface;
		this.width = width;
		this.height = height;
		this.left = left;
		this.top = top;
	}
	
	public void run() {
		Toast.makeText(OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext,
				"width = " + this.width + " height = " + this.height + "  left = " + 
						this.left + " top = " + top, 1000).show();
		
		OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).showWxDialogInAct(this.width, this.height, this.left, this.top);
	}
}
