/*
 * Fetches applied visits by month and keeps the calendar list in step with the repository's cache.
 * getVisits shows progress and requests one month. On success it marks the month loaded and calls
 * updateUi, and on failure it emits an error item to failuresFlow. uiItems is shared state and is
 * only replaced under the inherited mutex.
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
class AppliedVisitsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val visitsRepository: VisitsRepository,
    @ApplicationContext val applicationContext: Context
) : VisitsViewModel(savedStateHandle) {

    /**
     * Always APPLIED. Every repository call, mapping step and navigation argument here depends on
     * it.
     */
    val openVisitType: OpenVisitType
        get() = OpenVisitType.APPLIED

    override suspend fun getVisits(month: YearMonth, direction: PageScrollDirection) {
        // Progress is set per scroll direction and cleared at the end after either result, since
        // no branch returns early.
        updateProgressBarVisibility(direction, progress = true)

        visitsRepository.getVisits(openVisitType, month).apply {
            onSuccess {
                this@AppliedVisitsViewModel.paginationManager.addLoadedMonth(month)
                updateUi()
            }
            onFailure {
                // Timeouts map to the common timeout string, and every other failure maps to the
                // general error.
                val errorMessage = if (it is SocketTimeoutException) {
                    com.selsano.common.R.string.timeout_error
                } else {
                    R.string.general_error
                }

                // showAsErrorView is true only while nothing is listed yet. For example, it is
                // true when the first month fails and false when a later month fails.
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
        // This reads all cached applied visits, not just the month just fetched, and rebuilds the
        // list from them.
        val rawVisits = visitsRepository.getCachedVisits(openVisitType)

        val uiFactory = OpenVisitsUiFactory(applicationContext)
        val visits = uiFactory.mapVisits(rawVisits, openVisitType)

        // The clear and the refill happen as one step under the lock.
        mutex.withLock {
            uiItems.clear()
            uiItems.addAll(visits)
        }

        // Called after the lock is released.
        onVisitsMapped()
    }

    override fun getDetailsScreenDestination(visitId: String): NavDirections {
        // The visit type goes to the details screen as its enum name.
        return VisitCalendarFragmentDirections.actionNavVisitsToVisitDetailsFragment(
            visitId,
            openVisitType.name
        )
    }
}
