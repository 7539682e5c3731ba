/*
 * Keeps one PTO ConfigDataModel as Moshi JSON under a fixed key: a save overwrites it, a get
 * parses it back or gives null when absent, and a clear removes it.
 */
package com.lanvalio.core.preferences.features.pto

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.json.moshi

class PTOConfigPreferences(private val encryptedPreferences: SharedPreferences) {

  companion object {

    private const val PTO_CONFIG_DATA_KEY = "PTO_CONFIG_DATA"
  }

  fun getConfigData(): ConfigDataModel? {
    return encryptedPreferences.getString(PTO_CONFIG_DATA_KEY, null)?.let {
      moshi.adapter(ConfigDataModel::class.java).fromJson(it)
    }
  }

  fun saveConfigData(configData: ConfigDataModel) {
    encryptedPreferences.edit {
      putString(PTO_CONFIG_DATA_KEY, moshi.adapter(ConfigDataModel::class.java).toJson(configData))
    }
  }

  fun clearData() {
    // After this, getConfigData returns null until the next save.
    encryptedPreferences.edit { remove(PTO_CONFIG_DATA_KEY) }
  }
}
