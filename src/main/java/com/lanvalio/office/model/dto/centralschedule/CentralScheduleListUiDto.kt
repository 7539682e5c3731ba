/*
 * Defines the closed set of rows for a schedule list: a scroll helper holding a list size, a time
 * header with a count and section type, and a visit card. Because the base is sealed, a `when`
 * over rows can be exhaustive, so a new subtype forces each such `when` to handle it.
 */
package com.lanvalio.office.model.dto.centralschedule

import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.ui.components.timeview.VivTimeUiDto
import java.time.ZonedDateTime

sealed class CentralScheduleListUiDto {
	data class ScrollHelper(
		val listSize: Int
	) : CentralScheduleListUiDto()
	
	data class Header(
		val time: String,
		val timeOfDay: String,
		val isAM: Boolean,
		val headerData: HeaderData
	) : CentralScheduleListUiDto() {
		data class HeaderData(
			val count: Int,
			val sectionType: HeaderSectionType
		)
	}
	
	/**
	 * Caregiver, approved times, timezone text, check-in state, status and applied count may be
	 * null; client and scheduled times are always required.
	 */
	data class VisitCard(
		val id: String,
		val caregiver: VisitUser?,
		val client: VisitUser,
		val scheduledTime: ScheduledTimes,
		val approvedTime: ApprovedTimes?,
		val timezoneDisplayString: String?,
		val checkInOutState: CheckInOutStateUiDto?,
		val visitStatus: VisitStatus?,
		val zonedScheduledStartDateTime: ZonedDateTime,
		val isPastVisit: Boolean,
		val appliedCount: Int?
	) : CentralScheduleListUiDto() {
		data class ScheduledTimes(
			val startTime: VivTimeUiDto,
			val endTime: VivTimeUiDto,
			val duration: String
		)
		
		/**
		 * Start, end and duration are each nullable on their own, so any one can be present
		 * without the others.
		 */
		data class ApprovedTimes(
			val startTime: ApprovedTimeDto?,
			val endTime: ApprovedTimeDto?,
			val duration: ApprovedTimeDuration?
		) {
			data class ApprovedTimeDto(
				val timeUiDto: VivTimeUiDto?,
				val showTimeOfDay: Boolean,
				val timeTextColorRes: Int
			)
			
			data class ApprovedTimeDuration(
				val duration: String,
				val surfaceColorRes: Int,
				val onSurfaceColorRes: Int
			)
		}
		
		data class VisitUser(
			val name: String,
			val id: String,
		)
	}
}
