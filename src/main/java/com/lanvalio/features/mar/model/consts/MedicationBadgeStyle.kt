/*
 * Badge styles for medication results, each bundling an icon drawable with a foreground and a
 * background color resource, so one constant resolves all three. The icons come from the shared
 * design-system resources, while the colors come from this feature's own resources.
 */
package com.lanvalio.features.mar.model.consts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selsano.core.designsystem.R as coreR
import com.lanvalio.features.mar.R

enum class MedicationBadgeStyle(
    @DrawableRes val iconRes: Int,
    @ColorRes val fgColorRes: Int,
    @ColorRes val bgColorRes: Int,
) {
    NEGATIVE(
        coreR.drawable.fa_circle_minus_solid,
        R.color.medication_result_negative_foreground,
        R.color.medication_result_negative_background
    ),
    WARNING(
        coreR.drawable.fa_circle_xmark_solid,
        R.color.medication_result_warning_foreground,
        R.color.medication_result_warning_background
    ),
    /**
     * Shares WARNING's icon and differs from it only in its two colors.
     */
    NOT_APPLICABLE(
        coreR.drawable.fa_circle_xmark_solid,
        R.color.medication_result_not_applicable_foreground,
        R.color.medication_result_not_applicable_background
    ),
    POSITIVE(
        coreR.drawable.fa_circle_check_solid,
        R.color.medication_result_positive_foreground,
        R.color.medication_result_positive_background
    ),
    /**
     * Reuses POSITIVE's two colors with their roles swapped and keeps the same check icon.
     */
    POSITIVE_INVERTED(
        coreR.drawable.fa_circle_check_solid,
        R.color.medication_result_positive_background,
        R.color.medication_result_positive_foreground
    )
}
