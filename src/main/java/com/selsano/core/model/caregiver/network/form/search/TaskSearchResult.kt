/*
 * Holds one task search hit. @Json maps the keys "_id", "t", "tasktype" and "opt" onto properties,
 * and only type and options accept null.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskSearchResult(
    @Json(name = "_id")
    val id: String,
    val category: String,
    val header: String,
    @Json(name = "t")
    val type: String?,
    @Json(name = "tasktype")
    val taskType: String,
    @Json(name = "opt")
    val options: List<FormTaskOption>?
)
