/*
 * Drives an overlay of reward, counter and slot views on the game screen, all found by id through
 * the shared OGWorld instance. bindViews inflates the reward layout into the bottom bar and scales
 * its views, and most show methods call it before they place, fill and reveal numbered slot
 * groups; the hide methods reverse them with the same index mapping. An alarm bubble's ViewFlipper
 * steps through a scale animation and three rotations, each started from onAnimationEnd, then
 * reveals a result text and schedules a HeartbeatTask. refresh() updates a notice marquee, which
 * only works once bindViews has assigned the container and marquee fields.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elteria.thran.OGWorld;
import com.elteria.view.MarqueeText;
import com.og.base.log.OGLogger;

import java.util.Timer;

/**
 * Implements Refreshable, so refresh() forwards to refreshNotice, and is its own AnimationListener
 * for the bubble chain; it also hands itself to the marquee, MainPanelClickListener,
 * AnimationStartListener and HeartbeatTask.
 */
public class  BubbleOverlay implements Refreshable, Animation.AnimationListener {

    //1) Animation
    private int anchorX;
    /**
     * Screen coordinates of the anchor icon, stored by alignToAnchor; if the icon is not found
     * they keep their previous values, which start at 0.
     */
    private int anchorY;

    /**
     * Alarm bubble flipper, null until the first showAlarmBubble or a hideFlipper call looks it
     * up.
     */
    private ViewFlipper flipper;
    /**
     * Also serves as the "bubble already built" flag: showAlarmBubble builds the flipper margins
     * and all four animations only while this is null.
     */
    private ScaleAnimation scaleAnim;
    /**
     * The three swing steps rotate from +N to -N degrees around a point 85% across and down the
     * parent, with shrinking angle and growing duration: 5 degrees over 160 ms, then 3 over 200
     * ms, then 1 over 240 ms.
     */
    private RotateAnimation rotateFast;
    private RotateAnimation rotateMedium;
    private RotateAnimation rotateSlow;


    //2)Marquee
    MarqueeText marquee;
    /**
     * Notice bar and its marquee text are assigned only inside bindViews' inflate branch;
     * refreshNotice does nothing while either is null.
     */
    RelativeLayout container;

    /**
     * Centers the icon panel on the anchor's x and shifts it by half the ic_2 width. Example:
     * anchorX 400, panel width 200, ic_2 width 40 gives 400 - 100 + 20 = 320 as left margin.
     * Integer division truncates, so a width of 201 halves to 100. getWidth returns 0 for views
     * not yet laid out, which collapses the offsets to anchorX.
     */
    private void alignToAnchor()
    {
    	
    	ImageView img = (ImageView) OGWorld.instance.findViewById(R.id.run_ui_anchor);
		if(img!=null)
		{
    		// getLocationOnScreen fills index 0 with x and index 1 with y in screen pixels.
    		int[] out=new int[2];
    		img.getLocationOnScreen(out);
    		
    		anchorX=out[0];
    		anchorY=out[1];
		}

        RelativeLayout layout = (RelativeLayout) OGWorld.instance.findViewById(R.id.crystal_icon_panel_vf);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) layout.getLayoutParams();

            ImageView placeHolder = (ImageView) OGWorld.instance.findViewById(R.id.ic_2);
            int dw = placeHolder.getWidth();

            int lw = layout.getWidth();
            int x=anchorX-(int)lw/2;
            lp.leftMargin = x+(int)dw/2;

