/*
 * Handles a pick in the blood-type dialog: stores the chosen position in the panel's
 * bloodTypeIndex, shows the matching string in bloodTypeText, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

class ChoiceSelectListener implements DialogInterface.OnClickListener {
    final List items;
    final ChoiceDialogOpener opener;

    ChoiceSelectListener(final ChoiceDialogOpener opener, final List items) {
        this.opener = opener;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int bloodTypeIndex) {
        // SubmitProfileClickListener later copies this index into NetworkLabels.cacheVersion.
        this.opener.panel.bloodTypeIndex = bloodTypeIndex;
        this.opener.panel.bloodTypeText.setText((CharSequence)this.items.get(bloodTypeIndex));
        dialogInterface.dismiss();
    }
}
