package com.lanvalio.core.preferences.features.db

import android.content.SharedPreferences
import android.util.Base64

/**
 *  This class helps manage the encryption key that is used to encrypt our database locally.
 *  It is imperative to ensure that this key is stored with an encryption scheme so that the
 *  encryption of the local database is usable.
 *
 *  @constructor takes the ``SharedPreferences`` in which the key is stored.
 *
 */
class RoomPreferences(preferencesManager: SharedPreferences) {
    /**
     * This field is the SharedPreferences itself. Whether it is encrypted depends only on what the
     * caller passes in.
     */
    private val preferencesManager = preferencesManager

    companion object {
        private const val ROOM_KEY_KEY = "room_key"
        private const val BASE64_FLAG = Base64.DEFAULT
    }

    /**
     *  Write the key used to encrypt our room database.
     *
     *  @param roomKey is the actual key used to encrypt our database that should never be stored
     *  without the use of an encryption scheme.
     */
    fun writeRoomKey(roomKey: ByteArray) {
        // The same flag must be used in getRoomKey so the bytes round-trip exactly.
        val base64Encoded = Base64.encodeToString(roomKey, BASE64_FLAG)
        val editor = preferencesManager.edit()
        editor.putString(ROOM_KEY_KEY, base64Encoded)
        editor.apply()
    }

    /**
     *  Retrieve the key for our encrypted database from the local storage.
     */
    fun getRoomKey(): ByteArray? {
        val base64EncodedKey = preferencesManager.getString(ROOM_KEY_KEY, null) ?: return null
        // Malformed Base64 throws IllegalArgumentException here. A missing key returns null.
        return Base64.decode(base64EncodedKey, BASE64_FLAG)
    }

    fun clearRoomKey() {
        val editor = preferencesManager.edit()
        editor.remove(ROOM_KEY_KEY)
        editor.apply()
    }
}
