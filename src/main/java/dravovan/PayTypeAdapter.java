/*
 * Supplies one row view per payment type to the pay dialog's list, and dialog.payTypeCount sets
 * the row count. Each new row is inflated from a named layout. Its container and icon are stored
 * in the dialog's payTypeHelper, and the dialog adds pay buttons wired to a
 * PayTypeItemClickListener for that position.
 */
package dravovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

class PayTypeAdapter extends BaseAdapter {
    private Context context;
    final PayDialog dialog;

    public PayTypeAdapter(PayDialog payDialog, Context context) {
        super();
        this.dialog = payDialog;

        this.context = context;
    }

    public int getCount() {
        return this.dialog.payTypeCount;
    }

    public Object getItem(int position) {
        // Items are just their positions; the rows read their data from the dialog.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // Layout and view ids are looked up by resource name at run time through
            // ResourceFinder.
            int layoutId = ResourceFinder.getInstance(this.context).getLayoutId("thransdk_paytype");
            View inflated = LayoutInflater.from(this.context).inflate(layoutId, null);
            this.dialog.payTypeHelper.container = ((LinearLayout) inflated.findViewById(ResourceFinder.getInstance(this.context).getViewId("dialog_paylinear")));
            this.dialog.payTypeHelper.icon = ((ImageView) inflated.findViewById(ResourceFinder.getInstance(this.context).getViewId("dialog_add")));
            this.dialog.addPayButtons(this.dialog.payTypeHelper.container, this.dialog.payTypeHelper.icon, position, new PayTypeItemClickListener(this, position));
            inflated.setTag(this.dialog.payTypeHelper);
            view = inflated;
        } else {
            view = convertView;
            this.dialog.payTypeHelper = ((PayTypeViewHolder) view.getTag());
        }
        return view;
    }
}
