/*
 * Lets one image view act both as a draggable button and as the toggle for the log panel of
 * OGSdkLogActivity. A touch that never moves toggles the panel on release, while a touch that
 * moves drags the button instead. The activity's drag offset carries that distinction from the
 * move events to the release. The panel's text comes from the static logBuffers slot picked by the
 * log state, which the log tab listeners set.
 */
package dravovan;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.og.unite.common.OGSdkLogActivity;

public class LogDragTouchListener implements android.view.View.OnTouchListener {

    final OGSdkLogActivity activity;

    private final Drawable pressedImage;
    private final Drawable normalImage;

    public LogDragTouchListener(OGSdkLogActivity activity, Drawable pressedImage, Drawable normalImage) {
        this.activity = activity;
        this.pressedImage = pressedImage;
        this.normalImage = normalImage;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView real = ((ImageView) v);

        RelativeLayout.LayoutParams lp = null;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                activity.getToggleButton().setImageDrawable(pressedImage);
                activity.setDragX(real.getLeft());
                activity.setDragY(real.getTop());
                break;

            case MotionEvent.ACTION_UP:
                // A drag offset of 1 means a move happened since the press, so the release only
                // ends the drag. Otherwise the touch was a tap and flips the panel between GONE
                // and VISIBLE.
                if (activity.getDragOffset() != 1) {
                    if (activity.getLogPanel().getVisibility() == View.GONE) {
                        activity.getLogPanel().setVisibility(View.VISIBLE);
                        activity.getLogScroll().setVisibility(View.VISIBLE);
                        // Falls back to a numbered placeholder when the buffers or the selected
                        // slot are null; state 0 shows "Log-1...".
                        if (OGSdkLogActivity.logBuffers != null && OGSdkLogActivity.logBuffers[OGSdkLogActivity.getLogState()] != null) {
                            activity.getLogText().setText(OGSdkLogActivity.logBuffers[OGSdkLogActivity.getLogState()]);
                        } else {
                            activity.getLogText().setText("Log-" + (OGSdkLogActivity.getLogState() + 1) + "...");
                        }
                    } else {
                        activity.getLogPanel().setVisibility(View.GONE);
                        activity.getLogScroll().setVisibility(View.GONE);
                    }
                }
                activity.getToggleButton().setImageDrawable(normalImage);
                // Reset so that the next press starts out as a tap.
                activity.setDragOffset(0);
                break;

            case MotionEvent.ACTION_MOVE:
                activity.setDragOffset(1);
                if (activity.getDragOffset() == 1) {
                    lp = (RelativeLayout.LayoutParams) activity.getToggleButton().getLayoutParams();

                    int left = (int) event.getRawX() - real.getMeasuredWidth() / 2;
                    int top = (int) event.getRawY() - real.getMeasuredHeight() / 2;

                    // Clamps the button inside the root view. With root width 720, button width
                    // 100 and raw x 700, left is 650, which is above the limit of 620, so it
                    // becomes 620. Raw x 30 gives -20, which becomes 0.
                    left = (left < 0) ? 0 : ((left > activity.getRoot().getWidth() - real.getMeasuredWidth()) ? activity.getRoot().getWidth() - real.getMeasuredWidth() : left);
                    top = (top < 0) ? 0 : ((top > activity.getRoot().getHeight() - real.getMeasuredHeight()) ? activity.getRoot().getHeight() - real.getMeasuredHeight() : top);

                    lp.leftMargin = left;
                    lp.topMargin = top;

                    v.setLayoutParams(lp);
                }
                break;
        }
        // Consuming every event keeps the later move and up events coming to this listener.
        return true;
    }
}
