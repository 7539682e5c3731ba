/*
 * Two-value enum choosing between imperial and metric units.
 */
package com.selsano.client.model.consts

enum class UnitSystem {
    IMPERIAL,
    METRIC
}
