/*
 * Refreshes local bookings, signatures and tasks from remote sources and triggers a client fetch,
 * each call in its own coroutine on the view-model scope. The booking, signature and task
 * refreshes first ask SyncManager whether sync work is running and skip the remote call if it is.
 * Only the booking refresh reports back: localVisitFetch emits once per call, whether data was
 * replaced, the response was null or sync was running. Calls are independent, and none waits for
 * another.
 */
package com.selsano.client.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.gateway.OnlineTaskGateway
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.clients.ClientsRepository
import com.selsano.client.repository.signature.OfflineSignatureRepository
import com.selsano.client.repository.signature.OnlineSignatureRepository
import com.selsano.client.repository.tasks.TasksRepository
import com.lanvalio.core.data.repository.sync.SyncManager
import core.common.ResponseWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CaregiverOfflineDataViewModel @Inject constructor(
    private val syncManager: SyncManager,
    private val onlineBookingRepository: OnlineBookingRepository,
    private val offlineBookingRepository: OfflineBookingRepository,
    private val onlineSignatureRepository: OnlineSignatureRepository,
    private val offlineSignatureRepository: OfflineSignatureRepository,
    private val onlineTaskGateway: OnlineTaskGateway,
    private val tasksRepository: TasksRepository,
    private val clientsRepository: ClientsRepository,
) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a
     * signal sent while nothing collects is lost.
     */
    private val _localVisitFetch = MutableSharedFlow<Unit>()
    val localVisitFetch: SharedFlow<Unit> = _localVisitFetch.asSharedFlow()

    fun fetchRemoteBookings(bypassThreshold: Boolean = false) {
        viewModelScope.launch {
            if (syncManager.syncWorkIsInProgress()) {
                _localVisitFetch.emit(Unit)
            } else {
                val bookingsResponse =
                    onlineBookingRepository.fetchRemoteBookings(bypassThreshold)
                if (bookingsResponse != null) {
                    // The emit comes only after this call returns, so collectors react after the
                    // local store has been replaced.
                    offlineBookingRepository.replaceLocalBookingStoreAwait(bookingsResponse)
                    _localVisitFetch.emit(Unit)
                } else {
                    _localVisitFetch.emit(Unit)
                }
            }
        }
    }

    fun fetchRemoteSignatures() {
        viewModelScope.launch {
            // A skipped run emits nothing and leaves the local store untouched.
            if (syncManager.syncWorkIsInProgress()) return@launch

            val signaturesResponse = onlineSignatureRepository.fetchRemoteSignatures() ?: return@launch
            offlineSignatureRepository.updateLocalSignatureStore(signaturesResponse.signatures)
        }
    }

    fun fetchTasksRemotely() {
        viewModelScope.launch {
            if (syncManager.syncWorkIsInProgress()) return@launch

            // Every emission is checked: non-Success responses and null data are dropped, and each
            // Success list is inserted, until the flow completes.
            onlineTaskGateway.getTasks().collect { response ->
                (response as? ResponseWrapper.Success)?.data?.let { tasks ->
                    tasksRepository.insertTasks(tasks)
                }
            }
        }
    }

    fun fetchClients() {
        viewModelScope.launch {
            // Unlike the other fetches, this runs without checking for sync work.
            clientsRepository.fetchClients()
        }
    }
}
