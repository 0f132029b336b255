/*
 * Builds and fills the end-of-round result panel in OGWorld.instance.bottomBar, and shows or hides
 * a countdown. updateResultView drops any earlier copy of the panel and inflates a fresh one. It
 * then walks GameRoom's player list and writes each player into one of three seat groups, matched
 * by seat against the self, previous and next players. Finally it fills the table summary lines,
 * attaches BetActionListener and ConfirmActionListener to the two buttons, and rescales views when
 * OGWorld.scaled is set. The countdown methods look up their views by id on each call, so they
 * only act when those views are present in the window.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

import java.util.List;

public class GameResultView {

    /**
     * Reads every value from GameRoom.getInstance() at call time and changes views, so like any
     * Android view update it has to run on the UI thread.
     */
    public void updateResultView() {
        // Removing the old panel first keeps a single copy in bottomBar. With two copies, the
        // findViewById calls below could return the old copy's views and leave the new panel
        // empty.
        if (AppUtil.indexOfChildInRelativeLayout(2131298114) != -1) {
            AppUtil.removeChildById(2131298114);
        }
        // Passing bottomBar as the root attaches the inflated layout to it, which is what lets the
        // lookups below find the new views.
        LayoutInflater.from(OGWorld.instance.appContext).inflate(2130903096, OGWorld.instance.bottomBar);
        // Each lookup searches the whole window by id. An id missing from the inflated layout
        // yields null, and the first call on that view then throws NullPointerException.
        TextView room_num_txt = (TextView) OGWorld.instance.findViewById(2131298115);
        RelativeLayout lhshowgame_resultshowpnl = (RelativeLayout) OGWorld.instance.findViewById(2131298117);
        RelativeLayout lhshowgame_showlayout = (RelativeLayout) OGWorld.instance.findViewById(2131298118);
        ImageView lhshowgame_imgWinResult = (ImageView) OGWorld.instance.findViewById(2131298119);
        RelativeLayout lhshowgame_usericonpanel = (RelativeLayout) OGWorld.instance.findViewById(2131298120);
        ImageView lhshowgame_bankerlogo = (ImageView) OGWorld.instance.findViewById(2131298121);
        ImageView lhshowgame_FXSDlogo = (ImageView) OGWorld.instance.findViewById(2131298122);
        ImageView lhshowgame_landlordlogo = (ImageView) OGWorld.instance.findViewById(2131298123);
        TextView lhshowgame_User_name = (TextView) OGWorld.instance.findViewById(2131298124);
        TextView lhshowgame_UserBetAmount = (TextView) OGWorld.instance.findViewById(2131298129);
        TextView lhshowgame_Player_UserBetSpendTime = (TextView) OGWorld.instance.findViewById(2131298125);
        TextView lhshowgame_Player_UserBet_GetAmount = (TextView) OGWorld.instance.findViewById(2131298130);
        TextView lhshowgame_Player_BetCount = (TextView) OGWorld.instance.findViewById(2131298128);
        TextView lhshowgame_TableInfo_Text = (TextView) OGWorld.instance.findViewById(2131298131);
        RelativeLayout lhshowgame_resultshowpnl_ShangZhuang = (RelativeLayout) OGWorld.instance.findViewById(2131298132);
        LinearLayout lhshowgame_resultshowpnl_2 = (LinearLayout) OGWorld.instance.findViewById(2131298133);
        RelativeLayout lhshowgame_resultshowpnl_xiazhu = (RelativeLayout) OGWorld.instance.findViewById(2131298134);
        ImageView lhshowgame_FX_Player_Win = (ImageView) OGWorld.instance.findViewById(2131298135);
        RelativeLayout lhshowgame_FX_Player_UserIconpnl = (RelativeLayout) OGWorld.instance.findViewById(2131298136);
        ImageView lhshowgame_FX_Player_Banker = (ImageView) OGWorld.instance.findViewById(2131298137);
        ImageView lhshowgame_FX_Player_Logo = (ImageView) OGWorld.instance.findViewById(2131298138);
        ImageView lhshowgame_FX_Player_land_logo = (ImageView) OGWorld.instance.findViewById(2131298139);
        TextView lhshowgame_FX_Player_name = (TextView) OGWorld.instance.findViewById(2131298140);
        TextView lhshowgame_FX_Player_Bet_count = (TextView) OGWorld.instance.findViewById(2131298142);
        TextView lhshowgame_FX_Player_GetWinAmount = (TextView) OGWorld.instance.findViewById(2131298144);
        RelativeLayout lhshowgame_resultshowpnl_ZuXia = (RelativeLayout) OGWorld.instance.findViewById(2131298145);
        ImageView lhshowgame_XZ_Player_Win = (ImageView) OGWorld.instance.findViewById(2131298146);
        RelativeLayout lhshowgame_XZ_Player_UserIconpnl = (RelativeLayout) OGWorld.instance.findViewById(2131298147);
        ImageView lhshowgame_XZ_Player_Banker = (ImageView) OGWorld.instance.findViewById(2131298148);
        ImageView lhshowgame_XZ_Player_Logo = (ImageView) OGWorld.instance.findViewById(2131298149);
        ImageView lhshowgame_XZ_Player_land_logo = (ImageView) OGWorld.instance.findViewById(2131298150);
        TextView lhshowgame_XZ_Player_name = (TextView) OGWorld.instance.findViewById(2131298151);
        TextView lhshowgame_XZ_Player_Bet_count = (TextView) OGWorld.instance.findViewById(2131298153);
        TextView lhshowgame_XZ_Player_GetWinAmount = (TextView) OGWorld.instance.findViewById(2131298155);
        // Each player is tested against the self, previous and next seats in that order. The
        // continue after a match keeps a player from filling two groups, and a player matching
        // none of the three seats is not shown.
        for (PlayerRecord player : (List<PlayerRecord>) GameRoom.getInstance().getPlayers()) {
            if (player.getSeat() == GameRoom.getInstance().getSelfPlayer().getSeat()) {
                OGLogger.writeLog2("player.getSeat() 1 = " + player.getSeat(), false);
                OGLogger.writeLog2("player.getIsWinner() 1 = " + player.isDealer(), false);
                // The dealer flag is read once here and reused below to pick both the result image
                // and the sign of the amounts.
                boolean dealer = player.isDealer();
                if (!dealer) {
                    lhshowgame_imgWinResult.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837769));
                } else {
                    lhshowgame_imgWinResult.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837985));
                }
                // isWinner is read as a field, not through a getter, and chooses between two
                // drawables for bankerlogo.
                if (!player.isWinner) {
                    lhshowgame_bankerlogo.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837663));
                } else {
                    lhshowgame_bankerlogo.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837706));
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so hidden icons take no space
                // in the layout.
                if (!player.isPlaying()) {
                    lhshowgame_FXSDlogo.setVisibility(8);
                } else {
                    lhshowgame_FXSDlogo.setVisibility(0);
                }
                if (!player.isReady()) {
                    lhshowgame_landlordlogo.setVisibility(8);
                } else {
                    lhshowgame_landlordlogo.setVisibility(0);
                }
                lhshowgame_User_name.setText(player.getNickname());
                // Non-dealers get the ping time unsigned and the end time with a leading minus;
                // dealers get a plus on both. Example: an end time of 120 shows as -120 for a
                // non-dealer and +120 for a dealer.
                if (!dealer) {
                    lhshowgame_UserBetAmount.setText(AppUtil.formatMetaHtml(String.valueOf(player.getPingTime())));
                    lhshowgame_Player_UserBet_GetAmount.setText(AppUtil.formatMetaHtml("-" + String.valueOf(player.getEndTime())));
                } else {
                    lhshowgame_UserBetAmount.setText(AppUtil.formatMetaHtml("+" + String.valueOf(player.getPingTime())));
                    lhshowgame_Player_UserBet_GetAmount.setText(AppUtil.formatMetaHtml("+" + String.valueOf(player.getEndTime())));
                }
                // The value picks between two format strings: 100000000 or more uses one resource,
                // and 99999999 or less uses the other. Both receive the number itself as the
                // argument.
                long sendBetTime = player.getLastActionTime();
                if (sendBetTime > 99999999L) {
                    lhshowgame_Player_UserBetSpendTime.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[]{OGWorld.instance.getString(2131034439), String.valueOf(sendBetTime)})));
                } else {
                    lhshowgame_Player_UserBetSpendTime.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[]{OGWorld.instance.getString(2131034438), String.valueOf(sendBetTime)})));
                }
                // The count line takes its value from getStartTime and is formatted with a third
                // string resource.
                lhshowgame_Player_BetCount.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[]{OGWorld.instance.getString(2131034440), String.valueOf(player.getStartTime())})));
                // Skips the previous-seat and next-seat tests once the player has been written to
                // the self group.
                continue;
            }
            // Follows the same image, visibility and sign rules as the self group. Only two amount
            // texts are set here, written as plain strings without formatMetaHtml, and there are
            // no time or count lines.
            if (player.getSeat() == GameRoom.getInstance().getPrevPlayer().getSeat()) {
                OGLogger.writeLog2("player.getSeat() 2 = " + player.getSeat(), false);
                OGLogger.writeLog2("player.getIsWinner() 2 = " + player.isDealer(), false);
                if (!player.isDealer()) {
                    lhshowgame_FX_Player_Win.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837769));
                } else {
                    lhshowgame_FX_Player_Win.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837985));
                }
                if (!player.isWinner) {
                    lhshowgame_FX_Player_Banker.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837663));
                } else {
                    lhshowgame_FX_Player_Banker.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837706));
                }
                if (!player.isPlaying()) {
                    lhshowgame_FX_Player_Logo.setVisibility(8);
                } else {
                    lhshowgame_FX_Player_Logo.setVisibility(0);
                }
                if (!player.isReady()) {
                    lhshowgame_FX_Player_land_logo.setVisibility(8);
                } else {
                    lhshowgame_FX_Player_land_logo.setVisibility(0);
                }
                lhshowgame_FX_Player_name.setText(player.getNickname());
                if (!player.isDealer()) {
                    lhshowgame_FX_Player_Bet_count.setText(String.valueOf(player.getPingTime()));
                    lhshowgame_FX_Player_GetWinAmount.setText("-" + String.valueOf(player.getEndTime()));
                } else {
                    lhshowgame_FX_Player_Bet_count.setText("+" + String.valueOf(player.getPingTime()));
                    lhshowgame_FX_Player_GetWinAmount.setText("+" + String.valueOf(player.getEndTime()));
                }
                continue;
            }
            // This is the last branch of the loop body, so no continue is needed; it mirrors the
            // previous-seat group field for field.
            if (player.getSeat() == GameRoom.getInstance().getNextPlayer().getSeat()) {
                OGLogger.writeLog2("player.getSeat() 3 = " + player.getSeat(), false);
                OGLogger.writeLog2("player.getIsWinner() 3 = " + player.isDealer(), false);
                if (!player.isDealer()) {
                    lhshowgame_XZ_Player_Win.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837769));
                } else {
                    lhshowgame_XZ_Player_Win.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837985));
                }
                if (!player.isWinner) {
                    lhshowgame_XZ_Player_Banker.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837663));
                } else {
                    lhshowgame_XZ_Player_Banker.setImageDrawable(OGWorld.instance.getResources().getDrawable(2130837706));
                }
                if (!player.isPlaying()) {
                    lhshowgame_XZ_Player_Logo.setVisibility(8);
                } else {
                    lhshowgame_XZ_Player_Logo.setVisibility(0);
                }
                if (!player.isReady()) {
                    lhshowgame_XZ_Player_land_logo.setVisibility(8);
                } else {
                    lhshowgame_XZ_Player_land_logo.setVisibility(0);
                }
                lhshowgame_XZ_Player_name.setText(player.getNickname());
                if (!player.isDealer()) {
                    lhshowgame_XZ_Player_Bet_count.setText(String.valueOf(player.getPingTime()));
                    lhshowgame_XZ_Player_GetWinAmount.setText("-" + String.valueOf(player.getEndTime()));
                } else {
                    lhshowgame_XZ_Player_Bet_count.setText("+" + String.valueOf(player.getPingTime()));
                    lhshowgame_XZ_Player_GetWinAmount.setText("+" + String.valueOf(player.getEndTime()));
                }
            }
        }
        // Runs after the loop, so the table lines are set even when no player matched any seat.
        lhshowgame_TableInfo_Text.setText(AppUtil.formatMetaHtml(AppUtil.formatArgs(new String[]{OGWorld.instance.getString(2131034184), String.valueOf(GameRoom.getInstance().selectedCount)})));
        // lhshowgame_SZ_TableInfo_Text is looked up only so it can be rescaled below; its text is
        // not set here.
        TextView lhshowgame_SZ_TableInfo_Text = (TextView) OGWorld.instance.findViewById(2131298157);
        TextView lhshowgame_TableInfo_Text2 = (TextView) OGWorld.instance.findViewById(2131298159);
        // The summary is built in four steps with a space between parts. Example: round count 1,
        // turn count 2, max times 3 and pass count 12 give "春天x1 炸弹x2 底注x3 总倍数x12".
        String springText = "" + "春天x" + String.valueOf(GameRoom.getInstance().getRoundCount()) + " ";
        String bombText = springText + "炸弹x" + String.valueOf(GameRoom.getInstance().getTurnCount()) + " ";
        String baseText = bombText + "底注x" + GameRoom.getInstance().getMaxTimes() + " ";
        lhshowgame_TableInfo_Text2.setText(baseText + "总倍数x" + GameRoom.getInstance().getPassCount());
        Button lhshowgame_btnJiaoHu = (Button) OGWorld.instance.findViewById(2131298162);
        // Each update creates new listeners for the freshly inflated buttons, and both listeners
        // hold this GameResultView.
        lhshowgame_btnJiaoHu.setOnClickListener(new BetActionListener(this));
        Button lhshowgame_btnReceive = (Button) OGWorld.instance.findViewById(2131298161);
        lhshowgame_btnReceive.setOnClickListener(new ConfirmActionListener(this));
        // Rescaling runs only when OGWorld.scaled is set and only after all text is filled; each
        // listed view is passed once to AppUtil.adjustLayout.
        if (OGWorld.scaled) {
            AppUtil.adjustLayout(lhshowgame_btnJiaoHu);
            AppUtil.adjustLayout(lhshowgame_btnReceive);
            AppUtil.adjustLayout(lhshowgame_SZ_TableInfo_Text);
            AppUtil.adjustLayout(lhshowgame_TableInfo_Text2);
            AppUtil.adjustLayout(room_num_txt);
            AppUtil.adjustLayout(lhshowgame_resultshowpnl);
            AppUtil.adjustLayout(lhshowgame_showlayout);
            AppUtil.adjustLayout(lhshowgame_imgWinResult);
            AppUtil.adjustLayout(lhshowgame_usericonpanel);
            AppUtil.adjustLayout(lhshowgame_bankerlogo);
            AppUtil.adjustLayout(lhshowgame_FXSDlogo);
            AppUtil.adjustLayout(lhshowgame_landlordlogo);
            AppUtil.adjustLayout(lhshowgame_User_name);
            AppUtil.adjustLayout(lhshowgame_UserBetAmount);
            AppUtil.adjustLayout(lhshowgame_Player_UserBetSpendTime);
            AppUtil.adjustLayout(lhshowgame_Player_UserBet_GetAmount);
            AppUtil.adjustLayout(lhshowgame_Player_BetCount);
            AppUtil.adjustLayout(lhshowgame_TableInfo_Text);
            AppUtil.adjustLayout(lhshowgame_resultshowpnl_ShangZhuang);
            AppUtil.adjustLayout(lhshowgame_resultshowpnl_2);
            AppUtil.adjustLayout(lhshowgame_resultshowpnl_xiazhu);
            AppUtil.adjustLayout(lhshowgame_FX_Player_Win);
            AppUtil.adjustLayout(lhshowgame_FX_Player_UserIconpnl);
            AppUtil.adjustLayout(lhshowgame_FX_Player_Banker);
            AppUtil.adjustLayout(lhshowgame_FX_Player_name);
            AppUtil.adjustLayout(lhshowgame_FX_Player_Bet_count);
            AppUtil.adjustLayout(lhshowgame_FX_Player_GetWinAmount);
            AppUtil.adjustLayout(lhshowgame_resultshowpnl_ZuXia);
            AppUtil.adjustLayout(lhshowgame_XZ_Player_Win);
            AppUtil.adjustLayout(lhshowgame_XZ_Player_UserIconpnl);
            AppUtil.adjustLayout(lhshowgame_XZ_Player_Banker);
            AppUtil.adjustLayout(lhshowgame_XZ_Player_name);
            AppUtil.adjustLayout(lhshowgame_XZ_Player_Bet_count);
            AppUtil.adjustLayout(lhshowgame_XZ_Player_GetWinAmount);
        }
    }

    /**
     * Only the text view is null-checked, and the panel is used whenever the text is found, so
     * both ids have to be present together. Example: showCountdown(15) makes both visible and
     * shows "15".
     */
    public void showCountdown(int seconsVal) {
        RelativeLayout can_bet_time_pnl = (RelativeLayout) OGWorld.instance.findViewById(2131298163);
        TextView can_bet_time_txt = (TextView) OGWorld.instance.findViewById(2131298164);
        if (can_bet_time_txt != null) {
            can_bet_time_pnl.setVisibility(0);
            can_bet_time_txt.setVisibility(0);
            can_bet_time_txt.setText(String.valueOf(seconsVal));
        }
    }

    /**
     * Uses GONE so the hidden countdown takes no space. The text keeps its last number until the
     * next showCountdown overwrites it.
     */
    public void hideCountdown() {
        RelativeLayout can_bet_time_pnl = (RelativeLayout) OGWorld.instance.findViewById(2131298163);
        TextView can_bet_time_txt = (TextView) OGWorld.instance.findViewById(2131298164);
        if (can_bet_time_txt != null) {
            can_bet_time_pnl.setVisibility(8);
            can_bet_time_txt.setVisibility(8);
        }
    }
}
