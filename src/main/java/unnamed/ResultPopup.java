/*
 * Singleton popup that shows a text message. showMessage inflates a layout into the world's bottom
 * bar, looks up its views by resource id, sets the message text, and passes each view to
 * AppUtil.scaleLayout when OGWorld.scaled is set. The confirm button and the close image button
 * both get listeners that call close. close clears RechargePage.recordsLoaded and removes the
 * popup's root view by its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class ResultPopup {
	
	private static ResultPopup instance = null;
	
	public static ResultPopup getInstance(){
		if(instance == null){
			instance = new ResultPopup();
		}
		return instance;
	}
	
	public void showMessage(String message){
		
		// Inflating with bottomBar as the root attaches the new views to it, which is why the
		// findViewById lookups below can reach them through the world.
		LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903057, OGWorld.instance.bottomBar);
		
        // This root id is the same one close removes, so everything inflated here goes away on
        // close.
        RelativeLayout rootLayout = (RelativeLayout)OGWorld.instance.findViewById(2131297349);
        if(OGWorld.scaled) {
            AppUtil.scaleLayout(rootLayout);
        }
        
        RelativeLayout backgroundLayout = (RelativeLayout)OGWorld.instance.findViewById(2131297350);
		if(OGWorld.scaled) {
		    AppUtil.scaleLayout(backgroundLayout);
		}

		
		RelativeLayout layout1 = (RelativeLayout)OGWorld.instance.findViewById(2131297351);
		if(OGWorld.scaled) {
		    AppUtil.scaleLayout(layout1);
		}
		
		RelativeLayout layoutb = (RelativeLayout)OGWorld.instance.findViewById(2131297352);
		if(OGWorld.scaled) {
			AppUtil.scaleLayout(layoutb);
		}

		RelativeLayout layout2 = (RelativeLayout)OGWorld.instance.findViewById(2131297353);
		if(OGWorld.scaled) {
		    AppUtil.scaleLayout(layout2);
		}
	
		RelativeLayout layout3 = (RelativeLayout)OGWorld.instance.findViewById(2131297354);
		if(OGWorld.scaled) {
		    AppUtil.scaleLayout(layout3);
		}

		TextView titleView = (TextView)OGWorld.instance.findViewById(2131297355);
		if(OGWorld.scaled) {
		    AppUtil.scaleLayout(titleView);
		}

		RelativeLayout buttonLayout = (RelativeLayout)OGWorld.instance.findViewById(2131297357);
		if(OGWorld.scaled) {
		    AppUtil.scaleLayout(buttonLayout);
		}
		
		RelativeLayout layoutc = (RelativeLayout)OGWorld.instance.findViewById(2131297358);
		if(OGWorld.scaled) {
			AppUtil.scaleLayout(layoutc);
		}
		
		RelativeLayout layoutd = (RelativeLayout)OGWorld.instance.findViewById(2131297360);
		if(OGWorld.scaled) {
			AppUtil.scaleLayout(layoutd);
		}

		ScrollView scrollView = (ScrollView)OGWorld.instance.findViewById(2131297361);
		if(OGWorld.scaled) {
			AppUtil.scaleLayout(scrollView);
		}

		TextView textView = (TextView)OGWorld.instance.findViewById(2131297362);
		// The message is set before scaling; only this text view receives the caller's string.
		textView.setText(message);
		if(OGWorld.scaled) {
			AppUtil.scaleLayout(textView);
		}
		
		// The confirm button and the close image button below go through different listener
		// classes, but both end in close, so either path tears the popup down.
		Button confirmButton = (Button)OGWorld.instance.findViewById(2131297359);
		confirmButton.setOnClickListener(new CloseButtonListener2(this));
		if(OGWorld.scaled) {
    		AppUtil.scaleLayout(confirmButton);
    	}
		
		ImageButton closeButton = (ImageButton)OGWorld.instance.findViewById(2131297356);
		closeButton.setOnClickListener(new BackButtonListener(this));
		if(OGWorld.scaled) {
    		AppUtil.scaleLayout(closeButton);
    	}
		
		
	}
		
	public void close(){
		// Both listeners reach this method, so the static flag is cleared on every way of
		// dismissing the popup.
		RechargePage.recordsLoaded = false;
		AppUtil.removeChildById(2131297349);
	}
	
}
