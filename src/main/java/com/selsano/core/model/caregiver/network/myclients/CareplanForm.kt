/*
 * Pairs a client ID with a Form, plus its isNew flag and updateCount.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.selsano.core.model.caregiver.network.form.Form
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareplanForm(
    val clientId: String,
    val isNew: Boolean,
    val updateCount: Int,
    val form: Form
)
