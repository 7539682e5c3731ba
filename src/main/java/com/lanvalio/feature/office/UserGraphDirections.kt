/*
 * Builds navigation requests for three global actions: a contacts dialog, a chat screen and a
 * thread screen. Callers use the companion factories, which return the private data classes typed
 * only as NavDirections. A navigator then reads actionId to pick the destination and arguments to
 * fill it. Each read of arguments builds a fresh Bundle, so the request objects share no mutable
 * state.
 */
package com.lanvalio.feature.office

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.office.consts.ContactsUsecase
import java.io.Serializable

class UserGraphDirections private constructor() {
    /**
     * Being a data class, two requests built from equal usecase, id and ovmCgId compare equal and
     * share a hash code.
     */
    private data class ActionGlobalContactsDialog(
        val usecase: ContactsUsecase,
        val id: String,
        val ovmCgId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_contactsDialog

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check runs on the ContactsUsecase class rather than on the value, so every
                // call takes the same branch. If the type implements both interfaces, the
                // Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
                    result.putParcelable("usecase", this.usecase as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
                    result.putSerializable("usecase", this.usecase as Serializable)
                } else {
                    // Reached only when the type implements neither interface; reading arguments
                    // then fails on every call instead of returning a Bundle without the usecase.
                    throw UnsupportedOperationException(ContactsUsecase::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("id", this.id)
                // A null ovmCgId is still written, so the key is present with a null value rather
                // than absent.
                result.putString("ovmCgId", this.ovmCgId)
                return result
            }
    }

    private data class ActionGlobalChatFragment(val roomId: String, val title: String?) :
        NavDirections {
        override val actionId: Int = R.id.action_global_chatFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("roomId", this.roomId)
                // A null title is stored like ovmCgId, as a present key holding null.
                result.putString("title", this.title)
                return result
            }
    }

    private data class ActionGlobalUnicomFragment(val threadId: String, val contactName: String) :
        NavDirections {
        override val actionId: Int = R.id.action_global_unicomFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("threadId", this.threadId)
                result.putString("contactName", this.contactName)
                return result
            }
    }

    companion object {
        fun actionGlobalContactsDialog(
            usecase: ContactsUsecase,
            id: String,
            ovmCgId: String?
        ): NavDirections = ActionGlobalContactsDialog(usecase, id, ovmCgId)

        fun actionGlobalChatFragment(roomId: String, title: String?): NavDirections =
            ActionGlobalChatFragment(roomId, title)

        fun actionGlobalUnicomFragment(threadId: String, contactName: String): NavDirections =
            ActionGlobalUnicomFragment(threadId, contactName)
    }
}
