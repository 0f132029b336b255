/*
 * Shows each ChatRecord as one text row built from its key and value.
 */
package unnamed;

import com.elteria.thran.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ChatRecordAdapter extends ArrayAdapter{
	
	public ChatRecordAdapter(Activity activity, List list) {
		super(activity, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.chat_record, null);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.chat_record_text);
		
		ChatRecord record = (ChatRecord) getItem(position);
		// Key and value are joined with a full-width colon and passed through
		// AppUtil.formatMetaHtml; the items must be ChatRecord objects or the cast throws
		// ClassCastException.
		textView.setText(AppUtil.formatMetaHtml(record.getKey() + "：" + record.getValue()));
		
		return convertView;
	}
}
