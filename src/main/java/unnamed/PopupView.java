/*
 * Player info popup, filled from GameRoom for the player whose id is in popupId. build inflates
 * the popup layout into the bottom bar only when the container is not already present, fills it,
 * and makes a click on the container post the close message. Filling places the panel according to
 * the player's side and fills the text fields. When the player has a summary string, it is
 * downloaded as an image; onImageLoaded stores the drawable and applyBackground later puts it on
 * the title view.
 */
package unnamed;

import com.elteria.thran.R;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;

public class PopupView implements ImageListener {
    /**
     * Set only by onImageLoaded, and null until a download delivers an entry.
     */
    private Drawable background;
    /**
     * Looked up once and kept, so that applyBackground can reach it after populate returns.
     */
    private TextView titleView;
    protected int popupId;

    private void populate() {
        // An id that is not found in the room leaves the inflated popup unfilled and unpositioned.
        if (GameRoom.getInstance().indexOfPlayer(this.popupId) != -1) {
            PlayerRecord player = (PlayerRecord) GameRoom.getInstance()
                    .getPlayers().get(
                            GameRoom.getInstance()
                                    .indexOfPlayer(this.popupId));
            RelativeLayout relativeLayout = (RelativeLayout) OGWorld.instance
                    .findViewById(R.id.popupBody);
            int side = player.getSide();
            android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) relativeLayout
                    .getLayoutParams();
            // The margins are raw values applied before AppUtil.adjustLayout scales the view. Side
            // 2 anchors from the right and needs the width to be an explicit size: with
            // screenWidth 800 and a width of 300, the left margin is 800 - 300 - 90 = 410. Any
            // other side keeps the layout's own margins.
            switch (side) {
                case 0:
                    layoutParams.leftMargin = 90;
                    layoutParams.topMargin = 20;
                    break;
                case 1:
                    layoutParams.leftMargin = 90;
                    layoutParams.topMargin = 140;
                    break;
                case 2:
                    layoutParams.leftMargin = OGWorld.screenWidth
                            - layoutParams.width - 90;
                    layoutParams.rightMargin = 90;
                    layoutParams.topMargin = 20;
                    break;
                default:
                    break;
            }
            relativeLayout.setLayoutParams(layoutParams);
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(relativeLayout);
            }
            if (titleView == null) {
                titleView = (TextView) OGWorld.instance
                        .findViewById(R.id.ppTitle);
            }
            // This gold or gray box is replaced later if the summary image loads.
            if (player.isWinner) {
                titleView.setBackgroundResource(R.drawable.box_player_gold);
            } else {
                titleView.setBackgroundResource(R.drawable.box_player_gray);
            }
            String summary = player.getSummary();
            DebugLog.log("____________________________" + summary
                    + "===================");
            // Strings of length 0 or 1 skip the download. Otherwise the entry is registered, and
            // ImageLoader reports back to onImageLoaded on this instance.
            if (summary != null && summary.length() > 1) {
                ImageEntry imageEntry = new ImageEntry();
                imageEntry.resultType = 2;
                imageEntry.url = summary;
                imageEntry.cacheable = true;
                ImageRegistry.getInstance().add(imageEntry);
                new ImageLoader(this).download(imageEntry.url);
            }
            TextView textView = (TextView) OGWorld.instance
                    .findViewById(R.id.ppNicknameLabel);
            TextView textView2 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppNickname);
            // Only a score of exactly 2 changes the nickname colour; other scores keep the
            // layout's colour.
            if (player.getScore() == 2) {
                ColorStateList colorStateList = OGWorld.instance
                        .getBaseContext().getResources()
                        .getColorStateList(2131099668);
                if (colorStateList != null) {
                    textView2.setTextColor(colorStateList);
                }
            }
            // The nickname goes through AppUtil.fitTextWithin with 24 and an ellipsis suffix
            // before it is displayed.
            textView2.setText(AppUtil.fitTextWithin(24, player.getNickname(),
                    "..."));
            TextView textView3 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppGenderLabel);
            TextView textView4 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppGender);
            textView4.setText(player.getName());
            TextView textView5 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppLastActionLabel);
            TextView textView6 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppLastAction);
            // The times and the games count are shown as raw numbers through String.valueOf, with
            // no formatting.
            textView6.setText(String.valueOf(player.getLastActionTime()));
            TextView textView7 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppVipLabel);
            TextView textView8 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppVip);
            textView8.setText(player.getDisplayName());
            TextView textView9 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppGoldLabel);
            TextView textView10 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppGold);
            textView10.setText(player.getExtra());
            TextView textView11 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppWinRateLabel);
            TextView textView12 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppWinRate);
            textView12.setText(player.getWinRate());
            TextView textView13 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppLoginTimeLabel);
            TextView textView14 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppLoginTime);
            textView14.setText(String.valueOf(player.getStartTime()));
            TextView textView15 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppTotalTimesLabel);
            TextView textView16 = (TextView) OGWorld.instance
                    .findViewById(R.id.ppTotalTimes);
            textView16.setText(String.valueOf(player.getTotalGames()));
            RelativeLayout relativeLayout2 = (RelativeLayout) OGWorld.instance
                    .findViewById(R.id.pfPopup);
            // The label views are fetched only so that they can be scaled together with the value
            // views.
            if (OGWorld.scaled) {
                AppUtil.adjustLayout(titleView);
                AppUtil.adjustLayout(relativeLayout2);
                AppUtil.adjustLayout(textView);
                AppUtil.adjustLayout(textView2);
                AppUtil.adjustLayout(textView3);
                AppUtil.adjustLayout(textView4);
                AppUtil.adjustLayout(textView5);
                AppUtil.adjustLayout(textView6);
                AppUtil.adjustLayout(textView7);
                AppUtil.adjustLayout(textView8);
                AppUtil.adjustLayout(textView9);
                AppUtil.adjustLayout(textView10);
                AppUtil.adjustLayout(textView11);
                AppUtil.adjustLayout(textView12);
                AppUtil.adjustLayout(textView13);
                AppUtil.adjustLayout(textView14);
                AppUtil.adjustLayout(textView15);
                AppUtil.adjustLayout(textView16);
            }
        }
    }

    public void build() {
        // The presence check stops repeat calls from inflating a second popup, and a popup already
        // on screen is not refilled.
        if (AppUtil.indexOfChildInRelativeLayout(R.id.popupContainer) == -1) {
            LayoutInflater.from(OGWorld.instance.appContext).inflate(
                    R.layout.popup, OGWorld.instance.bottomBar);
            // populate runs right after inflating so that the findViewById calls inside it find
            // the new views.
            populate();
            ((RelativeLayout) OGWorld.instance
                    .findViewById(R.id.popupContainer))
                    .setOnClickListener(new PopupCloseListener(this));
            if (OGWorld.scaled) {
                AppUtil.adjustLayout((RelativeLayout) OGWorld.instance
                        .findViewById(R.id.popupClickRegion));
                AppUtil.adjustLayout((RelativeLayout) OGWorld.instance
                        .findViewById(R.id.popupLayout));
            }
        }
    }

    @Override
    public void onImageLoaded(String url, ImageEntry image) {
        // A null entry is ignored and leaves the gold or gray box in place.
        if (image != null) {
            this.background = (Drawable) image.result;
            Message message = new Message();
            // Only posts what 4 here; the title view itself changes in applyBackground.
            message.what = 4;
            OGWorld.instance.uiHandler.sendMessage(message);
        }
    }

    public void applyBackground() {
        // Does nothing until a drawable has arrived. titleView is set by then, because populate
        // assigns it before starting the download.
        if (this.background != null) {
            this.titleView.setBackgroundDrawable(this.background);
        }
    }
}
