/*
 * Holds the self-schedule booking draft and submits booking forms through the repository,
 * reporting progress and the booking result on two shared flows. Both flows have no replay, so
 * emit suspends until current collectors take each value, and a screen that starts collecting
 * later never sees earlier values.
 */
package com.selsano.client.ui.selfschedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.dto.SelfScheduleBookingCreationDto
import com.selsano.client.model.network.requests.selfschedule.SelfScheduleRequestForm
import com.selsano.client.repository.booking.SelfScheduleRepository
import com.selsano.core.model.caregiver.network.selfschedule.SelfScheduleBookingResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfScheduleViewModel @Inject constructor(
    private val selfScheduleRepository: SelfScheduleRepository
) : ViewModel(){

    /**
     * Mutable draft kept across calls; clearFormDateAndTime resets only its date, start time and
     * end time, and every other field keeps its value.
     */
    var selfScheduleBookingData = SelfScheduleBookingCreationDto()

    //Holds the response of the booking creation
    private val _selfScheduleResponseFlow = MutableSharedFlow<SelfScheduleBookingResponse?>()
    val selfScheduleResponseFlow = _selfScheduleResponseFlow.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress = _progress.asSharedFlow()

    fun submitSelfScheduleBookingForm(form: SelfScheduleRequestForm) {
        // Progress goes false before the result is emitted, so collectors stop the spinner first;
        // the result can be null, as the flow's type allows.
        viewModelScope.launch {
            _progress.emit(true)
            val result = selfScheduleRepository.createSelfScheduleBooking(form)
            _progress.emit(false)
            _selfScheduleResponseFlow.emit(result)
        }
    }
    
    fun clearFormDateAndTime() {
        selfScheduleBookingData.date = null
        selfScheduleBookingData.startTime = null
        selfScheduleBookingData.endTime = null
    }
}
