/*
 * Builds the NavDirections used for navigation from the schedule screen. Global actions are handed
 * off to UserGraphDirections, and actions without arguments become ActionOnlyNavDirections for the
 * matching action id. The visit-editing action uses a private data class that packs its arguments
 * into a Bundle when they are read. The private constructor leaves the companion functions as the
 * only entry point.
 */
package com.lanvalio.office.ui.visits.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.office.model.dto.UserMetadata
import java.io.Serializable

class ScheduleFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same arguments compare equal.
     */
    private data class ActionFragmentOfficeScheduleToUserVisitEditing(
        val isCreateVisit: Boolean,
        val visitId: String,
        val userMetadata: UserMetadata? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_office_schedule_to_user_visit_editing
        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCreateVisit", this.isCreateVisit)
                result.putString("visitId", this.visitId)
                // The value is stored as Parcelable if UserMetadata implements Parcelable,
                // otherwise as Serializable. If it implements neither, no userMetadata key is
                // written. A null userMetadata is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
                    result.putParcelable("userMetadata", this.userMetadata as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
                    result.putSerializable("userMetadata", this.userMetadata as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?,
        ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            UserGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)

        fun actionFragmentOfficeScheduleToClientSearchBottomSheetDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_office_schedule_to_clientSearchBottomSheetDialog)

        /**
         * userMetadata defaults to null, for the case where there is no metadata to pass.
         */
        fun actionFragmentOfficeScheduleToUserVisitEditing(
            isCreateVisit: Boolean,
            visitId: String,
            userMetadata: UserMetadata? = null,
        ): NavDirections = ActionFragmentOfficeScheduleToUserVisitEditing(
            isCreateVisit,
            visitId,
            userMetadata
        )

        fun actionFragmentOfficeScheduleToScheduleVisitsFilterDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_office_schedule_to_scheduleVisitsFilterDialog)
    }
}
