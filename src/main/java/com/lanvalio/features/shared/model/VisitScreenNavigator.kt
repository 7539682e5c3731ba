/*
 * Implementations open a visit screen from a Bundle; VISIT_ID_INTENT_KEY names its id entry.
 */
package com.lanvalio.features.shared.model

import android.os.Bundle

interface VisitScreenNavigator {

    companion object {

        const val VISIT_ID_INTENT_KEY = "bookingId"
    }

    fun navigate(navigationArgs: Bundle)
}
