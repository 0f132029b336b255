/*
 * Loads view animations from fixed animation resource ids, using OGWorld.instance as the context.
 * Each method wraps a single AnimationUtils.loadAnimation call, so OGWorld.instance must be set
 * before any of them runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elteria.thran.OGWorld;
import com.unicom.dcLoader.R;

public class AnimationUtil {
	public static Animation loadVerticalMarginAnim() {
		// AnimationUtils.loadAnimation inflates a new Animation on every call, so callers can
		// change or start the returned object without affecting another caller's copy.
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968576);
		return anim;
	}

	public static Animation loadAnim2() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968578);
		return anim;
	}

	public static Animation loadAnim3() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968583);
		return anim;
	}

	public static Animation loadAnim4() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968584);
		return anim;
	}

	public static Animation loadHorizontalMarginAnim() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968577);
		return anim;
	}

	public static Animation loadAnim6() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968586);
		return anim;
	}

	public static Animation loadAnim7() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968585);
		return anim;
	}
	public static Animation loadAnim8() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968580);
		return anim;
	}

	public static Animation loadAnim9() {
		Animation anim = AnimationUtils.loadAnimation(
				OGWorld.instance,2130968622);
		return anim;
	}
}
