/*
 * Shows each ChatMessage as a button whose label is the message text parsed as HTML.
 */
package unnamed;

import com.elteria.thran.R;
import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter{
	
	public ChatMessageAdapter(Activity activity, List list) {
		super(activity, 0, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs the adapter's context to be an Activity, as the constructor requires.
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.chat_message, null);
		}
		
		Button button = (Button)convertView.findViewById(R.id.chat_message_button);
		
		ChatMessage message = (ChatMessage)getItem(position);
		// The text goes through Html.fromHtml, so tags in the message strings become styling
		// instead of appearing literally.
		button.setText(Html.fromHtml(message.getText()));
		
		return convertView;
	}
}
