/*
 * Maps each attribute category to a drawable resource id, so callers pick an icon by constant and
 * read iconRes when drawing it.
 */
package com.lanvalio.office.model.consts

import androidx.annotation.DrawableRes
import com.selsano.core.designsystem.R

/**
 * iconRes is a plain Int checked only by the DrawableRes lint annotation, and it is resolved
 * against the design-system R class.
 */
enum class AttributeIcon(@DrawableRes val iconRes: Int) {
    CALENDAR(R.drawable.fa_calendar_days_solid),
    EXCEPTION(R.drawable.fa_shield_exclamation_solid),
    INFORMATION(R.drawable.fa_circle_info_solid),
    PAYROLL(R.drawable.fa_piggy_bank_solid),
    SPECIAL(R.drawable.fa_star_solid),
    MEDICAL(R.drawable.fa_heart_pulse_solid),
    INQUIRY(R.drawable.fa_square_question_solid),
    PERSON(R.drawable.fa_user_solid),
    PERSON_POSITIVE(R.drawable.fa_user_check_solid),
    PERSON_NEGATIVE(R.drawable.fa_user_xmark_solid),
    LOCATION(R.drawable.fa_globe_solid)
}
