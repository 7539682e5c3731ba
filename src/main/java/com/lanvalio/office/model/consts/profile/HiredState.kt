/*
 * Marks whether a hired person is active or inactive, with a label for each.
 */
package com.lanvalio.office.model.consts.profile

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class HiredState(@StringRes val stringRes: Int) {
    ACTIVE(R.string.profile_hired_state_active),
    INACTIVE(R.string.profile_hired_state_inactive),
}
