/*
 * Animation listener that, when its animation finishes, posts what code 33 through
 * GameMessageSender; start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final BubbleOverlay panel;
	AnimationEndListener(BubbleOverlay panel){
		this.panel = panel;
	}


			@Override
			public void onAnimationEnd(Animation animation) {
				GameMessageSender.getInstance().sendEvent33();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {				
				
			}

			@Override
			public void onAnimationStart(Animation animation) {				
			}
		}
