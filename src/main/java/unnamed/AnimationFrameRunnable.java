/*
 * Polls the HallView's frame animation. Until the last frame is showing, it reschedules itself
 * through the owner's timer. After that it stops the animation, hides the effect image and starts
 * the gift animation.
 */
package unnamed;

import android.view.View;

class AnimationFrameRunnable implements Runnable {

    final HallView owner;

    AnimationFrameRunnable(HallView hallView) {
        owner = hallView;
    }

    @Override
    public void run()
    {
        int i = owner.frameAnimation.getNumberOfFrames();
        // The end is found by comparing the current drawable with the final frame.
        if(owner.frameAnimation.getCurrent() != owner.frameAnimation.getFrame(i - 1))
        {
            owner.scheduleFrameTimer();
        } else
        if(owner.frameAnimation != null)
        {
            owner.frameAnimation.stop();
            owner.frameAnimation = null;
            owner.effectImage.setVisibility(View.GONE);
            owner.playGiftAnimation();
        }
    }

}
