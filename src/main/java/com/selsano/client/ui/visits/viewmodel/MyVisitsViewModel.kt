/*
 * Loads booked visits one month at a time and opens a visit's booking screen. getVisits fetches a
 * month's bookings through a repository built on the online booking repository. It maps them to UI
 * items, records the month with the inherited pagination manager and appends the items under the
 * shared mutex. A failed fetch emits an error state instead. showDetails looks in the offline
 * cache first, and otherwise fetches online, navigates and caches the result.
 */
package com.selsano.client.ui.visits.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.client.mpluscare.R
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.visits.MyVisitsRepository
import com.selsano.client.ui.visits.VisitCalendarFragmentDirections
import com.selsano.client.ui.visits.factories.MyVisitsUiFactory
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import com.lanvalio.core.analytics.log.Log
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class MyVisitsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val onlineBookingRepository: OnlineBookingRepository,
    private val offlineBookingRepository: OfflineBookingRepository,
) :
    VisitsViewModel(savedStateHandle) {

    private val repository = MyVisitsRepository(onlineBookingRepository)

    override suspend fun getVisits(month: YearMonth, direction: PageScrollDirection) {
        // The same direction is passed again at the end, so the indicator is hidden on both the
        // success and failure paths.
        updateProgressBarVisibility(direction, progress = true)

        repository.getBookings(month).onSuccess { bookings ->
            val mappedVisits = MyVisitsUiFactory.mapBookings(bookings, month)

            with(paginationManager) {
                // The month is recorded only after a successful fetch, so a failed month is not
                // marked as loaded.
                addLoadedMonth(month)
            }

            mutex.withLock {
                uiItems.addAll(mappedVisits)
            }
        }.onFailure {
            // showAsErrorView is true only when nothing is loaded yet. If the first month fails, a
            // full error view appears; a later failure with items already listed gives false.
            failuresFlow.emit(
                (LegacyUiAdapterErrorState.NetworkFailure(
                    showAsErrorView = uiItems.isEmpty(),
                    errorRes = R.string.general_error
                ))
            )
        }
        updateProgressBarVisibility(direction, progress = false)
    }

    override fun showDetails(visit: VisitUiDto.VisitView) {
        // Returns without a lookup when no visits are loaded.
        if (uiItems.isEmpty()) return

        offlineBookingRepository.getSingleBooking(visit.jobId) { booking, _ ->
            viewModelScope.launch {
                if (booking != null) {
                    navigationFlow.emit(VisitCalendarFragmentDirections.actionVisitsCalendarToBookingNavGraph(booking.id, false))
                } else {
                    // Not cached locally: fetch it online, navigate and cache it
                    repository.getBooking(visit.jobId)?.let {
                        navigationFlow.emit(VisitCalendarFragmentDirections.actionVisitsCalendarToBookingNavGraph(it.id, false))

                        // Navigation is emitted before caching, so a cache write failure is only
                        // logged and does not block navigation.
                        offlineBookingRepository.insertOrUpdateSingleBooking(it) { _ ->
                            Log.e(javaClass.simpleName, "Unable to insert or update cached visits")
                        }
                    } ?: Log.e(javaClass.simpleName, "Unable to find any bookings")
                }
            }
        }
    }

    /**
     * Always null because showDetails emits navigation itself.
     */
    override fun getDetailsScreenDestination(visitId: String): NavDirections? = null
}
