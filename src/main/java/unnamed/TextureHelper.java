package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

/**
 * Engine stand-in (AndEngine's TextureRegionFactory): regions from image assets. The image is only
 * measured; without GL nothing is drawn.
 */
public class TextureHelper {
	/** A region of the image's own size, placed at x,y of the texture. */
	public static Texture2 createTextureAt(Texture texture, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the image header is read, so no pixel memory is allocated.
		bounds.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetPath);
			BitmapFactory.decodeStream(in, null, bounds);
			in.close();
		} catch (Exception e) {
			// As with a missing image in the engine, the region stays empty.
			Log.e("TextureHelper", "image not loaded: " + assetPath, e);
		}
		// On failure the bounds stay 0 or are -1, and max turns both into an empty 0x0 region.
		return new Texture2(texture, assetPath, x, y, Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
	}

	/** The rectangle x,y,width,height cut from the image. */
	public static Texture2 createTextureRect(Texture texture, Context context, String assetPath, int x, int y, int width, int height) {
		// The asset is not opened here; the "@x,y" suffix keeps names of rectangles from one image
		// distinct, e.g. "a.png@32,0".
		return new Texture2(texture, assetPath + "@" + x + "," + y, x, y, width, height);
	}
}
