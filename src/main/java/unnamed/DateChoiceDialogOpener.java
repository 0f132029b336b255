/*
 * Opens a single-choice dialog listing the panel's birth-year strings, with the entry equal to the
 * current birthYearText preselected. A pick goes to DayChoiceListener, which checks the full date
 * before writing the year back; the negative button uses DateCancelListener, which changes
 * nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elteria.thran.OGWorld;

import java.util.List;

class DateChoiceDialogOpener implements View.OnClickListener {
    final HomeProfileView panel;

    DateChoiceDialogOpener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        final List birthYears = this.panel.getBirthYears();
        final AlertDialog.Builder builder = new AlertDialog.Builder(OGWorld.instance);
        final String[] array = new String[birthYears.size()];
        birthYears.toArray(array);
        final String string = this.panel.birthYearText.getText().toString();
        int index;
        if (birthYears.equals(string)) {
            index = -1;
        }
        else {
            // indexOf gives -1 when the shown year is not in the list, which leaves no entry
            // preselected.
            index = birthYears.indexOf(string);
        }
        builder.setSingleChoiceItems(array, index, new DayChoiceListener(this, birthYears));
        builder.setNegativeButton("\u53d6\u6d88", new DateCancelListener(this));
        builder.show();
    }
}