            layout.setLayoutParams(lp);
        }

    }

    /**
     * The body runs only while AppUtil.indexOfChildInRelativeLayout reports -1 for
     * chat_info_layout; the show methods call this on every use, so that check decides whether
     * each call inflates dialog_reward into the bottom bar again.
     */
    public void bindViews() {
    	
    	if(AppUtil.indexOfChildInRelativeLayout(R.id.chat_info_layout)==-1)
    	{
	        LayoutInflater inflater = LayoutInflater.from(OGWorld.instance.appContext);
	        inflater.inflate(R.layout.dialog_reward, OGWorld.instance.bottomBar);
	        
            RelativeLayout merge = (RelativeLayout) OGWorld.instance.findViewById(R.id.rewards);
            ImageView boxIcon = (ImageView) OGWorld.instance.findViewById(R.id.treture_icon);
            ImageView boxSelect = (ImageView) OGWorld.instance.findViewById(R.id.gplayer_icon);
            TextView rewardText = (TextView) OGWorld.instance.findViewById(R.id.reward_text);
            RelativeLayout field1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field1);
            RelativeLayout field3 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field3);
            RelativeLayout field5 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field5);
            TextView tv1 = (TextView) OGWorld.instance.findViewById(R.id.green_value);
            TextView tv2 = (TextView) OGWorld.instance.findViewById(R.id.orange_value);
            TextView tv3 = (TextView) OGWorld.instance.findViewById(R.id.blue_value);
            RelativeLayout bottomPanel = (RelativeLayout) OGWorld.instance.findViewById(R.id.crystal_bottom_panel);
            RelativeLayout field4 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field4);
            ImageView icon_ArrowRight = (ImageView) OGWorld.instance.findViewById(R.id.icon_right);
            TextView treasureInfo = (TextView) OGWorld.instance.findViewById(R.id.treasure_info);
            TextView addFol_selected = (TextView) OGWorld.instance.findViewById(R.id.add_fo_selected);
            TextView fractionText = (TextView) OGWorld.instance.findViewById(R.id.fraction_text);
            TextView cfractionText = (TextView) OGWorld.instance.findViewById(R.id.cfraction_text);
            TextView rightCount = (TextView) OGWorld.instance.findViewById(R.id.right_count);
            TextView bonusCount = (TextView) OGWorld.instance.findViewById(R.id.bonus_count);
            ImageView anchorIcon = (ImageView) OGWorld.instance.findViewById(R.id.run_ui_anchor);
            TextView timeText = (TextView) OGWorld.instance.findViewById(R.id.time_text);
            TextView timeValue = (TextView) OGWorld.instance.findViewById(R.id.time_value);
            RelativeLayout field6 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field6);
            TextView targetValue = (TextView) OGWorld.instance.findViewById(R.id.target_value);
            RelativeLayout field7 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field7);
            TextView text2 = (TextView) OGWorld.instance.findViewById(R.id.text_2);
            RelativeLayout field2 = (RelativeLayout) OGWorld.instance.findViewById(R.id.field2);
            RelativeLayout iconPanel = (RelativeLayout) OGWorld.instance.findViewById(R.id.crystal_icon_panel_vf);

            ImageView icc1 =  (ImageView) OGWorld.instance.findViewById(R.id.ic_1);
            ImageView icc2 =  (ImageView) OGWorld.instance.findViewById(R.id.ic_2);
            ImageView icc3 =  (ImageView) OGWorld.instance.findViewById(R.id.ic_2_2);
            ImageView icc4 =  (ImageView) OGWorld.instance.findViewById(R.id.ic_3);
            ImageView icc5 =  (ImageView) OGWorld.instance.findViewById(R.id.ic_4);
            ImageView icc6 =  (ImageView) OGWorld.instance.findViewById(R.id.ic_3_3);

            RelativeLayout groupD1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.group_d1);
            RelativeLayout groupE1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.group_e1);
            RelativeLayout groupF1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.group_f1);
            TextView groupD1Value = (TextView) OGWorld.instance.findViewById(R.id.group_d1_value);
            TextView groupE1Value = (TextView) OGWorld.instance.findViewById(R.id.group_e1_value);
            TextView groupF1Value = (TextView) OGWorld.instance.findViewById(R.id.group_f1_value);
            RelativeLayout groupC1 = (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c1);
            RelativeLayout groupC3 = (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c3);
            RelativeLayout groupC2 = (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c2);
             
            // These two assignments are what let refreshNotice work; the marquee reports to this
            // overlay as its listener.
            container=(RelativeLayout) OGWorld.instance.findViewById(R.id.notice_bar);
            marquee	=(MarqueeText) OGWorld.instance.findViewById(R.id.notice_text);
            marquee.setListener(this);
            
            // Every lookup above exists to feed this list; a view added to the layout needs both a
            // lookup and an adjustLayout call here to be scaled when OGWorld.scaled is set.
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(groupD1);
                AppUtil.adjustLayout(groupE1);
                AppUtil.adjustLayout(groupF1);
                AppUtil.adjustLayout(merge);
                AppUtil.adjustLayout(groupD1Value);
                AppUtil.adjustLayout(groupE1Value);
                AppUtil.adjustLayout(groupF1Value);
                AppUtil.adjustLayout(boxIcon);
                AppUtil.adjustLayout(boxSelect);
                AppUtil.adjustLayout(rewardText);
                AppUtil.adjustLayout(tv1);
                AppUtil.adjustLayout(tv2);
                AppUtil.adjustLayout(tv3);
                AppUtil.adjustLayout(field1);
                AppUtil.adjustLayout(field3);
                AppUtil.adjustLayout(field5);
                AppUtil.adjustLayout(bottomPanel);
                AppUtil.adjustLayout(field4);
                AppUtil.adjustLayout(treasureInfo);
                AppUtil.adjustLayout(icon_ArrowRight);
                AppUtil.adjustLayout(addFol_selected);
                AppUtil.adjustLayout(fractionText);
                AppUtil.adjustLayout(rightCount);
                AppUtil.adjustLayout(cfractionText);
                AppUtil.adjustLayout(bonusCount);
                AppUtil.adjustLayout(anchorIcon);
                AppUtil.adjustLayout(timeText);
                AppUtil.adjustLayout(field6);
                AppUtil.adjustLayout(timeValue);
                AppUtil.adjustLayout(field7);
                AppUtil.adjustLayout(targetValue);
                AppUtil.adjustLayout(field2);
                AppUtil.adjustLayout(text2);
                AppUtil.adjustLayout(iconPanel);
                AppUtil.adjustLayout(icc1);
                AppUtil.adjustLayout(icc2);
                AppUtil.adjustLayout(icc3);
                AppUtil.adjustLayout(icc4);
                AppUtil.adjustLayout(icc5);
                AppUtil.adjustLayout(icc6);
                AppUtil.adjustLayout(groupC1);
                AppUtil.adjustLayout(groupC2);
                AppUtil.adjustLayout(groupC3);
                AppUtil.adjustLayout(container);
                AppUtil.adjustLayout(marquee);
            }
            
            // The right arrow's clicks go to MainPanelClickListener, which receives this overlay.
            icon_ArrowRight.setOnClickListener(new MainPanelClickListener(this));
            
    	}
    }

    /**
     * Index mapping is 0 to group_d1, 2 to group_e1 and 1 to group_f1, the same mapping
     * showSlotWithText uses, so passing the same index hides what was shown; other indices do
     * nothing.
     */
    public void hideSlotGroupD(int group) {
        if(group == 0)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_d1);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 2)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_e1);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 1)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_f1);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Float components in 0..1 are scaled to 0..255 by truncation, so 0.5 becomes 127 and 1.0
     * becomes 255. Slot 0 colors green_value, 1 blue_value and 2 orange_value, matching
     * setSlotText and showSlotTextAt.
     */
    public void setSlotColor(int slot, float r, float g, float b) {
        int red = (int) (r*255);
        int green = (int) (g*255);
        int blue = (int) (b*255);

        if( slot == 0)
        {
            TextView textView =  (TextView) OGWorld.instance.findViewById(R.id.green_value);
            if(textView!=null)
            {
                textView.setTextColor(Color.rgb(red, green, blue));
            }
        }
        else if( slot == 1)
        {
            TextView textView =  (TextView) OGWorld.instance.findViewById(R.id.blue_value);
            if(textView!=null)
            {
                textView.setTextColor(Color.rgb(red, green, blue));
            }
        }
        else if( slot == 2)
        {
            TextView textView =  (TextView) OGWorld.instance.findViewById(R.id.orange_value);
            if(textView!=null)
            {
                textView.setTextColor(Color.rgb(red, green, blue));
            }
        }
    }

    /**
     * Reveals group_c1, group_c2 or group_c3 for slot 0, 1 or 2 and places it by margins; x and y
     * are applied as raw pixels with no screen scaling. hideSlotGroupC undoes this.
     */
    public void setSlotPosition(int slot, int x, int y) {

        if( slot == 0) {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c1);
            if(layout!=null)
            {
                layout.setVisibility(View.VISIBLE);
                android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) layout.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                layout.setLayoutParams(lp);
            }
        }
        else if( slot == 2) {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c3);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) layout.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                layout.setLayoutParams(lp);
            }

        }
        else if( slot == 1) {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c2);
            if(layout!=null)
            {
                layout.setVisibility(View.VISIBLE);
                android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) layout.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                layout.setLayoutParams(lp);
            }
        }
    }


    /**
     * bindViews runs first so the group views exist; the chosen group is made visible, placed by
     * its left and top margins and its value text set, with 0, 2 and 1 selecting group_d1,
     * group_e1 and group_f1.
     */
    public void showSlotWithText(int slot, int x, int y, String txt) {
        bindViews();

        RelativeLayout cRed =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_d1);
        RelativeLayout cOrange =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_e1);
        RelativeLayout cYellow =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_f1);
        TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.group_d1_value);
        TextView t2 = (TextView)OGWorld.instance.findViewById(R.id.group_e1_value);
        TextView t3 = (TextView)OGWorld.instance.findViewById(R.id.group_f1_value);

        if( slot == 0) {
            cRed.setVisibility(View.VISIBLE);
            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cRed.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            cRed.setLayoutParams(lp);
            t1.setText(txt);
        }
        else if( 2 == slot) {
            cOrange.setVisibility(View.VISIBLE);
            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cOrange.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            cOrange.setLayoutParams(lp);
            t2.setText(txt);
        }
        else if( 1 == slot) {
            cYellow.setVisibility(View.VISIBLE);
            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cYellow.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            cYellow.setLayoutParams(lp);
            t3.setText(txt);
        }
    }


    /**
     * Changes only the text, not visibility or position; a view that is not found is skipped.
     */
    public void setSlotText(int slot, String text) {

        if( slot == 0)
        {
            TextView textView =  (TextView) OGWorld.instance.findViewById(R.id.green_value);
            if(textView!=null)
                textView.setText(text);
        }
        else if( slot == 2)
        {
            TextView textView =  (TextView) OGWorld.instance.findViewById(R.id.orange_value);
            if(textView!=null)
                textView.setText(text);
        }
        else if( slot == 1)
        {
            TextView textView =  (TextView) OGWorld.instance.findViewById(R.id.blue_value);
            if(textView!=null)
                textView.setText(text);
        }
    }



    /**
     * The x argument becomes the top margin of the rewards box and is applied before the group
     * test, so the box moves for any group value; only groups 3 and 4 make it visible, set its
     * text and pick the group_c1 or group_c2 background.
     */
    public void showSlotIcon(int group, String text, int x) {
        bindViews();

        RelativeLayout boxParent =  (RelativeLayout) OGWorld.instance.findViewById(R.id.rewards);
        ImageView treasureIcon =  (ImageView) OGWorld.instance.findViewById(R.id.treture_icon);
        ImageView boxIcon =  (ImageView) OGWorld.instance.findViewById(R.id.gplayer_icon);
        TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.reward_text);
        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) boxParent.getLayoutParams();
        lp.topMargin = x;
        boxParent.setLayoutParams(lp);

        if( group == 3) {
            boxParent.setVisibility(View.VISIBLE);
            t1.setText(text);
            boxIcon.setBackgroundResource(R.drawable.group_c1);
        }

        else if( group == 4) {
            boxParent.setVisibility(View.VISIBLE);
            t1.setText(text);
            boxIcon.setBackgroundResource(R.drawable.group_c2);
        }
    }



    /**
     * After bindViews, index 0, 2 or 1 reveals field1, field3 or field5, fills the green, orange
     * or blue value text and places the field by margins; hideSlotGroupA reverses it.
     */
    public void showSlotTextAt(int group, String text, int x, int y) {
        bindViews();

        if( group == 0) {
            TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.green_value);
            RelativeLayout cRed =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field1);
            cRed.setVisibility(View.VISIBLE);
            t1.setText(text);

            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cRed.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            cRed.setLayoutParams(lp);
        }

        else if( group == 2) {
            TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.orange_value);
            RelativeLayout cOrange =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field3);
            cOrange.setVisibility(View.VISIBLE);
            t1.setText(text);

            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cOrange.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            cOrange.setLayoutParams(lp);
        }
        else if( group == 1) {
            TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.blue_value);
            RelativeLayout cYellow =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field5);
            cYellow.setVisibility(View.VISIBLE);
            t1.setText(text);

            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cYellow.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            cYellow.setLayoutParams(lp);
        }
    }

    /**
     * The bubble is positioned and its animations built only on the first call, while scaleAnim is
     * still null. Later calls reuse that first position and the scale pivot taken from the first
     * posX/posY, so different coordinates passed later have no effect on placement.
     */
    public void showAlarmBubble(Bundle b) {

        // Bundle.getInt returns 0 when a key is missing, which would place the bubble from the
        // screen origin.
        int x = b.getInt("posX");
        int y = b.getInt("posY");

        // scale factors relative to the 800x480 design resolution
        float factorX = OGWorld.screenWidth/800.0f;
        float factorY = OGWorld.screenHeight/480.0f;

        if (scaleAnim == null) {

            flipper = (ViewFlipper) OGWorld.instance.findViewById(R.id.bubble_alarm);
            android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) flipper.getLayoutParams();
            // Places the bubble's right side near the scaled x. Example: x 400, factorX 1.6,
            // lp.width 300 gives 640 - (300 - 174.4) - 8 = 506.4, truncated to 506. This
            // arithmetic treats lp.width as a pixel size.
            lp.leftMargin = (int) (x*factorX-(lp.width-109*factorX)-8);
            // Puts the bubble's bottom 8 pixels above the scaled y. Example: y 300, factorY 1.5,
            // height 150 gives 450 - 150 - 8 = 292.
            lp.topMargin = (int) (y*factorY-lp.height-8);
            flipper.setLayoutParams(lp);
            OGLogger.writeLog2("[showAlarmBubble]"+lp.leftMargin+"/"+lp.topMargin+"/x="+x+"/y="+y, false);
            // Grows from 10% to full size over 600 ms, pivoting on the raw posX/posY values in the
            // flipper's own coordinates, not the scaled ones used for the margins.
            scaleAnim = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
                    Animation.ABSOLUTE, x, Animation.ABSOLUTE, y);
            scaleAnim.setDuration(600);
            // With this overlay as listener, the end of the scale starts the rotation chain in
            // onAnimationEnd.
            scaleAnim.setAnimationListener(this);


            rotateFast = new RotateAnimation(5.0f, -5.0f, Animation.RELATIVE_TO_PARENT, 0.85f, Animation.RELATIVE_TO_PARENT, 0.85f);
            rotateFast.setDuration(160);
            rotateFast.setRepeatCount(0);
            rotateFast.setAnimationListener(this);

            rotateMedium = new RotateAnimation(3.0f, -3.0f, Animation.RELATIVE_TO_PARENT, 0.85f, Animation.RELATIVE_TO_PARENT, 0.85f);
            rotateMedium.setDuration(200);
            rotateMedium.setRepeatCount(0);
            rotateMedium.setAnimationListener(this);

            rotateSlow = new RotateAnimation(1.0f, -1.0f, Animation.RELATIVE_TO_PARENT, 0.85f, Animation.RELATIVE_TO_PARENT, 0.85f);
            rotateSlow.setDuration(240);
            rotateSlow.setRepeatCount(0);
            rotateSlow.setAnimationListener(this);
        }

        if(flipper!=null)
        {
            // The in-animation must be set before showNext, since it applies to the child that
            // showNext brings in.
            flipper.setInAnimation(scaleAnim);
            flipper.showNext();
            flipper.setVisibility(View.VISIBLE);
        }
        // The result text stays hidden until the last rotation ends, when onAnimationEnd reveals
        // it.
        TextView textResult = (TextView) OGWorld.instance.findViewById(R.id.alarm_result);
        if(textResult!=null)
        {
            textResult.setVisibility(View.GONE);
        }
    }



    /**
     * Only null is replaced by the built-in default label; an empty string is shown as is.
     */
    public void setTreasureInfo(String txt) {
        if(txt==null)
            txt="宝箱信息";

        TextView info = (TextView) OGWorld.instance.findViewById(R.id.treasure_info);
        if(info!=null)
        {
            info.setText(txt);
        }
    }

    /**
     * Hides the rewards box that showSlotIcon reveals.
     */
    public void hideTopPanel() {
        RelativeLayout layout = (RelativeLayout) OGWorld.instance.findViewById(R.id.rewards);
        if(layout!=null)
        {
            layout.setVisibility(View.GONE);
        }
    }



    /**
     * Reverses showSlotTextAt: 0, 2 and 1 hide field1, field3 and field5.
     */
    public void hideSlotGroupA(int group) {
        if(group == 0)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field1);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }

        else if( group == 2)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field3);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 1)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field5);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Text only: 0 writes time_value, 2 target_value and 1 text_2, the same views showSlotValueAt
     * reveals.
     */
    public void setSlotValue(int group, String text)
    {
        if( group == 0)
        {
            TextView value =  (TextView) OGWorld.instance.findViewById(R.id.time_value);
            if(value!=null)
            {
                value.setText(text);
            }
        }
        else if( group == 2)
        {
            TextView value =  (TextView) OGWorld.instance.findViewById(R.id.target_value);
            if(value!=null)
            {
                value.setText(text);
            }
        }
        else if( group == 1)
        {
            TextView value =  (TextView) OGWorld.instance.findViewById(R.id.text_2);
            if(value!=null)
            {
                value.setText(text);
            }
        }
    }

    /**
     * Unlike the other show methods this does not call bindViews, so it has an effect only after
     * the layout is in place; 0, 2 and 1 reveal field6, field7 and field2, which hideSlotGroupB
     * hides.
     */
    public void showSlotValueAt(int group, String text, int x, int y)
    {
        if( group == 0)
        {
            TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.time_value);
            RelativeLayout cRed =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field6);
            if(cRed!=null)
            {
                cRed.setVisibility(View.VISIBLE);
                t1.setText(text);
                android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cRed.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                cRed.setLayoutParams(lp);
            }
        }
        else if( group == 2) {
            TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.target_value);
            RelativeLayout cOrange =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field7);
            if(cOrange!=null) {
                cOrange.setVisibility(View.VISIBLE);
                t1.setText(text);
                android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cOrange.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                cOrange.setLayoutParams(lp);
            }
        }
        else if( group == 1)
        {
            TextView t1 = (TextView)OGWorld.instance.findViewById(R.id.text_2);
            RelativeLayout cYellow =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field2);
            if(cYellow!=null) {
                cYellow.setVisibility(View.VISIBLE);
                t1.setText(text);
                android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cYellow.getLayoutParams();
                lp.leftMargin = x;
                lp.topMargin = y;
                cYellow.setLayoutParams(lp);
            }
        }
    }


    /**
     * A null count is shown as "0".
     */
    public void setLeftCount(String text) {
        if(text==null) text="0";
        TextView tx = (TextView) OGWorld.instance.findViewById(R.id.add_fo_selected);
        if(tx!=null)
        {
            tx.setText(text);
        }
    }

    /**
     * Shows the newest unread broadcast from GameData in the marquee, or clears, stops and hides
     * the bar when there is none.
     */
    public void refreshNotice()
    {
        if(container!=null&&marquee!=null)
        {
            ChatEntry newest=GameData.getUnreadBroadcast();

            if(newest==null)
            {
                marquee.setText("");
                marquee.stop();
                container.setVisibility(View.GONE);
            }
            else
            {
	            try
	            {
	                // The broadcast text is parsed as HTML; if parsing or the reset throws, the
	                // trace is printed and the bar is still made visible.
	                marquee.setText(Html.fromHtml(newest.text));
	                marquee.reset();
	            }
	            catch (Exception e)
	            {
	                e.printStackTrace();
	            }
            
                container.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Reverses showSlotValueAt with the same index mapping.
     */
    public void hideSlotGroupB(int group) {
        if(group == 0)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field6);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 2)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field7);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 1)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.field2);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * A null count is shown as "0".
     */
    public void setRightCount(String text) {
        if(text==null) text="0";
        TextView tx = (TextView) OGWorld.instance.findViewById(R.id.right_count);
        if(tx!=null)
        {
            tx.setText(text);
        }
    }

    /**
     * Restores the bottom panel after dimBottomBar.
     */
    public void showBottomBar() {
        RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.crystal_bottom_panel);
        if(layout!=null)
        {
            layout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Reverses setSlotPosition: 0, 2 and 1 hide group_c1, group_c3 and group_c2.
     */
    public void hideSlotGroupC(int group) {
        if(group == 0)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c1);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 2)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c3);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
        else if( group == 1)
        {
            RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.group_c2);
            if(layout!=null)
            {
                layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A null count is shown as "0".
     */
    public void setBonusCount(String text) {
        if(text==null) text="0";
        TextView tx = (TextView) OGWorld.instance.findViewById(R.id.bonus_count);
        if(tx!=null)
        {
            tx.setText(text);
        }
    }

    /**
     * INVISIBLE keeps the panel's space in the layout, unlike GONE, so neighbouring views do not
     * shift while it is hidden.
     */
    public void dimBottomBar() {
        RelativeLayout layout =  (RelativeLayout) OGWorld.instance.findViewById(R.id.crystal_bottom_panel);
        if(layout!=null)
        {
            layout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * A null time is shown as "00:00".
     */
    public void setTimeText(String text) {
        if(text==null) text="00:00";
        TextView tx = (TextView) OGWorld.instance.findViewById(R.id.time_text);
        if(tx!=null)
        {
            tx.setText(text);
        }
    }


    /**
     * Centers the icon panel first, then starts the animations only when all six icons are found;
     * each call loads fresh Animation objects, and the ic_1 animation reports its start to an
     * AnimationStartListener holding this overlay.
     */
    public void showIconAnimations()
    {
		alignToAnchor();
		
		ImageView moneyBg = (ImageView) OGWorld.instance.findViewById(R.id.ic_1);
		ImageView spinIcon1 = (ImageView) OGWorld.instance.findViewById(R.id.ic_2);
		ImageView spinIcon2 = (ImageView) OGWorld.instance.findViewById(R.id.ic_2_2);
		ImageView spinIcon3 = (ImageView) OGWorld.instance.findViewById(R.id.ic_3);
		ImageView spinIcon4 = (ImageView) OGWorld.instance.findViewById(R.id.ic_4);
		ImageView spinIcon5 = (ImageView) OGWorld.instance.findViewById(R.id.ic_3_3);
		
		if(moneyBg!=null&&spinIcon1!=null&&spinIcon2!=null&&spinIcon3!=null&&spinIcon4!=null&&spinIcon5!=null)
		{
			Animation animation=AnimationUtils.loadAnimation(OGWorld.instance, R.anim.rotate_to_bobmb);
			animation.setAnimationListener(new AnimationStartListener(this));
			moneyBg.setVisibility(ImageView.VISIBLE);
			moneyBg.startAnimation(animation);
			
			
			Animation a1 =AnimationUtils.loadAnimation(OGWorld.instance, R.anim.mini_spin1);
			
			Animation a2 = AnimationUtils.loadAnimation(OGWorld.instance, R.anim.mini_spin2);
		
			Animation a3 = AnimationUtils.loadAnimation(OGWorld.instance, R.anim.mini_spin3);
		
			Animation a4 = AnimationUtils.loadAnimation(OGWorld.instance, R.anim.mini_spin4);
			
			Animation a5 = AnimationUtils.loadAnimation(OGWorld.instance, R.anim.mini_spin5);
			
			spinIcon1.setVisibility(View.VISIBLE);
			spinIcon1.startAnimation(a1);
			
			spinIcon2.setVisibility(View.VISIBLE);
			spinIcon2.startAnimation(a2);
			
			spinIcon3.setVisibility(View.VISIBLE);
			spinIcon3.startAnimation(a3);
			
			spinIcon4.setVisibility(View.VISIBLE);
			spinIcon4.startAnimation(a4);
			
			spinIcon5.setVisibility(View.VISIBLE);
			spinIcon5.startAnimation(a5);
		}
		
    }
    
    /**
     * Undoes showIconAnimations: ic_1 and the icon panel become INVISIBLE while the five spin
     * icons stay visible with their animations cleared; the next alignToAnchor makes the panel
     * visible again.
     */
    public void resetIcons()
    {
		ImageView moneyBg = (ImageView) OGWorld.instance.findViewById(R.id.ic_1);
		ImageView spinIcon1 = (ImageView) OGWorld.instance.findViewById(R.id.ic_2);
		ImageView spinIcon2 = (ImageView) OGWorld.instance.findViewById(R.id.ic_2_2);
		ImageView spinIcon3 = (ImageView) OGWorld.instance.findViewById(R.id.ic_3);
		ImageView spinIcon4 = (ImageView) OGWorld.instance.findViewById(R.id.ic_4);
		ImageView spinIcon5 = (ImageView) OGWorld.instance.findViewById(R.id.ic_3_3);
		
		if(moneyBg!=null)
		{
			moneyBg.setVisibility(View.INVISIBLE);
		}
		
		if(spinIcon1!=null)
		{
			spinIcon1.setVisibility(View.VISIBLE);
			spinIcon1.clearAnimation();
		}
		
		if(spinIcon2!=null)
		{
			spinIcon2.setVisibility(View.VISIBLE);
			spinIcon2.clearAnimation();
		}
		
		if(spinIcon3!=null)
		{
			spinIcon3.setVisibility(View.VISIBLE);
			spinIcon3.clearAnimation();
		}
		
		if(spinIcon4!=null)
		{
			spinIcon4.setVisibility(View.VISIBLE);
			spinIcon4.clearAnimation();
		}
		
		if(spinIcon5!=null)
		{
			spinIcon5.setVisibility(View.VISIBLE);
			spinIcon5.clearAnimation();
		}
		
		RelativeLayout frame = (RelativeLayout) OGWorld.instance.findViewById(R.id.crystal_icon_panel_vf);
        if (frame != null) {
            frame.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * The Refreshable callback refreshes only the notice bar.
     */
    @Override
    public void refresh()
    {
    	refreshNotice();
    }


    /**
     * Looks the flipper up itself so it can hide the bubble before showAlarmBubble has run;
     * scaleAnim is left as is, so a later showAlarmBubble reuses the built animations and
     * position.
     */
    public void hideFlipper()
    {
	if(flipper==null)
	{
	   flipper = (ViewFlipper) OGWorld.instance.findViewById(R.id.bubble_alarm);
	}
	if(flipper!=null)
	{
	    flipper.setVisibility(View.GONE);
	}
    }
    
    /**
     * Each bubble step is matched by identity against the fields, so scale leads to the fast,
     * medium and slow rotations in turn, each flipping to the next child. Any exception here is
     * swallowed, which ends the chain without a trace.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
    	try
    	{
	        if (animation == scaleAnim)
	        {
	            flipper.setInAnimation(rotateFast);
	            flipper.showNext();
	        }
	        else if (animation == rotateFast)
	        {
	            flipper.setInAnimation(rotateMedium);
	            flipper.showNext();
	        }
	        else if (animation == rotateMedium)
	        {
	            flipper.setInAnimation(rotateSlow);
	            flipper.showNext();
	        }
	        else if (animation == rotateSlow)
	        {
	            TextView textResult = (TextView) OGWorld.instance.findViewById(R.id.alarm_result);
	            textResult.setVisibility(TextView.VISIBLE);
	            // A daemon Timer runs the HeartbeatTask once after 6000 ms on its own background
	            // thread, not on the UI thread.
	            new Timer(true).schedule(new HeartbeatTask(this), 6000);
	        }
    	}
    	catch(Exception e){}

    }


    /**
     * Not needed by the bubble chain; present only to satisfy AnimationListener.
     */
    @Override
    public void onAnimationStart(Animation arg0) {
    }

    /**
     * Not needed by the bubble chain; present only to satisfy AnimationListener.
     */
    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

}
