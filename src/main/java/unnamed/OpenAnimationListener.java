/*
 * Listener for the slide-in animation of WebViewDialog's content: at the start it marks the dialog
 * as animating and restarts the five-second auto-hide timer, and at the end it lays the content
 * out below the top bar again.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.FrameLayout;

class OpenAnimationListener implements Animation.AnimationListener
{
  final WebViewDialog dialog;

  OpenAnimationListener(final WebViewDialog dial)
  {
    dialog = dial;
  }

  @Override
  public void onAnimationStart(Animation animation)
  {
    dialog.animating = true;
    if (dialog.timer != null)
    {
      if (dialog.hideTask != null)
      {
        dialog.hideTask.cancel();
        dialog.hideTask = null;
      }
      dialog.hideTask = new AutoHideTask(this);
      // 5000 ms; since any pending task is cancelled first, each slide-in restarts the full delay.
      dialog.timer.schedule(dialog.hideTask, 5000);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {

  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    dialog.animating = false;
    dialog.contentLayout.clearAnimation();
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    params.gravity = Gravity.TOP;
    // Same top margin that onCreate used, so the content sits just below the now visible bar.
    params.setMargins(0, dialog.topBarHeight, 0, 0);
    dialog.contentLayout.setLayoutParams(params);
    dialog.topBar.setVisibility(View.VISIBLE);
    dialog.closeButton.setVisibility(View.GONE);
  }
}
