/*
 * Sealed set of deprecated list adapter error states: either a month with no data, or a network
 * failure.
 */
package com.selsano.core.model.dto.rv

import androidx.annotation.StringRes
import java.time.YearMonth

@Deprecated("Use UiAdapterErrorState2")
sealed class LegacyUiAdapterErrorState {

    @Deprecated(message = "Use LoadMore")
    data class NoDataErrorLegacy(val visitsMonth: YearMonth) : LegacyUiAdapterErrorState()

    /**
     * The StringRes annotation lets lint check that errorRes is a string resource id.
     */
    @Deprecated(message = "Use Retry")
    data class NetworkFailure(val showAsErrorView: Boolean, @StringRes val errorRes: Int) : LegacyUiAdapterErrorState()
}
