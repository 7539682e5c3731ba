/*
 * Collects the view model's date-picker flow with a new collector, suspending while it collects.
 */
package com.lanvalio.features.pto.ui.editing

class DatePickerNavigationObserver(private val fragment: PTORequestEditingFragment) {
    suspend fun observe() {
        fragment.viewModel.datePickerNavigationFlow.collect(DatePickerNavigationCollector(fragment))
    }
}
