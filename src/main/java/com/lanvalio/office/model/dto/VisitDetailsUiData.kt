/*
 * Defines a closed hierarchy of immutable data variants, from headers, dividers and task counts to
 * nested caregiver, client, time and value views and an admin section. Because every level is
 * sealed, a `when` over these types can be exhaustive without an else branch.
 */
package com.lanvalio.office.model.dto

import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.dto.FormFieldState
import com.selsano.core.model.dto.ui.AWSAvatarUiDto
import com.lanvalio.office.model.consts.HeaderStyle
import com.lanvalio.office.model.consts.visits.VisitTimeEditType

sealed class VisitDetailsUiData {
    /**
     * The style falls back to BLUE when the caller omits it.
     */
    data class Header(val text: String, val style: HeaderStyle = HeaderStyle.BLUE) : VisitDetailsUiData()
    /**
     * Declared as a data object, so a single instance exists and it gets a readable toString.
     */
    data object Divider : VisitDetailsUiData()
    data class TaskCompletion(
        val completedTasks: Int,
        val totalTasks: Int,
    ) : VisitDetailsUiData()

    sealed class View : VisitDetailsUiData() {
        /**
         * Splits on whether a caregiver is present: Unassigned carries only counts and status,
         * Assigned carries identity and avatar.
         */
        sealed class Caregiver : View() {
            data class Unassigned(
                val appliedCaregiversCount: Int?,
                val visitStatus: VisitStatus?,
            ) : Caregiver()

            data class Assigned(
                val id: String,
                val name: String,
                val designation: String?,
                val avatar: AWSAvatarUiDto,
            ) : Caregiver()
        }

        data class Client(
            val labelInfo: LabelInfo,
            val name: String,
            val information: String,
            val birthday: String,
            val avatar: AWSAvatarUiDto,
        ) : View()

        data class ApprovedTime(
            val labelInfo: LabelInfo,
            val time: FormFieldState<VisitTimeUiDto>?,
        ) : View()

        data class ScheduledTime(
            val labelInfo: LabelInfo,
            val time: VisitTimeUiDto?,
            val editType: VisitTimeEditType?,
            val defaultValue: String?,
        ) : View()

        data class Value(
            val labelInfo: LabelInfo,
            val value: String?,
            val extra: String?,
            val editingDestination: VisitEditingDestination? = null,
            val forceShowExtra: Boolean = false,
            val isEditable: Boolean = true,
        ) : View()
    }

    data class AdminSection(
        val evv: FormFieldState<Unit>,
        val lastEditReason: FormFieldState<String>,
    ) : VisitDetailsUiData()
}
