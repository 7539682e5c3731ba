/*
 * Fetches broadcasts and the current offline booking concurrently, filters the broadcasts through
 * BroadcastUiFactory depending on whether a visit is in progress, and pushes non-empty results to
 * collectors through a shared flow. Responses to a broadcast are forwarded to the repository.
 */
package com.selsano.client.ui.broadcasts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.BroadcastRepository
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.core.model.caregiver.consts.broadcasts.BroadcastAction
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BroadcastViewModel @Inject constructor(
  private val broadcastRepository: BroadcastRepository,
  private val offlineBookingRepository: OfflineBookingRepository,
) : ViewModel() {

  private val factory = BroadcastUiFactory()

  /**
   * With no replay, a list emitted while nothing is collecting is dropped, so collectors must
   * subscribe before getBroadcasts runs.
   */
  private val _broadcasts = MutableSharedFlow<List<Broadcast>>()
  val broadcasts: SharedFlow<List<Broadcast>> = _broadcasts.asSharedFlow()

  // Shares its JVM name with the getter of `broadcasts`; the two differ only in return type
  @Suppress("CONFLICTING_JVM_DECLARATIONS")
  fun getBroadcasts() {
    viewModelScope.launch {
      val broadcastsRequest = async { broadcastRepository.fetchBroadcasts() }
      val currentVisitRequest = async { offlineBookingRepository.getCurrentBooking() }
      // A null fetch result ends the coroutine without emitting anything.
      val broadcastServerResult = broadcastsRequest.await() ?: return@launch
      val currentBooking = currentVisitRequest.await()
      // For example, a successful checkIn with a null checkOut gives true, so only urgent
      // broadcasts pass the filter.
      val isTypeEnRouteOrCheckedIn = currentBooking?.checkIn?.success == true && currentBooking.checkOut?.success != true //caregiver is checked in but not checked out yet

      val broadcasts = factory.filterBroadcasts(broadcastServerResult, isTypeEnRouteOrCheckedIn)
      // An empty list is never emitted, so every value collectors receive has at least one
      // broadcast.
      if (broadcasts.isNotEmpty()) _broadcasts.emit(broadcasts)
    }
  }

  fun respondToBroadcast(broadcastId: String, action: BroadcastAction) {
    viewModelScope.launch {
      // The call runs without waiting for or using its result.
      broadcastRepository.respondToBroadcast(broadcastId, action)
    }
  }
}
