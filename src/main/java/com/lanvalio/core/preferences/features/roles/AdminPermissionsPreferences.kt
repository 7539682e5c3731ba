/*
 * Caches one AdminPermissionsResponse as Moshi JSON under a fixed key, replacing it on each set
 * and giving null from get when nothing has been saved.
 */
package com.lanvalio.core.preferences.features.roles

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.AdminPermissionsResponse

class AdminPermissionsPreferences(private val encryptedPreferences: SharedPreferences) {

  companion object {

    private const val KEY = "office_admin_roles"
  }

  fun getPreferences(): AdminPermissionsResponse? {
    // A stored string that Moshi cannot parse makes fromJson throw rather than return null.
    return encryptedPreferences.getString(KEY, null)?.let {
      moshi.adapter(AdminPermissionsResponse::class.java).fromJson(it)
    }
  }

  fun setPreferences(preference: AdminPermissionsResponse) {
    encryptedPreferences.edit {
      putString(KEY, moshi.adapter(AdminPermissionsResponse::class.java).toJson(preference))
    }
  }
}
