package unnamed;

import android.view.LayoutInflater;

import com.elteria.thran.OGWorld;

/**
 * Inflates a layout into the bottom bar only if no child with that id is already present, so
 * repeated calls do not stack copies.
 */
public abstract class LayoutLoader {

	public void inflateIfAbsent(int layoutId) {
		if (AppUtil.indexOfChildInRelativeLayout(layoutId) == -1) {
			LayoutInflater.from(OGWorld.instance.appContext).inflate(layoutId, OGWorld.instance.bottomBar);
		}
	}

	/** Inflates the panel's layout and looks up its views; panels that have one override it. */
	public void bindViews() {
	}

}
