/*
 * Carries the single required integer argument sectionIndex between a navigation destination's
 * Bundle or SavedStateHandle and a typed value. toBundle and toSavedStateHandle write it under the
 * key "sectionIndex", and fromBundle and fromSavedStateHandle read that same key back, so each
 * pair round-trips.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FormSectionDetailsFragmentArgs(
  val sectionIndex: Int
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putInt("sectionIndex", this@FormSectionDetailsFragmentArgs.sectionIndex)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("sectionIndex", this@FormSectionDetailsFragmentArgs.sectionIndex)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FormSectionDetailsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = FormSectionDetailsFragmentArgs::class.java.classLoader
      val __sectionIndex : Int
      // No default value is declared, so a missing key throws instead of falling back to 0, even
      // though getInt alone would return 0.
      if (bundle.containsKey("sectionIndex")) {
        __sectionIndex = bundle.getInt("sectionIndex")
      } else {
        throw IllegalArgumentException("Required argument \"sectionIndex\" is missing and does not have an android:defaultValue")
      }
      return FormSectionDetailsFragmentArgs(__sectionIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FormSectionDetailsFragmentArgs {
      val __sectionIndex : Int?
      if (savedStateHandle.contains("sectionIndex")) {
        __sectionIndex = savedStateHandle["sectionIndex"]
        // A SavedStateHandle can map the key to null, which the non-null Int property cannot hold,
        // so null is rejected.
        if (__sectionIndex == null) {
          throw IllegalArgumentException("Argument \"sectionIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionIndex\" is missing and does not have an android:defaultValue")
      }
      return FormSectionDetailsFragmentArgs(__sectionIndex)
    }
  }
}
