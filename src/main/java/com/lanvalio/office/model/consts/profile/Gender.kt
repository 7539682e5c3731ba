/*
 * Holds the two gender choices offered, each with its display label.
 */
package com.lanvalio.office.model.consts.profile

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class Gender(@StringRes val textRes: Int) {
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female),
    ;
}
