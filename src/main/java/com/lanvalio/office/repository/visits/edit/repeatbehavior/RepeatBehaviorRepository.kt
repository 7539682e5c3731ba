/*
 * Keeps one in-memory RepeatBehaviorUserProgress for editing how a draft visit repeats, and writes
 * it back to the draft. createInitialUserProgress loads the draft visit from the local data source
 * and builds the progress. updateUserProgress and updateSelectedDay then change it.
 * saveUserProgress turns it back into a RepeatBehavior on the stored draft. Every change replaces
 * the whole progress value, so callers should run createInitialUserProgress first and read
 * repeatBehaviorUserProgress again after each update.
 */
package com.lanvalio.office.repository.visits.edit.repeatbehavior

import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorEndType
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorUserProgress
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviourRepeatType
import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.RepeatType
import com.lanvalio.core.data.repository.DayOfBillingUseCase
import com.lanvalio.core.database.room.OfficeRoomService
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.office.ext.toDto
import com.lanvalio.office.model.dto.visits.editing.VisitDatesOfChange
import com.lanvalio.office.repository.visits.edit.VisitDateOfChangeUtil
import com.lanvalio.office.repository.visits.edit.VisitEditingLocalDataSource

import core.common.logger.appLogger

import java.time.DayOfWeek
import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds mutable editing state, so all reads and writes for one editing session must go through the
 * same instance.
 */
