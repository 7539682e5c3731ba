/*
 * Bundles the text, icon and color resource integers for one visit details button.
 */
package com.selsano.client.model.dto.visits

data class VisitDetailsButtonDto(
    val textRes: Int,
    val iconRes: Int,
    val colorRes: Int
)
