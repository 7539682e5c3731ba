/*
 * Carries the three navigation arguments of the repeat-behavior bottom sheet and converts them to
 * and from a Bundle or a SavedStateHandle. The two writers and the two companion readers use the
 * same three string keys, so renaming a key in one method means renaming it in all four. The
 * readers require every key to be present and otherwise throw IllegalArgumentException. All four
 * methods throw UnsupportedOperationException when RepeatBehavior implements neither Parcelable
 * nor Serializable. That check looks at the class, not the value, so it fails even when
 * repeatBehavior is null.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.office.network.visit.RepeatBehavior
import java.io.Serializable

/**
 * repeatBehavior is nullable, but both writers always put its key, so a null value comes back as a
 * present entry holding null rather than as a missing argument.
 */
data class VisitRepeatBehaviorBottomSheetDialogArgs(
    val visitId: String,
    val repeatBehavior: RepeatBehavior?,
    val editedRepeatBehavior: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        // Parcelable is tested before Serializable, so a RepeatBehavior that implements both is
        // stored as Parcelable; the branch depends only on the class, so every call takes the same
        // one.
        if (Parcelable::class.java.isAssignableFrom(RepeatBehavior::class.java)) {
            result.putParcelable("repeatBehavior", this.repeatBehavior as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RepeatBehavior::class.java)) {
            result.putSerializable("repeatBehavior", this.repeatBehavior as Serializable?)
        } else {
            throw UnsupportedOperationException(RepeatBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive boolean, matching the getBoolean read in fromBundle.
        result.putBoolean("editedRepeatBehavior", this.editedRepeatBehavior)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("visitId", this.visitId)
        // Uses the same branch order as toBundle, so both writers accept or reject RepeatBehavior
        // in the same way.
        if (Parcelable::class.java.isAssignableFrom(RepeatBehavior::class.java)) {
            result.set("repeatBehavior", this.repeatBehavior as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RepeatBehavior::class.java)) {
            result.set("repeatBehavior", this.repeatBehavior as Serializable?)
        } else {
            throw UnsupportedOperationException(RepeatBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("editedRepeatBehavior", this.editedRepeatBehavior)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitRepeatBehaviorBottomSheetDialogArgs {
            // Set before any read so that the stored RepeatBehavior can be unmarshalled with this
            // class's loader, which can see the app's own classes.
            bundle.classLoader = VisitRepeatBehaviorBottomSheetDialogArgs::class.java.classLoader
            if (bundle.containsKey("visitId")) {
                val visitId = bundle.getString("visitId")
                if (visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                } else {
                    if (bundle.containsKey("repeatBehavior")) {
                        if (Parcelable::class.java.isAssignableFrom(RepeatBehavior::class.java) || Serializable::class.java.isAssignableFrom(
                                RepeatBehavior::class.java
                            )
                        ) {
                            // A present key holding null gives a null repeatBehavior; a non-null
                            // value of some other type fails this cast with ClassCastException.
                            val repeatBehavior : RepeatBehavior? = bundle.get("repeatBehavior") as RepeatBehavior?
                            if (bundle.containsKey("editedRepeatBehavior")) {
                                // containsKey is checked first because getBoolean would return
                                // false for a missing key and hide the absent argument.
                                val editedRepeatBehavior : Boolean = bundle.getBoolean("editedRepeatBehavior")
                                return VisitRepeatBehaviorBottomSheetDialogArgs(visitId, repeatBehavior, editedRepeatBehavior)
                            } else {
                                throw IllegalArgumentException("Required argument \"editedRepeatBehavior\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw UnsupportedOperationException(RepeatBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"repeatBehavior\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitRepeatBehaviorBottomSheetDialogArgs {
            if (savedStateHandle.contains("visitId")) {
                val visitId : String? = savedStateHandle["visitId"]
                if (visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                } else if (savedStateHandle.contains("repeatBehavior")) {
                    if (Parcelable::class.java.isAssignableFrom(RepeatBehavior::class.java) || Serializable::class.java.isAssignableFrom(
                            RepeatBehavior::class.java
                        )
                    ) {
                        val repeatBehavior : RepeatBehavior? = savedStateHandle["repeatBehavior"]
                        if (savedStateHandle.contains("editedRepeatBehavior")) {
                            // Read as a nullable Boolean so that a stored null is caught and
                            // rejected just below, since the constructor needs a non-null Boolean.
                            val editedRepeatBehavior : Boolean? = savedStateHandle["editedRepeatBehavior"]
                            if (editedRepeatBehavior == null) {
                                throw IllegalArgumentException("Argument \"editedRepeatBehavior\" of type boolean does not support null values")
                            } else {
                                return VisitRepeatBehaviorBottomSheetDialogArgs(visitId, repeatBehavior, editedRepeatBehavior)
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"editedRepeatBehavior\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw UnsupportedOperationException(RepeatBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"repeatBehavior\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
