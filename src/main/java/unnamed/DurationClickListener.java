/*
 * Opens a single-choice dialog listing the panel's day strings and preselects the entry that
 * matches the day text now shown. A pick is handled by DurationChoiceListener, which gets the same
 * list so its index lines up, and a cancel button is wired to CancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elteria.thran.OGWorld;

import java.util.List;

class DurationClickListener implements View.OnClickListener {
    final HomeProfileView panel;

    DurationClickListener(HomeProfileView view) {
        panel = view;
    }

    @Override
    public void onClick(View v) {
        List<String> birthDays = this.panel.getBirthDays();
        AlertDialog.Builder builder = new AlertDialog.Builder(OGWorld.instance);
        String[] items = new String[birthDays.size()];
        birthDays.toArray(items);
        String birthDayStr = this.panel.birthDayText.getText().toString();
        // indexOf returns -1 when the shown text is not in the list, and a checked index of -1
        // leaves no item selected.
        builder.setSingleChoiceItems(items, birthDays.equals(birthDayStr) ? -1 : birthDays.indexOf(birthDayStr), new DurationChoiceListener(this, birthDays));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.show();
    }
}
