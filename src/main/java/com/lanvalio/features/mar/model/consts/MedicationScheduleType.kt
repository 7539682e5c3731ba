/*
 * Schedule kinds for a medication, each naming the color resource that tints its form icon.
 */
package com.lanvalio.features.mar.model.consts

import androidx.annotation.ColorRes
import com.lanvalio.features.mar.R

enum class MedicationScheduleType(@ColorRes val iconColorRes: Int) {
    SCHEDULED(R.color.medication_form_icon_scheduled),
    ASNEEDED(R.color.medication_form_icon_as_needed),
    EMERGENCY(R.color.medication_form_icon_emergency)
}
