/*
 * Holds screen state: an optional total-hours error string resource, an integer per day, and
 * whether the button is enabled.
 */
package com.selsano.client.ui.availability

import androidx.annotation.StringRes
import com.selsano.client.model.consts.availability.AvailabilityDay

data class AvaliabilityUiStatus(
    @StringRes val totalHoursErrorRes: Int?,
    val chipRings: List<Pair<AvailabilityDay, Int>>,
    val enableButton: Boolean,
)
