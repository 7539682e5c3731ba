package com.selsano.core.model.caregiver.network.knowledgecenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * A knowledge center article as listed, without its body. date and imageURI may be absent.
 */
@JsonClass(generateAdapter = true)
data class Article(
    val id: String,
    val title: String,
    val summary: String,
    val date: ArticleDate?,
    val imageURI: String?,
)

/**
 * The article date, wrapped in an object under "$date".
 */
@JsonClass(generateAdapter = true)
data class ArticleDate(
    @Json(name = "\$date") val date: OffsetDateTime?,
)
