/*
 * Carries the two navigation arguments of the chat rooms screen, a related id string and a
 * LocalUserType, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "relatedId" and "userType". Writer and reader must use the same keys, and the from-methods
 * reject a missing or null value with IllegalArgumentException, so both arguments are required.
 * The user type is stored as Parcelable or Serializable depending on which one LocalUserType
 * implements, checked at run time. If it implements neither, every conversion throws
 * UnsupportedOperationException.
 */
package com.lanvalio.office.ui.messages.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.office.consts.LocalUserType
import java.io.Serializable

data class ChatRoomsFragmentArgs(
    val relatedId: String,
    val userType: LocalUserType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("relatedId", this.relatedId)
        // Parcelable is tested before Serializable, so a type implementing both is written with
        // putParcelable; the cast on the next line runs only after this check has passed.
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
            result.putParcelable("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
            result.putSerializable("userType", this.userType as Serializable)
        } else {
            // Reached only when LocalUserType implements neither interface, in which case no
            // bundle is returned at all.
            throw UnsupportedOperationException(LocalUserType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("relatedId", this.relatedId)
        // Mirrors toBundle with the same keys and the same Parcelable-first choice, so
        // fromSavedStateHandle can read back exactly what this method writes.
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
            result.set("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
            result.set("userType", this.userType as Serializable)
        } else {
            throw UnsupportedOperationException(LocalUserType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatRoomsFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // userType can be unmarshalled into classes visible to this class's loader.
            bundle.classLoader = ChatRoomsFragmentArgs::class.java.classLoader
            val __relatedId : String?
            if (bundle.containsKey("relatedId")) {
                __relatedId = bundle.getString("relatedId")
                if (__relatedId == null) {
                    throw IllegalArgumentException("Argument \"relatedId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"relatedId\" is missing and does not have an android:defaultValue")
            }
            val __userType : LocalUserType?
            if (bundle.containsKey("userType")) {
                if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
                    // bundle.get returns the stored value untyped, so the cast to LocalUserType?
                    // fails with ClassCastException if the key holds a value of some other type.
                    __userType = bundle.get("userType") as LocalUserType?
                } else {
                    throw UnsupportedOperationException(LocalUserType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            return ChatRoomsFragmentArgs(__relatedId, __userType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatRoomsFragmentArgs {
            // Unlike fromBundle, no class loader is set here, and values are read straight from
            // the handle by key.
            val __relatedId : String?
            if (savedStateHandle.contains("relatedId")) {
                __relatedId = savedStateHandle["relatedId"]
                if (__relatedId == null) {
                    throw IllegalArgumentException("Argument \"relatedId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"relatedId\" is missing and does not have an android:defaultValue")
            }
            val __userType : LocalUserType?
            if (savedStateHandle.contains("userType")) {
                if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
                    // The typed get depends on the caller having stored a LocalUserType under this
                    // key, as toSavedStateHandle does.
                    __userType = savedStateHandle["userType"]
                } else {
                    throw UnsupportedOperationException(LocalUserType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            return ChatRoomsFragmentArgs(__relatedId, __userType)
        }
    }
}
