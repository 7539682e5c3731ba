/*
 * Collects the view model's time-picker flow, suspending until the flow ends or the coroutine is
 * cancelled.
 */
package com.lanvalio.features.pto.ui.editing

class TimePickerNavigationObserver(private val fragment: PTORequestEditingFragment) {
    suspend fun observe() {
        fragment.viewModel.timePickerNavigationFlow.collect(TimePickerNavigationCollector(fragment))
    }
}
