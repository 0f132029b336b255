/*
 * Opens a single-choice dialog listing the panel's birth-month strings, with the entry equal to
 * the current birthMonthText preselected. A pick goes to MonthChoiceListener, which checks the
 * full date before writing the month back; the negative button uses MonthCancelListener, which
 * changes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elteria.thran.OGWorld;

import java.util.List;

class MonthChoiceDialogOpener implements View.OnClickListener {
    final HomeProfileView panel;

    MonthChoiceDialogOpener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        final List birthMonths = this.panel.getBirthMonths();
        final AlertDialog.Builder builder = new AlertDialog.Builder(OGWorld.instance);
        final String[] array = new String[birthMonths.size()];
        birthMonths.toArray(array);
        final String string = this.panel.birthMonthText.getText().toString();
        int index;
        if (birthMonths.equals(string)) {
            index = -1;
        }
        else {
            // indexOf gives -1 when the shown month is not in the list, which leaves no entry
            // preselected.
            index = birthMonths.indexOf(string);
        }
        builder.setSingleChoiceItems(array, index, new MonthChoiceListener(this, birthMonths));
        builder.setNegativeButton("\u53d6\u6d88", new MonthCancelListener(this));
        builder.show();
    }
}
