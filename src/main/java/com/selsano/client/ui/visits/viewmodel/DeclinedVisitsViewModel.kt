/*
 * Loads declined visits one month at a time and rebuilds the calendar list from the repository's
 * cache after each successful fetch. getVisits brackets the request with progress updates. Success
 * records the month with the pagination manager and calls updateUi, while failure emits an error
 * item to failuresFlow. The shared uiItems list is replaced only while holding the inherited
 * mutex.
 */
package com.selsano.client.ui.visits.viewmodel

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections

import com.selsano.client.mpluscare.R
import com.selsano.client.repository.visits.VisitsRepository
import com.selsano.client.ui.visits.VisitCalendarFragmentDirections
import com.selsano.client.ui.visits.factories.OpenVisitsUiFactory
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.consts.visits.OpenVisitType
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.SocketTimeoutException
import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.sync.withLock

@HiltViewModel
class DeclinedVisitsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val visitsRepository: VisitsRepository,
    @ApplicationContext private val applicationContext: Context
) : VisitsViewModel(savedStateHandle) {

    /**
     * Always DECLINED, so fetches, cache reads, mapping and the details argument all use this one
     * type.
     */
    val openVisitType: OpenVisitType
        get() = OpenVisitType.DECLINED

    override suspend fun getVisits(month: YearMonth, direction: PageScrollDirection) {
        // Neither result branch returns early, so the matching progress = false call at the end
        // always follows.
        updateProgressBarVisibility(direction, progress = true)

        visitsRepository.getVisits(openVisitType, month).apply {
            onSuccess {
                // The month is recorded only when the fetch succeeds.
                this@DeclinedVisitsViewModel.paginationManager.addLoadedMonth(month)
                updateUi()
            }
            onFailure {
                // A SocketTimeoutException gets the shared timeout text, and any other error gets
                // the general message.
                val errorMessage = if (it is SocketTimeoutException) {
                    com.selsano.common.R.string.timeout_error
                } else {
                    R.string.general_error
                }

                // An empty list gives showAsErrorView = true, as when the first month fails. If an
                // earlier month already filled uiItems, it gives false.
                val errorItem = LegacyUiAdapterErrorState.NetworkFailure(
                    showAsErrorView = uiItems.isEmpty(),
                    errorRes = errorMessage
                )

                failuresFlow.emit(errorItem)
            }
        }

        updateProgressBarVisibility(direction, progress = false)
    }

    suspend fun updateUi() {
        // The cache holds every declined visit fetched so far, so the list is rebuilt in full
        // rather than added to by month.
        val rawVisits = visitsRepository.getCachedVisits(openVisitType)

        val uiFactory = OpenVisitsUiFactory(applicationContext)
        val visits = uiFactory.mapVisits(rawVisits, openVisitType)

        // Holding the mutex for both clear and addAll stops other lock holders from seeing a
        // half-built list.
        mutex.withLock {
            uiItems.clear()
            uiItems.addAll(visits)
            // Unlike the applied view model, onVisitsMapped runs here while the lock is still
            // held.
            onVisitsMapped()
        }
    }

    override fun getDetailsScreenDestination(visitId: String): NavDirections {
        // The visit type is passed on as its enum name string.
        return VisitCalendarFragmentDirections.actionNavVisitsToVisitDetailsFragment(
            visitId,
            openVisitType.name
        )
    }
}
