package zensaLia;

import android.view.View;

import com.og.unite.zensalia.OGZensaLiaDialog;

/**
 * Dismisses the given dialog on any click of the view this listener is attached to.
 */
public class DialogDismissListener implements View.OnClickListener {
	final OGZensaLiaDialog dialog;
	
	public DialogDismissListener(OGZensaLiaDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();
	}
}
