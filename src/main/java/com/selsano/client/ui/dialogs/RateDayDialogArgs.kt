/*
 * Converts the single required bookingId argument of the rate-day dialog between a Bundle or
 * SavedStateHandle and a typed data class, always under the key "bookingId". RateDayDialog reads
 * it through navArgs, which builds it from the fragment's arguments. RateDayDialog.newInstance
 * writes that same key, so renaming it in one place breaks the other.
 */
package com.selsano.client.ui.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RateDayDialogArgs(
  public val bookingId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookingId", this.bookingId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookingId", this.bookingId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RateDayDialogArgs {
      bundle.classLoader = RateDayDialogArgs::class.java.classLoader
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
        // getString returns null both for a stored null and for a non-String value under the key,
        // and either case throws here just as a missing key does.
        if (__bookingId == null) {
          throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
      }
      return RateDayDialogArgs(__bookingId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateDayDialogArgs {
      val __bookingId : String?
      if (savedStateHandle.contains("bookingId")) {
        __bookingId = savedStateHandle["bookingId"]
        if (__bookingId == null) {
          throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
      }
      return RateDayDialogArgs(__bookingId)
    }
  }
}
