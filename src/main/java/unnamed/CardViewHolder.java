/*
 * Keeps the image and title views of one grid cell so CardGridAdapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CardViewHolder {

	final CardGridAdapter adapter;

	CardViewHolder(CardGridAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView image;
	TextView title;
}
