/*
 * Four-tab panel whose caption slides between two stacked TextViews when a tab is chosen.
 * buildView inflates the menu layout into the bottom bar, tags the tabs 1 to 4, wires a listener
 * to each tab and to the action button, and shows tab one's text. Each tab listener writes its own
 * index into currentTab, calls switchText and then copies that index into pendingTab, so inside
 * switchText currentTab is the new tab and pendingTab is the one before. The static selectedTab is
 * compared with the clicked tab's tag and is shared by every MenuPanel instance.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class MenuPanel extends LayoutLoader {

    private TextView titleText;
    private TextView subtitleText;
    /**
     * Holds a tab tag from 1 to 4, not an index. Because it starts at 1, a first click on tab one
     * is ignored, and because it is static it keeps its value from one panel to the next.
     */
    private static int selectedTab = 1;
    /**
     * False while titleText holds the visible caption and true while subtitleText does; each
     * switch flips it.
     */
    private boolean isFlipped;
    /**
     * Index 0 to 3 of the previously chosen tab, or -1 until buildView runs.
     */
    int pendingTab;
    /**
     * Index 0 to 3 of the tab being chosen, set by the listener just before it calls switchText.
     */
    int currentTab;
    RelativeLayout tabOne;
    RelativeLayout tabTwo;
    RelativeLayout tabThree;
    RelativeLayout tabFour;
    Drawable activeBackground;
    Drawable inactiveBackground;

    public MenuPanel() {
        isFlipped = false;
        pendingTab = -1;
        currentTab = -1;
        activeBackground = OGWorld.instance.getResources().getDrawable(
                R.drawable.tab_selected);
        inactiveBackground = OGWorld.instance.getResources().getDrawable(
                R.drawable.tab_unselected);
    }

    /**
     * Resets both indexes to tab one's 0 without touching selectedTab or isFlipped.
     */
    private void setTextOnly(String value) {
        titleText.setText(value);
        currentTab = 0;
        pendingTab = 0;
    }

    /**
     * Does nothing when the tag equals selectedTab, and only updates selectedTab when the new and
     * previous indexes are equal. For example, after buildView both indexes are 0; if an earlier
     * panel left selectedTab at 3, clicking tab one sets it to 1 but changes no text and starts no
     * animation.
     */
    final void switchText(final String target, final int tabIndex) {
        if (MenuPanel.selectedTab != tabIndex) {
            MenuPanel.selectedTab = tabIndex;
            if (currentTab != pendingTab) {
                // The hidden view receives the new text and becomes visible while the other one is
                // hidden, each with its animation.
                if (!isFlipped) {
                    subtitleText.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    // Moving to a lower index uses loadAnim3 and loadAnim2, for example going back
                    // from tab three (pendingTab 2) to tab one (currentTab 0). Moving to a higher
                    // index uses the other pair.
                    if (currentTab < pendingTab) {
                        titleText.startAnimation(AnimationUtil.loadAnim3());
                        subtitleText.startAnimation(AnimationUtil.loadAnim2());
                    } else if (currentTab > pendingTab) {
                        titleText.startAnimation(AnimationUtil.loadAnim8());
                        subtitleText.startAnimation(AnimationUtil
                                .loadVerticalMarginAnim());
                    }
                    subtitleText.setText(target);
                    isFlipped = true;
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    subtitleText.setVisibility(View.GONE);
                    if (currentTab < pendingTab) {
                        subtitleText.startAnimation(AnimationUtil.loadAnim3());
                        titleText.startAnimation(AnimationUtil.loadAnim2());
                    } else if (currentTab > pendingTab) {
                        subtitleText.startAnimation(AnimationUtil.loadAnim8());
                        titleText.startAnimation(AnimationUtil
                                .loadVerticalMarginAnim());
                    }
                    titleText.setText(target);
                    isFlipped = false;
                }
            }
        }
    }

    /**
     * Queues the build instead of inflating directly; GameState2.handleEvent calls buildView for
     * this id.
     */
    public void requestRefresh() {
        OGEvent event = new OGEvent(1310721);
        EventQueue.getInstance().addEvent(event);
    }

    public void buildView() {
        // Inflates into OGWorld.instance.bottomBar, so the views below are found through the
        // activity, and each one is rescaled only when OGWorld.scaled is set.
        LayoutInflater.from(OGWorld.instance.appContext).inflate(
                R.layout.menu, OGWorld.instance.bottomBar);
        TextView textView = (TextView) OGWorld.instance
                .findViewById(R.id.menuTitle);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(textView);
        }
        TextView textView2 = (TextView) OGWorld.instance.findViewById(2131298000);
        textView2.setTag(Integer.valueOf(2));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(textView2);
        }
        TextView textView3 = (TextView) OGWorld.instance.findViewById(2131298002);
        textView3.setTag(Integer.valueOf(3));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(textView3);
        }
        TextView textView4 = (TextView) OGWorld.instance.findViewById(2131298004);
        textView4.setTag(Integer.valueOf(4));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(textView4);
        }
        RelativeLayout relativeLayout = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.menuText);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout);
        }
        titleText = (TextView) OGWorld.instance.findViewById(2131298007);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(titleText);
        }
        subtitleText = (TextView) OGWorld.instance.findViewById(2131298008);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(subtitleText);
        }
        LinearLayout linearLayout = (LinearLayout) OGWorld.instance
                .findViewById(R.id.menuTabLayout);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(linearLayout);
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.menu);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout2);
        }
        RelativeLayout relativeLayout3 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.tabContainer2);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout3);
        }
        RelativeLayout relativeLayout4 = (RelativeLayout) OGWorld.instance
                .findViewById(R.id.tabContainer3);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(relativeLayout4);
        }
        // The tags 1 to 4 are what the listeners parse and pass to switchText as the selectedTab
        // key.
        tabOne = (RelativeLayout) OGWorld.instance.findViewById(R.id.tab1);
        tabOne.setTag(Integer.valueOf(1));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(tabOne);
        }
        tabOne.setOnClickListener(new TabOneClickListener(this));
        tabTwo = (RelativeLayout) OGWorld.instance.findViewById(R.id.tab2);
        tabTwo.setTag(Integer.valueOf(2));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(tabTwo);
        }
        tabTwo.setOnClickListener(new TabTwoClickListener(this));
        tabThree = (RelativeLayout) OGWorld.instance.findViewById(R.id.tab3);
        tabThree.setTag(Integer.valueOf(3));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(tabThree);
        }
        tabThree.setOnClickListener(new TabThreeClickListener(this));
        tabFour = (RelativeLayout) OGWorld.instance.findViewById(R.id.tab4);
        tabFour.setTag(Integer.valueOf(4));
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(tabFour);
        }
        tabFour.setOnClickListener(new TabFourClickListener(this));
        ImageButton imageButton = (ImageButton) OGWorld.instance
                .findViewById(R.id.menuAction);
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(imageButton);
        }
        // The action button queues the id that GameState2 handles by destroying itself.
        imageButton.setOnClickListener(new RefreshClickListener2(this));
        titleText.setBackgroundColor(0);
        subtitleText.setBackgroundColor(0);
        // Shows tab one's text and sets both indexes to 0, so the next tab click is compared
        // against tab one.
        setTextOnly(OGWorld.instance.getString(2131034444));
    }

    public void onClose() {
    }
}
