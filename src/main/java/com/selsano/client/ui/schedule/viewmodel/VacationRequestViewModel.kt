/*
 * Submits a vacation request through the repository on the view model's coroutine scope and
 * reports the result to the UI as one-time events. Each call emits progress true, then either a
 * success signal or an error message, then progress false, so a screen should collect all three
 * flows to show the whole cycle.
 */
package com.selsano.client.ui.schedule.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.network.requests.VacationRequestBody
import com.selsano.client.repository.vacation.VacationRequestRepository
import com.selsano.core.model.caregiver.network.vacation.VacationRequestResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class VacationRequestViewModel @Inject constructor(
    private val repository: VacationRequestRepository
) : ViewModel() {

    /**
     * These flows keep no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit waits until every active collector has received it.
     */
    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()

    private val _error = MutableSharedFlow<String>()
    val error: SharedFlow<String> = _error.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()


    fun sendVacationRequest(
        body: VacationRequestBody
    ) {
        viewModelScope.launch {
            _progress.emit(true)
            when (val response = repository.submitVacationRequest(body)){
                is VacationRequestResponse.Success -> _success.emit(Unit)
                is VacationRequestResponse.Error -> _error.emit(response.message.orEmpty())
            }
            _progress.emit(false)
            }
    }

}
