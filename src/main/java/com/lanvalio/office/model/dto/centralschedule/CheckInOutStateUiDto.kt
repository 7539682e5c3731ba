/*
 * Pairs a string resource and a CheckInOutUIState for check-in, and does the same for check-out.
 */
package com.lanvalio.office.model.dto.centralschedule

import androidx.annotation.StringRes

data class CheckInOutStateUiDto(
    @StringRes val checkInTextResId: Int,
    val checkInState: CheckInOutUIState,
    @StringRes val checkOutTextResId: Int,
    val checkOutState: CheckInOutUIState,
)
