package com.selsano.client.ui.visits.screens.respond.decline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.network.responses.visits.DeclineReason
import com.selsano.client.repository.visits.VisitRespondRepository
import com.selsano.client.ui.visits.screens.respond.VisitRespondViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VisitDeclineViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitRespondRepository: VisitRespondRepository
) : VisitRespondViewModel(savedStateHandle, visitRespondRepository) {

    fun performDecline(jobId: String, declineReason: DeclineReason) {
        // Taken before the request starts, so the time handed to waitMinimumTimeAndPost includes
        // the network call.
        val startTime = Instant.now()
        loadingIndicatorStateManager.setLoading(true)
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled if this ViewModel is cleared.
            val result = visitRespondRepository.declineVisit(jobId, declineReason)
            waitMinimumTimeAndPost(startTime, result)
            loadingIndicatorStateManager.setLoading(false)
        }
    }

}
