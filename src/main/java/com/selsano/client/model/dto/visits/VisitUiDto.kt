/*
 * Models two kinds of visit row, a date header and a visit entry, each holding a
 * VisitViewBehaviour; getVisitDate gives either one's date, from the header's date or the visit's
 * start time.
 */
package com.selsano.client.model.dto.visits

import com.selsano.core.model.dto.InfoWithIcon
import java.time.LocalDate

sealed class VisitUiDto {

    data class HeaderView(
        val date: LocalDate,
        val headerDetails: HeaderDetails,
        val visitViewBehaviour: VisitViewBehaviour
    ) : VisitUiDto()

    data class VisitView(
        val jobId: String,
        val info: InfoWithIcon,
        val title: InfoWithIcon,
        val visitTimes: VisitTimes,
        val visitOccurrencesTagDto: VisitOccurrencesTagDto?,
        val visitViewBehaviour: VisitViewBehaviour,
        val status: VisitStatusDto?
    ) : VisitUiDto()

    /**
     * The when needs no else branch because the sealed class has only these two subclasses.
     */
    fun getVisitDate(): LocalDate = when (this) {
        is HeaderView -> this.date
        is VisitView -> this.visitTimes.startTime.toLocalDate()
    }


}
