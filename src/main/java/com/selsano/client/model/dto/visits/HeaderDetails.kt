/*
 * Carries header data: a nullable label resource, a preformatted date string, a subtitle resource
 * and an item count.
 */
package com.selsano.client.model.dto.visits

data class HeaderDetails(
    val labelRes: Int?,
    val formattedDate: String,
    val subtitleRes: Int,
    val itemCount: Int
)
