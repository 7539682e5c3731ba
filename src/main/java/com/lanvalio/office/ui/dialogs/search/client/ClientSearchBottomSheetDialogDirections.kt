/*
 * Builds the navigation actions that lead out of the client search bottom sheet. The only action
 * specific to this screen is visit editing: a private data class holds its arguments and packs
 * them into a Bundle on request. The three global actions forward their arguments unchanged to
 * UserGraphDirections. The constructor is private, so callers use only the companion factories.
 */
package com.lanvalio.office.ui.dialogs.search.client

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.office.model.dto.UserMetadata
import java.io.Serializable

class ClientSearchBottomSheetDialogDirections private constructor() {
    /**
     * Being a data class, two actions with the same three argument values compare equal;
     * userMetadata may be null and defaults to null.
     */
    private data class ActionClientSearchBottomSheetDialogToUserVisitEditing(
        val isCreateVisit: Boolean,
        val visitId: String,
        val userMetadata: UserMetadata? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_clientSearchBottomSheetDialog_to_user_visit_editing

        /**
         * Each read builds a new Bundle, and the keys match the argument names used by the
         * destination.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCreateVisit", this.isCreateVisit)
                result.putString("visitId", this.visitId)
                // The runtime type check picks how userMetadata is stored: Parcelable is tried
                // first, then Serializable. If UserMetadata is neither, the key is left out. A
                // null userMetadata is still written under whichever key was chosen.
                if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
                    result.putParcelable("userMetadata", this.userMetadata as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
                    result.putSerializable("userMetadata", this.userMetadata as Serializable?)
                }

                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so the private action class never escapes this file.
         */
        fun actionClientSearchBottomSheetDialogToUserVisitEditing(
            isCreateVisit: Boolean,
            visitId: String,
            userMetadata: UserMetadata? = null
        ): NavDirections = ActionClientSearchBottomSheetDialogToUserVisitEditing(
            isCreateVisit,
            visitId,
            userMetadata
        )

        /**
         * Each global factory below passes its arguments straight to UserGraphDirections; nullable
         * values such as ovmCgId and title stay nullable.
         */
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections = UserGraphDirections.actionGlobalContactsDialog(usecase,
            id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            UserGraphDirections.actionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
    }
}
