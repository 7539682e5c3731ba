/*
 * Builds NavDirections for the navigation actions that leave the messages screen. The two local
 * actions carry their arguments in small private data classes, while the three global actions
 * delegate to UserGraphDirections. Callers reach all of them through the companion factories,
 * because the class cannot be instantiated and its direction types are private.
 */
package com.lanvalio.office.ui.messages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections

import java.io.Serializable

class MessagesFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with the same relatedId and userType compare equal.
     */
    private data class ActionFragmentOfficeMessagesToChatRoomsFragment(
        val relatedId: String,
        val userType: LocalUserType
    ) : NavDirections {
        /**
         * This id must match an action declared in the navigation graph resources.
         */
        override val actionId: Int = R.id.action_fragment_office_messages_to_chatRoomsFragment
        /**
         * A new Bundle is built on every read, and its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("relatedId", this.relatedId)
            // The test runs on the declared class, so the same branch is taken for every value.
            // Parcelable wins if it is implemented; otherwise Serializable applies, which every
            // Kotlin enum satisfies. A type with neither throws when arguments is read, not when
            // the direction is created.
            if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
                result.putParcelable("userType", this.userType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
                result.putSerializable("userType", this.userType as Serializable)
            } else {
                throw UnsupportedOperationException(LocalUserType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    private data class ActionFragmentOfficeMessagesToUnicomContactsFragment(
        val relatedId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_office_messages_to_unicomContactsFragment
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("relatedId", this.relatedId)
            return result
        }
    }

    companion object {
        fun actionFragmentOfficeMessagesToChatRoomsFragment(
            relatedId: String,
            userType: LocalUserType
        ): NavDirections = ActionFragmentOfficeMessagesToChatRoomsFragment(relatedId, userType)

        fun actionFragmentOfficeMessagesToUnicomContactsFragment(
            relatedId: String
        ): NavDirections = ActionFragmentOfficeMessagesToUnicomContactsFragment(relatedId)

        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections {
            // ovmCgId may be null and is passed through unchanged.
            return UserGraphDirections.actionGlobalContactsDialog(usecase, id, ovmCgId)
        }

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections {
            return UserGraphDirections.actionGlobalChatFragment(roomId, title)
        }

        fun actionGlobalUnicomFragment(
            threadId: String,
            contactName: String
        ): NavDirections {
            return UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
        }
    }
}
