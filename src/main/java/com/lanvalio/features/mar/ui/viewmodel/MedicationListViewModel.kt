/*
 * Loads one visit's medication schedule from the repository and turns the records of a chosen
 * schedule type into list items, published through shared flows. A fetch caches every record by
 * medication id and builds a visibility map keyed by header time. Toggling a header flips its
 * entry and filters the last built item list again. Toggling does nothing until a fetch has filled
 * the map.
 */
package com.lanvalio.features.mar.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.mar.record.MedicationRecord
import com.lanvalio.features.mar.model.consts.MedicationListError
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto
import com.lanvalio.features.mar.repository.MedicationRepository
import com.lanvalio.features.mar.ui.factory.MedicationListUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MedicationListViewModel @Inject constructor(
    private val repository: MedicationRepository
) : ViewModel() {

    /**
     * Cancelling this job on each new fetch stops an older visit's result from emitting after a
     * newer request.
     */
    private var fetchJob: Job? = null
    private val factory = MedicationListUiFactory()

    /**
     * Holds scheduled, as-needed and emergency records together, so lookups work whichever type is
     * shown. With associateBy, a later record with a duplicate id replaces the earlier one.
     */
    private val recordCache = HashMap<String, MedicationRecord>()
    private var currentDtos: List<MedicationListUiDto> = emptyList()

    /**
     * True means the group's items are shown.
     */
    private var groupVisibility: MutableMap<LocalDateTime, Boolean> = HashMap()

    private val _uiDtos = MutableSharedFlow<List<MedicationListUiDto>>()
    val uiDtos: SharedFlow<List<MedicationListUiDto>> = _uiDtos.asSharedFlow()

    private val _modifiedUiDtos = MutableSharedFlow<List<MedicationListUiDto>>()
    val modifiedUiDtos: SharedFlow<List<MedicationListUiDto>> = _modifiedUiDtos.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun getMedicationsByVisit(visitId: String?, type: MedicationScheduleType) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // A null visit emits the error list and sends no progress events.
            if (visitId == null) {
                _uiDtos.emit(factory.generateErrorUi(MedicationListError.MISSING_VISIT_DATA))
                return@launch
            }

            _progress.emit(true)

            val dto = repository.getMedicationScheduleFor(visitId)
            // The cache is cleared only after the repository call returns. For a disabled schedule
            // it stays empty.
            recordCache.clear()

            if (!dto.enabled) {
                _uiDtos.emit(factory.generateErrorUi(MedicationListError.DISABLED))

            } else {
                val records = dto.records
                if (records != null) {
                    val allRecords = records.scheduled + records.asNeeded + records.emergency
                    recordCache.putAll(allRecords.associateBy { it.medication.id })
                }

                // If records is null, the factory receives null for every type.
                val filteredRecords = when (type) {
                    MedicationScheduleType.SCHEDULED -> records?.scheduled
                    MedicationScheduleType.ASNEEDED -> records?.asNeeded
                    MedicationScheduleType.EMERGENCY -> records?.emergency
                }
                currentDtos = factory.generateMedicationListUiDtosForVisit(
                    type = type, records = filteredRecords
                )
                // stash all headers visibilities in a map; finished groups start hidden
                groupVisibility = currentDtos.filterIsInstance<MedicationListUiDto.Header>()
                    .associate { it.time.localDateTime to (it.finishedCount != it.totalCount) }.toMutableMap()

                // filter items that are not meant to show
                val visibleItems = factory.filterItemsByGroupVisibility(items = currentDtos, groupVisibility)
                _uiDtos.emit(visibleItems)
            }

            // This also runs after the disabled error list is emitted.
            _progress.emit(false)
        }
    }

    fun getMedicationRecordFromCache(medicationId: String?): MedicationRecord? {
        // Returns null for any id not cached by the latest fetch.
        return recordCache[medicationId]
    }

    fun toggleGroupVisibility(key: LocalDateTime) {
        // A key that is not a current header returns without emitting.
        val isVisible = groupVisibility[key] ?: return
        groupVisibility[key] = !isVisible

        viewModelScope.launch {
            // Results after a toggle go to modifiedUiDtos, not uiDtos.
            _modifiedUiDtos.emit(factory.filterItemsByGroupVisibility(currentDtos, groupVisibility))
        }
    }
}
