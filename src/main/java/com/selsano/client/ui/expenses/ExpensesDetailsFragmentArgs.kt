/*
 * Carries the two navigation arguments of the expense details screen, an optional expense and a
 * required display mode, and converts them to and from a Bundle or a SavedStateHandle under the
 * keys "expense" and "displayMode". The writers pick Parcelable or Serializable storage by
 * checking each type's class at run time, and the readers cast the stored value back, so the keys
 * must match on both sides. Readers throw IllegalArgumentException when a key is absent or
 * displayMode is null, and UnsupportedOperationException when a type is neither Parcelable nor
 * Serializable.
 */
package com.selsano.client.ui.expenses

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.client.model.consts.expenses.ExpenseDetailsDisplayMode
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import java.io.Serializable

data class ExpensesDetailsFragmentArgs(
    val expense: ExpenseResponse?,
    val displayMode: ExpenseDetailsDisplayMode
) : NavArgs {
    /**
     * Each cast below runs only inside the branch whose isAssignableFrom test passed, so the cast
     * matches an interface the type really implements.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test depends on the class, not the value, so the same branch runs on every call;
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
            // A null expense is still written under the key, so fromBundle finds the key and
            // returns null instead of throwing.
            result.putParcelable("expense", this.expense as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
            result.putSerializable("expense", this.expense as Serializable?)
        } else {
            throw UnsupportedOperationException(ExpenseResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // displayMode is non-null, so this cast is non-nullable, unlike the expense cast above.
        if (Parcelable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
            result.putParcelable("displayMode", this.displayMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
            result.putSerializable("displayMode", this.displayMode as Serializable)
        } else {
            throw UnsupportedOperationException(ExpenseDetailsDisplayMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
            result.set("expense", this.expense as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
            result.set("expense", this.expense as Serializable?)
        } else {
            throw UnsupportedOperationException(ExpenseResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
            result.set("displayMode", this.displayMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
            result.set("displayMode", this.displayMode as Serializable)
        } else {
            throw UnsupportedOperationException(ExpenseDetailsDisplayMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpensesDetailsFragmentArgs {
            // Sets the loader that knows this app's classes before any value is read, so stored
            // ExpenseResponse data can be rebuilt.
            bundle.classLoader = ExpensesDetailsFragmentArgs::class.java.classLoader
            val __expense : ExpenseResponse?
            if (bundle.containsKey("expense")) {
                if (Parcelable::class.java.isAssignableFrom(ExpenseResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
                    // The stored object is cast straight to ExpenseResponse, so a value of another
                    // type under this key fails with ClassCastException.
                    __expense = bundle.get("expense") as ExpenseResponse?
                } else {
                    throw UnsupportedOperationException(ExpenseResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expense\" is missing and does not have an android:defaultValue")
            }
            val __displayMode : ExpenseDetailsDisplayMode?
            if (bundle.containsKey("displayMode")) {
                if (Parcelable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
                    __displayMode = bundle.get("displayMode") as ExpenseDetailsDisplayMode?
                } else {
                    throw UnsupportedOperationException(ExpenseDetailsDisplayMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast above accepts a stored null, so this check is what makes
                // displayMode required and non-null.
                if (__displayMode == null) {
                    throw IllegalArgumentException("Argument \"displayMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"displayMode\" is missing and does not have an android:defaultValue")
            }
            // Here __displayMode is smart-cast to non-null, which the constructor's non-nullable
            // parameter needs.
            return ExpensesDetailsFragmentArgs(__expense, __displayMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExpensesDetailsFragmentArgs {
            // Same rules as fromBundle: the key is required, and the expense value may be null.
            val __expense : ExpenseResponse?
            if (savedStateHandle.contains("expense")) {
                if (Parcelable::class.java.isAssignableFrom(ExpenseResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
                    __expense = savedStateHandle.get<ExpenseResponse?>("expense")
                } else {
                    throw UnsupportedOperationException(ExpenseResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expense\" is missing and does not have an android:defaultValue")
            }
            val __displayMode : ExpenseDetailsDisplayMode?
            if (savedStateHandle.contains("displayMode")) {
                if (Parcelable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
                    __displayMode = savedStateHandle.get<ExpenseDetailsDisplayMode?>("displayMode")
                } else {
                    throw UnsupportedOperationException(ExpenseDetailsDisplayMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a present key holding null is rejected; a handle built by
                // toSavedStateHandle always holds a non-null value here.
                if (__displayMode == null) {
                    throw IllegalArgumentException("Argument \"displayMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"displayMode\" is missing and does not have an android:defaultValue")
            }
            return ExpensesDetailsFragmentArgs(__expense, __displayMode)
        }
    }
}
