/*
 * Carries the three navigation arguments of the EVV reasons bottom sheet and converts them to and
 * from a Bundle or a SavedStateHandle. Both sides use the same string keys, so any writer and
 * reader pair round-trips. The write methods store every field. The companion read methods check
 * each key in the order visitId, sectionCategory, selectedReasonId and throw on the first one that
 * is missing. sectionCategory is stored as Parcelable or Serializable, depending on which
 * interface its class implements, and this is decided by reflection at run time. selectedReasonId
 * is the only field allowed to be null, but its key must still be present.
 */
package com.lanvalio.office.ui.schedule.evv.reasons

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvalio.office.model.dto.evv.EVVTimeSectionCategory
import java.io.Serializable

/**
 * Navigation arguments for EVVReasonsBottomSheetDialogFragment,
 * read from and written to a Bundle or SavedStateHandle by their keys
 */
data class EVVReasonsBottomSheetDialogFragmentArgs(
  val visitId: String,
  val sectionCategory: EVVTimeSectionCategory,
  val selectedReasonId: String?
) : NavArgs {
  /**
   * The cast is only reached in the branch whose isAssignableFrom check proved it valid, so the
   * compiler warning about it is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    // Parcelable is tried before Serializable, so a class that implements both is stored as
    // Parcelable, while an enum class, which always implements Serializable, takes the second
    // branch.
    if (Parcelable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
      result.putParcelable("sectionCategory", this.sectionCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
      result.putSerializable("sectionCategory", this.sectionCategory as Serializable)
    } else {
      throw UnsupportedOperationException(EVVTimeSectionCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null selectedReasonId is still written under its key, so fromBundle finds the key and
    // reads back null instead of throwing.
    result.putString("selectedReasonId", this.selectedReasonId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    if (Parcelable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
      result.set("sectionCategory", this.sectionCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
      result.set("sectionCategory", this.sectionCategory as Serializable)
    } else {
      throw UnsupportedOperationException(EVVTimeSectionCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("selectedReasonId", this.selectedReasonId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EVVReasonsBottomSheetDialogFragmentArgs {
      // Lets the Bundle unmarshal app classes, such as a Parcelable sectionCategory, with this
      // class's loader rather than the default one.
      bundle.setClassLoader(EVVReasonsBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __sectionCategory : EVVTimeSectionCategory?
      if (bundle.containsKey("sectionCategory")) {
        if (Parcelable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
          // get returns whatever was stored under either type, and the cast back to the concrete
          // type works for both branches of toBundle.
          __sectionCategory = bundle.get("sectionCategory") as EVVTimeSectionCategory?
          if (__sectionCategory == null) {
            throw IllegalArgumentException("Argument \"sectionCategory\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(EVVTimeSectionCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionCategory\" is missing and does not have an android:defaultValue")
      }
      val __selectedReasonId : String?
      if (bundle.containsKey("selectedReasonId")) {
        // Unlike the other two keys, a present key with a null value is accepted here; for
        // example, a Bundle holding visitId "v1", a category and selectedReasonId null yields
        // Args("v1", category, null).
        __selectedReasonId = bundle.getString("selectedReasonId")
      } else {
        throw IllegalArgumentException("Required argument \"selectedReasonId\" is missing and does not have an android:defaultValue")
      }
      return EVVReasonsBottomSheetDialogFragmentArgs(__visitId, __sectionCategory,
          __selectedReasonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EVVReasonsBottomSheetDialogFragmentArgs {
      // Mirrors fromBundle with the same keys, order and null rules, reading each value through
      // the get operator with an unchecked cast to the declared local type.
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __sectionCategory : EVVTimeSectionCategory?
      if (savedStateHandle.contains("sectionCategory")) {
        if (Parcelable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
          __sectionCategory = savedStateHandle["sectionCategory"]
          if (__sectionCategory == null) {
            throw IllegalArgumentException("Argument \"sectionCategory\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(EVVTimeSectionCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionCategory\" is missing and does not have an android:defaultValue")
      }
      val __selectedReasonId : String?
      if (savedStateHandle.contains("selectedReasonId")) {
        __selectedReasonId = savedStateHandle["selectedReasonId"]
      } else {
        throw IllegalArgumentException("Required argument \"selectedReasonId\" is missing and does not have an android:defaultValue")
      }
      return EVVReasonsBottomSheetDialogFragmentArgs(__visitId, __sectionCategory,
          __selectedReasonId)
    }
  }
}
