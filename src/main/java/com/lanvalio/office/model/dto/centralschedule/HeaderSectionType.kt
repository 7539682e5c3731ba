/*
 * Gives each of three header sections an icon drawable and a plurals resource that formats its
 * count text.
 */
package com.lanvalio.office.model.dto.centralschedule

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import com.lanvalio.feature.office.R
import com.selsano.core.designsystem.R as CoreDesignR

enum class HeaderSectionType(@DrawableRes val iconResId: Int, @PluralsRes val countTextResId: Int) {
    MISSING(
        iconResId = CoreDesignR.drawable.fa_circle_exclamation_regular,
        countTextResId = R.plurals.cs_count_text_missing
    ),
    /**
     * COMPLETED and SCHEDULED share one plurals resource and differ only by icon, so changing that
     * resource changes the text of both.
     */
    COMPLETED(
        iconResId = CoreDesignR.drawable.fa_circle_check_solid,
        countTextResId = R.plurals.cs_count_text_visit
    ),
    SCHEDULED(
        iconResId = CoreDesignR.drawable.fa_clock_nine_regular,
        countTextResId = R.plurals.cs_count_text_visit
    )

}
