package com.lanvalio.office.ui.visits.cancel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A generated class for holding the arguments passed between nav entries.
 *
 * This class can be used to construct safe arguments when navigating between
 * nav entries or destinations
 *
 * @param visitId the ID of the visit to cancel
 */
public data class CancelVisitDialogArgs(
  public val visitId: String,
) : NavArgs {
  /**
   * Convert arguments to a bundle.
   *
   * @return the arguments as a [android.os.Bundle] object
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one fromBundle reads, or the round trip fails.
    result.putString("visitId", this.visitId)
    return result
  }

  /**
   * Convert arguments to a SavedStateHandle
   *
   * @return the arguments as a [androidx.lifecycle.SavedStateHandle] object
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The key must match the one fromSavedStateHandle reads.
    result.set("visitId", this.visitId)
    return result
  }

  public companion object {
    /**
     * Reconstruct arguments from a bundle.
     *
     * @param bundle the arguments in an [android.os.Bundle]
     * @return arguments reconstructed from the bundle
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CancelVisitDialogArgs {
      // The loader is set before reading so stored values unmarshal with this app's classes.
      bundle.classLoader = CancelVisitDialogArgs::class.java.classLoader
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // A key that is present but holds null is rejected separately from a missing key.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a missing visitId is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      // Both error branches throw, so __visitId is non-null here.
      return CancelVisitDialogArgs(__visitId)
    }

    /**
     * Reconstruct arguments from a SavedStateHandle.
     *
     * @param savedStateHandle the arguments in an [androidx.lifecycle.SavedStateHandle]
     * @return arguments reconstructed from the SavedStateHandle
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelVisitDialogArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        // Applies the same null rule as fromBundle.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return CancelVisitDialogArgs(__visitId)
    }
  }
}
