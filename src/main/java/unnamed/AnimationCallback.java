package unnamed;

/**
 * Engine stand-in (AndEngine's IAnimationListener): told when an AnimationEvent has played all its
 * loops.
 */
public interface AnimationCallback {
	/**
	 * Called once per animate run, after the final tile shows. stopAnimation doesn't call it.
	 */
	void onAnimationEnd(AnimationEvent sprite);
}
