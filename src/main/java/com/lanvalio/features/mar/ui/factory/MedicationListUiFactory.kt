/*
 * Builds the flat list of items shown on a visit's medication screen, from medication records.
 * Every administration becomes one row, and rows are bucketed by the local hour they belong to.
 * Buckets are ordered by time, and each one gets a header row that counts how many of its rows
 * have been given. Depending on the schedule type, medication rows or an emergency button are put
 * at the top. A later call, filterItemsByGroupVisibility, collapses or expands those hour buckets
 * using the same hour keys that the grouping step produced.
 */
package com.lanvalio.features.mar.ui.factory

import com.selsano.core.model.caregiver.network.mar.administration.AsNeededAdministration
import com.selsano.core.model.caregiver.network.mar.administration.EmergencyAdministration
import com.selsano.core.model.caregiver.network.mar.administration.ScheduledAdministration
import com.selsano.core.model.caregiver.network.mar.record.AsNeededMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.EmergencyMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.MedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.ScheduledMedicationRecord
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.MedicationIcon
import com.lanvalio.features.mar.model.consts.MedicationListError
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto
import com.lanvalio.features.mar.model.dto.ui.MedicationTimesUiDto
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Holds no state, so its methods can be called in any order and from any number of callers.
 */
class MedicationListUiFactory {
	// GENERATE
	fun generateMedicationListUiDtosForVisit(
		type: MedicationScheduleType,
		records: List<MedicationRecord>?
	): List<MedicationListUiDto> {
		// Checks
		if (records == null) {
			// Only a null list is reported as an error; an empty list goes through the normal path
			// and usually ends as the Empty item.
			return generateErrorUi(MedicationListError.NULL_RESPONSE)
		}

		// Scheduled records produce ScheduledAdministration rows, and as-needed and emergency
		// records produce UnscheduledAdministration rows, so the error branches in the local
		// helpers below are not reached from this input.
		val administrationDtos = generateAdministrationDtos(records)

		// Group administrations
		fun getTime(dto: MedicationListUiDto): LocalDateTime = when (dto) {
			is MedicationListUiDto.ScheduledAdministration -> dto.scheduledTime.localDateTime.truncatedTo(ChronoUnit.HOURS)
			is MedicationListUiDto.UnscheduledAdministration -> dto.administeredTime.localDateTime.truncatedTo(ChronoUnit.HOURS)
			else -> error("Did not expect a non-administration DTO type while grouping administrations by time")
		}
		// Scheduled rows are grouped by their scheduled time, not by when they were given. For
		// example, a dose scheduled at 08:45 and an as-needed dose given at 08:10 both fall under
		// the 08:00 key.
		val timeAndAdministrationDtos: MutableMap<LocalDateTime, MutableList<MedicationListUiDto>> = administrationDtos.groupByTo(mutableMapOf(), ::getTime)
		// With the keys in ascending order, the header rows come out in chronological order.
		val timeAndAdministrationDtosInOrder = timeAndAdministrationDtos.toSortedMap() // Sorts by keys' natural ordering

		// Populate time slots
		val timeAndAdministrationDtosWithDetails = timeAndAdministrationDtosInOrder.map { timeAndAdministrationDtosEntry ->
			val filteredAdministrationDtos = timeAndAdministrationDtosEntry.value.filter { it ->
				when (it) {
					is MedicationListUiDto.ScheduledAdministration -> it.administeredTime != null
					is MedicationListUiDto.UnscheduledAdministration -> true
					else -> error("Did not expect a non-administration DTO while counting administrations")
				}
			}
			// Unscheduled rows always carry an administered time, so every one of them counts as
			// given. Scheduled rows count only once an administered time exists.
			val givenAdministrations: Int = filteredAdministrationDtos.size
			// For example, a slot with three scheduled rows (one of them given) and one as-needed
			// row has given = 2 and considered = 4.
			val consideredAdministrations: Int = timeAndAdministrationDtosEntry.value.size
			// Sort medications within this time slice
			fun getSortTime(dto: MedicationListUiDto): LocalDateTime? = when (dto) {
				is MedicationListUiDto.ScheduledAdministration -> dto.administeredTime?.localDateTime
				is MedicationListUiDto.UnscheduledAdministration -> dto.administeredTime.localDateTime
				else -> error("Did not expect a non-administration DTO while sorting administration DTOs")
			}

			// Kotlin's sortedBy places null keys first, so scheduled rows not yet given come
			// before given rows. The sort is stable, so ties keep record order.
			val administrationDtosInOrder = timeAndAdministrationDtosEntry.value.sortedBy(::getSortTime)

			// Add visual elements
			val firstAdministrationDto = timeAndAdministrationDtosEntry.value.firstOrNull()

			// The header's UTC time comes from the first row in the group's record order, not from
			// the sorted order, truncated to the hour. The local part of the header is the group
			// key itself.
			val timeInformation = when (firstAdministrationDto) {
				is MedicationListUiDto.ScheduledAdministration -> firstAdministrationDto.scheduledTime.utcDateTime.truncatedTo(ChronoUnit.HOURS)
				is MedicationListUiDto.UnscheduledAdministration -> firstAdministrationDto.administeredTime.utcDateTime.truncatedTo(ChronoUnit.HOURS)
				else -> error("Encountered a null or non-administration DTO while grabbing timestamp for group header")
			}
			// A slot is complete only when every row counted in it has been given.
			val isComplete = (givenAdministrations == consideredAdministrations)
			val medicationTimesUiDto = MedicationTimesUiDto(timeInformation, timeAndAdministrationDtosEntry.key)
			// The last Header argument is true while the slot still has rows that have not been
			// given.
			val administrationDtosWithGroup = mutableListOf<MedicationListUiDto>(
				MedicationListUiDto.Header(
					medicationTimesUiDto,
					givenAdministrations,
					consideredAdministrations,
					!isComplete)
			).also { it.addAll(administrationDtosInOrder) }
			// Each slot contributes its header followed by its sorted rows, and flatten joins the
			// slots into one list.
			administrationDtosWithGroup
		}.flatten()

		// Add Emergency or As Needed medications - or let administrations list know it's empty
		val timeAdministrationsAndMedications = when (type) {
			// Scheduled lists can end up empty, and then the final step below replaces them with
			// the Empty item.
			MedicationScheduleType.SCHEDULED -> timeAndAdministrationDtosWithDetails

			// One Medication row is added per record, whatever the record's type, and these rows
			// come before the time slots.
			MedicationScheduleType.ASNEEDED -> generateMedicationDtos(records) + timeAndAdministrationDtosWithDetails // Show the as needed medications at top
			// Because the button is always added first, an emergency list is never empty.
			MedicationScheduleType.EMERGENCY -> listOf(MedicationListUiDto.EmergencyButton) + timeAndAdministrationDtosWithDetails
		}

		// Completely empty list - show empty state
		return timeAdministrationsAndMedications.ifEmpty { listOf(MedicationListUiDto.Empty) }
	}

