/*
 * Keeps one UserOrganization as Moshi JSON under a single key, stamping it with the current time
 * and a version code on each write; reading parses it back, or gives null when nothing is stored.
 */
package com.lanvalio.core.preferences.features.organization

import android.content.SharedPreferences
import androidx.core.content.edit
import com.lanvalio.core.preferences.VersionCodes
import com.selsano.core.model.dto.auth.UserOrganization
import com.selsano.core.model.json.moshi
import java.time.OffsetDateTime

class OrganizationPreferences(private val encryptedPreferences: SharedPreferences) {

  companion object {

    const val USER_ORGANIZATION_KEY = "user_organization"
  }

  fun updatePreferences(userOrganization: UserOrganization) {
    // These stamps change the caller's own object, so the caller sees the new values after the
    // call.
    userOrganization.lastUpdated = OffsetDateTime.now()
    userOrganization.version = VersionCodes.ORGANIZATIONS_VERSION

    encryptedPreferences.edit {
      putString(USER_ORGANIZATION_KEY, moshi.adapter(UserOrganization::class.java).toJson(userOrganization))
    }
  }

  fun getPreferences(): UserOrganization? {
    return encryptedPreferences.getString(USER_ORGANIZATION_KEY, null)?.let {
      moshi.adapter(UserOrganization::class.java).fromJson(it)
    }
  }
}