class RepeatBehaviorRepository @Inject constructor(
    private val organizationPreferences: OrganizationPreferences,
    roomService: OfficeRoomService,
    applicationScope: CoroutineScope,
) {

    /**
     * Built once at construction from the organization preferences, so a calendar start day
     * changed later is not seen by this instance.
     */
    private val dayOfBillingUseCase = DayOfBillingUseCase(
        orgDayOfBilling = organizationPreferences.getPreferences()?.calendarStartDay
    )
    private val visitEditingLocalDataSource = VisitEditingLocalDataSource(
        visitsDao = roomService.editableVisitsDao,
        externalScope = applicationScope
    )

    /**
     * Replaced as a whole on each change and never mutated in place; outside code can change it
     * only through the update methods.
     */
    var repeatBehaviorUserProgress = RepeatBehaviorUserProgress()
        private set

    /**
     * Applies the lambda to a copy and assigns it only after the lambda returns, so a lambda that
     * throws leaves the previous progress unchanged.
     */
    fun updateUserProgress(userProgressPredicate: RepeatBehaviorUserProgress.() -> Unit) {
        val progress = repeatBehaviorUserProgress.copy()
        progress.apply(userProgressPredicate)
        repeatBehaviorUserProgress = progress
    }

    /**
     * Returns null and leaves the current progress untouched when no draft with this id exists;
     * otherwise it replaces the progress and returns the new value.
     */
    suspend fun createInitialUserProgress(visitId: String): RepeatBehaviorUserProgress? {
        val draftVisitEntity = visitEditingLocalDataSource.getDraftVisitById(visitId) ?: return null
        val repeatBehavior = draftVisitEntity.repeatBehavior
        // Matches the stored repeat type text against each entry's apiValue, ignoring case; a
        // missing or unknown value gives null.
        val repeatType = RepeatType.entries.firstOrNull {
            it.apiValue.equals(repeatBehavior?.repeatType, ignoreCase = true)
        }
        // A visit with no repeat behavior, or with an unknown type, falls back to WEEKLY.
        val repeatBehaviourRepeatType = when (repeatType) {
            RepeatType.WEEKLY -> RepeatBehaviourRepeatType.WEEKLY
            RepeatType.MONTHLYBYDATE -> RepeatBehaviourRepeatType.MONTHLY_BY_DATE
            RepeatType.MONTHLYBYWEEKBYDAY -> RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY
            null -> RepeatBehaviourRepeatType.WEEKLY
        }

        // Defaults for a visit that does not repeat: interval 1, isRepeating false and end type
        // NEVER; a stored end date switches the end type to ON_DATE.
        repeatBehaviorUserProgress = RepeatBehaviorUserProgress(
            interval = repeatBehavior?.interval ?: 1,
            isRepeating = repeatBehavior != null,
            repeatEndDate = repeatBehavior?.endDate,
            repeatType = repeatBehaviourRepeatType,
            configuration = RepeatBehaviorUserProgress.Configuration(
                isRepeatBehaviorEditable(draftVisitEntity)
            ),
            repeatEndType = if (repeatBehavior?.endDate == null) RepeatBehaviorEndType.NEVER else RepeatBehaviorEndType.ON_DATE
        )

        // Must run after the assignment above, because mapRepeatTypeData picks the data slot from
        // the repeatType just stored.
        if (repeatBehavior != null) {
            withContext(Dispatchers.IO) {
                mapRepeatTypeData(repeatBehavior)
            }
        }
        return repeatBehaviorUserProgress
    }

    /**
     * Decides the value passed into the progress Configuration from the visit's sync state, its
     * start date and the organization's monthly recurrence permission.
     */
    private fun isRepeatBehaviorEditable(visit: EditableVisitsEntity): Boolean {
        val now = LocalDate.now()
        val visitStartDate = visit.startDate
        // True only for a visit that already has an API id and whose start date is strictly before
        // today; a visit starting today or later fails this check.
        val isEditableVisit = visit.apiVisitId != null &&
                (visitStartDate != null && visitStartDate.isBefore(now))

        // Check if the user has monthly recurrence permission
        if (organizationPreferences.getPreferences()?.isOfficeVisitsMonthlyRecurrenceEditingEnabled == true) {
            return isEditableVisit
        }

        // Matches on the enum name here rather than on apiValue, ignoring case.
        val repeatType = RepeatType.entries.firstOrNull {
            it.name.equals(visit.repeatBehavior?.repeatType, ignoreCase = true)
        }
        // Example: without the permission, a stored type matching MONTHLYBYDATE makes this true
        // even for a new visit, while WEEKLY or an unmatched type makes it false.
        val isRepeatTypeEditable = repeatType != null && repeatType != RepeatType.WEEKLY

        return isEditableVisit || isRepeatTypeEditable
    }

    /**
     * Reads the preferences on each call, so it follows preference changes, unlike the billing day
     * use case.
     */
    fun userHasMonthlyRecurrenceUpdatePermission(): Boolean {
        return organizationPreferences.getPreferences()?.isOfficeVisitsMonthlyRecurrenceEditingEnabled == true
    }


    /**
     * Returns null and logs an error when the draft is missing; the date logic itself is delegated
     * to VisitDateOfChangeUtil.
     */
    suspend fun getDateOfChange(visitId: String): VisitDatesOfChange? {
        val visitDto = visitEditingLocalDataSource.getDraftVisitById(visitId)?.toDto()

        if (visitDto == null) {
            appLogger.e(TAG, "Unable to get date of change for visit $visitId; visit not found")
            return null
        }

        // A visit with no API id has not been sent to the server yet, and the start date of change
        // depends on that.
        val isNewVisit = visitDto.apiVisitId == null
        val dateOfChange = VisitDateOfChangeUtil(visitDto)

        // The end date of change is moved one day later, for example the 10th becomes the 11th; a
        // null end date stays null.
        return VisitDatesOfChange(
            startDateOfChange = dateOfChange.getVisitStartDateOfChange(isNewVisit),
            endDateOfChange = dateOfChange.getVisitEndDateOfChange()?.plusDays(1),
        )
    }

    /**
     * Uses MONDAY when the billing use case gives no day of the week.
     */
    fun getDaysOfWeekFromBillingDay(): List<DayOfWeek> {
        val dayOfWeek = dayOfBillingUseCase.getDayOfWeek() ?: DayOfWeek.MONDAY
        return getDaysOfWeekFromBillingDay(dayOfWeek)
    }

    /**
     * DayOfWeek.plus wraps around the week, so a WEDNESDAY start gives WEDNESDAY through TUESDAY,
     * always seven distinct days.
     */
    private fun getDaysOfWeekFromBillingDay(startDay: DayOfWeek): List<DayOfWeek> {
        // Generate a list of DayOfWeek starting from startDay
        return List(7) { i -> startDay.plus(i.toLong()) }
    }

    /**
     * Fills only the data slot that matches the current repeatType; the other two slots keep their
     * earlier values.
     */
    internal fun mapRepeatTypeData(repeatBehavior: RepeatBehavior) {
        val repeatBehaviorDataMapper = RepeatBehaviorDataMapper()
        repeatBehaviorUserProgress = when (repeatBehaviorUserProgress.repeatType) {
            RepeatBehaviourRepeatType.WEEKLY -> {
                repeatBehaviorUserProgress.copy(
                    weeklyRepeatTypeData = repeatBehaviorDataMapper.mapWeeklyTypeData(repeatBehavior)
                )
            }
            RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY -> {
                repeatBehaviorUserProgress.copy(
                    monthByWeekByDayRepeatTypeData = repeatBehaviorDataMapper.mapMonthlyByWeekByDayTypeData(repeatBehavior)
                )
            }
            RepeatBehaviourRepeatType.MONTHLY_BY_DATE -> {
                repeatBehaviorUserProgress.copy(
                    monthByDatesRepeatTypeData = repeatBehaviorDataMapper.mapMonthlyByDatesTypeData(repeatBehavior)
                )
            }
        }
    }

    /**
     * The id is a DayOfWeek name for the weekly and monthly-by-week types, and a day number or
     * LAST_DAY_KEY for MONTHLY_BY_DATE. DayOfWeek.valueOf and toInt throw on any other text.
     */
    fun updateSelectedDay(
        id: String,
        addToList: Boolean,
        type: RepeatBehaviourRepeatType
    ) {
        when (type) {
            RepeatBehaviourRepeatType.WEEKLY -> {
                val day = DayOfWeek.valueOf(id)
                val currentSelectedDays = repeatBehaviorUserProgress.weeklyRepeatTypeData.repeatDays.toMutableSet()

                // In single-select mode, picking a day that is already selected changes nothing,
                // even when addToList is false. Picking another day clears the set first, so
                // {MONDAY} plus TUESDAY gives {TUESDAY}.
                if (repeatBehaviorUserProgress.configuration.singleSelectDays) {
                    // Single-select logic for weekly
                    if (currentSelectedDays.contains(day)) {
                        return // Do nothing if the day is already selected
                    } else {
                        currentSelectedDays.clear() // Clear any existing selections
                    }
                }

                // Update selection
                if (addToList) {
                    currentSelectedDays.add(day)
                } else {
                    currentSelectedDays.remove(day)
                }

                // Save updated progress
                repeatBehaviorUserProgress = repeatBehaviorUserProgress.copy(
                    weeklyRepeatTypeData = repeatBehaviorUserProgress.weeklyRepeatTypeData.copy(
                        repeatDays = currentSelectedDays
                    )
                )
            }

            RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY -> {
                val day = DayOfWeek.valueOf(id)
                val currentSelectedDays = repeatBehaviorUserProgress.monthByWeekByDayRepeatTypeData.repeatDays.toMutableSet()

                if (repeatBehaviorUserProgress.configuration.singleSelectDays) {
                    // Single-select logic for monthly
                    if (currentSelectedDays.contains(day)) {
                        return // Do nothing if the day is already selected
                    } else {
                        currentSelectedDays.clear() // Clear any existing selections
                    }
                }

                // Update selection
                if (addToList) {
                    currentSelectedDays.add(day)
                } else {
                    currentSelectedDays.remove(day)
                }

                // Save updated progress
                repeatBehaviorUserProgress = repeatBehaviorUserProgress.copy(
                    monthByWeekByDayRepeatTypeData = repeatBehaviorUserProgress.monthByWeekByDayRepeatTypeData.copy(
                        repeatDays = currentSelectedDays
                    )
                )
            }

            RepeatBehaviourRepeatType.MONTHLY_BY_DATE -> {
                val isSingleSelect = repeatBehaviorUserProgress.configuration.singleSelectDays

                // The last-day choice is kept in its own flag, apart from the numeric repeatDays.
                if (id == LAST_DAY_KEY) {
                    // Single-select ignores addToList here: it always turns the flag on and clears
                    // every numeric day.
                    if (isSingleSelect) {
                        // Clear all selections in single-select mode
                        val updatedRepeatDays = emptySet<Int>()
                        repeatBehaviorUserProgress = repeatBehaviorUserProgress.copy(
                            monthByDatesRepeatTypeData = repeatBehaviorUserProgress.monthByDatesRepeatTypeData.copy(
                                lastDayOfMonth = true,
                                repeatDays = updatedRepeatDays
                            )
                        )
                    } else {
                        // Multi-select: Toggle the lastDayOfMonth flag
                        val updatedRepeatDays = repeatBehaviorUserProgress.monthByDatesRepeatTypeData.repeatDays.toMutableSet()
                        // Multi-select toggles the flag whatever addToList says, and keeps the
                        // numeric days as they are.
                        val updatedLastDayOfMonth = !repeatBehaviorUserProgress.monthByDatesRepeatTypeData.lastDayOfMonth

                        repeatBehaviorUserProgress = repeatBehaviorUserProgress.copy(
                            monthByDatesRepeatTypeData = repeatBehaviorUserProgress.monthByDatesRepeatTypeData.copy(
                                lastDayOfMonth = updatedLastDayOfMonth,
                                repeatDays = updatedRepeatDays
                            )
                        )
                    }
                } else {
                    // Handle numeric day-based toggling
                    val dayNumber = id.toInt()
                    val currentSelectedDays = repeatBehaviorUserProgress.monthByDatesRepeatTypeData.repeatDays.toMutableSet()

                    // The last-day flag is cleared before the early return below, so picking an
                    // already selected number still turns lastDayOfMonth off. For example, days
                    // {5} with the flag on, then picking 5, gives {5} with the flag off.
                    if (isSingleSelect) {
                        // In single-select mode, clear other selections before adding the new one
                        repeatBehaviorUserProgress = repeatBehaviorUserProgress.copy(
                            monthByDatesRepeatTypeData = repeatBehaviorUserProgress.monthByDatesRepeatTypeData.copy(
                                lastDayOfMonth = false
                            )
                        )

                        if (currentSelectedDays.contains(dayNumber)) {
                            return // Do nothing if it's already selected
                        } else {
                            currentSelectedDays.clear() // Clear other selections
                        }
                    }

                    if (addToList) {
                        currentSelectedDays.add(dayNumber)
                    } else {
                        currentSelectedDays.remove(dayNumber)
                    }

                    // Update state with modified repeatDays
                    repeatBehaviorUserProgress = repeatBehaviorUserProgress.copy(
                        monthByDatesRepeatTypeData = repeatBehaviorUserProgress.monthByDatesRepeatTypeData.copy(
                            repeatDays = currentSelectedDays
                        )
                    )
                }
            }
        }
    }

    /**
     * Fails only when the draft is missing. Otherwise it writes the draft back with the repeat
     * behavior removed or rebuilt, depending on isRepeating.
     */
    suspend fun saveUserProgress(visitId: String): Result<Unit> {
        val visitEntity = visitEditingLocalDataSource.getDraftVisitById(visitId) ?: return Result.failure(Exception("Visit not found"))
        val repeatBehavior = visitEntity.repeatBehavior

        // When the visit does not repeat, the stored behavior is removed, and any other progress
        // fields are ignored.
        if (!repeatBehaviorUserProgress.isRepeating) {
            visitEntity.repeatBehavior = null
            visitEditingLocalDataSource.insertVisits(arrayListOf(visitEntity))
            return Result.success(Unit)
        }
        // The start date comes from the existing repeat behavior, then from the visit's start
        // date, then from today.
        val startDate = repeatBehavior?.startDate ?: visitEntity.startDate ?: LocalDate.now()
        val converter = RepeatBehaviorUserProgressConverter()
        // The bsid of the previously stored behavior is kept, so rebuilding the behavior does not
        // drop it; a new behavior gets null.
        visitEntity.repeatBehavior = converter.getRepeatBehavior(repeatBehaviorUserProgress, startDate).copy(
            bsid = repeatBehavior?.bsid
        )
        visitEditingLocalDataSource.insertVisits(arrayListOf(visitEntity))
        return Result.success(Unit)
    }

    companion object {
        private const val TAG = "RepeatBehaviorRepository"
        /**
         * The id that updateSelectedDay treats as the last day of the month in MONTHLY_BY_DATE
         * mode, rather than as a day number.
         */
        const val LAST_DAY_KEY = "LAST_DAY"
    }
}
