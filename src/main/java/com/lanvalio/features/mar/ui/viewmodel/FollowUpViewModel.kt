/*
 * Submits a follow-up note for an administration and reports the repository's Boolean result on
 * success, between a progress true event and a progress false event. submitJob keeps one
 * submission running at a time.
 */
package com.lanvalio.features.mar.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.features.mar.repository.MedicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FollowUpViewModel @Inject constructor(
    private val repository: MedicationRepository
) : ViewModel() {

    private var submitJob: Job? = null

    private val _success = MutableSharedFlow<Boolean>()
    val success: SharedFlow<Boolean> = _success.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun submitFollowUp(administrationId: String, date: OffsetDateTime, note: String) {
        // Any unfinished earlier submission is cancelled here, so only the latest call's result
        // reaches success.
        submitJob?.cancel()
        submitJob = viewModelScope.launch {
            _progress.emit(true)
            val result = repository.submitFollowUpNote(administrationId, date, note)
            _success.emit(result)
            _progress.emit(false)
        }
    }
}
