/*
 * Array adapter that shows each list element as the text of an inflated message_item row, reusing
 * recycled rows.
 */
package unnamed;

import com.elteria.thran.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

import java.util.List;

public class ItemAdapter extends ArrayAdapter {
    private List items;

    public ItemAdapter(Context context, List items) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, items);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(OGWorld.instance, R.layout.message_item, null);
        }
        // Elements must be CharSequence; any other type throws a ClassCastException here.
        CharSequence item = (CharSequence) this.items.get(position);
        TextView textView = (TextView) convertView.findViewById(R.id.message);
        textView.setText(item);
        return convertView;
    }
}
