/*
 * Opens the pay-by date dialog for each emitted pair: the first item is the preselected date, the
 * second the calendar constraints, and either may be null.
 */
package com.lanvalio.features.pto.ui.editing

import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class PayByDateCollector(private val fragment: PTORequestEditingFragment) : FlowCollector<Pair<LocalDate?, CalendarConstraints?>> {
    override suspend fun emit(value: Pair<LocalDate?, CalendarConstraints?>) {
        fragment.showPayByDateDialog(value.first, value.second)
    }
}
