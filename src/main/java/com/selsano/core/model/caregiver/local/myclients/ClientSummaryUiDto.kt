package com.selsano.core.model.caregiver.local.myclients

import androidx.annotation.StringRes

/**
 * What the client details screen shows about a client. The *Res fields are string resource ids,
 * null when there is nothing to show.
 */
data class ClientSummaryUiDto(
    val name: String,
    val number: String?,
    val allergies: String?,
    val emergencyContacts: String?,
    @StringRes val smokingRes: Int?,
    val dogCount: Int,
    val catCount: Int,
    @StringRes val dnrRes: Int?,
    @StringRes val fullCodeRes: Int?,
)