	/**
	 * Null parts are dropped before joining. For example, name "Aspirin" with a null strength
	 * gives "Aspirin", and dose "1 tablet", a null form and route "oral" give "1 tablet, oral".
	 */
	private fun generateMedicationDtos(records: List<MedicationRecord>): List<MedicationListUiDto.Medication> {
		return records.map { medicationRecord ->
			val medicationName: String? = medicationRecord.medication.name
			val medicationStrength: String? = medicationRecord.medication.strength
			val medicationForm: String? = medicationRecord.medication.form
			val medicationRoute: String? = medicationRecord.medication.route
			val medicationDose: String? = medicationRecord.medication.dose
			val medicationNameFields = listOfNotNull(medicationName, medicationStrength).joinToString(separator = ", ")
			val medicationDoseFields = listOfNotNull(medicationDose, medicationForm, medicationRoute).joinToString(separator = ", ")
			val medicationIcon = MedicationIcon.valueOfOrOther(medicationRecord.medication.icon)

			MedicationListUiDto.Medication(medicationRecord.medication.id, medicationNameFields, medicationDoseFields, medicationIcon, medicationRecord.medication.instructions)
		}
	}

	/**
	 * An emergency record contributes exactly one row, and the other record types contribute one
	 * row per administration.
	 */
	private fun generateAdministrationDtos(records: List<MedicationRecord>): List<MedicationListUiDto> {
		return records.map { medicationRecord ->
			when (medicationRecord) {
				is ScheduledMedicationRecord -> medicationRecord.administrations.map { createAdministrationDtoFromScheduledAdministration(medicationRecord, it) }
				is AsNeededMedicationRecord -> medicationRecord.administrations.map { createAdministrationDtoFromAsNeededAdministration(medicationRecord, it) }
				is EmergencyMedicationRecord -> listOf(createAdministrationDtoFromEmergencyAdministration(medicationRecord, medicationRecord.administration))
			}
		}.flatten()
	}

