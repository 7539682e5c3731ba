/*
 * Loads open visits of one fixed type month by month and rebuilds the shown list from the
 * repository cache. getVisits brackets each request with progress updates, records a loaded month
 * in paginationManager on success and emits a failure state otherwise. onVisitsMapped filters the
 * cached visits through filterManager, maps them to UI items and swaps them into uiItems under
 * mutex. Only then does it run the parent hook.
 */
package com.selsano.client.ui.visits.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.client.di.UnitSystemProvider
import com.selsano.client.model.consts.visits.OpenVisitsFilter
import com.selsano.client.repository.visits.VisitsRepository
import com.selsano.client.ui.visits.VisitCalendarFragmentDirections
import com.selsano.client.ui.visits.VisitsFilterManager
import com.selsano.client.ui.visits.factories.OpenVisitsUiFactory
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.consts.visits.OpenVisitType
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import com.lanvalio.core.data.repository.AppUserConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class OpenVisitsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val visitsRepository: VisitsRepository,
    @ApplicationContext private val applicationContext: Context,
    private val appUserConfigRepository: AppUserConfigRepository
) : VisitsViewModel(
    savedStateHandle
) {

    /**
     * Always NOT_RESPONDED, so fetching, cache reads, mapping and the details mode all use the
     * same type.
     */
    private val openVisitType
        get() = OpenVisitType.NOT_RESPONDED

    /**
     * Starts with the ONGOING and TEMP filters; onVisitsMapped checks every cached visit against
     * it.
     */
    val filterManager = VisitsFilterManager().apply {
        add(
            OpenVisitsFilter.ONGOING,
            OpenVisitsFilter.TEMP,
        )
    }

    override suspend fun getVisits(month: YearMonth, direction: PageScrollDirection) {
        updateProgressBarVisibility(scrollingDirection = direction, progress = true)

        visitsRepository.getVisits(openVisitType, month).onSuccess {
            paginationManager.addLoadedMonth(month)

        }.onFailure {
            // Timeouts get their own message; any other failure falls back to the general error.
            val messageId = if (it is SocketTimeoutException) com.selsano.common.R.string.timeout_error
            else com.selsano.client.mpluscare.R.string.general_error

            failuresFlow.emit(
                LegacyUiAdapterErrorState.NetworkFailure(
                    showAsErrorView = uiItems.isEmpty(),
                    errorRes = messageId
                )
            )
        }

        // Runs whichever callback fired, so the indicator for this direction is cleared after
        // failures too.
        updateProgressBarVisibility(scrollingDirection = direction, progress = false)
    }

    override suspend fun onVisitsMapped() {
        val unitSystem = appUserConfigRepository.appConfig
            .let(UnitSystemProvider::getUnitSystemForDefaultGeo)

        val list = visitsRepository.getCachedVisits(openVisitType)
            .filter { visitResponseUI ->
                filterManager.shouldShowThisVisit(
                    visitFilter = visitResponseUI.filters,
                    unitSystem = unitSystem
                )
            }


        // This local uiItems shadows the property, which is why the lock block writes through
        // this.
        val uiItems = OpenVisitsUiFactory(applicationContext).mapVisits(list, openVisitType)

        // Clear and refill happen together under mutex, so code holding the lock never sees a
        // half-built list.
        mutex.withLock {
            this.uiItems.clear()
            this.uiItems.addAll(uiItems)
        }
        super.onVisitsMapped()
    }

    /**
     * Re-maps from the cache only, with no request, and is cancelled with viewModelScope.
     */
    fun updateUi() {
        viewModelScope.launch {
            onVisitsMapped()
        }
    }

    override fun getDetailsScreenDestination(visitId: String): NavDirections {
        // The visit type travels to the details screen as its enum name.
        return VisitCalendarFragmentDirections
            .actionNavVisitsToVisitDetailsFragment(
                jobId = visitId,
                mode = openVisitType.name
            )
    }
}
