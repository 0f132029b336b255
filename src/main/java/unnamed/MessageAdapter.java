/*
 * Renders each ChatEntry in the chat list as a single text line parsed as HTML, reusing
 * convertView when one is given. Tapping a line goes through UserClickListener, which posts an
 * insert-text event carrying "@" plus the sender id unless that id is null or empty.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** ArrayAdapter of ChatEntry that renders chat messages with clickable sender names. */
public class MessageAdapter extends ArrayAdapter {
    public MessageAdapter(Activity activity, List messages) {
        super(activity, 0, messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();
        View view = convertView;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(2130903051, null);
        }

        TextView msgView = (TextView) view.findViewById(2131297307);
        ChatEntry entry = (ChatEntry) getItem(position);
        String senderId = entry.senderId;
        String messageText = entry.text;
        String kindTag = "";

        if (messageText.startsWith(kindTag)) {
            messageText = messageText.substring(kindTag.length());
        }

        // Html.fromHtml means tags in the message text are interpreted as markup rather than shown
        // literally.
        msgView.setText(Html.fromHtml(messageText));
        msgView.setOnClickListener(new UserClickListener(this, senderId));

        return view;
    }
}
