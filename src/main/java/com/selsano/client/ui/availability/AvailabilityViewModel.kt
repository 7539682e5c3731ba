/*
 * Holds a caregiver's weekly availability editor state: time rows grouped per weekday, a weekly
 * hours total and notes. Data enters through getAvailability, which hands each successful response
 * to parseAvailability; that rebuilds the per-day map and then selects the current weekday. Row
 * edits apply to whichever day onDaySelected last set, so a day must be selected before addItem,
 * updateItem or deleteItem is called. validateDay and the hour setters feed errorsMap and
 * totalHours into updateUiForErrors, which posts ring colours and the save flag. publishToPortal
 * sends the edited rows back, and unsavedChangesExist compares them with the last loaded snapshot.
 */
package com.selsano.client.ui.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.client.model.consts.availability.AvailabilityDay
import com.selsano.client.model.consts.availability.AvailabilityValidation
import com.selsano.client.model.dto.availability.AvailabilityDto
import com.selsano.client.model.dto.availability.DailyAvailabilityDto
import com.selsano.client.mpluscare.R
import com.selsano.client.repository.availability.AvailabilityRepository
import com.selsano.core.model.caregiver.network.availability.CaregiverAvailability
import com.selsano.core.model.caregiver.network.availability.DailyAvailability
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository

