/*
 * Stores PTO editing drafts as Moshi JSON, each under a key the caller picks, so several drafts
 * can exist at once.
 */
package com.lanvalio.core.preferences.features.pto

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.json.moshi

class PTOEditingPreferences(private val encryptedPreferences: SharedPreferences) {

  fun getModel(key: String): PTOEditingModel? {
    return encryptedPreferences.getString(key, null)?.let {
      moshi.adapter(PTOEditingModel::class.java).fromJson(it)
    }
  }

  /**
   * Starts from a new PTOEditingModel when nothing is stored, so the first update creates the
   * entry; the lambda changes the draft in place before it is saved.
   */
  fun updateModel(key: String, predicate: (PTOEditingModel) -> Unit) {
    val draft = getModel(key) ?: PTOEditingModel()
    predicate.invoke(draft)
    saveModel(key, draft)
  }

  fun saveModel(key: String, draft: PTOEditingModel) {
    encryptedPreferences.edit {
      putString(key, moshi.adapter(PTOEditingModel::class.java).toJson(draft))
    }
  }

  fun deleteData(key: String) {
    encryptedPreferences.edit { remove(key) }
  }
}
