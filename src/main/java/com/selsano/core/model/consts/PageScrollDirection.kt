/*
 * Two constants for the direction of page scrolling, upwards or downwards.
 */
package com.selsano.core.model.consts

enum class PageScrollDirection {
    UPWARDS,
    DOWNWARDS,
}
