/*
 * Groups two color values; the constructor takes the secondary color first, so positional calls
 * must follow that order.
 */
package com.selsano.client.model.dto.visits

data class VisitColorsDto(val secondaryColor: Int, val primaryColor: Int)
