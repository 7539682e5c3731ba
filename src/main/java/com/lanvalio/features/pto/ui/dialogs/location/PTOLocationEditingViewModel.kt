/*
 * Backs a location picker for an in-progress PTO draft. init seeds the selected id from the local
 * draft, then loads location options from the PTO config and marks the selected one. Each
 * selection or refresh rebuilds and re-emits the whole list. save turns the selected id into a
 * location and payroll balance option and writes both into the draft. The selection lives in
 * SavedStateHandle, and results reach the UI only through shared flows that have no replay.
 */
package com.lanvalio.features.pto.ui.dialogs.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.common.R
import com.lanvalio.core.data.repository.caregiver.pto.PTOConfigManager
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PTOLocationEditingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val ptoEditingRepository: PTOEditingRepository,
    private val ptoRepository: PTORepository
) : ViewModel() {

    companion object {
        private const val TAG = "PTOLocationEditingViewModel"

        private const val CURRENT_SELECTED_LOCATION_ID_KEY = "CURRENT_SELECTED_LOCATION_ID"
        private const val IS_LOADING_KEY = "IS_LOADING"
    }

    /**
     * With no replay, anything emitted before the UI starts collecting is lost, so collectors must
     * be active before init is called.
     */
    private val _locationsListFlow = MutableSharedFlow<List<LocationListDto>>()
    val locationsListFlow: SharedFlow<List<LocationListDto>> = _locationsListFlow.asSharedFlow()

    private val _headerCurrentValueFlow = MutableSharedFlow<String?>()
    val headerCurrentValueFlow: SharedFlow<String?> = _headerCurrentValueFlow.asSharedFlow()

    private val _errorMessageFlow = MutableSharedFlow<Int>()
    val errorMessageFlow: SharedFlow<Int> = _errorMessageFlow.asSharedFlow()

    /**
     * Kept in SavedStateHandle so the choice survives process recreation; null means nothing is
     * selected.
     */
    private var currentSelectedLocationId: String?
        get() = savedStateHandle.get<String>(CURRENT_SELECTED_LOCATION_ID_KEY)
        set(value) = savedStateHandle.set(CURRENT_SELECTED_LOCATION_ID_KEY, value)

    private var isLoading: Boolean
        get() = savedStateHandle.get<Boolean>(IS_LOADING_KEY) ?: false
        set(value) = savedStateHandle.set(IS_LOADING_KEY, value)

    /**
     * This overwrites any saved selection with the draft's location, so calling it again discards
     * an unsaved choice.
     */
    fun init() {
        currentSelectedLocationId = ptoEditingRepository.getLocalDraft()?.location?.id

        loadLocationsList()

        setupHeader()
    }

    private fun setupHeader() {
        viewModelScope.launch {
            _headerCurrentValueFlow.emit(ptoEditingRepository.getLocalDraft()?.location?.name)
        }
    }

    private fun loadLocationsList() {
        viewModelScope.launch {
            isLoading = true

            val config = ptoRepository.getConfig().getOrNull()
            // The id is read after getConfig suspends, so a selection made during the fetch is
            // still reflected; e.g. selected "A" with config locations A and B emits A checked and
            // B unchecked.
            val selectedId = currentSelectedLocationId
            val locationOptions = config?.locations?.map {
                LocationListDto(
                    id = it.id,
                    text = it.name,
                    isChecked = it.id == selectedId
                )
            } ?: emptyList()

            isLoading = false

            _locationsListFlow.emit(locationOptions)
        }
    }

    /**
     * The list is rebuilt from a fresh config fetch instead of toggling the old items.
     */
    fun onLocationSelected(locationId: String) {
        currentSelectedLocationId = locationId
        loadLocationsList()
    }

    fun refresh() {
        loadLocationsList()
    }

    /**
     * Three checks run in order (selection, config, location lookup), and any failure emits
     * general_error and leaves the draft unchanged; success emits nothing.
     */
    fun save() {
        viewModelScope.launch {
            val currentSelectedLocationIdValue = currentSelectedLocationId
            if (currentSelectedLocationIdValue == null) {
                appLogger.e(TAG, "Unable to update location: Selected location is null")
                _errorMessageFlow.emit(R.string.general_error)
                return@launch
            }

            val config = ptoRepository.getConfig().getOrNull()
            if (config == null) {
                appLogger.e(TAG, "Unable to update location: Config is null")
                _errorMessageFlow.emit(R.string.general_error)
                return@launch
            }

            val configManager = PTOConfigManager(config)

            val selectedLocation = configManager.getLocationOption(currentSelectedLocationIdValue)
            if (selectedLocation == null) {
                appLogger.e(TAG, "Selected location is null")
                _errorMessageFlow.emit(R.string.general_error)
                return@launch
            }

            // The balance option is derived from the same location id, and its result is stored as
            // returned.
            val selectedPayrollBalance = configManager.getPayrollBalanceOption(
                currentSelectedLocationIdValue,
                null,
            )

            // Location and payroll balance are set in one update so the pay info always matches
            // the new location.
            ptoEditingRepository.updateDraft {
                it.location = selectedLocation
                it.payInfo.availablePayrollBalance = selectedPayrollBalance
            }
        }
    }

    data class LocationListDto(
        val id: String,
        val text: String,
        val isChecked: Boolean,
    )
}
