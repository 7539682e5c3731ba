/*
 * Carries the optional client id for the careplan chart screen, and converts it to and from a
 * Bundle or a SavedStateHandle under the same "clientId" key.
 */
package com.selsano.client.ui.careplan.chart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CareplanChartFragmentArgs(
  val clientId: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null clientId is still written, so the key is present and fromBundle reads it back as
    // null.
    result.putString("clientId", this.clientId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clientId", this.clientId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CareplanChartFragmentArgs {
      bundle.setClassLoader(CareplanChartFragmentArgs::class.java.classLoader)
      // A missing key falls back to null, so an empty Bundle gives args with no client id instead
      // of failing.
      val __clientId : String?
      if (bundle.containsKey("clientId")) {
        __clientId = bundle.getString("clientId")
      } else {
        __clientId = null
      }
      return CareplanChartFragmentArgs(__clientId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CareplanChartFragmentArgs {
      // This mirrors fromBundle: an absent key gives a null id, and so does a key that holds null.
      val __clientId : String?
      if (savedStateHandle.contains("clientId")) {
        __clientId = savedStateHandle.get<String?>("clientId")
      } else {
        __clientId = null
      }
      return CareplanChartFragmentArgs(__clientId)
    }
  }
}
