/*
 * Carries one Broadcast between navigation destinations and converts it to and from a Bundle or a
 * SavedStateHandle under the key "broadcast". The writers pick Parcelable or Serializable storage
 * from a runtime check on the Broadcast class. The readers need the key to be present and its
 * value to be non-null, and throw IllegalArgumentException otherwise. Each writer is paired with
 * the reader of the same container.
 */
package com.selsano.client.ui.broadcasts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import java.io.Serializable

data class BroadcastDialogArgs(
  public val broadcast: Broadcast
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Broadcast that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Broadcast::class.java)) {
      result.putParcelable("broadcast", this.broadcast as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Broadcast::class.java)) {
      result.putSerializable("broadcast", this.broadcast as Serializable)
    } else {
      // The check inspects the Broadcast class rather than the instance, so a given build either
      // never throws here or throws on every call.
      throw UnsupportedOperationException(Broadcast::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Broadcast::class.java)) {
      result.set("broadcast", this.broadcast as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Broadcast::class.java)) {
      result.set("broadcast", this.broadcast as Serializable)
    } else {
      throw UnsupportedOperationException(Broadcast::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BroadcastDialogArgs {
      // The class loader is set before reading so the bundle can unmarshal the app's Broadcast
      // class if it was stored as Parcelable.
      bundle.classLoader = BroadcastDialogArgs::class.java.classLoader
      val __broadcast : Broadcast?
      if (bundle.containsKey("broadcast")) {
        if (Parcelable::class.java.isAssignableFrom(Broadcast::class.java) ||
            Serializable::class.java.isAssignableFrom(Broadcast::class.java)) {
          // The cast fails with ClassCastException if the key holds a value of another type.
          __broadcast = bundle.get("broadcast") as Broadcast?
        } else {
          throw UnsupportedOperationException(Broadcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key exists but maps to null, which the argument does not allow.
        if (__broadcast == null) {
          throw IllegalArgumentException("Argument \"broadcast\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key has no fallback value, so construction fails.
        throw IllegalArgumentException("Required argument \"broadcast\" is missing and does not have an android:defaultValue")
      }
      return BroadcastDialogArgs(__broadcast)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BroadcastDialogArgs {
      val __broadcast : Broadcast?
      if (savedStateHandle.contains("broadcast")) {
        if (Parcelable::class.java.isAssignableFrom(Broadcast::class.java) ||
            Serializable::class.java.isAssignableFrom(Broadcast::class.java)) {
          // The typed get still returns null when the key was stored with a null value, which the
          // check below rejects.
          __broadcast = savedStateHandle.get<Broadcast?>("broadcast")
        } else {
          throw UnsupportedOperationException(Broadcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__broadcast == null) {
          throw IllegalArgumentException("Argument \"broadcast\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"broadcast\" is missing and does not have an android:defaultValue")
      }
      return BroadcastDialogArgs(__broadcast)
    }
  }
}
