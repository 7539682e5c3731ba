/*
 * Wraps the list of incomplete task sections parsed from one JSON response object.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncompleteTaskSectionsResponse(
    val incompleteTaskSections: List<IncompleteTaskSections>
)
