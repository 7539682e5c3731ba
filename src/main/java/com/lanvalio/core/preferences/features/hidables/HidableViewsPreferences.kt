/*
 * Stores a visibility flag for each enum constant under its name; a constant never hidden reads as
 * visible, and nothing here makes it visible again.
 */
package com.lanvalio.core.preferences.features.hidables

import android.content.SharedPreferences
import androidx.core.content.edit

internal class HidableViewsPreferences(private val sharedPreferences: SharedPreferences) {

  fun isVisible(enum: Enum<*>) = sharedPreferences.getBoolean(enum.name, true)

  fun setHidden(enum: Enum<*>) = sharedPreferences.edit {
    putBoolean(enum.name, false)
  }
}
