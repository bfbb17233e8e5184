/*
 * Implements the toggle-group check callback for a time picker view; the callback ignores its
 * arguments and changes no state.
 */
package app.player;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.timepicker.TimePickerView;

public class TimePickerToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final TimePickerView timePickerView;

    /**
     * The view is stored as given, with no null check.
     */
    public TimePickerToggleListener(TimePickerView timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        int ignored = TimePickerView.k;
    }
}