	private fun createAdministrationDtoFromScheduledAdministration(
		medicationRecord: ScheduledMedicationRecord,
		administration: ScheduledAdministration,
	): MedicationListUiDto.ScheduledAdministration {
		// The result string is matched to an enum name ignoring case, so "given" matches GIVEN. An
		// unknown value throws and aborts the whole list build. Missing details or a missing
		// result give null.
		val administrationResult: AdministrationResult? =
			administration.administrationDetails?.administrationResult?.let { result ->
				AdministrationResult.entries.find { it.name.equals(result, ignoreCase = true) }
					?: throw IllegalArgumentException("Invalid administration result for medication: $result")
			}

		val medicationName: String? = medicationRecord.medication.name
		val medicationStrength: String? = medicationRecord.medication.strength
		val medicationForm: String? = medicationRecord.medication.form
		val medicationRoute: String? = medicationRecord.medication.route

		val medicationDoseFromRecord: String = administration.dose
		val medicationInstructions: String? = administration.instructions
		// The dose is only shown once administration details exist
		val medicationDoseIncludingIgnore: String? = if (administration.administrationDetails != null) {
			medicationDoseFromRecord
		} else {
			null
		}

		val medicationNameFields = listOfNotNull(medicationName, medicationStrength).joinToString(separator = ", ")
		val medicationDoseFields = listOfNotNull(medicationDoseIncludingIgnore, medicationForm, medicationRoute).joinToString(separator = ", ")

		val medicationIcon = MedicationIcon.valueOfOrOther(medicationRecord.medication.icon)
		// The scheduled time is copied into both its UTC and its local form, because the grouping
		// and filtering steps use the local form.
		val administrationTimestampScheduled: MedicationTimesUiDto = administration.scheduledDate.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }
		// This stays null until the administration has details with a date, and the counting step
		// reads that null as not given.
		val administrationTimestampAdministered: MedicationTimesUiDto? = administration.administrationDetails?.administrationDate?.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }
		// The newest follow-up is chosen by its UTC time. The value is null when there are no
		// details or no follow-ups, and the count below is 0 in the same cases.
		val latestFollowUp: MedicationTimesUiDto? = administration.administrationDetails?.followUps?.maxByOrNull { it.followUpDate.utcDateTime }?.followUpDate?.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }

		return MedicationListUiDto.ScheduledAdministration(
			administrationId = administration.id,
			medicationId = medicationRecord.medication.id,
			title = medicationNameFields,
			subtitle = medicationDoseFields,
			icon = medicationIcon,
			instructions = medicationInstructions,
			dose = medicationDoseFromRecord,
			scheduledTime = administrationTimestampScheduled,
			administeredTime = administrationTimestampAdministered,
			administrationResult = administrationResult,
			newestFollowUpTime = latestFollowUp,
			followUpCount = administration.administrationDetails?.followUps?.size ?: 0)
	}

	/**
	 * Scheduled rows take the dose from the administration only once details exist, but as-needed
	 * rows always take it from the administration.
	 */
	private fun createAdministrationDtoFromAsNeededAdministration(
		medicationRecord: MedicationRecord,
		administration: AsNeededAdministration,
	): MedicationListUiDto.UnscheduledAdministration {
		val scheduleType = MedicationScheduleType.ASNEEDED
		val medicationName: String? = medicationRecord.medication.name
		val medicationStrength: String? = medicationRecord.medication.strength
		val medicationForm: String? = medicationRecord.medication.form
		val medicationRoute: String? = medicationRecord.medication.route
		// This dose is always present, so it always leads the subtitle.
		val medicationDoseIncludingIgnore: String = administration.dose
		val medicationNameFields = listOfNotNull(medicationName, medicationStrength).joinToString(separator = ", ")
		val medicationDoseFields = listOfNotNull(medicationDoseIncludingIgnore, medicationForm, medicationRoute).joinToString(separator = ", ")
		val medicationIcon = MedicationIcon.valueOfOrOther(medicationRecord.medication.icon)
		val administrationTimestampAdministered: MedicationTimesUiDto = administration.administrationDate.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }
		// This is null when the list of follow-ups is empty, and then the count passed below is 0.
		val latestFollowUp: MedicationTimesUiDto? = administration.followUps.maxByOrNull { it.followUpDate.utcDateTime }?.followUpDate?.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }

		return MedicationListUiDto.UnscheduledAdministration(
			administration.id,
			medicationRecord.medication.id,
			scheduleType,
			medicationNameFields,
			medicationDoseFields,
			medicationIcon,
			medicationRecord.medication.instructions,
			administrationTimestampAdministered,
			latestFollowUp,
			administration.followUps.size
		)
	}

	/**
	 * Unlike the other two builders, this one takes the dose from the medication rather than from
	 * the administration.
	 */
	private fun createAdministrationDtoFromEmergencyAdministration(
		medicationRecord: MedicationRecord,
		administration: EmergencyAdministration,
	): MedicationListUiDto.UnscheduledAdministration {
		val scheduleType = MedicationScheduleType.EMERGENCY
		val medicationName: String? = medicationRecord.medication.name
		val medicationStrength: String? = medicationRecord.medication.strength
		val medicationForm: String? = medicationRecord.medication.form
		val medicationRoute: String? = medicationRecord.medication.route
		// This dose is nullable, so the subtitle may start with the form or the route instead.
		val medicationDoseIncludingIgnore: String? = medicationRecord.medication.dose
		val medicationNameFields = listOfNotNull(medicationName, medicationStrength).joinToString(separator = ", ")
		val medicationDoseFields = listOfNotNull(medicationDoseIncludingIgnore, medicationForm, medicationRoute).joinToString(separator = ", ")
		val medicationIcon = MedicationIcon.valueOfOrOther(medicationRecord.medication.icon)
		// This time becomes the row's grouping key, truncated to the hour, in the main builder.
		val administrationTimestampAdministered: MedicationTimesUiDto = administration.administrationDate.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }
		val latestFollowUp: MedicationTimesUiDto? = administration.followUps.maxByOrNull { it.followUpDate.utcDateTime }?.followUpDate?.let { MedicationTimesUiDto(utcDateTime = it.utcDateTime, localDateTime = it.localDateTime) }

		return MedicationListUiDto.UnscheduledAdministration(
			administration.id,
			medicationRecord.medication.id,
			scheduleType,
			medicationNameFields,
			medicationDoseFields,
			medicationIcon,
			medicationRecord.medication.instructions,
			administrationTimestampAdministered,
			latestFollowUp,
			administration.followUps.size
		)
	}

	// FILTERING
	fun filterItemsByGroupVisibility(items: List<MedicationListUiDto>, groupVisibility: Map<LocalDateTime, Boolean?>): List<MedicationListUiDto> {
		// Works on the flat list built above. Header rows are kept but restyled, and
		// administration rows are hidden when their hour group is collapsed.
		return items
			.asSequence()
			.map { item ->
				if (item is MedicationListUiDto.Header) {
					// The lookup key is the header's local time, which is the same truncated hour
					// used as the grouping key, so map keys must be whole local hours.
					val shouldShow: Boolean? = groupVisibility[item.time.localDateTime]
					// A key that is missing or mapped to null leaves the group expanded.
					item.copy(isExpanded = shouldShow ?: true) // Default to true if not in map
				} else {
					item
				}
			}
			.filter { item ->
				when (item) {
					is MedicationListUiDto.ScheduledAdministration -> groupVisibility[item.scheduledTime.localDateTime.truncatedTo(ChronoUnit.HOURS)] ?: true
					is MedicationListUiDto.UnscheduledAdministration -> groupVisibility[item.administeredTime.localDateTime.truncatedTo(ChronoUnit.HOURS)] ?: true
					else -> true // Keep other elements
				}
			}.toList()
	}

	// ERROR
	fun generateErrorUi(
		error: MedicationListError,
	): List<MedicationListUiDto> {
		// The result is a single Error row that stands in place of the whole list.
		return listOf(MedicationListUiDto.Error(error))
	}
}