import core.common.ResponseWrapper
import core.common.ext.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AvailabilityViewModel @Inject constructor(
    private val repository: AvailabilityRepository,
    private val featurePermissionRepository: CaregiverFeaturePermissionRepository
) : ViewModel() {

    private lateinit var currentSelectedDay: AvailabilityDay
    private lateinit var previousSelectedDay: AvailabilityDay
    /**
     * Rows per weekday: rows built from loaded data carry a server model in dailyAvailability,
     * while locally added rows may have none. Times set locally in startTime/endTime take
     * precedence over the model's times wherever this class reads a row.
     */
    internal val availabilityDaysMap: HashMap<AvailabilityDay, ArrayList<DailyAvailabilityDto>> =
        HashMap()
    /**
     * Holds results only for days that have passed through validateDay, so days never visited get
     * no ring colour.
     */
    private val errorsMap: HashMap<AvailabilityDay, AvailabilityValidation> = HashMap()
    private val validator = AvailabilityValidator()

    /**
     * Null means no total has been loaded or entered; unsavedChangesExist then ignores it and
     * publishToPortal falls back to the loaded hoursPerWeek.
     */
    private var totalHours: Int? = null
    private var notes: String? = null

    /**
     * Snapshot of the last loaded or saved availability, assigned only in parseAvailability;
     * publishToPortal and unsavedChangesExist check isInitialized before using it.
     */
    private lateinit var caregiverAvailability: CaregiverAvailability

    //observables
    private val _readOnlyViewObservable = MutableLiveData<Boolean>()
    val readOnlyViewObservable = _readOnlyViewObservable.asLiveData()

    internal val _selectedDayObservable = MutableLiveData<AvailabilityDto>()
    val selectedDayObservable = _selectedDayObservable.asLiveData()

    internal val _getAvailabilityObserver =
        MutableLiveData<ResponseWrapper<CaregiverAvailability>>()
    val getAvailabilityObserver = _getAvailabilityObserver.asLiveData()

    private val _availabilityValidationErrorObserver = MutableLiveData<AvaliabilityUiStatus>()
    val availabilityUiStatusObserver = _availabilityValidationErrorObserver.asLiveData()

    private val _saveResponseObservable =
        MutableLiveData<ResponseWrapper<CaregiverAvailability>>()
    val saveResponseObservable = _saveResponseObservable.asLiveData()

    private val _totalHoursChangeObserver = MutableLiveData<Int>()
    val totalHoursChangeObserver = _totalHoursChangeObserver.asLiveData()


    init {
        // The view is treated as read-only whenever the availability feature's permissions lack
        // EDIT.
        setReadOnly(
            !featurePermissionRepository.getPermissionsFor(CaregiverFeature.AVAILABILITY)
                .contains(FeaturePermission.EDIT)
        )
    }

    fun addItem(dailyAvailabilityDto: DailyAvailabilityDto) {
        // Reads currentSelectedDay, which is lateinit, so this throws if no day has been selected
        // yet. Adding runs no validation and posts nothing.
        val list = availabilityDaysMap[currentSelectedDay] ?: ArrayList()
        list.add(dailyAvailabilityDto)
        availabilityDaysMap[currentSelectedDay] = list
    }

    fun updateItem(dailyAvailabilityDto: DailyAvailabilityDto) {
        val list = availabilityDaysMap[currentSelectedDay] ?: ArrayList()
        val index = list.indexOfFirst { it.objectID == dailyAvailabilityDto.objectID }

        if (index != -1) {
            list[index] = dailyAvailabilityDto
        }
        availabilityDaysMap[currentSelectedDay] = list
        viewModelScope.launch {
            // A row missing a start or end time, both locally and in its server model, is stored
            // but not validated or re-posted until both ends are known.
            if ((dailyAvailabilityDto.startTime ?: dailyAvailabilityDto.dailyAvailability?.startTime) == null || (dailyAvailabilityDto.endTime
                    ?: dailyAvailabilityDto.dailyAvailability?.endTime) == null
            ) return@launch
            validateDay(currentSelectedDay)
            _selectedDayObservable.postValue(
                AvailabilityDto(
                    currentSelectedDay,
                    availabilityDaysMap[currentSelectedDay] ?: ArrayList()
                )
            )
        }

    }

    fun deleteItem(dailyAvailabilityDto: DailyAvailabilityDto) {
        val list = availabilityDaysMap[currentSelectedDay] ?: ArrayList()
        val index = list.indexOfFirst { it.objectID == dailyAvailabilityDto.objectID }


        if (index != -1) {
            list.removeAt(index)
        }
        availabilityDaysMap[currentSelectedDay] = list
        viewModelScope.launch {
            validateDay(currentSelectedDay)
            _selectedDayObservable.postValue(
                AvailabilityDto(
                    currentSelectedDay,
                    availabilityDaysMap[currentSelectedDay] ?: ArrayList()
                )
            )
        }
    }

    fun onDaySelected(tag: String) {
        // first throws NoSuchElementException when the tag matches no enum name.
        val selectedDay: AvailabilityDay =
            AvailabilityDay.values().first { it.name == tag }
        // The day is taken at once, so a selection still validating can't take it back from a
        // later one.
        val dayLeft = if (::currentSelectedDay.isInitialized) currentSelectedDay else null
        currentSelectedDay = selectedDay
        viewModelScope.launch {

            if (dayLeft != null) {
                // The day being left is validated again, so its ring colour reflects the edits
                // made while it was selected.
                previousSelectedDay = dayLeft
                validateDay(previousSelectedDay)
            }

            validateDay(selectedDay)

            _selectedDayObservable.postValue(
                AvailabilityDto(
                    currentSelectedDay,
                    availabilityDaysMap[currentSelectedDay] ?: ArrayList()
                )
            )
        }
    }

    fun getAvailability() {
        viewModelScope.launch {
            // Every response, loading and failure included, is posted to observers; only Success
            // rebuilds local state, which also discards unsaved edits.
            repository.getAvailability()?.collect {
                _getAvailabilityObserver.postValue(it)
                if (it is ResponseWrapper.Success)
                    parseAvailability(it.data)
            }
        }
    }

    fun publishToPortal() {
        if (!::caregiverAvailability.isInitialized)
            // Nothing has been loaded yet, so there is no baseline to merge with and the save
            // fails at once.
            return _saveResponseObservable.postValue(ResponseWrapper.Failure())
        val dailyAvailability = ArrayList<DailyAvailability>()

        // Rows lacking either end time are left out of the request; the non-null assertions below
        // cannot fail because this filter already checked the same fallbacks.
        availabilityDaysMap.forEach { (day, values) ->
            values
                .filter {
                    (it.startTime ?: it.dailyAvailability?.startTime) != null && (it.endTime
                        ?: it.dailyAvailability?.endTime) != null
                }
                .forEach {
                    dailyAvailability.add(
                        DailyAvailability(
                            day.apiDay,
                            endTime = (it.endTime ?: it.dailyAvailability?.endTime!!),
                            id = it.dailyAvailability?.id,
                            startTime = (it.startTime ?: it.dailyAvailability?.startTime!!)
                        )
                    )
                }
        }

        // An untouched total or untouched notes keep the loaded values; rows always come from the
        // local map.
        val availability = CaregiverAvailability(
            availability = dailyAvailability,
            hoursPerWeek = totalHours?.toDouble() ?: caregiverAvailability.hoursPerWeek,
            notes = notes ?: caregiverAvailability.notes
        )



        repository.setAvailability(availability)?.onEach {
            _saveResponseObservable.postValue(it)
            if (it is ResponseWrapper.Success)
                parseAvailability(it.data)
        }?.launchIn(viewModelScope)


    }

    private fun parseAvailability(data: CaregiverAvailability?, isUpdatingData: Boolean = true) {
        // A null payload is replaced by a default CaregiverAvailability, and both maps are
        // cleared, so no earlier row or error survives.
        caregiverAvailability = data ?: CaregiverAvailability()

        availabilityDaysMap.clear()
        errorsMap.clear()

        totalHours = caregiverAvailability.hoursPerWeek?.toInt()
        caregiverAvailability.availability
            .groupBy { it.dayOfWeek }
            .forEach {
                // The key assertion throws if the server sends a row without dayOfWeek.
                availabilityDaysMap[AvailabilityDay.getDay(it.key!!)] =
                    ArrayList(it.value.map { model ->
                        DailyAvailabilityDto(dailyAvailability = model)
                    })
            }

        if (isUpdatingData) {
            // Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7, so getDay receives 0 to 6. Its string
            // form must equal an enum name for the lookup in onDaySelected.
            onDaySelected(
                AvailabilityDay.getDay(
                    (Calendar.getInstance()
                        .get(Calendar.DAY_OF_WEEK)) - 1
                ).toString()
            )
        }
    }

    fun incrementHour() {
        // A missing total counts as 0, so the first increment from null gives 1.
        totalHours = (totalHours ?: 0)
        totalHours = totalHours!! + 1

        _totalHoursChangeObserver.postValue(totalHours)

        updateUiForErrors()
    }

    fun decrementHour() {
        // Floors at zero: 3 becomes 2, while 0 stays 0.
        totalHours = (totalHours ?: 0).let {
            if (it > 0) it - 1 else it
        }

        _totalHoursChangeObserver.postValue(totalHours)

        updateUiForErrors()
    }

    internal suspend fun validateDay(availabilityDay: AvailabilityDay) {
        // Validation runs on the main dispatcher and writes the day's result into errorsMap. The
        // validator reads a copy of the day's list, so rows added or removed meanwhile are kept.
        withContext(Dispatchers.Main) {
            // Only the day-level result is used; the second component of the pair is ignored.
            val (validationResult, _) = validator.validateTimeRanges(
                ArrayList(availabilityDaysMap[availabilityDay] ?: ArrayList())
            )

            errorsMap[availabilityDay] = validationResult
            updateUiForErrors()
        }
    }

    private fun updateUiForErrors() {
        val hoursError = validator.validateHours(totalHours)
        val dayError = ArrayList<AvailabilityValidation>()

        // Produces a (day, colour resource) pair for each validated day while collecting INVALID
        // results; for example, one INVALID day among three yields three pairs and a non-empty
        // dayError.
        errorsMap.map {
            if (it.value == AvailabilityValidation.INVALID)
                dayError.add(it.value)
            Pair(it.key, getRingColor(it.value))
        }.let {
            // The posted flag is true only when the hours check returns null and no day is
            // INVALID.
            val shouldEnableSaveButton = hoursError != null || dayError.isNotEmpty()
            _availabilityValidationErrorObserver.postValue(
                AvaliabilityUiStatus(
                    hoursError,
                    it,
                    !shouldEnableSaveButton
                )
            )
        }
    }

    fun setNotes(newNote: String) {
        notes = newNote
    }

    fun setHour(newTotalHours: String?) {
        // A null argument leaves the total unchanged and skips the UI update; non-numeric text
        // such as "abc" sets the total to null, while "12" sets it to 12.
        totalHours = (newTotalHours ?: return).toIntOrNull()
        updateUiForErrors()
    }

    /**
     * The when covers all three validation states, so adding a state requires a new branch here.
     */
    private fun getRingColor(availabilityValidation: AvailabilityValidation): Int {
        return when (availabilityValidation) {
            AvailabilityValidation.VALID -> R.color.green
            AvailabilityValidation.INVALID -> R.color.red
            AvailabilityValidation.UNMODIFIED -> R.color.darker_gray
        }
    }

    fun unsavedChangesExist(): Boolean {
        if (!::caregiverAvailability.isInitialized)
            return false

        //Check if totalHours has changed
        if (caregiverAvailability.hoursPerWeek != totalHours?.toDouble() && totalHours != null)
            return true

        //Check if notes has changed
        if (caregiverAvailability.notes != notes && notes != null)
            return true


        //Check if any daily value was added, edited or removed and not yet saved
        if (availabilityDaysMap.values.sumOf { list -> list.count { it.dailyAvailability != null } } != caregiverAvailability.availability.size)
            return true
        availabilityDaysMap.forEach {
            // A row without a server model was added locally, and a row whose times differ from
            // its server model was edited; neither has been saved yet.
            if (it.value.any { model ->
                    model.dailyAvailability == null ||
                        (model.startTime != null && model.startTime != model.dailyAvailability?.startTime) ||
                        (model.endTime != null && model.endTime != model.dailyAvailability?.endTime)
                }) return true
        }

        return false
    }

    fun setReadOnly(isReadOnly: Boolean) {
        _readOnlyViewObservable.postValue(!isReadOnly)
    }

    /**
     * Formatting is delegated to the validator, so displayed times match the format it validates.
     */
    fun getAvailabilityTime(hour: Int, minute: Int): String {
        return validator.getAvailabilityTime(hour, minute)
    }

    companion object {
        val TAG = "AvailabilityViewModel"
    }
}
