/*
 * Loads bookings with incomplete tasks through the landing repository and publishes the result to
 * the UI as hot flows, bracketing each load with progress true and false signals.
 */
package com.selsano.client.ui.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.network.responses.landing.IncompleteTaskSectionsResponse
import com.selsano.client.repository.LandingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IncompleteTaskSectionsViewModel @Inject constructor(
    private val repository: LandingRepository

) : ViewModel() {
    /**
     * With no replay, a screen that starts collecting after the emit never receives the response;
     * emit suspends until current collectors take it.
     */
    private val _incompleteTaskSections =
        MutableSharedFlow<IncompleteTaskSectionsResponse?>()
    val incompleteTaskSections: SharedFlow<IncompleteTaskSectionsResponse?> = _incompleteTaskSections.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    /**
     * Each call launches an independent coroutine, so overlapping calls can interleave their
     * progress signals.
     */
    fun fetchIncompleteTaskSections() {
        viewModelScope.launch {

            _progress.emit(true)
            val incompleteTaskResponse = repository.getBookingsWithIncompleteTasks()
            _incompleteTaskSections.emit(incompleteTaskResponse)
            _progress.emit(false)

        }
    }
}
