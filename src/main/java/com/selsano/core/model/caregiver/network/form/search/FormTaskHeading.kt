/*
 * Groups task search results under one category, and both are required in JSON.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormTaskHeading(val category: String, val tasks: List<TaskSearchResult>)
