/*
 * Loads one visit through the repository and turns it into state the screen collects: the visit
 * itself, a list of readable recurrence labels, a loading flag and an error message. getVisit is
 * the entry point: it clears the error and raises the loading flag, fetches with a cache source
 * parsed from the mode string, then lowers the flag and either emits the visit and derives its
 * labels or stores an error string resource. Loading and error values live in SavedStateHandle, so
 * the private properties and the public StateFlows read and write the same keys.
 */
package com.selsano.client.ui.visits.screens.details

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.client.R
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.client.model.network.responses.visits.VisitRecurrence
import com.selsano.client.repository.visits.VisitsRepository
import com.selsano.core.model.consts.visits.OpenVisitType
import com.lanvalio.core.preferences.features.settings.LocalePreferences

import core.common.ext.toOrdinal

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.HttpURLConnection
import java.time.DayOfWeek
import java.time.format.TextStyle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * View model for visit details screen.
 */
@HiltViewModel
class VisitDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @param:ApplicationContext private val context: Context,
    private val repository: VisitsRepository,
) : ViewModel() {
    /**
     * Each key is shared by a private property and its public StateFlow, so a write through the
     * property reaches collectors.
     */
    companion object {
        private const val ERROR_STATE_KEY = "ERROR_STATE_KEY"
        private const val LOADING_INDICATOR_STATE_KEY = "LOADING_INDICATOR_STATE_KEY"
    }

    /**
     * [SharedFlow] that posts visit recurrence's corresponding date of month/day of week. It replays
     * the last list, so a list posted before the screen starts collecting still shows.
     */
    private val _recurrencesFlow = MutableSharedFlow<List<String>>(replay = 1)
    val recurrencesFlow: SharedFlow<List<String>> = _recurrencesFlow.asSharedFlow()

    /**
     * Read once when the view model is built, so day names keep that locale for its lifetime.
     */
    private val locale = LocalePreferences.getDefaultAppLocale()

    /**
     * [MutableSharedFlow] that is populated and updated using visit details once they're retrieved.
     * It replays the last visit, so a visit retrieved before the screen starts collecting still
     * shows.
     */
    private val _visitDetailsFlow = MutableSharedFlow<Visit>(replay = 1)
    val visitDetailsFlow: SharedFlow<Visit> = _visitDetailsFlow.asSharedFlow()

    /**
     * The getter falls back to false, but the public flow below starts the same key at true, so
     * the indicator shows before the first load.
     */
    private var showProgressIndicatorState: Boolean
        get() = savedStateHandle.get<Boolean>(LOADING_INDICATOR_STATE_KEY) ?: false
        set(value) = savedStateHandle.set(LOADING_INDICATOR_STATE_KEY, value)

    /**
     * Null means no error; otherwise the value is a string resource id for the screen to show.
     */
    private var errorState: Int?
        get() = savedStateHandle.get<Int?>(ERROR_STATE_KEY)
        set(value) = savedStateHandle.set(ERROR_STATE_KEY, value)

    val showProgressIndicatorStateFlow =
        savedStateHandle.getStateFlow(LOADING_INDICATOR_STATE_KEY, true)
    val errorStateFlow = savedStateHandle.getStateFlow<Int?>(ERROR_STATE_KEY, null)

    fun getVisit(jobId: String, modeString: String?) {
        viewModelScope.launch {
            errorState = null
            showProgressIndicatorState = true

            // Matches enum names exactly and case-sensitively, so "not_responded" or a null mode
            // falls back to NOT_RESPONDED.
            val mode = OpenVisitType.entries.firstOrNull { it.name == modeString }
            val visitDetails = repository.getVisitDetails(
                jobId = jobId,
                cacheSource = mode ?: OpenVisitType.NOT_RESPONDED,
            )

            // Turn off loading indicator
            showProgressIndicatorState = false

            // Populate view
            visitDetails.onSuccess { item ->
                populateVisitRecurrenceField(item)
                _visitDetailsFlow.emit(item)
            }

            // Show error
            visitDetails.onFailure { error ->
                val isNotFound = (error as? HttpException)?.code() == HttpURLConnection.HTTP_NOT_FOUND
                // Only an HTTP 404 gives the not-found message; any other failure, including one
                // that is not an HttpException, gives the general error.
                errorState = if (isNotFound) {
                    R.string.visit_error_not_found
                } else {
                    com.selsano.client.mpluscare.R.string.general_error
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so the visit is emitted without waiting for the labels; with no
     * recurrence nothing is emitted and the previous label list stays replayed.
     */
    private fun populateVisitRecurrenceField(item: Visit) {
        viewModelScope.launch {
            val visitRecurrence = item.getVisitRecurrenceViaShift()
            if (visitRecurrence != null) {
                populateRecurrences(visitRecurrence)
            }
        }
    }

    /**
     * Day-of-week data wins over date-of-month data; if neither is present an empty list is
     * emitted.
     */
    private suspend fun populateRecurrences(visitRecurrence: VisitRecurrence) {
        val result = mutableListOf<String>()
        val dateOfMonth = visitRecurrence.dateOfMonth
        val dayOfWeek = visitRecurrence.dayOfWeek
        if (dayOfWeek != null) {
            // Days are ordered by DayOfWeek declaration order, Monday first, ignoring case, so
            // ["friday", "MONDAY"] becomes Monday, Friday in English; a name matching no DayOfWeek
            // makes first throw.
            result += dayOfWeek.days.asSequence()
                .sortedBy { dayName -> DayOfWeek.entries.indexOfFirst { it.name.lowercase() == dayName.lowercase() } }
                .map { dayName ->
                    val day = DayOfWeek.entries
                        .first { it.name.lowercase() == dayName.lowercase() }

                    day.getDisplayName(TextStyle.FULL, locale)
                }
                .toMutableList()
                .apply {
                    // The last-week label always comes after the sorted day names.
                    if (dayOfWeek.isLastWeekOfMonth) {
                        add(
                            context.getString(
                                R.string.visit_recurrence_label_last_week_of_month,
                            ),
                        )
                    }
                }
        } else if (dateOfMonth != null) {
            // Dates are sorted numerically before formatting, so [15, 1] becomes the ordinals for
            // 1 then 15.
            result += dateOfMonth.dates.asSequence()
                .sorted()
                .map(Int::toOrdinal)
                .toMutableList()
                .apply {
                    if (dateOfMonth.isLastDayOfMonth) {
                        add(
                            context.getString(
                                R.string.visit_recurrence_label_last_day_of_month,
                            ),
                        )
                    }
                }
        }

        _recurrencesFlow.emit(result)
    }
}
