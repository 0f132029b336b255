/*
 * Starts the HallView's frame animation when the attached Animation ends. The start and repeat
 * callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

class AnimationEndListener4 implements Animation.AnimationListener {

    final HallView owner;

    AnimationEndListener4(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.startFrameAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
