package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

/**
- the data that is sent to the server when we want to search
 */
@JsonClass(generateAdapter = true)
data class SearchForm(
    val searchText: String
)
