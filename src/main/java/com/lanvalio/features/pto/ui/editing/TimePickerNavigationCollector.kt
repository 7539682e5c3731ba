/*
 * Turns each time-picker request into a call on the fragment: the editing type chooses the start
 * or end picker, and the optional time is forwarded unchanged.
 */
package com.lanvalio.features.pto.ui.editing

import com.selsano.core.model.consts.TimeEditingType
import java.time.LocalTime
import kotlinx.coroutines.flow.FlowCollector

class TimePickerNavigationCollector(private val fragment: PTORequestEditingFragment) : FlowCollector<Pair<TimeEditingType, LocalTime?>> {
    override suspend fun emit(value: Pair<TimeEditingType, LocalTime?>) {
        when (value.first) {
            TimeEditingType.START_TIME -> fragment.showStartTimePicker(value.second)
            TimeEditingType.END_TIME -> fragment.showEndTimePicker(value.second)
        }
    }
}
