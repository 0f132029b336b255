/*
 * Runs on the UI thread, finds the grid cell still tagged with the loaded item's url and sets its
 * image. If that cell has been recycled for another url, nothing is set.
 */
package unnamed;

import android.widget.ImageView;

class SetImageRunnable implements Runnable {

	final ImageLoadThread loader;

	SetImageRunnable(ImageLoadThread loader) {
		this.loader = loader;
	}

	public void run() {
		ImageView iv = (ImageView) loader.adapter.gridView
				.findViewWithTag(loader.item.url);
		if (iv != null)
			iv.setImageDrawable(loader.drawable);
	}
}
