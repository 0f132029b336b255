/*
 * Applies a day picked in the single-choice dialog to the profile panel. It builds an approximate
 * day count from the panel's year and month text plus the picked day and compares it with today's
 * approximate count. It then either shows a warning toast or writes the day back and refreshes the
 * zodiac views.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elteria.thran.OGWorld;

import java.util.Calendar;
import java.util.List;

class DurationChoiceListener implements DialogInterface.OnClickListener {
    final DurationClickListener parent;
    /**
     * This is the list the dialog items were built from, so the clicked index maps straight to an
     * entry.
     */
    final List birthDays;

    DurationChoiceListener(DurationClickListener durationClickListener, List list) {
        parent = durationClickListener;
        birthDays = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String birthYear = this.parent.panel.birthYearText.getText().toString();
        String birthMonth = this.parent.panel.birthMonthText.getText().toString();
        String dayStr = (String) this.birthDays.get(which);
        // Years count as 365 days and months as 30, so this is an approximate count, not a
        // calendar date. Both text fields must hold decimal integers, or Integer.valueOf throws
        // NumberFormatException.
        int birth = (Integer.valueOf(birthYear).intValue() * 365) + (Integer.valueOf(birthMonth).intValue() * 30);
        int currentDay = Integer.valueOf(dayStr).intValue();
        Calendar cldr = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1
        if ((cldr.get(1) * 365) + ((cldr.get(2) + 1) * 30) + cldr.get(5) < birth + currentDay) {
            Toast.makeText(OGWorld.instance, "您选择的天数超过当前总天数", 500).show();
        } else {
            this.parent.panel.birthDayText.setText((CharSequence) this.birthDays.get(which));
            this.parent.panel.refreshZodiacViews();
        }
        // The dialog is dismissed on both branches, so a rejected pick also closes it.
        dialog.dismiss();
    }
}
