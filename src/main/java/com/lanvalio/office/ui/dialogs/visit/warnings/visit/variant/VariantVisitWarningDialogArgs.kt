/*
 * Converts the variant visit warning dialog's three navigation arguments between a typed object
 * and either a Bundle or a SavedStateHandle. The to-methods write each field using its own name as
 * the key, and the from-methods read those same keys back, so renaming a key on one side breaks
 * the other. Reading throws IllegalArgumentException when a key is absent or holds null, because
 * no field has a default. The state is stored as Parcelable when its type implements that
 * interface, otherwise as Serializable, and every method throws UnsupportedOperationException if
 * the type is neither.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvalio.office.model.consts.visits.VariantVisitState
import java.io.Serializable

/**
 * Equality and copy come from the data class over all three fields; none is nullable, and the
 * from-methods enforce that at runtime.
 */
data class VariantVisitWarningDialogArgs(
    val visitId: String,
    val variantVisitId: String,
    val variantVisitState: VariantVisitState
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putString("variantVisitId", this.variantVisitId)
        // The test looks at the declared class, not the instance, so every call takes the same
        // branch. Parcelable is tried first, so a type implementing both is written as Parcelable.
        // A Java enum implements Serializable and would go to the else branch.
        if (Parcelable::class.java.isAssignableFrom(VariantVisitState::class.java)) {
            result.putParcelable("variantVisitState", this.variantVisitState as Parcelable)
        } else {
            // Reached only when the type is not Parcelable; the throw happens before anything is
            // written under the state key.
            if (!Serializable::class.java.isAssignableFrom(VariantVisitState::class.java)) {
                throw UnsupportedOperationException(
                    "${VariantVisitState::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("variantVisitState", this.variantVisitState as Serializable)
        }

        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["visitId"] = this.visitId
        result["variantVisitId"] = this.variantVisitId
        if (Parcelable::class.java.isAssignableFrom(VariantVisitState::class.java)) {
            result["variantVisitState"] = this.variantVisitState as Parcelable
        } else {
            if (!Serializable::class.java.isAssignableFrom(VariantVisitState::class.java)) {
                throw UnsupportedOperationException(
                    "${VariantVisitState::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result["variantVisitState"] = this.variantVisitState as Serializable
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VariantVisitWarningDialogArgs {
            // Set before any read so that Parcelable or Serializable state is resolved with this
            // class's loader rather than a default one that may not see app classes.
            bundle.classLoader = VariantVisitWarningDialogArgs::class.java.classLoader
            val __visitId: String?
            if (bundle.containsKey("visitId")) {
                __visitId = bundle.getString("visitId")
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }

            val __variantVisitId: String?
            if (bundle.containsKey("variantVisitId")) {
                __variantVisitId = bundle.getString("variantVisitId")
                if (__variantVisitId == null) {
                    throw IllegalArgumentException("Argument \"variantVisitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"variantVisitId\" is missing and does not have an android:defaultValue")
            }

            val variantVisitState: VariantVisitState?
            if (!bundle.containsKey("variantVisitState")) {
                throw IllegalArgumentException("Required argument \"variantVisitState\" is missing and does not have an android:defaultValue")
            } else {
                // Checked again on read, so an unsupported type fails the same way it does on
                // write, even when the key is present.
                if (!Parcelable::class.java.isAssignableFrom(VariantVisitState::class.java) && !Serializable::class.java.isAssignableFrom(
                        VariantVisitState::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${VariantVisitState::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // get returns whatever object was stored; the nullable cast lets a stored null
                // reach the check below, while an object of another type fails with
                // ClassCastException.
                variantVisitState = bundle.get("variantVisitState") as VariantVisitState?
                if (variantVisitState == null) {
                    throw IllegalArgumentException("Argument \"variantVisitState\" is marked as non-null but was passed a null value.")
                }
            }

            return VariantVisitWarningDialogArgs(__visitId, __variantVisitId, variantVisitState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VariantVisitWarningDialogArgs {
            val __visitId: String?
            if (savedStateHandle.contains("visitId")) {
                // Unlike Bundle, the handle needs no class loader setup; the value's type comes
                // from the String? declaration.
                __visitId = savedStateHandle["visitId"]
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }

            val __variantVisitId: String?
            if (savedStateHandle.contains("variantVisitId")) {
                __variantVisitId = savedStateHandle["variantVisitId"]
                if (__variantVisitId == null) {
                    throw IllegalArgumentException("Argument \"variantVisitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"variantVisitId\" is missing and does not have an android:defaultValue")
            }

            val variantVisitState: VariantVisitState?
            if (!savedStateHandle.contains("variantVisitState")) {
                throw IllegalArgumentException("Required argument \"variantVisitState\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(VariantVisitState::class.java) && !Serializable::class.java.isAssignableFrom(
                        VariantVisitState::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${VariantVisitState::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Same null rule as fromBundle: a present key with a null value still throws.
                variantVisitState = savedStateHandle["variantVisitState"]
                if (variantVisitState == null) {
                    throw IllegalArgumentException("Argument \"variantVisitState\" is marked as non-null but was passed a null value")
                }
            }

            return VariantVisitWarningDialogArgs(__visitId, __variantVisitId, variantVisitState)
        }
    }
}
