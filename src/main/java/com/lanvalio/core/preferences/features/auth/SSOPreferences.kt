/*
 * Stores SSO metadata as one Moshi JSON string in the SharedPreferences passed in, decoding it on
 * read and returning null when nothing is stored. migrateFirstLoginDateStructure rewrites an entry
 * whose firstLoginDate is a nested object of seconds and nanos into the current SSOMetadata shape
 * through updatePreferences.
 */
package com.lanvalio.core.preferences.features.auth

import android.content.SharedPreferences

import com.selsano.core.model.data.preferences.SSOMetadata
import com.selsano.core.model.json.getMoshi

import java.time.Instant

import org.json.JSONException
import org.json.JSONObject

class SSOPreferences(encryptedPreferences: SharedPreferences) {
    private val encryptedPreferences = encryptedPreferences

    companion object {
        private const val SSO_METADATA_KEY = "sso_metadata"
        private const val FIRST_LOGIN_DATE_KEY = "firstLoginDate"
        private const val SECONDS_LEGACY_KEY = "seconds"
        private const val NANOS_LEGACY_KEY = "nanos"
    }

    fun updatePreferences(ssoMetadata: SSOMetadata) {
        encryptedPreferences
            .edit()
            .putString(SSO_METADATA_KEY, getMoshi().adapter(SSOMetadata::class.java).toJson(ssoMetadata))
            .apply()
    }

    fun getPreferences(): SSOMetadata? {
        val ssoMetadataString = encryptedPreferences.getString(SSO_METADATA_KEY, null)
        if (ssoMetadataString != null) {
            // The adapter's result is passed straight through, so a stored JSON null also yields
            // null.
            return getMoshi().adapter(SSOMetadata::class.java).fromJson(ssoMetadataString)
        }
        return null
    }

    fun migrateFirstLoginDateStructure() {
        val ssoMetadataString = encryptedPreferences.getString(SSO_METADATA_KEY, null)
        if (ssoMetadataString != null) {
            try {
                val jsonObject = JSONObject(ssoMetadataString)
                // optJSONObject gives null when firstLoginDate is absent or not an object, as with
                // an already migrated value, which leaves the entry unchanged.
                val firstLoginDateObject = jsonObject.optJSONObject(FIRST_LOGIN_DATE_KEY)
                // If we find the seconds and nanos keys from the old model, we convert them
                // into an Instant object
                if (firstLoginDateObject != null) {
                    // Example: {"seconds": 1700000000, "nanos": 500} becomes 1700000000 seconds
                    // plus 500 nanoseconds after the epoch; a missing field throws JSONException
                    // and lands in the catch.
                    val instant = Instant.ofEpochSecond(
                        firstLoginDateObject.getLong(SECONDS_LEGACY_KEY),
                        firstLoginDateObject.getInt(NANOS_LEGACY_KEY).toLong()
                    )
                    // Writes a new SSOMetadata holding only firstLoginDate, so other fields of the
                    // old entry are not copied over.
                    updatePreferences(
                        SSOMetadata(firstLoginDate = instant)
                    )
                }
            } catch (_: JSONException) {
                // If the cached structure can't be parsed,
                // at least make sure that it's populated with some date
                updatePreferences(
                    SSOMetadata(firstLoginDate = Instant.now())
                )
            }
        }
    }

    fun clearPreferences() {
        val editor = encryptedPreferences.edit()
        editor.remove(SSO_METADATA_KEY)
        editor.apply()
    }
}
