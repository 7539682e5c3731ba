/*
 * Holds one care task as exchanged in JSON, with several properties read from short or renamed
 * keys such as "_id", "t", "opt" and "bookingTypes". Serializable lets an instance be passed whole
 * where Java serialization is used.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only tid, category and header are required. The var properties with defaults may be absent from
 * the JSON and can be changed after creation.
 */
@JsonClass(generateAdapter = true)
data class FormTask(@Json(name = "_id") val id: String?,
                    val tid: String,
                    val category: String,
                    val header: String,
                    @Json(name = "t")
                    val type: String?,
                    @Json(name = "tasktype")
                    val taskType: String?,
                    @Json(name = "opt")
                    var options: List<FormTaskOption>? = null,
                    @Json(name = "bookingTypes")
                    var visitTypes: MutableList<String> = mutableListOf(),
                    @Json(name = "taskTime")
                    var time: String? = null,
                    var instructions:List<String>? = null,
                    var goals:MutableList<String> = mutableListOf()): Serializable
