/*
 * Shows the date picker for each date the view model emits.
 */
package com.lanvalio.office.ui.visits.editing

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VisitEditingFragment.observeDatePicker() {
    visitEditingViewModel.datePickerFlow.collectLatest { date ->
        datePicker.show(date)
    }
}
