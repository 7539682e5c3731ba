/*
 * Converts the self-schedule screen's required array of client configurations between a typed
 * object and either a navigation Bundle or a SavedStateHandle. Both writers store the array under
 * the "clientConfigurations" key. Both readers cast each element back to ClientConfiguration and
 * throw IllegalArgumentException when the key is missing or holds null. The hash code comes from
 * the array's contents rather than its identity.
 */
package com.selsano.client.ui.selfschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.client.model.network.responses.landing.ClientConfiguration

data class SelfScheduleFragmentArgs(
  val clientConfigurations: Array<ClientConfiguration>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The cast relies on ClientConfiguration being Parcelable at runtime; the suppression only
    // silences the compiler's warning.
    result.putParcelableArray("clientConfigurations", this.clientConfigurations as
        Array<out Parcelable?>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clientConfigurations", this.clientConfigurations as Array<Parcelable?>)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelfScheduleFragmentArgs {
      // The Bundle needs a class loader that can find the app's Parcelable classes before it can
      // rebuild ClientConfiguration objects.
      bundle.classLoader = SelfScheduleFragmentArgs::class.java.classLoader
      val __clientConfigurations : Array<ClientConfiguration>?
      if (bundle.containsKey("clientConfigurations")) {
        val __array = bundle.getParcelableArray("clientConfigurations")
        if (__array != null) {
          // getParcelableArray returns a Parcelable array, which cannot be used directly as a
          // ClientConfiguration array, so each element is copied and cast into a new typed array;
          // an element of another type throws ClassCastException.
          __clientConfigurations = Array<ClientConfiguration>(__array.size) { i ->
            __array[i] as ClientConfiguration
          }
        } else {
          __clientConfigurations = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientConfigurations\" is missing and does not have an android:defaultValue")
      }
      // This throws only when the key exists but its stored value is null.
      if (__clientConfigurations == null) {
        throw IllegalArgumentException("Argument \"clientConfigurations\" is marked as non-null but was passed a null value.")
      }
      return SelfScheduleFragmentArgs(__clientConfigurations)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelfScheduleFragmentArgs {
      val __clientConfigurations : Array<ClientConfiguration>?
      if (savedStateHandle.contains("clientConfigurations")) {
        // The same element-by-element cast as in fromBundle, done here through a list and then
        // turned back into a typed array.
        __clientConfigurations = savedStateHandle.get<Array<Parcelable?>>("clientConfigurations")?.map {
          it as ClientConfiguration
        }?.toTypedArray()
        if (__clientConfigurations == null) {
          throw IllegalArgumentException("Argument \"clientConfigurations\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clientConfigurations\" is missing and does not have an android:defaultValue")
      }
      return SelfScheduleFragmentArgs(__clientConfigurations)
    }
  }

  override fun hashCode(): Int {
    return clientConfigurations.contentHashCode()
  }
}
