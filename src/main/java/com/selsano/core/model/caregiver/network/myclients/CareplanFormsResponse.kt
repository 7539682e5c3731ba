/*
 * Pairs the isInCareTeam flag with a list of CareplanForm entries.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareplanFormsResponse(
    val isInCareTeam: Boolean,
    val careplanForms: List<CareplanForm>
)
