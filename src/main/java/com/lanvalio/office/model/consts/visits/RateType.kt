/*
 * Names how a rate is charged, per day, per hour or per shift, with a label.
 */
package com.lanvalio.office.model.consts.visits

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class RateType(@StringRes val textResId: Int) {
    DAILY(R.string.rate_type_daily),
    HOURLY(R.string.rate_type_hourly),
    SHIFT(R.string.rate_type_shift),
}
