/*
 * Keeps the panel's genderIndex in step with the gender radio group: 0 when maleRadio is checked,
 * 1 when femaleRadio is checked; any other checked id leaves the value as it was.
 */
package unnamed;

import android.widget.RadioGroup;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HomeProfileView panel;

    GenderCheckedListener(final HomeProfileView homeProfileView) {
        this.panel = homeProfileView;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, int checkedRadioButtonId) {
        // The id passed in is replaced by a fresh read from the group; -1, returned when nothing
        // is checked, matches neither branch.
        checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == this.panel.maleRadio.getId()) {
            this.panel.genderIndex = 0;
        }
        else if (checkedRadioButtonId == this.panel.femaleRadio.getId()) {
            this.panel.genderIndex = 1;
        }
    }
}
