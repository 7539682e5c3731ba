/*
 * Realm entity that caches a client's careplan form as JSON text, keyed by the form id.
 * createFromCareplanForm serializes a CareplanForm with the shared Moshi instance, and
 * convertToCareplanForm parses it back with the same adapter.
 */
package com.selsano.client.model.local.realm

import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.model.json.moshi
import com.squareup.moshi.JsonDataException
import com.lanvalio.core.analytics.log.Log

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmCareplanForm(
        @PrimaryKey
        var _id: String = "",
        var clientId: String = "",
        var contents: String? = null
) : RealmObject() {
    enum class CareplanFormKeys(val key: String) {
        ID("_id"),
        CLIENT_ID("clientId"),
        CONTENTS("contents"),
        SAVED_ON("savedOn")
    }

    /**
     * Converts the stored JSON contents to a CareplanForm instance using Moshi.
     * Returns null if `contents` is null or the JSON cannot be parsed.
     */
    fun convertToCareplanForm(): CareplanForm? {
        // Only JsonDataException is handled here; it is logged and execution falls through to
        // return null.
        try {
            return contents?.let { jsonString ->
                moshi.adapter(CareplanForm::class.java).fromJson(jsonString)
            }
        } catch (exception: JsonDataException) {
            Log.e(TAG, "Failed to parse locally persisted careplan form JSON: " +
                    "${exception.message}")
        }
        return null
    }

    companion object {
        private const val TAG = "RealmCareplanForm"
        /**
         * The nested form's formId becomes the primary key, so saving the same form again gives
         * the same primary key as the earlier row.
         */
        fun createFromCareplanForm(careplanForm: CareplanForm) = RealmCareplanForm(
                _id = careplanForm.form.formId,
                clientId = careplanForm.clientId,
                contents = moshi.adapter(CareplanForm::class.java)
                        .toJson(careplanForm)
        )
    }
}
