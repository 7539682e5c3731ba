/*
 * Gives each of three check-in/out states a color resource and a drawable resource, so one enum
 * value fixes both the background and the icon.
 */
package com.lanvalio.office.model.dto.centralschedule

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lanvalio.feature.office.R
import com.selsano.core.designsystem.R as CoreDesignR

/**
 * The color ids come from this module's R, while the icons come from the core design system's R,
 * imported as CoreDesignR.
 */
enum class CheckInOutUIState(@ColorRes val backgroundColorResId: Int, @DrawableRes val iconResId: Int) {
    MISSING(
        backgroundColorResId = R.color.cs_header_status_danger,
        iconResId = CoreDesignR.drawable.fa_triangle_exclamation_solid
    ),
    COMPLETED(
        backgroundColorResId = R.color.cs_header_status_success,
        iconResId = CoreDesignR.drawable.fa_circle_check_solid
    ),
    SCHEDULED(
        backgroundColorResId = R.color.cs_header_status_neutral,
        iconResId = CoreDesignR.drawable.fa_circle_regular
    )
}
