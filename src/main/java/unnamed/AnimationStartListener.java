/*
 * Chains two animations on one image view. When the first animation starts it plays the gold
 * sound. When it ends it loads a second animation resource, attaches an AnimationEndListener for
 * the same panel and starts it on that view.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elteria.thran.OGWorld;

class AnimationStartListener implements Animation.AnimationListener {
	final BubbleOverlay panel;
	AnimationStartListener(BubbleOverlay panel){
		this.panel = panel;
	}

		@Override
		public void onAnimationEnd(Animation current) {
			// A new follow-up animation and listener are built on every end, so each run gets its
			// own listener instance.
			Animation animation = AnimationUtils.loadAnimation(OGWorld.instance, 2130968604);
			animation.setAnimationListener(new AnimationEndListener(panel));
			ImageView view = (ImageView)OGWorld.instance.findViewById(R.id.id_001_img);
			view.startAnimation(animation);			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {						
		}

		@Override
		public void onAnimationStart(Animation animation) {
			SoundManager.playGoldSound();			
		}
	}
