/*
 * Builds the hall panel. initView inflates the hall layout into OGWorld.instance.bottomBar and
 * pushes 5 onto HallController.backStack. It then looks up each hall view, adjusts its layout when
 * OGWorld.scaled is set, and wires the info, enter, quick-start and rankings buttons to their
 * click listeners. postHallEvent queues event 1114153 and is reached through
 * BackToHallClickListener.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class HallPanel2 extends LayoutLoader {

    public void initView() {
        // Returns early if the panel is already a child, so a second call does not inflate again
        // or push 5 onto backStack again.
        if (AppUtil.indexOfChildInRelativeLayout(R.id.hallquickstart_layout) != -1) {
            return;
        }
        // The layout must be inflated before the findViewById calls below, which look the views up
        // on OGWorld.instance and expect them to exist.
        LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903073, OGWorld.instance.bottomBar);
        // The click listeners read the top of this stack. RoomEnterClickListener ignores clicks
        // when it is 1 and BackToHallClickListener ignores them when it is 9, so with 5 on top
        // both act.
        HallController.backStack.add(5);
        ImageButton hallInfoButton = (ImageButton) OGWorld.instance
                .findViewById(R.id.hall_info_button);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallInfoButton);
        }
        hallInfoButton.setOnClickListener(new HallInfoClickListener(this));
        TextView hallPantTextview = (TextView) OGWorld.instance
                .findViewById(R.id.hall_panel_text);
        hallPantTextview.setText(AppUtil.getAppVersion());
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallPantTextview);
        }
        RelativeLayout hallButtonContainer = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.hall_zone);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallButtonContainer);
        }
        RelativeLayout hallInnerContainer = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.hall_inner_container);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallInnerContainer);
        }
        RelativeLayout hallLeftPanel = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.hall_left_panel);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallLeftPanel);
        }
        RelativeLayout hallRightPanel = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.hall_right_panel);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallRightPanel);
        }
        ImageButton hallBtnEnter = (ImageButton) OGWorld.instance
                .findViewById(R.id.hall_btn_enter);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallBtnEnter);
        }
        // Each listener gets this panel as its owner, but only BackToHallClickListener calls back
        // into it, through postHallEvent.
        hallBtnEnter.setOnClickListener(new RoomEnterClickListener(this));
        ImageButton hallBtnQuickstart = (ImageButton) OGWorld.instance
                .findViewById(R.id.hall_btn_quickstart);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallBtnQuickstart);
        }
        hallBtnQuickstart.setOnClickListener(new AutoStartClickListener(this));
        ImageButton hallBtnRankings = (ImageButton) OGWorld.instance
                .findViewById(R.id.hall_btn_rankings);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(hallBtnRankings);
        }
        hallBtnRankings.setOnClickListener(new BackToHallClickListener(this));
        // scaleLayout runs on the four buttons whether or not OGWorld.scaled is set, after the
        // conditional adjustLayout calls.
        AppUtil.scaleLayout(hallBtnEnter);
        AppUtil.scaleLayout(hallBtnQuickstart);
        AppUtil.scaleLayout(hallBtnRankings);
        AppUtil.scaleLayout(hallInfoButton);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text size is heightUnit(18) in
        // density-independent pixels.
        hallPantTextview.setTextSize(1,
                AppUtil.heightUnit(18));
    }

    public void onHide() {
    }

    /**
     * Queues the event instead of acting directly; whatever handles 1114153 decides what happens
     * next.
     */
    public void postHallEvent() {
        OGEvent var_e = new OGEvent(1114153);
        EventQueue.getInstance().addEvent(var_e);
    }

}
