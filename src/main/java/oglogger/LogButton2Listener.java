package oglogger;

import android.view.View;
import android.widget.TextView;

import com.og.base.log.OGLogger;

/**
 * Shows log 2 and keeps it as the log the panel opens on.
 */
public class LogButton2Listener implements View.OnClickListener {
	final OGLogger logger;
	private final TextView textView;

	public LogButton2Listener(OGLogger logger, TextView textView) {
		this.logger = logger;
		this.textView = textView;
	}

	public void onClick(View v) {
		textView.setText(OGLogger.mLog[OGLogger.TIME_B]);
		// LogImageTouchListener shows this log when the panel next opens.
		OGLogger.mCurrBtn = OGLogger.TIME_B;
	}
}
