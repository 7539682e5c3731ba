/*
 * Stores a client as a Realm object keyed by its string _id, keeping the careplan info as a Moshi
 * JSON string. createFromClient serializes a network Client into this form, and convertToClient
 * turns a stored row back into a Client by parsing that JSON again. ClientKeys holds the stored
 * field names as strings.
 */
package com.selsano.client.model.local.realm

import com.selsano.core.model.caregiver.network.myclients.CareplanInfo
import com.selsano.core.model.caregiver.network.myclients.Client
import com.selsano.core.model.json.moshi
import com.squareup.moshi.JsonDataException
import com.lanvalio.core.analytics.log.Log
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmClient(
    @PrimaryKey
    var _id: String = "",
    var clientNumber: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var isInCareTeam: Boolean = false,
    var careplanInfo: String? = null
) : RealmObject() {
    companion object {
        private const val TAG = "RealmClient"

        /**
         * Arguments are passed by position, so they must follow the constructor order: id, number,
         * first name, last name, care-team flag, then the careplan JSON.
         */
        fun createFromClient(client: Client): RealmClient {
            return RealmClient(
                client.clientId,
                client.clientNumber,
                client.clientFirstName,
                client.clientLastName,
                client.isInCareTeam,
                moshi.adapter(CareplanInfo::class.java).toJson(client.careplanInfo)
            )
        }
    }

    /**
     * Each key string equals the name of its property above, so renaming a property without its
     * key breaks that match.
     */
    enum class ClientKeys(val key: String) {
        ID("_id"),
        CLIENT_NUMBER("clientNumber"),
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        IS_IN_CARE_TEAM("isInCareTeam"),
        CAREPLAN_INFO("careplanInfo")
    }

    fun convertToClient(): Client? {
        val clientId = _id
        val clientNumber = clientNumber
        val firstName = firstName
        val lastName = lastName
        val isInCareTeam = isInCareTeam
        // Returns null instead of a Client when the number or either name is missing.
        if (clientId == null || clientNumber == null || firstName == null || lastName == null) {
            return null
        }
        var careplanInfo: CareplanInfo? = null
        try {
            val careplanInfoJson = this.careplanInfo
            if (careplanInfoJson != null) {
                careplanInfo = moshi.adapter(CareplanInfo::class.java).fromJson(careplanInfoJson)
            }
        } catch (exception: JsonDataException) {
            Log.e(TAG, "Failed to parse locally persisted client JSON: ${exception.message}")
        }
        return Client(
            clientId,
            clientNumber,
            firstName,
            lastName,
            isInCareTeam,
            careplanInfo
        )
    }
}
