/*
 * Says which end of a visit's time is being edited, with the title for its time picker.
 */
package com.lanvalio.office.model.consts.visits

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class VisitTimeEditType(@StringRes val timePickerTitleRes: Int) {
    START_TIME(R.string.time_picker_label_edit_time_start),
    END_TIME(R.string.time_picker_label_edit_time_end),
}
