/*
 * Each constant pairs a string resource for a label with a drawable resource for an icon, both
 * fixed per constant, so code only has to pick a constant to get both. The constants come as
 * start/end pairs for scheduled, app-verified, approved and unverified times.
 */
package com.lanvalio.office.model.dto.evv

import com.lanvalio.feature.office.R

enum class EVVTimeUiCategory(val labelResId: Int, val iconResId: Int) {

    SCHEDULED_TIME_START(
        R.string.evv_details_label_scheduled_time_start,
        com.selsano.core.designsystem.R.drawable.fa_house_person_return_regular
    ),

    SCHEDULED_TIME_END(
        R.string.evv_details_label_scheduled_time_end,
        com.selsano.core.designsystem.R.drawable.fa_house_person_leave_regular
    ),

    /**
     * The start and end constants of the app-verified, approved and unverified kinds share one
     * icon, so only the label tells start from end.
     */
    APP_VERIFIED_TIME_START(
        R.string.evv_details_label_app_verified_time_start,
        com.selsano.core.designsystem.R.drawable.fa_location_check_regular
    ),

    APPROVED_TIME_START(
        R.string.evv_details_label_approved_time_start,
        com.selsano.core.designsystem.R.drawable.fa_house_medical_circle_check_regular
    ),

    APP_VERIFIED_TIME_END(
        R.string.evv_details_label_app_verified_time_end,
        com.selsano.core.designsystem.R.drawable.fa_location_check_regular
    ),

    APPROVED_TIME_END(
        R.string.evv_details_label_approved_time_end,
        com.selsano.core.designsystem.R.drawable.fa_house_medical_circle_check_regular
    ),

    /**
     * The unverified labels use the resources ending in reason, unlike the other constants.
     */
    UNVERIFIED_TIME_START(
        R.string.evv_details_label_unverified_time_start_reason,
        com.selsano.core.designsystem.R.drawable.fa_location_question_regular
    ),

    UNVERIFIED_TIME_END(
        R.string.evv_details_label_unverified_time_end_reason,
        com.selsano.core.designsystem.R.drawable.fa_location_question_regular
    )
}
