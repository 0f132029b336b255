/*
 * Info page that inflates its layout into the bottom bar, shows a stored string and handles its
 * own back button. setTitle stores the string and builds the view at once. Building pushes the
 * marker 10 onto HallController.backStack. The back button pops that marker and queues an event
 * only while 10 is still on top of the stack.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class InfoState extends LayoutLoader {

    private String title;

    public InfoState() {
        // Starts empty so that buildView never sets null text when setTitle was never called.
        title = "";
    }

    public void setTitle(String title) {
        this.title = title;
        // Each call inflates the layout again and pushes another 10, so two calls leave two
        // markers on the stack.
        buildView();
    }

    public void buildView() {
        LayoutInflater.from(OGWorld.instance.appContext).inflate(
                R.layout.info_body, OGWorld.instance.bottomBar);
        // onBackPressed later checks for this push; without it, back presses do nothing.
        HallController.backStack.add(Integer.valueOf(10));
        TextView textView = (TextView) OGWorld.instance
                .findViewById(R.id.infoTitle);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(textView);
        }
        RelativeLayout relativeLayout = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.lv1);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout);
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.lv2);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout2);
        }
        RelativeLayout relativeLayout3 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.lv3);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout3);
        }
        RelativeLayout relativeLayout4 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.lv4);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout4);
        }
        RelativeLayout relativeLayout5 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.lv5);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout5);
        }
        RelativeLayout relativeLayout6 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.lv6);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout6);
        }
        ImageButton imageButton = (ImageButton) OGWorld.instance
                .findViewById(R.id.backButton);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(imageButton);
        }
        imageButton.setOnClickListener(new InfoBackListener(this));
        final TextView textView2 = (TextView) OGWorld.instance
                .findViewById(R.id.infoContent);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(textView2);
        }
        textView2.setBackgroundColor(0);
        // The stored string goes into infoContent, not into infoTitle.
        textView2.setText(this.title);
        onShow();
    }

    public void onBackPressed() {
        // This assumes the stack is non-empty. The null check covers a null entry on top, and any
        // marker other than 10 leaves both the stack and the queue untouched.
        if (HallController.backStack.get(HallController.backStack.size() - 1) != null
                && ((Integer) HallController.backStack
                .get(HallController.backStack.size() - 1)).intValue() == 10) {
            HallController.backStack.remove(HallController.backStack.size() - 1);
            OGEvent event = new OGEvent(1114179);
            EventQueue.getInstance().addEvent(event);
        }
    }

    public void onHide() {
    }

    public void onShow() {
    }
}
