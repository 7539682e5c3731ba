/*
 * Shared SavedStateHandle key name for the progress indicator entry.
 */
package com.lanvalio.office.ui

object SavedStateHandleConsts {
    const val PROGRESS_INDICATOR_KEY = "PROGRESS_INDICATOR"
}
