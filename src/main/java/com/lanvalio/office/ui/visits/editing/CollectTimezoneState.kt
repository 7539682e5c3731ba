/*
 * Feeds timezone states to timezoneStateHandler, cancelling unfinished handling whenever a newer
 * state arrives.
 */
package com.lanvalio.office.ui.visits.editing

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VisitEditingFragment.collectTimezoneState() {
    visitEditingViewModel.timezoneState.stateFlow.collectLatest(timezoneStateHandler)
}
