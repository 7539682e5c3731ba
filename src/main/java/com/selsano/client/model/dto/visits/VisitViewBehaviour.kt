/*
 * Pairs a VisitColorsDto with a cornerRadiusRes value, used by both VisitUiDto row types.
 */
package com.selsano.client.model.dto.visits

data class VisitViewBehaviour(
    val visitColors : VisitColorsDto,
    val cornerRadiusRes : Int
)
