/*
 * Binds a list of pay records to grid cells inflated from the paycell layout, showing each
 * record's code as an image resource and its title as text. Each new cell gets a ViewHolder stored
 * as its tag, so a recycled cell reuses that holder instead of looking up its child views again.
 */
package unnamed;

import com.elteria.thran.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.List;

public class PayItemAdapter extends ArrayAdapter {

	private GridView grid;

	public PayItemAdapter(Activity activity, List<PayRecord> imageAndTexts,
			GridView grid) {
		super(activity, 0, imageAndTexts);
		this.grid = grid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate the views from XML
		View view;
		ViewHolder holder;
		Activity activity = (Activity) getContext();
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.paycell, null);

			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		PayRecord imageAndText = (PayRecord) getItem(position);
		int ico = imageAndText.getCode();
		holder.getIconView().setImageResource(ico);
		holder.getTitleView().setText(imageAndText.getTitle());

		return view;
	}

}
