/*
 * Describes a scroll request: the target position and whether the scroll should be smooth.
 */
package com.selsano.client.model.dto.visits

data class ScrollDto(
    val position: Int,
    val smoothScroll: Boolean
)
