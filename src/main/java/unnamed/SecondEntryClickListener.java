/*
 * Shows the second entry's details on the panel. It makes taskCountB the only visible one of the
 * three count views, then fills five title views and a percentage from index 1 of five parallel
 * lists, read from GameState.state in head-open mode and from GameData.userProfile otherwise. When
 * the rank list has fewer than two entries, only the count views change.
 */
package unnamed;

import android.view.View;

class SecondEntryClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    SecondEntryClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        this.panel.taskCountA.setVisibility(View.INVISIBLE);
        this.panel.taskCountB.setVisibility(View.VISIBLE);
        this.panel.taskCountC.setVisibility(View.INVISIBLE);
        if (this.panel.isHeadOpenMode) {
            // Only rankList's size is checked; itemList, messageList, tagList and historyList are
            // read at index 1 too and must each hold at least two entries.
            if (GameState.state.rankList.size() >= 2) {
                this.panel.taskTitleA.setText((CharSequence) GameState.state.rankList.get(1));
                this.panel.taskTitleB.setText((CharSequence) GameState.state.itemList.get(1));
                this.panel.taskTitleC.setText((String) GameState.state.messageList.get(1) + "%");
                this.panel.taskTitleD.setText((CharSequence) GameState.state.tagList.get(1));
                this.panel.taskTitleE.setText((CharSequence) GameState.state.historyList.get(1));
                final float f = Float.valueOf((String) GameState.state.itemList.get(1));
                final float f2 = Float.valueOf((String) GameState.state.historyList.get(1));
                // Percent is historyList over itemList times 100, truncated by the int cast:
                // history "3" and item "8" give 37.5, shown as "37%". Both strings must parse as
                // floats.
                final String s = String.valueOf((int)(f2 / f * 100.0f));
                // An item string of exactly "0" shows "0%" instead of the quotient computed from a
                // zero divisor.
                if (((String) GameState.state.itemList.get(1)).equalsIgnoreCase("0")) {
                    this.panel.taskPercentText.setText("0%");
                }
                else {
                    this.panel.taskPercentText.setText(s + "%");
                }
            }
            // Head-open mode returns here, so the user-profile branch below never runs in that
            // mode.
            return;
        }
        // Same filling as above, from the user profile's lists at index 1.
        if (GameData.userProfile.rankList.size() >= 2) {
            this.panel.taskTitleA.setText((CharSequence) GameData.userProfile.rankList.get(1));
            this.panel.taskTitleB.setText((CharSequence) GameData.userProfile.itemList.get(1));
            this.panel.taskTitleC.setText((String) GameData.userProfile.messageList.get(1) + "%");
            this.panel.taskTitleD.setText((CharSequence) GameData.userProfile.tagList.get(1));
            this.panel.taskTitleE.setText((CharSequence) GameData.userProfile.historyList.get(1));
            final float i = Float.valueOf((String) GameData.userProfile.itemList.get(1));
            final float j = Float.valueOf((String) GameData.userProfile.historyList.get(1));
            final String k = String.valueOf((int)(j / i * 100.0f));
            if (((String) GameData.userProfile.itemList.get(1)).equalsIgnoreCase("0")) {
                this.panel.taskPercentText.setText("0%");
            }
            else {
                this.panel.taskPercentText.setText(k + "%");
            }
        }
    }
}
