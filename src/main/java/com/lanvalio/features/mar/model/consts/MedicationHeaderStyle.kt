/*
 * Header styles for the medication list, each giving an icon, a text color, a divider color and a
 * gradient background drawable together. Only the icons come from the design-system resources; the
 * text, divider and background resources are all this feature's own, one set per constant.
 */
package com.lanvalio.features.mar.model.consts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selsano.core.designsystem.R as coreR
import com.lanvalio.features.mar.R

enum class MedicationHeaderStyle(
    @DrawableRes val iconRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val dividerColorRes: Int,
    @DrawableRes val backgroundRes: Int,
) {
    DEFAULT(
        coreR.drawable.fa_clock_nine_regular,
        R.color.medication_list_header_text_default,
        R.color.medication_list_header_divider_default,
        R.drawable.medication_list_header_gradient_default
    ),
    PASSED(
        coreR.drawable.fa_circle_exclamation_regular,
        R.color.medication_list_header_text_passed,
        R.color.medication_list_header_divider_passed,
        R.drawable.medication_list_header_gradient_passed
    ),
    URGENT(
        coreR.drawable.fa_triangle_exclamation_solid,
        R.color.medication_list_header_text_urgent,
        R.color.medication_list_header_divider_urgent,
        R.drawable.medication_list_header_gradient_urgent
    ),
    /**
     * Uses the same check icon as the positive medication badge styles.
     */
    COMPLETE(
        coreR.drawable.fa_circle_check_solid,
        R.color.medication_list_header_text_complete,
        R.color.medication_list_header_divider_complete,
        R.drawable.medication_list_header_gradient_complete
    ),
}
