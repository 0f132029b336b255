/*
 * Loads one grid item's image off the UI thread, then posts SetImageRunnable to the UI thread to
 * show it. When the network type code is 0, a bundled icon is used and not cached. Type-1 items
 * are read from a local file, or downloaded, cached and saved to a file when no local copy exists.
 * Other items get the launcher icon.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.unicom.dcLoader.R;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class ImageLoadThread extends Thread {

	private Context context;
	CardItem item;
	Drawable drawable;

	final CardGridAdapter adapter;

	public ImageLoadThread(CardGridAdapter adapter, Context context,
			CardItem item) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.item = item;

	}

	public void run() {
		super.run();
		try {
			// Because nothing is cached in this branch, each later getView for this url starts
			// another load.
			if (AppUtil.getNetworkTypeCode(adapter.activity) == 0) {
				drawable = adapter.activity.getResources().getDrawable(
						R.drawable.updateapp_icon);
			} else if (item.type == 1) {
				drawable = AppUtil.loadDrawableFromFile(AppUtil
						.baseFileName(item.url));

				if (drawable != null) {
					adapter.imageCache.put(item.url, drawable);
				} else {

					// 本地不存在缓存就 先下载下来
					InputStream is = new URL(item.url).openStream();
					drawable = new BitmapDrawable(BitmapFactory
							.decodeStream(is));
					adapter.imageCache.put(item.url, drawable);

					// 保存在本地文件
					AppUtil.saveStreamToFile(item.url, AppUtil
							.drawableToStream(drawable));

				}

			} else {
				drawable = context.getResources().getDrawable(
						R.drawable.ic_launcher);
				adapter.imageCache.put(item.url, drawable);
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		((Activity) context).runOnUiThread(new SetImageRunnable(this));
	}

}
