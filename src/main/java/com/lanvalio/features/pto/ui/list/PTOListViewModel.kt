/*
 * Drives a list screen of time-off requests that shows either unavailability or paid time off,
 * selected by viewMode. The mode and the bottom loading indicator are kept in SavedStateHandle.
 * List cards, the no-data message id and navigation directions go out through shared flows with no
 * replay, so a collector only sees values emitted while it is subscribed. init() checks the config
 * first and then loads the list for the current mode, and toggleViewMode, loadMore and refresh all
 * reuse the same two loaders.
 */
package com.lanvalio.features.pto.ui.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository
import com.lanvalio.core.data.repository.settings.AppSettingsRepository
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.model.dto.PTOListUiDto
import com.lanvalio.features.pto.ui.PTOViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PTOListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val ptoRepository: PTORepository,
    appSettingsRepository: AppSettingsRepository,
    private val ptoEditingRepository: PTOEditingRepository
) : PTOViewModel(savedStateHandle) {
    companion object {
        private const val BOTTOM_LOADING_INDICATOR_KEY = "BOTTOM_LOADING_INDICATOR"
        private const val PTO_VIEW_MODE_KEY = "PTO_VIEW_MODE"
    }

    /**
     * Holds only the load started by toggleViewMode, so a later toggle or refresh can cancel it;
     * loads from init, loadMore and refresh are not stored here.
     */
    var job: Job? = null
    private val appLocale = appSettingsRepository.getDefaultAppLocale()
    private val uiFactory = PTOListUiFactory(appLocale)
    val durationUiFactory = DurationUiFactory(appLocale)

    private val _ptoListUiFlow = MutableSharedFlow<List<PTOListUiDto>>()
    val ptoListUiFlow = _ptoListUiFlow.asSharedFlow()
    private val _noDataMessageFlow = MutableSharedFlow<Int?>()
    val noDataMessageFlow = _noDataMessageFlow.asSharedFlow()

    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    /**
     * Reads the same key that bottomProgressIndicatorVisible writes, so each assignment to that
     * property is published to collectors of this flow.
     */
    val bottomProgressIndicatorFlow = savedStateHandle
        .getStateFlow(BOTTOM_LOADING_INDICATOR_KEY, false)

    var bottomProgressIndicatorVisible: Boolean
        get() = savedStateHandle.get<Boolean>(BOTTOM_LOADING_INDICATOR_KEY) ?: false
        set(value) {
            savedStateHandle[BOTTOM_LOADING_INDICATOR_KEY] = value
        }

    init {
        // Runs each time the ViewModel is created, so the mode always starts as UNAVAILABILITY
        // even if saved state held PAY.
        setViewMode(PTORequestType.UNAVAILABILITY)
    }

    val viewMode: PTORequestType
        get() = savedStateHandle.get<PTORequestType>(PTO_VIEW_MODE_KEY)
            ?: PTORequestType.UNAVAILABILITY

    private fun setViewMode(value: PTORequestType?) {
        savedStateHandle[PTO_VIEW_MODE_KEY] = value
    }


    fun init() {
        viewModelScope.launch {
            loadConfig()
        }
    }

    /**
     * The list loaders are reached only after getConfig(true) succeeds; a failure goes to
     * parseFailure and no list is emitted.
     */
    private suspend fun loadConfig() {
        progressIndicatorVisible = true
        val configResult = ptoRepository.getConfig(true)
        configResult.onSuccess {
            when (viewMode) {
                PTORequestType.UNAVAILABILITY -> getTempUnavailability()
                PTORequestType.PAY -> getPaidTimeOff()
            }
        }
        configResult.onFailure { parseFailure(it) }
        // The nested loader has already hidden the indicator, so this line matters only for the
        // failure path.
        progressIndicatorVisible = false
    }

    private suspend fun getTempUnavailability(fromSource: Boolean = true) {
        progressIndicatorVisible = true
        // Reads the config again without the flag; if that result is a failure, a new Throwable is
        // reported and the list is left unchanged.
        val config = ptoRepository.getConfig().getOrNull()
        if (config != null) {
            val uaDataResult = ptoRepository.getUnavailabilityRequests(fromSource)
            uaDataResult.onSuccess {
                val ptoListUiDto = uiFactory.getTempUnavailabilityListCards(
                    it, config
                )
                _ptoListUiFlow.emit(ptoListUiDto)
                // The empty list is emitted before the message, so the screen clears its cards and
                // then shows the no-data text.
                if (ptoListUiDto.isEmpty()) {
                    _noDataMessageFlow.emit(R.string.error_no_data_time_off)
                }
            }
            uaDataResult.onFailure {
                parseFailure(it)
            }
        } else parseFailure(Throwable("Failed to fetch config data for temp unavailability"))
        progressIndicatorVisible = false
    }

    private suspend fun getPaidTimeOff(fromSource: Boolean = true) {
        progressIndicatorVisible = true
        val config = ptoRepository.getConfig().getOrNull()
        if (config != null) {
            val payDataResult = ptoRepository.getPayList(fromSource)
            payDataResult.onSuccess {
                val ptoListUiDto = uiFactory.getPaidTimeOffListCards(
                    it, config
                )
                _ptoListUiFlow.emit(ptoListUiDto)
                if (ptoListUiDto.isEmpty()) {
                    _noDataMessageFlow.emit(R.string.error_no_data_pay_request)
                }
            }
            payDataResult.onFailure {
                parseFailure(it)
            }
        } else parseFailure(Throwable("Failed to fetch config data for paid time-off"))
        progressIndicatorVisible = false
    }

    fun toggleViewMode() {
        setViewMode(
            when (viewMode) {
                PTORequestType.PAY -> PTORequestType.UNAVAILABILITY
                PTORequestType.UNAVAILABILITY -> PTORequestType.PAY
            }
        )
        // Cancelling the previous load keeps a slower load for the old mode from emitting its
        // cards after the cleared list for the new mode.
        job?.cancel()
        job = viewModelScope.launch {
            // Clears the old mode's cards at once while the new list loads.
            _ptoListUiFlow.emit(emptyList())
            when (viewMode) {
                PTORequestType.UNAVAILABILITY -> getTempUnavailability()
                PTORequestType.PAY -> getPaidTimeOff()
            }
        }
    }

    fun clearData() {
        viewModelScope.launch {
            ptoRepository.clearData()
        }
    }

    fun navigate(requestId: String?) {
        viewModelScope.launch {
            // Editing data is deleted before the directions are emitted, so the editing screen
            // does not start from leftover data. A null requestId is passed through as is.
            ptoEditingRepository.deleteData()
            _navigationFlow.emit(
                PTOListFragmentDirections
                    .actionPTOListFragmentToPTORequestEditingFragment(
                        requestId, viewMode.deeplinkingPath, false
                    )
            )
        }
    }

    /**
     * Both card types go to the id overload, and the current viewMode supplies the deeplinking
     * path.
     */
    fun navigate(ptoListUiDto: PTOListUiDto) {
        when (ptoListUiDto) {
            is PTOListUiDto.PaidTimeOff -> {
                navigate(ptoListUiDto.id)
            }

            is PTOListUiDto.TempUnavailability -> {
                navigate(ptoListUiDto.id)
            }
        }
    }

    /**
     * Passes false as fromSource, unlike the other loads. This job is not stored in job, so
     * toggling does not cancel it.
     */
    fun loadMore() {
        viewModelScope.launch {
            bottomProgressIndicatorVisible = true
            when (viewMode) {
                PTORequestType.UNAVAILABILITY -> getTempUnavailability(false)
                PTORequestType.PAY -> getPaidTimeOff(false)
            }
            bottomProgressIndicatorVisible = false
        }
    }


    fun refresh() {
        viewModelScope.launch {
            job?.cancel()
            _ptoListUiFlow.emit(emptyList())
            // Emitting null clears any no-data message shown before the reload.
            _noDataMessageFlow.emit(null)
            // The repository is cleared and refreshed before loadConfig runs, so the reload reads
            // fresh data in the current mode.
            ptoRepository.clearData()
            ptoRepository.refresh()
            loadConfig()
        }
    }
}
