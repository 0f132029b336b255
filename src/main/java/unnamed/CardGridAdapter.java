/*
 * Feeds a grid view from a list of CardItem entries and reuses each cell's views through a holder
 * kept in the view tag. Images come from imageCache, which ImageLoadThread fills from its own
 * thread before posting the result back to the UI thread. setItems must be called before the grid
 * asks for a count.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.unicom.dcLoader.R;

import java.util.HashMap;
import java.util.List;

public class CardGridAdapter extends BaseAdapter {
	private List items;

	private CardViewHolder holder;

	/**
	 * Maps an item url to its Drawable; ImageLoadThread writes into it from a background thread.
	 */
	HashMap imageCache = new HashMap();

	GridView gridView;

	Activity activity;

	public CardGridAdapter(GridView gridView, Activity activity) {
		super();
		this.gridView = gridView;
		this.activity = activity;
	}

	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		CardItem item = (CardItem) items.get(position);
		// A cell is inflated only when no recycled view is given; otherwise its holder is read
		// back from the view's tag.
		if (convertView == null) {

			view = View.inflate(OGWorld.instance,
					R.layout.activity_main, null);
			holder = new CardViewHolder(this);
			holder.image = (ImageView) view
					.findViewById(com.unicom.dcLoader.R.id.image);
			holder.title = (TextView) view
					.findViewById(com.unicom.dcLoader.R.id.title);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CardViewHolder) view.getTag();
		}

		if (item != null) {
			holder.title.setText(item.title);
			// Tagging the image view with the url lets SetImageRunnable find this cell later with
			// findViewWithTag; once the cell is recycled for another url, a late load for the old
			// url no longer finds it.
			holder.image.setTag(item.url);
			// A cache miss starts a new loader thread on every call until that url has been
			// cached.
			if (imageCache.get(item.url) == null)

				new ImageLoadThread(this, activity, item).start();
			else {
				holder.image.setImageDrawable((Drawable) imageCache
						.get(item.url));

			}

		}
		return view;
	}

}
