package unnamed;

import android.view.View;

/**
 * Shows the third entry (index 2) of the current task list in the detail fields. It mirrors the
 * first-entry listener.
 */
class ThirdEntryClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    ThirdEntryClickListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View v) {
        // Only the third marker stays visible, even when the list is too short to fill the fields.
        this.panel.taskCountA.setVisibility(View.INVISIBLE);
        this.panel.taskCountB.setVisibility(View.INVISIBLE);
        this.panel.taskCountC.setVisibility(View.VISIBLE);
        if (this.panel.isHeadOpenMode) {
            // Only rankList's size is checked; the other four lists must hold at least three
            // entries too.
            if (GameState.state.rankList.size() >= 3) {
                this.panel.taskTitleA.setText((CharSequence) GameState.state.rankList.get(2));
                this.panel.taskTitleB.setText((CharSequence) GameState.state.itemList.get(2));
                this.panel.taskTitleC.setText((String) GameState.state.messageList.get(2) + "%");
                this.panel.taskTitleD.setText((CharSequence) GameState.state.tagList.get(2));
                this.panel.taskTitleE.setText((CharSequence) GameState.state.historyList.get(2));
                // Both strings must parse as numbers, or Float.valueOf throws
                // NumberFormatException. Example: item 8, history 3 gives 37.5, truncated to 37%.
                final float f = Float.valueOf((String) GameState.state.itemList.get(2));
                final float f2 = Float.valueOf((String) GameState.state.historyList.get(2));
                final String s = String.valueOf((int)(f2 / f * 100.0f));
                // With item "0" the quotient is infinite or NaN, so the text is set to 0% instead.
                if (((String) GameState.state.itemList.get(2)).equalsIgnoreCase("0")) {
                    this.panel.taskPercentText.setText("0%");
                }
                else {
                    this.panel.taskPercentText.setText(s + "%");
                }
            }
            // Returning here keeps the profile branch from overwriting the fields in head-open
            // mode.
            return;
        }
        if (GameData.userProfile.rankList.size() >= 3) {
            this.panel.taskTitleA.setText((CharSequence) GameData.userProfile.rankList.get(2));
            this.panel.taskTitleB.setText((CharSequence) GameData.userProfile.itemList.get(2));
            this.panel.taskTitleC.setText((String) GameData.userProfile.messageList.get(2) + "%");
            this.panel.taskTitleD.setText((CharSequence) GameData.userProfile.tagList.get(2));
            this.panel.taskTitleE.setText((CharSequence) GameData.userProfile.historyList.get(2));
            final float i = Float.valueOf((String) GameData.userProfile.itemList.get(2));
            final float j = Float.valueOf((String) GameData.userProfile.historyList.get(2));
            final String k = String.valueOf((int)(j / i * 100.0f));
            if (((String) GameData.userProfile.itemList.get(2)).equalsIgnoreCase("0")) {
                this.panel.taskPercentText.setText("0%");
            }
            else {
                this.panel.taskPercentText.setText(k + "%");
            }
        }
    }
}
