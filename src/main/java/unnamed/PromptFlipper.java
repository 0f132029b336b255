/*
 * Shows a prompt in a ViewFlipper inside the bottom bar and reports its animation stages as
 * events. requestStart queues 2228225, on which TimedPromptScreen calls createView; that inflates
 * the layout, writes the count text and plays the in-animation. When the in-animation ends,
 * 2228228 is posted. When the out-animation ends, 2228230 is posted; the out-animation starts on a
 * tap or when the owner's timer runs out.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elteria.thran.OGWorld;

public class PromptFlipper extends LayoutLoader implements Animation.AnimationListener {
	
	private Animation inAnimation;
	private Animation outAnimation;
	private ViewFlipper flipper;
	
	/**
	 * The shown number is sortMode minus selectedCount minus one. With sortMode 5 and nothing
	 * selected, the select format gets 4; with 2 selected, the raise format gets 2 and 2.
	 */
	private void updateCountText() {
		TextView countText = (TextView)OGWorld.instance.findViewById(R.id.promptSelectedLabel);
		String raiseFormat =  OGWorld.instance.getString(2131034180);
		String raiseLabel = AppUtil.formatArgs(new String[] { raiseFormat, String.valueOf(GameRoom.getInstance().sortMode - GameRoom.getInstance().selectedCount - 1), String.valueOf(GameRoom.getInstance().selectedCount) });
		String text = "";
		if (GameRoom.getInstance().selectedCount == 0) {
			String selectFormat = OGWorld.instance.getString(2131034181);
			text = AppUtil.formatArgs(new String[] { selectFormat, String.valueOf(GameRoom.getInstance().sortMode - GameRoom.getInstance().selectedCount - 1) });
		}
		else {
			text = raiseLabel;
		}
		countText.setText(AppUtil.formatMetaHtml(text));
         if (OGWorld.scaled) { AppUtil.adjustLayout(countText); } 
	}
	
	/**
	 * The flipper and both animations are looked up only once per instance, but every call still
	 * plays the in-animation.
	 */
	private void initFlipper() {
        if (flipper == null) {
        	flipper = (ViewFlipper)OGWorld.instance.findViewById(R.id.promptFlipper);
            inAnimation = AnimationUtils.loadAnimation(OGWorld.instance, 2130968601);
            outAnimation = AnimationUtils.loadAnimation(OGWorld.instance, 2130968602);
        }
        startInAnimation();
    }

	private void startInAnimation() {
		if (inAnimation != null) {
			inAnimation.setAnimationListener(this);
			flipper.setInAnimation(inAnimation);
			flipper.showNext();
		}
	}

	/**
	 * Identity comparison tells which of the two loaded animations finished; both start methods
	 * register this object as their listener.
	 */
	@Override
	public void onAnimationEnd(Animation anim) {
		if (anim == inAnimation) {
			OGEvent event = new OGEvent(2228228);
			EventQueue.getInstance().addEvent(event);
		}
		else if (anim == outAnimation) {
			OGEvent event = new OGEvent(2228230);
			EventQueue.getInstance().addEvent(event);
		}
	}
	
	public void requestStart() {
		OGEvent k = new OGEvent(2228225);
		EventQueue.getInstance().addEvent(k);
	}

	protected void createView() {
		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903109, OGWorld.instance.bottomBar);
		RelativeLayout layout = (RelativeLayout)OGWorld.instance.findViewById(R.id.promptLayout);
		layout.setOnClickListener(new PageAdvanceListener(this));
		updateCountText();	
        if (OGWorld.scaled) { AppUtil.adjustLayout(layout); } 
        initFlipper();
	}
	
	protected void onDismiss() {
		
	}
	
	public void advance() {
		startOutAnimation();
	}
	
	/**
	 * The out-animation is installed as the flipper's in-animation, so it plays on the view that
	 * showNext brings in. Before initFlipper has run, this does nothing.
	 */
	protected void startOutAnimation() {
		if (outAnimation != null) {
			outAnimation.setAnimationListener(this);
			flipper.setInAnimation(outAnimation);
			flipper.showNext();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
}
