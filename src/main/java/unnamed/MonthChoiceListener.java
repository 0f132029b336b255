/*
 * Handles a pick in the birth-month dialog. It combines the chosen month with the year and day
 * already on the panel, shows a toast and keeps the old month if that date lies after today, and
 * otherwise shows the new month and refreshes the zodiac views. The dialog is dismissed either
 * way.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elteria.thran.OGWorld;

import java.util.Calendar;
import java.util.List;

class MonthChoiceListener implements DialogInterface.OnClickListener {
    final List items;
    final MonthChoiceDialogOpener opener;

    MonthChoiceListener(final MonthChoiceDialogOpener opener, final List items) {
        this.opener = opener;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final String string = this.opener.panel.birthYearText.getText().toString();
        final String s = (String) this.items.get(n);
        final String string2 = this.opener.panel.birthDayText.getText().toString();
        // The year, month and day texts must all parse as integers, or Integer.valueOf throws
        // NumberFormatException.
        final int intValue = Integer.valueOf(string);
        final int intValue2 = Integer.valueOf(s);
        final int intValue3 = Integer.valueOf(string2);
        // Calendar fields 1, 2 and 5 are year, zero-based month (hence +1) and day of month. With
        // 30-day months, month 2 day 31 and month 3 day 1 both score 91, so the test is
        // approximate.
        final Calendar instance = Calendar.getInstance();
        // rough day count (365 per year, 30 per month) to reject dates after today
        if (instance.get(1) * 365 + (instance.get(2) + 1) * 30 + instance.get(5) < intValue * 365 + intValue2 * 30 + intValue3) {
            Toast.makeText(OGWorld.instance, "\u60a8\u9009\u62e9\u7684\u6708\u4efd\u8d85\u8fc7\u5f53\u524d\u603b\u5929\u6570", 500).show();
        }
        else {
            // Only an accepted pick changes the text and the zodiac views.
            this.opener.panel.birthMonthText.setText((CharSequence)this.items.get(n));
            this.opener.panel.refreshZodiacViews();
        }
        dialogInterface.dismiss();
    }
}
