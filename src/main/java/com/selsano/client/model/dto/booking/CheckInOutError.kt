/*
 * Lists check-in and check-out errors, each pairing a title and a message string resource.
 */
package com.selsano.client.model.dto.booking

import androidx.annotation.StringRes
import com.selsano.client.R

enum class CheckInOutError(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {
    VisitNoLongerExists(R.string.visit_deleted_title, R.string.visit_deleted_message)
}
