/*
 * Opens a single-choice dialog listing the panel's blood-type strings, with the entry equal to the
 * current bloodTypeText preselected. A pick goes to ChoiceSelectListener, which writes it back to
 * the panel; the negative button uses ChoiceCancelListener, which changes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elteria.thran.OGWorld;

import java.util.List;

class ChoiceDialogOpener implements View.OnClickListener {
    final HomeProfileView panel;

    ChoiceDialogOpener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onClick(final View view) {
        final List bloodTypes = this.panel.getBloodTypes();
        final AlertDialog.Builder builder = new AlertDialog.Builder(OGWorld.instance);
        final String[] array = new String[bloodTypes.size()];
        bloodTypes.toArray(array);
        final String s = (String)this.panel.bloodTypeText.getText();
        int index;
        if (bloodTypes.equals(s)) {
            index = -1;
        }
        else {
            // indexOf gives -1 when the shown text is not in the list, and setSingleChoiceItems
            // then preselects no entry.
            index = bloodTypes.indexOf(s);
        }
        // The same list goes to the select listener so a clicked position maps back to the string
        // shown there.
        builder.setSingleChoiceItems(array, index, new ChoiceSelectListener(this, bloodTypes));
        builder.setNegativeButton("\u53d6\u6d88", new ChoiceCancelListener(this));
        builder.show();
    }
}
