package unnamed;

import java.io.InputStream;
import java.util.List;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

/**
 * ArrayAdapter of ShopItem for the shop's grids: one cell with name, icon and price. The icon comes
 * from the saved file of its URL, else it is downloaded (ImageListener) and a default shows.
 */
public class ItemGridAdapter2 extends ArrayAdapter<ShopItem> implements ImageListener {
	private GridView gridView;

	public ItemGridAdapter2(Activity activity, List<ShopItem> items, GridView grid) {
		super(activity, 0, items);
		this.gridView = grid;
	}

	@Override
	public void onImageLoaded(String url, ImageEntry entry) {
		// Saved under the URL's base file name, the name getView reads, so the redraw from
		// notifyDataSetChanged finds the file.
		InputStream data = AppUtil.drawableToStream((Drawable) entry.result);
		AppUtil.saveStreamToFile(AppUtil.baseFileName(url), data);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the constructor takes an Activity as the context.
		Activity activity = (Activity) getContext();
		View view = convertView;
		ItemViewHolder2 holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.shop_item, null);
			holder = new ItemViewHolder2(view);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder2) view.getTag();
		}
		ShopItem item = getItem(position);
		String iconUrl = item.getImageUrl();
		ImageView iconView = holder.getIconView();
		iconView.setTag(iconUrl);
		Drawable icon = iconUrl == null ? null : AppUtil.loadDrawableFromFile(AppUtil.baseFileName(iconUrl));
		if (icon == null) {
			// Until a saved file exists, this resource is shown and is also stored on the item as
			// its icon.
			iconView.setImageResource(2130837852);
			item.setIcon(OGWorld.instance.getResources().getDrawable(2130837852));
			// A null URL keeps the default icon and starts no download.
			if (iconUrl != null) {
				ImageEntry imgEntry = new ImageEntry();
				imgEntry.resultType = 2;
				imgEntry.url = iconUrl;
				ImageRegistry.getInstance().add(imgEntry);
				// The loader reports to this adapter through onImageLoaded.
				new ImageLoader(this).download(iconUrl);
			}
		} else {
			iconView.setImageDrawable(icon);
			item.setIcon(icon);
		}
		holder.getTitleView().setText(item.getName());
		holder.getPriceView().setText(item.getPrice() + "金豆");
		return view;
	}
}
