/*
 * Carries the time picker's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "label", "selectedTime" and "editType". Both readers require all
 * three keys to be present. label and editType must be non-null, while selectedTime may hold null.
 * Because java.time.LocalTime implements Serializable and not Parcelable, selectedTime is written
 * as a Serializable and read back by casting the stored object.
 */
package com.lanvalio.office.ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.LocalTime

/**
 * A null selectedTime means there is no starting time, and the dialog then enables confirm at
 * once.
 */
data class TimePickerDialogArgs(
  val label: String,
  val selectedTime: LocalTime?,
  val editType: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("label", this.label)
    // The check runs on LocalTime's class, not on the value, so a null selectedTime still takes
    // the Serializable branch and is stored under its key.
    if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
      result.putParcelable("selectedTime", this.selectedTime as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
      result.putSerializable("selectedTime", this.selectedTime as Serializable?)
    } else {
      throw UnsupportedOperationException(LocalTime::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The dialog echoes editType back in its result, so it must survive this round trip unchanged.
    result.putString("editType", this.editType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle for SavedStateHandle, with the same keys and the same null rules for each
    // value.
    val result = SavedStateHandle()
    result.set("label", this.label)
    if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
      result.set("selectedTime", this.selectedTime as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
      result.set("selectedTime", this.selectedTime as Serializable?)
    } else {
      throw UnsupportedOperationException(LocalTime::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("editType", this.editType)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): TimePickerDialogArgs {
      // Lets the bundle deserialize the stored LocalTime with this class's class loader before any
      // value is read.
      bundle.setClassLoader(TimePickerDialogArgs::class.java.classLoader)
      val __label : String?
      if (bundle.containsKey("label")) {
        __label = bundle.getString("label")
        if (__label == null) {
          throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
      }
      // The key must exist even when its value is null; toBundle always writes it, so a round trip
      // passes this check.
      val __selectedTime : LocalTime?
      if (bundle.containsKey("selectedTime")) {
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
          // bundle.get is deprecated, hence the suppression on fromBundle; a stored value of
          // another type makes this cast throw ClassCastException.
          __selectedTime = bundle.get("selectedTime") as LocalTime?
        } else {
          throw UnsupportedOperationException(LocalTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTime\" is missing and does not have an android:defaultValue")
      }
      val __editType : String?
      if (bundle.containsKey("editType")) {
        __editType = bundle.getString("editType")
        if (__editType == null) {
          throw IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"editType\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle holding label and selectedTime but no editType fails above with
      // IllegalArgumentException and never reaches this line.
      return TimePickerDialogArgs(__label, __selectedTime, __editType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimePickerDialogArgs {
      val __label : String?
      if (savedStateHandle.contains("label")) {
        __label = savedStateHandle["label"]
        if (__label == null) {
          throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
      }
      val __selectedTime : LocalTime?
      if (savedStateHandle.contains("selectedTime")) {
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
          __selectedTime = savedStateHandle["selectedTime"]
        } else {
          throw UnsupportedOperationException(LocalTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTime\" is missing and does not have an android:defaultValue")
      }
      val __editType : String?
      if (savedStateHandle.contains("editType")) {
        __editType = savedStateHandle["editType"]
        if (__editType == null) {
          throw IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"editType\" is missing and does not have an android:defaultValue")
      }
      // Uses the same presence and null rules as fromBundle, so both sources reject the same
      // incomplete input.
      return TimePickerDialogArgs(__label, __selectedTime, __editType)
    }
  }
}
