/*
 * Two constants for ascending or descending sort order.
 */
package com.selsano.core.model.consts

enum class SortOrder {
    ASCENDING,
    DESCENDING,
}
