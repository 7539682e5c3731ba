/*
 * Implements the Preferences contract for SecurityPreferences, keeping one object as Moshi JSON
 * under the key "SecurityPreferences"; updatePreferences is built on get and set to apply a change
 * in place.
 */
package com.lanvalio.core.preferences.features.security

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selsano.core.model.data.preferences.SecurityPreferences
import com.selsano.core.model.json.moshi
import com.lanvalio.core.preferences.base.Preferences

class SecurityPreferencesManager(
  private val encryptedPreferences: SharedPreferences,
) : Preferences<SecurityPreferences> {

  override val key: String
    get() = "SecurityPreferences"

  override fun getPreferences(): SecurityPreferences? {
    return encryptedPreferences.getString(key, null)?.let {
      moshi.adapter(SecurityPreferences::class.java).fromJson(it)
    }
  }

  override fun clearPreferences() {
    encryptedPreferences.edit { remove(key) }
  }

  override fun setPreferences(preference: SecurityPreferences) {
    encryptedPreferences.edit {
      putString(key, moshi.adapter(SecurityPreferences::class.java).toJson(preference))
    }
  }

  /**
   * Falls back to a default SecurityPreferences when none is stored, so the change is applied to
   * defaults; the result is then written back, replacing the whole stored value.
   */
  override fun updatePreferences(predicate: SecurityPreferences.() -> Unit) {
    val preferences = getPreferences() ?: SecurityPreferences()
    predicate(preferences)
    setPreferences(preference = preferences)
  }
}
