/*
 * Stand-in for the Umeng feedback SDK's feedback screen (com.umeng), a service that can't be had here: a text
 * field and a send button (layout umeng_fb_feedback, found by name in the app's resources). What is sent is
 * kept by FeedbackAgent and listed above the field; nothing goes out.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

public class FeedbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(resource("umeng_fb_feedback", "layout"));
		final TextView sent = (TextView) findViewById(resource("umeng_fb_sent", "id"));
		final EditText content = (EditText) findViewById(resource("umeng_fb_content", "id"));
		sent.setText(TextUtils.join("\n", FeedbackAgent.sent));
		findViewById(resource("umeng_fb_send", "id")).setOnClickListener(v -> {
			if (content.getText().length() > 0) {
				FeedbackAgent.sent.add(content.getText().toString());
				sent.setText(TextUtils.join("\n", FeedbackAgent.sent));
				content.setText("");
			}
		});
	}

	private int resource(String name, String type) {
		return getResources().getIdentifier(name, type, getPackageName());
	}
}
