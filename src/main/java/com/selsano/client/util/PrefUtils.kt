/*
 * Stores and reads string and boolean values by key in the private SharedPreferences file
 * settings_pref. Every method opens that file by name. Writes are applied asynchronously through
 * edit, and reads fall back to an empty string or false when the key is absent.
 */
package com.selsano.client.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * To be phased out and replaced with preference managers and secure preference managers
 */
@Deprecated("Use SecurityPreferencesManager instead")
object PrefUtils {
    private const val PREF_FILE = "settings_pref"

    const val USE_FINGERPRINT_AUTH = "fingerprint_auth"
    const val CODE = "code"


    fun saveToPref(
        context: Context,
        str: String,
        value: String,
    ) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit {
            putString(str, value)
        }
    }

    fun saveToPref(
        context: Context,
        str: String,
        value: Boolean?,
    ) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit {
            // Passing null throws NullPointerException, and nothing is written.
            putBoolean(str, value!!)
        }
    }

    /**
     * Reading a key that was stored as a boolean throws ClassCastException instead of returning
     * the default.
     */
    fun getString(context: Context, str: String): String {
        val prefs: SharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        // A missing key and a stored null both come back as an empty string.
        return prefs.getString(str, "") ?: ""
    }

    fun getBoolean(context: Context, str: String): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        return prefs.getBoolean(str, false)
    }

    fun clearValue(context: Context, str: String) {
        val prefs: SharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.remove(str)
        editor.apply()

    }
}
